/*
 * Runs the login step where a user with no credentials yet picks security questions and answers
 * them, inside a parent LoginManagerFragment. After the view is built, it asks the presenter for
 * the question groups and shows the manager's loading view. The presenter answers through the view
 * callbacks: on success the list adapter is built, and on failure a retry or dashboard alert
 * appears. Confirm checks the adapter's fields and sends the answers. When they are saved, the
 * manager is told to carry on with the SECURITY_QUESTIONS workflow step, so the manager owns both
 * the loading overlay and what follows.
 */
package com.obledor.android.ebankitdemo.Public.login.loginWorkflow;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.button.EbkButton;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.features.constants.LoginWorkflowScreenType;
import com.obledor.android.core.features.presenters.passwordRecovery.defineQuestions.SecurityQuestionsNoCredentialsPresenter;
import com.obledor.android.core.features.views.passwordRecovery.defineQuestions.SecurityQuestionsNoCredentialsView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.loginWorkflow.LoginWorkflowInput;
import com.obledor.android.core.model.input.passwordRecovery.defineQuestions.DefineRecoverQuestionsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.passwordRecovery.defineQuestions.ResponseRecoverQuestionGroup;
import com.obledor.android.ebankitdemo.Public.login.LoginActivity;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.securityQuestions.SecurityQuestionsListAdapter;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;

import moxy.presenter.InjectPresenter;

public class RegistrationSecurityQuestionsWorkflowFragment extends BaseFragment implements SecurityQuestionsNoCredentialsView {

    /**
     * Taken from the class's hash code, so every instance shares it, and it tags each input this
     * fragment sends to the presenter and the manager.
     */
    private static final Integer COMPONENT_TAG = RegistrationSecurityQuestionsWorkflowFragment.class.hashCode();

    public static RegistrationSecurityQuestionsWorkflowFragment newInstance() {
        return new RegistrationSecurityQuestionsWorkflowFragment();
    }

    private SuperRelativeLayout rootView;

    private RecyclerView securityQuestionsLv;
    private LoginManagerFragment managerFragment;

