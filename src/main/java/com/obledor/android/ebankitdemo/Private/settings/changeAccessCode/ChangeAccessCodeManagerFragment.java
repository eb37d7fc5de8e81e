/*
 * Runs the change-access-code transaction as a four-page flow on top of the shared transaction
 * manager. Step1 stores a ChangeAccessCodeInput in the workflow presenter, and the execute methods
 * later read that input back, add the component tag, credentials and favorite id, and pass it to
 * ChangeAccessCodePresenter. Each execute saves the caller's callback, and the presenter's success
 * or failure callbacks report through it. A result that arrives before any execute call is
 * dropped. Cart and store-and-forward requests are ignored here.
 */
package com.obledor.android.ebankitdemo.Private.settings.changeAccessCode;

import com.obledor.android.core.features.presenters.changeAccessCode.ChangeAccessCodePresenter;
import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.features.views.changeAccessCode.ChangeAccessCodeView;
import com.obledor.android.core.model.input.changeAccessCode.ChangeAccessCodeInput;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.changeAccessCode.ChangeAccessCodeOutput;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionManagerFragment;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionStep2Fragment;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionStep3Fragment;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.bottomMenu.objects.EmailOperationObject;
import com.obledor.android.ebankitdemo.components.shortcuts.FloatingActionShortcutsManager;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class ChangeAccessCodeManagerFragment extends BaseTransactionManagerFragment implements ChangeAccessCodeView {
    /**
     * Set by the Moxy binder's bind method.
     */
    @InjectPresenter
    ChangeAccessCodePresenter presenter;

    /**
     * Set by each execute method and read by onChangeAccessResult and onChangeAccessFailed. It
     * stays null until the first execute call.
     */
    private ResponseManagerResult<BaseTransactionOutput> transactionManagerResult;

    @Override
    public List<Class<? extends BaseFragment>> getPages() {
        // The list order is the page order: Step1 collects the input, two shared base steps
        // follow, and Step4 ends the flow.
        List<Class<? extends BaseFragment>> pages = new ArrayList<>();
        pages.add(ChangeAccessCodeStep1Fragment.class);
        pages.add(BaseTransactionStep2Fragment.class);
        pages.add(BaseTransactionStep3Fragment.class);
        pages.add(ChangeAccessCodeStep4Fragment.class);
        return pages;
    }


    @Override
    public int getTransactionId() {
        return ChangeAccessCodePresenter.TRANSACTION_ID;
    }

    @Override
    public void addToCart(Integer componentTag, TransactionWorkflowObject workflowObject, ResponseManagerResult<BaseTransactionOutput> responseManagerResult) {
        //don't manage cart on this transaction
    }

    /**
     * Left empty, so scheduling requests are ignored, just like the cart requests.
     */
    @Override
    public void addToStoreAndForward(Integer componentTag, TransactionWorkflowObject workflowObject, Date date, ResponseManagerResult<BaseTransactionOutput> responseManagerResult) {
    }

    @Override
    public void editCart(Integer componentTag, TransactionWorkflowObject workflowObject, ResponseManagerResult<BaseTransactionOutput> responseManagerResult) {
        //don't manage cart on this transaction
    }

    @Override
    public void executeTransactionWithoutCredentials(Integer componentTag, TransactionWorkflowObject workflowObject, ResponseManagerResult<BaseTransactionOutput> responseManagerResult) {
        // The callback is saved before the presenter call so that a result reported back through
        // this view can reach it.
        transactionManagerResult = responseManagerResult;
        // Reads the input that Step1 stored through setChangeAccessCodeInput. The cast requires
        // the workflow input to be a ChangeAccessCodeInput.
        ChangeAccessCodeInput input = ((ChangeAccessCodeInput) getTransactionWorkflowPresenter().getTransactionInput());

        input.setComponentTag(componentTag);
        input.setFavoriteId(workflowObject.getFavoriteId());
        // Puts the updated input back into the workflow presenter.
        setChangeAccessCodeInput(input);
        // This path sends no credential type or token, unlike executeTransactionWithCredentials.
        presenter.changeAccessCodeWithoutCredentials(input);

    }

    @Override
    public void executeTransactionWithCredentials(Integer componentTag, String credentialType, String tokenValue, TransactionWorkflowObject workflowObject, ResponseManagerResult<BaseTransactionOutput> responseManagerResult) {
        transactionManagerResult = responseManagerResult;
        ChangeAccessCodeInput input = ((ChangeAccessCodeInput) getTransactionWorkflowPresenter().getTransactionInput());

        input.setComponentTag(componentTag);
        input.setCredentialType(credentialType);
        input.setTokenValue(tokenValue);
        input.setFavoriteId(workflowObject.getFavoriteId());
        setChangeAccessCodeInput(input);
        // The presenter call here carries the credential type and token value set just above.
        presenter.changeAccessCode(input);
    }

    @Override
    public String getTransactionTag() {
        return "changePassword";
    }

    @Override
    public HashMap<String, String> getHashMapForSmsToken() {
        return presenter.getHashMapForSmsToken();
    }

    @Override
    public HashMap<String, String> getHashMapForTransactionAuthentication() {
        // The map is built from the current workflow input, so Step1 must have stored one first.
        return presenter.buildHashMapForTransactionAuthentication(((ChangeAccessCodeInput) getTransactionWorkflowPresenter().getTransactionInput()));
    }

    @Override
    public FloatingActionShortcutsManager getFloatingButtonOptions() {
        ArrayList<FloatingActionShortcutsManager.BottomBarButtonType> options = new ArrayList<>();
        options.add(FloatingActionShortcutsManager.BottomBarButtonType.SharePDF);
        options.add(FloatingActionShortcutsManager.BottomBarButtonType.ShareEmail);
        options.add(FloatingActionShortcutsManager.BottomBarButtonType.ShareSystem);
        // The operation id comes from the output that onChangeAccessResult stored with
        // setTransactionOutput.
        String operationId = getTransactionWorkflowPresenter().getTransactionOutput().getOperationId();
        EmailOperationObject emailOperationObject = new EmailOperationObject(null, operationId);
        // Offers the PDF, email and system share options, all keyed by the operation id. The
        // remaining optional slots are null.
        FloatingActionShortcutsManager.GeneralShortcutsPageArgs args = new FloatingActionShortcutsManager.GeneralShortcutsPageArgs(
                options,
                FloatingActionShortcutsManager.BottomBarPDFType.OperationPDF,
                FloatingActionShortcutsManager.BottomBarEmailType.OperationEmail,
                operationId,
                null,
                null,
                emailOperationObject,
                null, null, null
        );
        return FloatingActionShortcutsManager.newInstance(args);
    }

    @Override
    public void onChangeAccessResult(ChangeAccessCodeOutput output) {
        // The output is stored before the callback fires, so it is already in place when the
        // callback runs.
        setTransactionOutput(output);
        if (transactionManagerResult != null)
            transactionManagerResult.onInterfaceResultSuccess(output);
    }

    @Override
    public void onChangeAccessFailed(String errorMessage, ErrorObj errorObj) {
        // On failure no output is stored; only the error is forwarded.
        if (transactionManagerResult != null)
            transactionManagerResult.onInterfaceResultFailed(errorMessage, errorObj);
    }

    /**
     * Step1 uses this to hand its input to the workflow presenter, and the execute methods use it
     * to store updates.
     */
    public void setChangeAccessCodeInput(ChangeAccessCodeInput input) {
        getTransactionWorkflowPresenter().setTransactionInput(input);
    }

    @Override
    public void onGetAccessCodeTypesFailed(String errorMessage, ErrorObj errorObj) {

    }

    @Override
    public void setTransactionInput(List<ContactDetailValue> contactDetailValueList) {

    }
}
