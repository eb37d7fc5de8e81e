/*
 * Shows the credential-entry step of a transaction flow. It builds one tab per credential that the
 * parent manager's workflow presenter returns, then submits the token typed into the visible tab.
 * onCreate takes the parent fragment as the manager and registers this fragment as its view.
 * onCreateView wires the confirm button and builds the tabs, and a page-change callback keeps the
 * selected tab fragment and its credential in step. On confirm the token goes through an injected
 * ExecuteTransactionWithCredentials or through the manager, and the result goes to an injected
 * handler or to a default one that jumps to the last page.
 */
package com.obledor.android.ebankitdemo.Private.transactions;

import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.utils.SafeClickListener;
import android.obledor.com.uicomponents.viewpager2.EbkViewPagerSetup;
import android.obledor.com.uicomponents.viewpager2.TabSetupInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.transactionConfiguration.TransactionCredential;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import com.obledor.android.ebankitdemo.Private.transactionsEngine.credentials.GenericTransactionMatrixFragment;
import com.obledor.android.ebankitdemo.Private.transactionsEngine.credentials.GenericTransactionOtpCodeFragment;
import com.obledor.android.ebankitdemo.Private.transactionsEngine.credentials.GenericTransactionTokenFormFragment;
import com.obledor.android.ebankitdemo.Private.transactionsEngine.credentials.GenericTransactionTokenFormFragment.TokenType;
import com.obledor.android.ebankitdemo.Private.transactionsEngine.credentials.GenericTransactionValidation;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;
import com.obledor.android.ebankitdemo.navigation.coordinators.PrivateCoordinator;

import java.util.ArrayList;
import java.util.List;

public class BaseTransactionStep3Fragment extends BaseFragment implements BaseView {

    /**
     * Hash of this class, passed as the transaction tag on every execute call made from this
     * fragment.
     */
    protected static Integer COMPONENT_TAG = BaseTransactionStep3Fragment.class.hashCode();

    private SuperRelativeLayout rootView;
    private List<TransactionCredential> transactionAuthenticationServiceCredentials;
    private GenericTransactionValidation selectedGenericTransactionFragment;
    private TransactionCredential selectTransactionCredential;
    private BaseTransactionManagerFragment baseTransactionManagerFragment;
    private ResponseManagerResult<BaseTransactionOutput> executeCredentialsManagerResult;
    private ExecuteTransactionWithCredentials executeTransactionWithCredentials;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent must be a BaseTransactionManagerFragment or the cast throws; with no parent
        // the credential list stays null and no tabs are built.
        baseTransactionManagerFragment = ((BaseTransactionManagerFragment) getParentFragment());
        if (baseTransactionManagerFragment != null) {
            baseTransactionManagerFragment.setBaseView(this);
            // The credential list is read once here, so it decides the tabs for the life of this
            // fragment instance.
            transactionAuthenticationServiceCredentials = baseTransactionManagerFragment.getTransactionWorkflowPresenter().getTransactionAuthenticationServiceCredentials();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_base_transaction_step_3, container, false);

        initializeElementsFromUI();

        initCredentialsTabs();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (baseCoordinator instanceof PrivateCoordinator) {
            ((PrivateCoordinator) baseCoordinator).hideBottomNavigationView();
        }

        // Clears the toolbar menu and turns on tabs, because the credential tabs are attached to
        // the hosting activity's shared tab layout.
        baseTransactionManagerFragment.getApplicationPage().getToolbarPageConfigs().setListMenuIds(new ArrayList<>());
        baseTransactionManagerFragment.getApplicationPage().getToolbarPageConfigs().setShowTabs(true);
        baseTransactionManagerFragment.getApplicationPage().getToolbarPageConfigs().setHasElevation(true);
        // Back navigation returns to the manager's previous step rather than leaving the flow.
        baseTransactionManagerFragment.setCustomBaseNavigationIconClickListener(new SafeClickListener(v -> baseTransactionManagerFragment.previousPage()));
        // The inherited page reference is pointed at the manager's page so both share the toolbar
        // configuration changed here.
        applicationPage = baseTransactionManagerFragment.getApplicationPage();