    @InjectPresenter
    SecurityQuestionsNoCredentialsPresenter securityQuestionsNoCredentialsPresenter;
    /**
     * Set only by a successful response that has a non-null result.
     */
    private ResponseRecoverQuestionGroup responseRecoverQuestionGroup;
    /**
     * Stays null until the questions arrive, and the confirm listener checks for that.
     */
    private SecurityQuestionsListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast means this fragment must be nested inside a LoginManagerFragment, and every
        // loading and next-step call goes through it.
        managerFragment = (LoginManagerFragment) getParentFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request waits until onCreateView has run, so the list view and the buttons are there
        // when the presenter answers.
        requestInitialData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_registration_security_questions, container, false);
        // This fragment's own overlay is hidden, because loading is shown through the manager
        // instead.
        rootView.hideLoadingView();
        // instanceof is false for null, so the null check alone does not decide the branch.
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            ((BaseActivity) getActivity()).startToolbarWithoutNavigation();
        }
        setActionBarTitle(getString(R.string.login_welcome_to_bank));
        initializeElementsFromUI();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() != null) {
            // Restores the status bar color and clears only the light-status-bar bit, keeping
            // every other system UI flag.
            BaseActivity.setStatusBarColor(getActivity());
            View view = getActivity().getWindow().getDecorView();
            view.setSystemUiVisibility(view.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back is always reported as handled, even when the activity is not a LoginActivity and
        // nothing happens.
        if (getActivity() instanceof LoginActivity)
            ((LoginActivity) getActivity()).goToLoginFragment();
        return true;
    }

    @Override
    public void onGetSecurityQuestionsGroupSuccess(ResponseRecoverQuestionGroup response) {
        // A null response or result is ignored, which leaves the manager's loading view showing.
        if (response != null && response.getResult() != null) {
            responseRecoverQuestionGroup = response;
            formatListView();
            managerFragment.hideLoadingView();
        }
    }

    @Override
    public void onGetSecurityQuestionsGroupFailed(String message, ErrorObj error) {
        EbkAlertButtonClickInterface retryRequest = new EbkAlertButtonClickInterface() {
            @Override
            public void buttonClicked() {
                // Retry sends the same kind of request as requestInitialData, with a fresh
                // BaseInput.
                BaseInput input = new BaseInput(COMPONENT_TAG, null);
                securityQuestionsNoCredentialsPresenter.getSecurityQuestionGroup(input);
            }
        };

        EbkAlertButtonClickInterface dashboardClick = () -> {
            managerFragment.hideLoadingView();
            goToPage(ApplicationPageTag.DASHBOARD_PAGE_TAG);
        };

        showAlertWithTwoButtons(
                null,
                message,
                new EbkAlertButtonObject(getResources().getString(R.string.error_retry), retryRequest)
                , new EbkAlertButtonObject(getResources().getString(R.string.general_transactions_empty_list_dashboard), dashboardClick)
                , EbkAlertView.AlertType.ERROR.id(), true);
    }

    @Override
    public void onDefineSecurityQuestionsSuccess(Boolean response) {
        // On success the manager takes over the next workflow step, and this fragment does not
        // hide the loading view.
        managerFragment.executeRequest(new LoginWorkflowInput(COMPONENT_TAG, null, null, null, LoginWorkflowScreenType.SECURITY_QUESTIONS));
    }

    @Override
    public void onDefineSecurityQuestionsFailed(String message, ErrorObj error) {
        // On failure the loader is hidden and the entered answers stay in the adapter for another
        // try.
        managerFragment.hideLoadingView();
        showDialogTopErrorMessage(message);
    }

    private void requestInitialData() {
        BaseInput input = new BaseInput(COMPONENT_TAG, null);
        // Shown before the request, then hidden by a valid success or by the dashboard button.
        managerFragment.showLoadingView();
        securityQuestionsNoCredentialsPresenter.getSecurityQuestionGroup(input);
    }

    private void initializeElementsFromUI() {

        securityQuestionsLv = rootView.findViewById(R.id.questions_list);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                //The list itself never scrolls vertically.
                return false;
            }
        };
        securityQuestionsLv.setLayoutManager(layoutManager);

        EbkButton confirmCapturedDataBt = rootView.findViewById(R.id.registration_security_questions_confirm_bt);
        confirmCapturedDataBt.setOnClickListener(getConfirmTransactionClickEventListener());

        EbkButton cancelSecurityQuestionsBt = rootView.findViewById(R.id.cancel_btn);
        cancelSecurityQuestionsBt.setOnClickListener(view -> doLogoutAndGoToLogin());
        // onCreateView runs before onViewCreated, so this hide comes first and requestInitialData
        // shows the loader again straight after.
        managerFragment.hideLoadingView();
        confirmCapturedDataBt.setText(getResources().getString(R.string.registration_save_and_login));
    }

    private void doLogoutAndGoToLogin() {
        if (getActivity() instanceof LoginActivity)
            ((LoginActivity) getActivity()).doLogoutAndGoToLogin();
    }

    private View.OnClickListener getConfirmTransactionClickEventListener() {
        return view -> {
            // A null adapter means the questions have not loaded yet, so it gets the same warning
            // as invalid fields.
            if (adapter == null || !adapter.validateCommonFields())
                showDialogTopWarningMessage(getResources().getString(R.string.warning_incorrect_fields));
            else {
                // The answers gathered by the adapter become the define-questions request, tagged
                // with this fragment's COMPONENT_TAG.
                DefineRecoverQuestionsInput defineRecoverQuestionsInput = new DefineRecoverQuestionsInput(COMPONENT_TAG, null, adapter.getFilledData());
                managerFragment.showLoadingView();
                securityQuestionsNoCredentialsPresenter.defineRecoverQuestions(defineRecoverQuestionsInput);
            }
        };
    }


    private void formatListView() {
        // Each successful response builds a new adapter from the result's question groups and
        // replaces any earlier one.
        adapter = new SecurityQuestionsListAdapter(R.layout.adapter_register_security_questions_list, responseRecoverQuestionGroup.getResult().getQuestionGroup());
        securityQuestionsLv.setAdapter(adapter);
    }
}
