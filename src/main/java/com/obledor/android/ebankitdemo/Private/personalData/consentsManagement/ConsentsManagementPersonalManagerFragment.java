/*
 * Declares ConsentsManagementListFragment as its only page and links that page to
 * UserConsentsPresenter for loading and updating the user's consents. A caller passes in a
 * ResponseManagerResult callback, which the fragment stores in a field before it fires the
 * presenter request. The presenter answers through the UserConsentsView methods, and these forward
 * the outcome to the stored callback. Only one callback of each kind is kept, so a new request
 * replaces the one that was waiting before it. Load failures and null load results are not
 * forwarded to the caller; they are shown as an error alert that offers a retry or a return to the
 * dashboard.
 */
package com.obledor.android.ebankitdemo.Private.personalData.consentsManagement;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;

import com.obledor.android.core.features.presenters.consents.UserConsentsPresenter;
import com.obledor.android.core.features.views.consents.UserConsentsView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.consents.ManageConsentsInput;
import com.obledor.android.core.model.network.objects.consents.Consent;
import com.obledor.android.core.model.network.objects.consents.ConsentInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.consents.ConsentsListOutput;
import com.obledor.android.core.model.output.generic.GenericOutput;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.ProgressDialogFragment;
import com.obledor.android.ebankitdemo.controller.BaseWorkflowControllerFragment;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class ConsentsManagementPersonalManagerFragment extends BaseWorkflowControllerFragment implements UserConsentsView {

    /**
     * Derived from the Class object's hash code, so it stays fixed for the life of the process but
     * is not guaranteed to match across runs. Every input built here carries it as its component
     * tag.
     */
    public static int COMPONENT_TAG = ConsentsManagementPersonalManagerFragment.class.hashCode();

    /**
     * The generated presenters binder assigns this field, so it has to stay package-visible.
     */
    @InjectPresenter
    UserConsentsPresenter userConsentsPresenter;

    /**
     * Created once with the fragment and reused by every showLoading and hideLoading pair.
     */
    private ProgressDialogFragment progressDialogFragment = ProgressDialogFragment.newInstance();

    /**
     * Set by getConsentsList and read by onGetUserConsentsSuccess and by the retry buttons of both
     * load alerts.
     */
    private ResponseManagerResult<List<Consent>> consentsManagerResult;


    private ResponseManagerResult<Boolean> updateConsentResult;

    @Override
    public List<Class<? extends BaseFragment>> getPages() {
        List<Class<? extends BaseFragment>> classes = new ArrayList<>();
        classes.add(ConsentsManagementListFragment.class);
        return classes;
    }

    @Override
    public void showLoading() {
        progressDialogFragment.show(getActivity().getSupportFragmentManager(), ProgressDialogFragment.TAG);
    }

    @Override
    public void hideLoading() {
        progressDialogFragment.dismiss();
    }


    /**
     * Stores the callback before sending, because the presenter answers asynchronously through
     * onGetUserConsentsSuccess.
     */
    public void getConsentsList(ResponseManagerResult<List<Consent>> consentsManagerResult) {
        this.consentsManagerResult = consentsManagerResult;
        BaseInput input = new BaseInput(COMPONENT_TAG, null);
        userConsentsPresenter.getUserConsents(input);
    }


    /**
     * Sends exactly one ConsentInput, built from the consent's id, its version id and the new
     * accepted flag. The ArrayList wrapper gives a resizable list instead of the fixed-size one
     * from Arrays.asList. The remaining ManageConsentsInput arguments are left null.
     */
    public void updateConsent(Consent consent, boolean isAccepted, ResponseManagerResult<Boolean> updateConsentResult) {
        this.updateConsentResult = updateConsentResult;
        List<ConsentInput> inputs = new ArrayList<>(Arrays.asList(new ConsentInput(consent.getConsentId(), consent.getVersionId(), isAccepted)));
        ManageConsentsInput input = new ManageConsentsInput(COMPONENT_TAG, null, null, inputs, null, null, null, null);
        userConsentsPresenter.updateConsents(input);
    }

    @Override
    public void onGetUserConsentsSuccess(ConsentsListOutput result) {
        // A null output or a null list counts as a failure. An empty list still counts as success
        // and is passed on as it is.
        if (result != null && result.getListConsents() != null) {
            consentsManagerResult.onInterfaceResultSuccess(result.getListConsents());
        } else {
            // Retry reuses the callback already stored, so the waiting page gets its answer once a
            // later load succeeds.
            EbkAlertButtonClickInterface tryAgainListener = () -> getConsentsList(consentsManagerResult);
            EbkAlertButtonClickInterface backToDashBoardButtonClickListener = () -> goToPage(ApplicationPageTag.DASHBOARD_PAGE_TAG);
            showAlertWithTwoButtons(null, getResources().getString(R.string.error_generic_server_error_message),
                    new EbkAlertButtonObject(getResources().getString(R.string.error_retry), tryAgainListener),
                    new EbkAlertButtonObject(getResources().getString(R.string.error_view_go_to_dashboard), backToDashBoardButtonClickListener),
                    EbkAlertView.AlertType.ERROR.id(), true);
        }
    }

    @Override
    public void onGetUserConsentsFailed(String message, ErrorObj error) {
        EbkAlertButtonClickInterface tryAgainListener = () -> getConsentsList(consentsManagerResult);
        EbkAlertButtonClickInterface backToDashBoardButtonClickListener = () -> goToPage(ApplicationPageTag.DASHBOARD_PAGE_TAG);
        showAlertWithTwoButtons(getString(R.string.general_alert),
                getResources().getString(R.string.general_loadContentsErrorMessage),
                new EbkAlertButtonObject(
                        getResources().getString(R.string.generic_tryAgain),
                        tryAgainListener),
                new EbkAlertButtonObject(
                        getResources().getString(R.string.error_view_go_to_dashboard),
                        backToDashBoardButtonClickListener),
                EbkAlertView.AlertType.ERROR.id(), true);
    }

    @Override
    public void onUpdateConsentsSuccess(GenericOutput result) {
        // Forwards only the output's boolean flag. updateConsent must have run first so that the
        // callback field is set.
        updateConsentResult.onInterfaceResultSuccess(result.isResult());
    }

    @Override
    public void onUpdateConsentsFailed(String message, ErrorObj error) {
        // Unlike a failed load, a failed update goes straight to the caller, along with the
        // message and error.
        updateConsentResult.onInterfaceResultFailed(message, error);
    }
}