        baseTransactionManagerFragment.getApplicationPage().getToolbarPageConfigs().setHideNavigationIcon(false);
        // Applies the toolbar settings changed above to the already shown fragment.
        baseTransactionManagerFragment.updateToolbarMenuForExistingFragment();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Turns tabs and elevation back off so the next step does not inherit the credential tabs.
        baseTransactionManagerFragment.getApplicationPage().getToolbarPageConfigs().setShowTabs(false);
        baseTransactionManagerFragment.getApplicationPage().getToolbarPageConfigs().setHasElevation(false);

    }

    /**
     * When set, this handler replaces the default one built in
     * getExecuteCredentialsResponseManagerResult.
     */
    public void setExecuteCredentialsManagerResult(ResponseManagerResult<BaseTransactionOutput> executeCredentialsManagerResult) {
        this.executeCredentialsManagerResult = executeCredentialsManagerResult;
    }

    /**
     * When set, submission goes through this callback instead of the manager's
     * executeTransactionWithCredentials.
     */
    public void setExecuteTransactionWithCredentials(ExecuteTransactionWithCredentials executeTransactionWithCredentials) {
        this.executeTransactionWithCredentials = executeTransactionWithCredentials;
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    private void initializeElementsFromUI() {
        EbkButton confirmBtn = rootView.findViewById(R.id.step3_confirmBtn);
        // Confirm reads whichever tab is selected at click time, not at setup time.
        confirmBtn.setOnClickListener(v -> getSecurityTokenValue());

    }

    private TabSetupInfo createTab(TransactionCredential transactionCredential) {
        // Unrecognised access code types give a null CredentialType and skip the switch.
        CredentialType credentialType = CredentialType.getCredentialType(transactionCredential.getAccessCodeType());
        BaseFragment baseFragment = null;
        Integer titleRes = null;

        // Types not handled below, or unknown ones, still yield a TabSetupInfo, with a null title
        // and a null fragment.
        if (credentialType != null) {
            switch (credentialType) {
                case HARD_TOKEN:
                    titleRes = TokenType.HARD_TOKEN.getTitleId();
                    baseFragment = GenericTransactionTokenFormFragment.newInstance(TokenType.HARD_TOKEN);
                    break;
                case CUSTOM_TOKEN:
                    titleRes = TokenType.CUSTOM_TOKEN.getTitleId();
                    baseFragment = GenericTransactionTokenFormFragment.newInstance(TokenType.CUSTOM_TOKEN);
                    break;
                case OTP:
                    // For example an OTP credential becomes an OTP code tab titled with the email
                    // authentication page title.
                    titleRes = R.string.otpSettings_emailAuthenticationPageTitle;
                    baseFragment = GenericTransactionOtpCodeFragment.newInstance(baseTransactionManagerFragment);
                    break;
                case MATRIX_CARD:
                    titleRes = R.string.transactions_validation_matrix;
                    baseFragment = GenericTransactionMatrixFragment.newInstance(baseTransactionManagerFragment);
                    break;
            }
        }

        return new TabSetupInfo(titleRes, baseFragment);
    }

    private void initCredentialsTabs() {
        List<TabSetupInfo> tabs = new ArrayList<>();
        // With a null or empty list nothing is set up, the selected fragment stays null and
        // confirm does nothing.
        if (transactionAuthenticationServiceCredentials != null && transactionAuthenticationServiceCredentials.size() > 0) {
            for (TransactionCredential credential : transactionAuthenticationServiceCredentials) {
                tabs.add(createTab(credential));
            }
            rootView.hideLoadingView();
            ViewPager2 viewpager = rootView.findViewById(R.id.validation_viewpager);
            // Requires the hosting activity to be a BaseActivity, since its tab layout is reused
            // for these tabs.
            EbkViewPagerSetup.setupGenericViewPager(this, tabs, viewpager, ((BaseActivity) getActivity()).getTabLayout());

            // Tabs were added in credential-list order, so index 0 of both lists refers to the
            // same credential; every tab fragment must implement GenericTransactionValidation for
            // this cast.
            selectedGenericTransactionFragment = ((GenericTransactionValidation) tabs.get(0).getFragment());
            selectTransactionCredential = transactionAuthenticationServiceCredentials.get(0);

            viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // The same position indexes both lists, so swiping to position 1 selects the
                    // second credential and its form together.
                    selectedGenericTransactionFragment = (GenericTransactionValidation) tabs.get(position).getFragment();
                    selectTransactionCredential = transactionAuthenticationServiceCredentials.get(position);
                }
            });
        }

    }

    private void getSecurityTokenValue() {
        if (selectedGenericTransactionFragment != null) {
            String inputToken = selectedGenericTransactionFragment.getInputToken();

            // TextUtils.isEmpty treats both null and "" as empty, so neither is ever submitted.
            if (TextUtils.isEmpty(inputToken)) {
                showDialogTopWarningMessage(getResources().getString(R.string.error_fill_all));
                // Besides the top warning, the selected form marks its own field as empty.
                selectedGenericTransactionFragment.showEmptyError();
                return;
            }

            if (executeTransactionWithCredentials != null) {

                // The credential type is sent as its string form along with the manager's current
                // workflow object.
                executeTransactionWithCredentials.execute(COMPONENT_TAG, String.valueOf(selectTransactionCredential.getAccessCodeType()), inputToken, baseTransactionManagerFragment.getTransactionWorkflowObject(), getExecuteCredentialsResponseManagerResult());

            } else {

                baseTransactionManagerFragment.executeTransactionWithCredentials(COMPONENT_TAG, String.valueOf(selectTransactionCredential.getAccessCodeType()), inputToken, baseTransactionManagerFragment.getTransactionWorkflowObject(), getExecuteCredentialsResponseManagerResult());

            }
        }

    }

    /**
     * Returns the injected handler if present; otherwise a new default handler is created on each
     * call.
     */
    private ResponseManagerResult<BaseTransactionOutput> getExecuteCredentialsResponseManagerResult() {
        if (executeCredentialsManagerResult != null) {
            return executeCredentialsManagerResult;
        }
        return new ResponseManagerResult<BaseTransactionOutput>() {
            @Override
            public void onInterfaceResultSuccess(BaseTransactionOutput baseTransactionOutput) {
                // The output is stored on the manager before navigating so the last page can read
                // it.
                baseTransactionManagerFragment.setTransactionOutput(baseTransactionOutput);
                baseTransactionManagerFragment.goToLastPage();
            }

            @Override
            public void onInterfaceResultFailed(String message, ErrorObj errorObj) {
                // On failure the user stays on this step with the error shown and can retry.
                showDialogTopErrorMessage(message);
            }
        };
    }

    /**
     * Lets a host replace how credentials are submitted; it receives the same arguments the
     * manager's method would.
     */
    public interface ExecuteTransactionWithCredentials{
        void execute(Integer transactionTag, String accessCodeType, String inputToken, TransactionWorkflowObject transactionWorkflowObject, ResponseManagerResult<BaseTransactionOutput> responseManagerResult);
    }

}
