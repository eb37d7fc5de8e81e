/*
 * Runs a utility top-up transaction as four pages: its own first step followed by the three shared
 * base transaction steps. Each execution path reads the shared UtilityTopupInput from the workflow
 * presenter, adds its own fields, writes the input back and calls the matching
 * UtilityTopupPresenter method. The paths are with credentials, without credentials, add to cart,
 * edit cart and store-and-forward. The caller's listener is kept in a field, and the presenter's
 * view callbacks later fire it with success or failure. Page fragments also load payment entities
 * and their options through this class, each with a separate listener field. Each field holds only
 * the latest caller, so a second request of the same kind made before the first answers replaces
 * the earlier listener.
 */
package com.obledor.android.ebankitdemo.Private.payments.utilityTopup;

import com.obledor.android.core.features.presenters.payments.utilityTopup.UtilityTopupPresenter;
import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.features.views.payments.utilityTopup.UtilityTopupView;
import com.obledor.android.core.model.input.payments.PaymentEntitiesInput;
import com.obledor.android.core.model.input.payments.PaymentEntitiesOptionsInput;
import com.obledor.android.core.model.input.payments.utilityTopup.UtilityTopupInput;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.payments.Entity;
import com.obledor.android.core.model.network.objects.payments.PaymentOption;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntities;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesOptions;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionManagerFragment;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionStep2Fragment;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionStep3Fragment;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionStep4Fragment;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.shortcuts.FloatingActionShortcutsManager;
import com.obledor.android.ebankitdemo.interfaces.ProductChooserInterface;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class UtilityTopupManagerFragment extends BaseTransactionManagerFragment implements ProductChooserInterface, UtilityTopupView {

    @InjectPresenter
    UtilityTopupPresenter utilityTopupPresenter;
    /**
     * Optional receiver for product picks forwarded by onProductSelected; it stays null until
     * setProductChooserInterface is called.
     */
    private ProductChooserInterface productChooserInterface;
    /**
     * Shared by all five execution paths. Whichever path ran last receives onUtilityTopupSuccess
     * or onUtilityTopupFailed.
     */
    private ResponseManagerResult<Object> executeTransactionResult;
    /**
     * Set by getPaymentEntities and read by the onGetPaymentEntities callbacks.
     */
    private ResponseManagerResult<List<Entity>> getPaymentEntitiesResult;
    /**
     * Set by getPaymentEntitiesOptions and read by the onGetPaymentEntitiesOptions callbacks.
     */
    private ResponseManagerResult<List<PaymentOption>> getPaymentEntitiesOptionsResult;

    @Override
    public List<Class<? extends BaseFragment>> getPages() {
        List<Class<? extends BaseFragment>> list = new ArrayList<>();
        // The order of this list is the page order, with the top-up specific step first.
        list.add(UtilityTopupStep1Fragment.class);
        list.add(BaseTransactionStep2Fragment.class);
        list.add(BaseTransactionStep3Fragment.class);
        list.add(BaseTransactionStep4Fragment.class);
        return list;
    }

    @Override
    public int getTransactionId() {
        return UtilityTopupPresenter.TRANSACTION_ID;
    }

    @Override
    public String getTransactionTag() {
        return "rechargePayment";
    }

    @Override
    public FloatingActionShortcutsManager getFloatingButtonOptions() {
        return null;
    }

    @Override
    public void executeTransactionWithoutCredentials(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, ResponseManagerResult transactionResult) {
        // The listener must be stored before the presenter call so the result callbacks can reach
        // it.
        executeTransactionResult = transactionResult;
        // Marks this as a direct execution. addToCart and editCart set the flag to true instead.
        isAddOrEditCartTransaction = false;
        // The cast assumes the workflow input was set through setTransactionInput or
        // setUtilityTopupInput; any other input type throws ClassCastException.
        UtilityTopupInput utilityTopupInput = (UtilityTopupInput) getTransactionWorkflowPresenter().getTransactionInput();
        utilityTopupInput.setComponentTag(componentTag);
        utilityTopupInput.setFavoriteId(transactionWorkflowObject.getFavoriteId());
        // Writes the updated input back so later steps and the hash map builders read the same
        // values.
        setUtilityTopupInput(utilityTopupInput);
        utilityTopupPresenter.makeUtilityTopupWithoutCredentials(utilityTopupInput);
    }

    @Override
    public void executeTransactionWithCredentials(Integer componentTag, String credentialType, String token, TransactionWorkflowObject transactionWorkflowObject, ResponseManagerResult transactionResult) {
        executeTransactionResult = transactionResult;
        isAddOrEditCartTransaction = false;
        UtilityTopupInput utilityTopupInput = (UtilityTopupInput) getTransactionWorkflowPresenter().getTransactionInput();
        utilityTopupInput.setComponentTag(componentTag);
        // Only this path copies the credential type and token into the input, and then it calls
        // makeUtilityTopup rather than the credential-free variant.
        utilityTopupInput.setCredentialType(credentialType);
        utilityTopupInput.setTokenValue(token);
        utilityTopupInput.setFavoriteId(transactionWorkflowObject.getFavoriteId());
        setUtilityTopupInput(utilityTopupInput);
        utilityTopupPresenter.makeUtilityTopup(utilityTopupInput);
    }

    @Override
    public void addToCart(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, ResponseManagerResult transactionResult) {
        executeTransactionResult = transactionResult;
        isAddOrEditCartTransaction = true;
        // Unlike the execute paths, the cart paths do not copy a favorite id into the input.
        UtilityTopupInput utilityTopupInput = (UtilityTopupInput) getTransactionWorkflowPresenter().getTransactionInput();
        utilityTopupInput.setComponentTag(componentTag);
        setUtilityTopupInput(utilityTopupInput);
        utilityTopupPresenter.addToCart(utilityTopupInput);
    }

    @Override
    public void editCart(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, ResponseManagerResult transactionResult) {
        executeTransactionResult = transactionResult;
        isAddOrEditCartTransaction = true;
        UtilityTopupInput utilityTopupInput = (UtilityTopupInput) getTransactionWorkflowPresenter().getTransactionInput();
        utilityTopupInput.setComponentTag(componentTag);
        // The cart entry to replace comes from getCartId(), not from the workflow object.
        utilityTopupInput.setEditCartId(getCartId());
        setUtilityTopupInput(utilityTopupInput);
        utilityTopupPresenter.editCart(utilityTopupInput);
    }

    @Override
    public void addToStoreAndForward(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, Date date, ResponseManagerResult transactionResult) {
        executeTransactionResult = transactionResult;
        isAddOrEditCartTransaction = false;
        UtilityTopupInput utilityTopupInput = (UtilityTopupInput) getTransactionWorkflowPresenter().getTransactionInput();
        utilityTopupInput.setComponentTag(componentTag);
        // Store-and-forward carries the workflow's operation id and the chosen date instead of
        // credentials or a favorite id.
        utilityTopupInput.setOperationId(transactionWorkflowObject.getOperationId());
        utilityTopupInput.setStoreAndForwardDate(date);
        setUtilityTopupInput(utilityTopupInput);
        utilityTopupPresenter.addToStoreAndForward(utilityTopupInput);
    }

    @Override
    public HashMap<String, String> getHashMapForSmsToken() {
        UtilityTopupInput utilityTopupInput = (UtilityTopupInput) getTransactionWorkflowPresenter().getTransactionInput();
        // Builds the SMS token summary from the entity code and name joined by " - ", so code 12
        // and name "Water" give "12 - Water". The amount reference, custom amount and account
        // currency are added. The input's entity and amount must be non-null here.
        return utilityTopupPresenter.getTransfersHashMap(String.valueOf(utilityTopupInput.getEntity().getCode() + " - " + utilityTopupInput.getEntity().getName())
                , String.valueOf(utilityTopupInput.getAmount().getReference())
                , utilityTopupInput.getCustomAmount()
                , utilityTopupInput.getAccountCurrency());
    }

    @Override
    public HashMap<String, String> getHashMapForTransactionAuthentication() {
        // Authentication details come entirely from the presenter, built from the current top-up
        // input.
        return utilityTopupPresenter.buildHashMapForTransactionAuthentication((UtilityTopupInput) getTransactionWorkflowPresenter().getTransactionInput());
    }

    @Override
    public void setTransactionInput(List<ContactDetailValue> contactDetailValueList) {
        // Starts a fresh top-up input seeded with the contact details, replacing any input already
        // held by the workflow.
        getTransactionWorkflowPresenter().setTransactionInput(new UtilityTopupInput(contactDetailValueList));
    }

    //region Callbacks
    @Override
    public void onGetPaymentEntitiesSuccess(ResponsePaymentEntities response) {
        // With no registered listener the response is dropped.
        if (getPaymentEntitiesResult != null) {
            List<Entity> entities = null;
            // A missing result object is reported as success with a null list, not as a failure.
            if (response.getResult() != null)
                entities = response.getResult().getEntities();

            getPaymentEntitiesResult.onInterfaceResultSuccess(entities);
        }
    }

    @Override
    public void onGetPaymentEntitiesFailed(String message, ErrorObj errorObj) {
        if (getPaymentEntitiesResult != null)
            getPaymentEntitiesResult.onInterfaceResultFailed(message, errorObj);
    }

    @Override
    public void onGetPaymentEntitiesOptionsSuccess(ResponsePaymentEntitiesOptions response) {
        // Same pattern as the entities callback: no listener means the response is ignored, and a
        // missing result gives a null list.
        if (getPaymentEntitiesOptionsResult != null) {
            List<PaymentOption> paymentOptions = null;
            if (response.getResult() != null)
                paymentOptions = response.getResult().getPaymentOptions();

            getPaymentEntitiesOptionsResult.onInterfaceResultSuccess(paymentOptions);
        }
    }

    @Override
    public void onGetPaymentEntitiesOptionsFailed(String message, ErrorObj errorObj) {
        if (getPaymentEntitiesOptionsResult != null)
            getPaymentEntitiesOptionsResult.onInterfaceResultFailed(message, errorObj);
    }

    @Override
    public void onUtilityTopupSuccess(BaseTransactionOutput response) {
        // The output is stored before the listener runs, so the listener can already read it from
        // the workflow.
        setTransactionOutput(response);
        if (executeTransactionResult != null)
            executeTransactionResult.onInterfaceResultSuccess(response);
    }

    @Override
    public void onUtilityTopupFailed(String message, ErrorObj errorObj) {
        // Failures do not touch the stored transaction output.
        if (executeTransactionResult != null)
            executeTransactionResult.onInterfaceResultFailed(message, errorObj);
    }

    @Override
    public void onProductSelected(Object selectedProduct) {
        // Forwards the pick only when a chooser has been registered; otherwise it is ignored.
        if (productChooserInterface != null)
            productChooserInterface.onProductSelected(selectedProduct);
    }
    //endregion

    @Override
    public void showLoading() {
        // Loading indicators are a no-op while no base view is attached.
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

    //region Public Methods
    public void setProductChooserInterface(ProductChooserInterface productChooserInterface) {
        this.productChooserInterface = productChooserInterface;
    }

    public void setUtilityTopupInput(UtilityTopupInput utilityTopupInput) {
        // Replaces the workflow's current input, which every later getTransactionInput cast reads
        // back.
        getTransactionWorkflowPresenter().setTransactionInput(utilityTopupInput);
    }

    public void getPaymentEntities(Integer componentTag, ResponseManagerResult<List<Entity>> getPaymentEntitiesResult) {
        // Replaces any listener from an earlier entities request that has not yet answered.
        this.getPaymentEntitiesResult = getPaymentEntitiesResult;

        // Besides the component tag, the second argument is null and the third is the fixed value
        // 2.
        PaymentEntitiesInput input = new PaymentEntitiesInput(componentTag, null, 2);

        utilityTopupPresenter.getPaymentEntities(input);
    }

    public void getPaymentEntitiesOptions(Integer componentTag, Integer entityId, String entityCode, ResponseManagerResult<List<PaymentOption>> getPaymentEntitiesOptionsResult) {
        // Replaces any earlier options listener before the request is sent.
        this.getPaymentEntitiesOptionsResult = getPaymentEntitiesOptionsResult;

        // The entity is identified by both its id and its code, with a null second argument as in
        // the entities request.
        PaymentEntitiesOptionsInput input = new PaymentEntitiesOptionsInput(componentTag, null, entityId, entityCode);

        utilityTopupPresenter.getPaymentEntitiesOptions(input);
    }
    //endregion

}
