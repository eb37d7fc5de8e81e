/*
 * Runs the forget-data request as a four-page transaction flow: one dedicated first step followed
 * by the three shared transaction steps. Each execution path reads the SendToWorkflowInput held by
 * the base class's transaction workflow presenter and fills in the fields its mode needs. It then
 * stores the input back and calls the matching SendToWorkflowPresenter method. The caller's
 * callback is kept in one shared field and answered from onSendToWorkflowSuccess or
 * onSendToWorkflowFailed. The list of reasons is loaded the same way, through GetReasonsPresenter
 * and its own callback field.
 */
package com.obledor.android.ebankitdemo.Private.personalData.deleteData;

import com.obledor.android.core.features.presenters.forgetData.GetReasonsPresenter;
import com.obledor.android.core.features.presenters.forgetData.SendToWorkflowPresenter;
import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.features.views.forgetData.GetReasonsView;
import com.obledor.android.core.features.views.forgetData.SendToWorkflowView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.forgetData.SendToWorkflowInput;
import com.obledor.android.core.model.network.objects.forgetData.ForgetReason;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.forgetData.GetReasonsOutput;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionManagerFragment;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionStep2Fragment;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionStep3Fragment;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionStep4Fragment;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.shortcuts.FloatingActionShortcutsManager;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class ForgetDataManagerFragment extends BaseTransactionManagerFragment implements
        GetReasonsView,
        SendToWorkflowView {


    /**
     * One slot shared by all five execution methods. Each call replaces it, so only the latest
     * request's callback gets the answer. The methods take a raw ResponseManagerResult, which is
     * assigned here unchecked.
     */
    private ResponseManagerResult<Object> executeTransactionResult;
    /**
     * Set by getReasons and read by both reasons callbacks, which skip it while it is still null.
     */
    private ResponseManagerResult<List<ForgetReason>> getReasonsResult;


    @InjectPresenter
    GetReasonsPresenter getReasonsPresenter;

    @InjectPresenter
    SendToWorkflowPresenter sendToWorkflowPresenter;

    /**
     * Only the first page is specific to this flow; the other three are the generic transaction
     * steps.
     */
    @Override
    public List<Class<? extends BaseFragment>> getPages() {
        List<Class<? extends BaseFragment>> listFragments = new ArrayList<>();
        listFragments.add(ForgetDataStep1Fragment.class);
        listFragments.add(BaseTransactionStep2Fragment.class);
        listFragments.add(BaseTransactionStep3Fragment.class);
        listFragments.add(BaseTransactionStep4Fragment.class);
        return listFragments;
    }

    @Override
    public int getTransactionId() {
        return SendToWorkflowPresenter.TRANSACTION_ID;
    }
    @Override
    public String getTransactionTag() {
        return null;
    }

    @Override
    public FloatingActionShortcutsManager getFloatingButtonOptions() {
        return null;
    }

    @Override
    public void executeTransactionWithoutCredentials(Integer componentTag, TransactionWorkflowObject workflowObject, ResponseManagerResult executeTransactionResult) {
        this.executeTransactionResult = executeTransactionResult;
        // Inherited flag marking a cart operation. It is set to true only by addToCart and
        // editCart and cleared by the other three paths.
        isAddOrEditCartTransaction = false;

        // The cast assumes the workflow presenter's current input is a SendToWorkflowInput; any
        // other type throws ClassCastException.
        SendToWorkflowInput sendToWorkflowInput = (SendToWorkflowInput) getTransactionWorkflowPresenter().getTransactionInput();
        sendToWorkflowInput.setComponentTag(componentTag);
        sendToWorkflowInput.setFavoriteId(workflowObject.getFavoriteId());

        // Written back to the workflow presenter before sending, so later reads such as the
        // authentication maps see the updated input.
        setSendToWorkflowInput(sendToWorkflowInput);

        sendToWorkflowPresenter.sendToWorkflowWithoutCredentials(sendToWorkflowInput);
    }

    @Override
    public void executeTransactionWithCredentials(Integer componentTag, String authenticationOperationId, String credentialTokenValue, TransactionWorkflowObject workflowObject, ResponseManagerResult executeTransactionResult) {
        this.executeTransactionResult = executeTransactionResult;
        isAddOrEditCartTransaction = false;

        SendToWorkflowInput sendToWorkflowInput = (SendToWorkflowInput) getTransactionWorkflowPresenter().getTransactionInput();
        sendToWorkflowInput.setComponentTag(componentTag);
        // Stores the authentication operation id as the credential type and adds the token value.
        // These go on top of the fields that the path without credentials sets.
        sendToWorkflowInput.setCredentialType(authenticationOperationId);
        sendToWorkflowInput.setTokenValue(credentialTokenValue);
        sendToWorkflowInput.setFavoriteId(workflowObject.getFavoriteId());

        setSendToWorkflowInput(sendToWorkflowInput);

        sendToWorkflowPresenter.sendToWorkflow(sendToWorkflowInput);
    }

    @Override
    public void addToCart(Integer componentTag, TransactionWorkflowObject workflowObject, ResponseManagerResult executeTransactionResult) {
        this.executeTransactionResult = executeTransactionResult;
        isAddOrEditCartTransaction = true;

        // Only the component tag is set; unlike the direct send paths, no favorite id is copied
        // from the workflow object.
        SendToWorkflowInput sendToWorkflowInput = (SendToWorkflowInput) getTransactionWorkflowPresenter().getTransactionInput();
        sendToWorkflowInput.setComponentTag(componentTag);

        setSendToWorkflowInput(sendToWorkflowInput);

        sendToWorkflowPresenter.addToCart(sendToWorkflowInput);
    }

    @Override
    public void editCart(Integer componentTag, TransactionWorkflowObject workflowObject, ResponseManagerResult executeTransactionResult) {
        this.executeTransactionResult = executeTransactionResult;
        isAddOrEditCartTransaction = true;

        SendToWorkflowInput sendToWorkflowInput = (SendToWorkflowInput) getTransactionWorkflowPresenter().getTransactionInput();
        sendToWorkflowInput.setComponentTag(componentTag);
        // Points the request at the existing cart entry, using the cart id from the base class.
        sendToWorkflowInput.setEditCartId(getCartId());

        setSendToWorkflowInput(sendToWorkflowInput);

        sendToWorkflowPresenter.editCart(sendToWorkflowInput);
    }

    @Override
    public void addToStoreAndForward(Integer componentTag, TransactionWorkflowObject workflowObject, Date scheduleDate, ResponseManagerResult executeTransactionResult) {
        this.executeTransactionResult = executeTransactionResult;
        isAddOrEditCartTransaction = false;

        SendToWorkflowInput sendToWorkflowInput = (SendToWorkflowInput) getTransactionWorkflowPresenter().getTransactionInput();
        sendToWorkflowInput.setComponentTag(componentTag);
        // Store and forward takes the workflow object's operation id and the chosen schedule date
        // instead of a favorite id.
        sendToWorkflowInput.setOperationId(workflowObject.getOperationId());
        sendToWorkflowInput.setStoreAndForwardDate(scheduleDate);

        setSendToWorkflowInput(sendToWorkflowInput);

        sendToWorkflowPresenter.addToStoreAndForward(sendToWorkflowInput);
    }

    @Override
    public HashMap<String, String> getHashMapForSmsToken() {
        // Built by the same presenter method as getHashMapForTransactionAuthentication, so both
        // maps come from the same current input.
        SendToWorkflowInput sendToWorkflowInput = (SendToWorkflowInput) getTransactionWorkflowPresenter().getTransactionInput();

        return sendToWorkflowPresenter.buildHashMapForTransactionAuthentication(sendToWorkflowInput);
    }

    @Override
    public HashMap<String, String> getHashMapForTransactionAuthentication() {
        SendToWorkflowInput sendToWorkflowInput = (SendToWorkflowInput) getTransactionWorkflowPresenter().getTransactionInput();

        return sendToWorkflowPresenter.buildHashMapForTransactionAuthentication(sendToWorkflowInput);
    }

    @Override
    public void onSendToWorkflowSuccess(BaseTransactionOutput result) {
        // The output is stored on the base class before the callback runs, and even when no
        // callback is registered.
        setTransactionOutput(result);

        if (executeTransactionResult != null) {
            executeTransactionResult.onInterfaceResultSuccess(result);
        }
    }

    @Override
    public void onSendToWorkflowFailed(String message, ErrorObj errorObj) {
        // The null check covers presenter answers that arrive before any execute method has stored
        // a callback.
        if (executeTransactionResult != null) {
            executeTransactionResult.onInterfaceResultFailed(message, errorObj);
        }
    }

    @Override
    public void onGetReasonsSuccess(GetReasonsOutput result) {
        // A null output is dropped without calling the callback, so the caller gets neither a
        // success nor a failure.
        if (getReasonsResult != null && result != null) {
            getReasonsResult.onInterfaceResultSuccess(result.getListReasons());
        }
    }

    @Override
    public void onGetReasonsFailed(String message, ErrorObj errorObj) {
        if (getReasonsResult != null) {
            getReasonsResult.onInterfaceResultFailed(message, errorObj);
        }
    }

    @Override
    public void showLoading() {
        // baseView comes from the base class and may be null; in that case no loading indicator is
        // shown.
        if (baseView != null) {
            baseView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (baseView != null) {
            baseView.hideLoading();
        }
    }

    @Override
    public void setTransactionInput(List<ContactDetailValue> listContacts) {
    }

    /**
     * Replaces the transaction input held by the workflow presenter, which every execute path
     * reads back.
     */
    public void setSendToWorkflowInput(SendToWorkflowInput input) {
        getTransactionWorkflowPresenter().setTransactionInput(input);
    }

    public void getReasons(Integer componentTag, ResponseManagerResult<List<ForgetReason>> getReasonsResult) {
        this.getReasonsResult = getReasonsResult;
        // Only the caller's component tag is sent; the second BaseInput argument stays null.
        BaseInput input = new BaseInput(componentTag, null);
        getReasonsPresenter.getReasons(input);
    }

}
