/*
 * Runs the first step of changing security questions inside a parent
 * ChangeSecurityQuestionsManagerFragment. onCreate registers with the parent and requests the
 * question groups. On success an adapter is built and shown in a non-scrolling list sized to fit
 * all rows. On failure an alert offers a retry or a return to the dashboard. Confirm checks the
 * adapter's fields and builds a DefineRecoverQuestionsInput. When a transaction is available, it
 * gives the parent a workflow object with the question and answer rows plus the input, then
 * advances. The instance is retained, so the adapter survives view recreation and onCreateView
 * attaches it again.
 */
package com.obledor.android.ebankitdemo.Private.settings.securityQuestions;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.dividers.SimpleDividerItemDecoration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.model.input.passwordRecovery.defineQuestions.DefineRecoverQuestionsInput;
import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.model.network.objects.passwordRecovery.Question;
import com.obledor.android.core.model.network.objects.passwordRecovery.defineQuestions.QuestionGroup;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionStep1Fragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.securityQuestions.SecurityQuestionsListAdapter;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;

import java.util.ArrayList;
import java.util.List;

public class ChangeSecurityQuestionsStep1Fragment extends BaseTransactionStep1Fragment {

    private static String pageTitle = "SecurityQuestions";
    private static String contentKey = "SecurityQuestions";
    private static String contentModule = "SETTINGS";
    private SuperRelativeLayout rootView;
    private RecyclerView securityQuestionsLv;
    private ChangeSecurityQuestionsManagerFragment managerFragment;
    private SecurityQuestionsListAdapter adapter;
    /**
     * Created once when the fragment is built, so the first request and every retry share the same
     * callback instance.
     */
    private ResponseManagerResult<List<QuestionGroup>> getRecoverQuestionGroupManagerResult = onGetRecoverQuestionGroup();
    /**
     * Holds the last non-null result. generateDetailsList indexes it with the same i as the
     * adapter's filled data, so both must keep the same group order.
     */
    private List<QuestionGroup> questionGroups;

    public static ChangeSecurityQuestionsStep1Fragment newInstance() {
        return new ChangeSecurityQuestionsStep1Fragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        managerFragment = ((ChangeSecurityQuestionsManagerFragment) getParentFragment());
        if (managerFragment != null)
            managerFragment.setBaseView(this);
        formatToolbarIcons();
        // Because the instance is retained, onCreate and its request run once per instance, not
        // each time the view is recreated.
        setRetainInstance(true);
        requestData();
    }

    @Override
    public void fillWithData(BaseTransactionInput data) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_change_security_questions_step_1, container, false);
        // Must run before the adapter check, because it assigns securityQuestionsLv.
        initializeElementsFromUI();
        // An existing adapter means a retained instance is getting a new view. The adapter is
        // attached again and the height reapplied. questionGroups is always set together with the
        // adapter in the success path.
        if (adapter != null) {
            securityQuestionsLv.setAdapter(adapter);
            securityQuestionsLv.getLayoutParams().height = (int) getResources().getDimension(R.dimen.security_questions_height_adapter) * questionGroups.size();
        }
        return rootView;

    }

    private void requestData() {
        managerFragment.getRecoverQuestionGroup(COMPONENT_TAG, getRecoverQuestionGroupManagerResult);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        rootView.hideLoadingView();
    }

    @Override
    public void formatSchedulingFragment(List listBaseRest) {

    }

    private ResponseManagerResult<List<QuestionGroup>> onGetRecoverQuestionGroup() {
        return new ResponseManagerResult<List<QuestionGroup>>() {
            @Override
            public void onInterfaceResultSuccess(List<QuestionGroup> questionGroupList) {
                // A null list is ignored: no rows and no alert are shown.
                if (questionGroupList != null) {
                    questionGroups = questionGroupList;
                    formatListView(questionGroups);
                }
            }

            @Override
            public void onInterfaceResultFailed(String error, ErrorObj errorObj) {
                // Retry sends the same request with the same callback, so a later success fills
                // the list as usual.
                EbkAlertButtonClickInterface retryButtonClick = () -> managerFragment.getRecoverQuestionGroup(COMPONENT_TAG, getRecoverQuestionGroupManagerResult);
                EbkAlertButtonClickInterface returnButtonClick = () -> goToPage(ApplicationPageTag.DASHBOARD_PAGE_TAG);

                showAlertWithTwoButtons(null,
                                error,
                        new EbkAlertButtonObject(
                                ChangeSecurityQuestionsStep1Fragment.this.getResources().getString(R.string.error_retry),
                                retryButtonClick
                        ),
                        new EbkAlertButtonObject(
                                ChangeSecurityQuestionsStep1Fragment.this.getResources().getString(R.string.general_transactions_empty_list_dashboard),
                                returnButtonClick
                        ),
                        EbkAlertView.AlertType.ERROR.id(), true);
            }
        };
    }


    private void formatListView(List<QuestionGroup> questionGroupList) {
        adapter = new SecurityQuestionsListAdapter(R.layout.adapter_security_questions_list, questionGroupList);
        securityQuestionsLv.setAdapter(adapter);
        // The list does not scroll, so it is sized to fit every row
        int adapterDimension = (int) getResources().getDimension(R.dimen.security_questions_height_adapter);
        // For example, 3 groups and a row dimension of 80 px give a list height of 240 px.
        int height = adapterDimension * (questionGroupList.size());
        securityQuestionsLv.getLayoutParams().height = height;
    }

    private void initializeElementsFromUI() {
        securityQuestionsLv = rootView.findViewById(R.id.questions_list);
        // Turns off vertical scrolling, so rows beyond the list's height could not be reached.
        // This is why formatListView sets the height explicitly.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        securityQuestionsLv.setLayoutManager(mLayoutManager);
        securityQuestionsLv.addItemDecoration(new SimpleDividerItemDecoration(getContext()));


        Button confirmButton = rootView.findViewById(R.id.define_security_questions_confirm_bt);
        confirmButton.setOnClickListener(getConfirmTransactionClickEventListener());
    }

    private View.OnClickListener getConfirmTransactionClickEventListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing adapter, before the groups have loaded, shows the same
                // incorrect-fields warning as a failed validation.
                if (adapter != null && adapter.validateCommonFields()) {
                    DefineRecoverQuestionsInput input = new DefineRecoverQuestionsInput(adapter.getFilledData());

                    // When the inherited flag is false, valid input is not passed on and the page
                    // stays as it is.
                    if (isTransactionAvailable) {
                        TransactionWorkflowObject transactionWorkflowObject = TransactionWorkflowObject.buildChangeSecurityQuestionsObject(generateDetailsList(input), getResources().getString(R.string.main_menu_settings_change_security_questions), R.drawable.ic_tr_settings_security_questions);
                        managerFragment.setTransactionWorkflowObject(transactionWorkflowObject);
                        managerFragment.getTransactionWorkflowPresenter().setTransactionInput(input);
                        // The workflow object and the input are stored on the parent before
                        // nextPage advances the flow.
                        managerFragment.nextPage();
                    }
                } else {
                    showDialogTopWarningMessage(getResources().getString(R.string.warning_incorrect_fields));
                }
            }
        };
    }

    private ArrayList<Object> generateDetailsList(DefineRecoverQuestionsInput input) {
        String question;
        ArrayList<Object> list = new ArrayList<Object>();
        // For each answer i, searches group i for the option whose value matches the chosen value.
        // The last match wins.
        for (int i = 0; i < input.getQuestionsList().size(); i++) {
            question = "";
            for (int j = 0; j < questionGroups.get(i).getListOfQuestion().size(); j++) {
                if (questionGroups.get(i).getListOfQuestion().get(j).getValue().equals(input.getQuestionsList().get(i).getValue()))
                    question = questionGroups.get(i).getListOfQuestion().get(j).getDescription();
            }

            if (!TextUtils.isEmpty(question))
                list.add(new ObjectDetailValue(getActivity().getString(R.string.settings_private_change_security_questions_question) + " " + (i + 1), question));

            // The answer text is read from the description of the input's question entry. An empty
            // answer adds no row.
            if (!TextUtils.isEmpty(input.getQuestionsList().get(i).getDescription()))
                list.add(new ObjectDetailValue(getActivity().getString(R.string.settings_private_change_security_questions_answer), input.getQuestionsList().get(i).getDescription()));
        }

        return list;
    }
}
