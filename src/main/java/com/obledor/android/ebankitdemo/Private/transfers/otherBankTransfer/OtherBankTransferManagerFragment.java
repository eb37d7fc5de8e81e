/*
 * Runs the interbank transfer flow on top of BaseTransactionManagerFragment by listing its four
 * step pages and turning the workflow presenter's shared OtherBankTransferInput into calls on
 * OtherBankTransferPresenter. Each execution, cart and store-and-forward method keeps the caller's
 * callback, sets isAddOrEditCartTransaction, stamps fields onto the input, stores it back and
 * calls the matching presenter method. The presenter answers through the OtherBankTransferView
 * callbacks, which relay to whichever callback was stored last. Transfer categories follow the
 * same request and relay pattern with their own callback field. Every path casts the workflow
 * input, so setTransactionInput must have created it first.
 */
package com.obledor.android.ebankitdemo.Private.transfers.otherBankTransfer;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.features.presenters.transfer.otherBank.OtherBankTransferPresenter;
import com.obledor.android.core.features.views.transfer.otherBank.OtherBankTransferView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.transfers.OtherBankTransferInput;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;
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

public class OtherBankTransferManagerFragment extends BaseTransactionManagerFragment implements ProductChooserInterface, OtherBankTransferView {

    /**
     * Assigned by Moxy through the presenters binder, which creates it with the no-argument
     * constructor.
     */
    @InjectPresenter
    OtherBankTransferPresenter otherBankTransferPresenter;

    /**
     * Target for product selections relayed by onProductSelected; while null, selections are
     * dropped.
     */
    private ProductChooserInterface productChooserInterface;

    /**
     * Holds only the callback of the latest getTransferCategories call, so a newer request takes
     * over the answer of an older one still pending.
     */
    private ResponseManagerResult<List<GenericItem>> getTransferCategoriesResult;

    /**
     * Shared by all five execution paths and never cleared, so the path that ran last receives the
     * success or failure and any later presenter reply as well.
     */
    private ResponseManagerResult<Object> executeTransactionResult;

    @Override
    public int getTransactionId() {
        return OtherBankTransferPresenter.TRANSACTION_ID;
    }

    @Override
    public FloatingActionShortcutsManager getFloatingButtonOptions() {
        return null;
    }

    @Override
    public List<Class<? extends BaseFragment>> getPages() {
        // List order is step order: only the first page is specific to this transfer, and the
        // other three are the shared base transaction pages.
        ArrayList<Class<? extends BaseFragment>> transactionFragmentsClasses = new ArrayList<>();
        transactionFragmentsClasses.add(OtherBankTransferStep1Fragment.class);
        transactionFragmentsClasses.add(BaseTransactionStep2Fragment.class);
        transactionFragmentsClasses.add(BaseTransactionStep3Fragment.class);
        transactionFragmentsClasses.add(BaseTransactionStep4Fragment.class);
        return transactionFragmentsClasses;
    }

    @Override
    public String getTransactionTag() {
        return "interbankTransfer";
    }

    @Override
    public void executeTransactionWithoutCredentials(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, ResponseManagerResult executeTransactionResult) {
        this.executeTransactionResult = executeTransactionResult;
        // False marks a real execution; only addToCart and editCart set it to true.
        isAddOrEditCartTransaction = false;
        // The cast fails with ClassCastException unless the workflow presenter holds an
        // OtherBankTransferInput, such as the one setTransactionInput builds.
        OtherBankTransferInput otherBankTransferInput = (OtherBankTransferInput) getTransactionWorkflowPresenter().getTransactionInput();
        otherBankTransferInput.setComponentTag(componentTag);
        otherBankTransferInput.setFavoriteId(transactionWorkflowObject.getFavoriteId());
        // The stamped input goes back into the workflow presenter before the request, so later
        // steps read the values just set.
        setOtherBankTransferInput(otherBankTransferInput);
        otherBankTransferPresenter.makeOtherBankTransferWithoutCredentials(otherBankTransferInput);
    }

    @Override
    public void executeTransactionWithCredentials(Integer componentTag, String credentialType, String tokenValue, TransactionWorkflowObject transactionWorkflowObject, ResponseManagerResult executeTransactionResult) {
        this.executeTransactionResult = executeTransactionResult;
        isAddOrEditCartTransaction = false;
        OtherBankTransferInput otherBankTransferInput = (OtherBankTransferInput) getTransactionWorkflowPresenter().getTransactionInput();
        otherBankTransferInput.setComponentTag(componentTag);
        // The credential type and token travel on the input itself, unlike the path without
        // credentials, which leaves these fields as they were.
        otherBankTransferInput.setCredentialType(credentialType);
        otherBankTransferInput.setTokenValue(tokenValue);
        otherBankTransferInput.setFavoriteId(transactionWorkflowObject.getFavoriteId());
        setOtherBankTransferInput(otherBankTransferInput);
        otherBankTransferPresenter.makeOtherBankTransfer(otherBankTransferInput);
    }

    @Override
    public void addToCart(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, ResponseManagerResult executeTransactionResult) {
        this.executeTransactionResult = executeTransactionResult;
        // Cart paths set the flag to true, and unlike the execution paths they do not copy the
        // favorite id from the workflow object.
        isAddOrEditCartTransaction = true;
        OtherBankTransferInput otherBankTransferInput = (OtherBankTransferInput) getTransactionWorkflowPresenter().getTransactionInput();
        otherBankTransferInput.setComponentTag(componentTag);
        setOtherBankTransferInput(otherBankTransferInput);
        otherBankTransferPresenter.addToCart(otherBankTransferInput);
    }

    @Override
    public void editCart(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, ResponseManagerResult executeTransactionResult) {
        this.executeTransactionResult = executeTransactionResult;
        isAddOrEditCartTransaction = true;
        OtherBankTransferInput otherBankTransferInput = (OtherBankTransferInput) getTransactionWorkflowPresenter().getTransactionInput();
        otherBankTransferInput.setComponentTag(componentTag);
        // The cart entry to change comes from the base fragment's getCartId, not from the workflow
        // object.
        otherBankTransferInput.setEditCartId(getCartId());
        setOtherBankTransferInput(otherBankTransferInput);
        otherBankTransferPresenter.editCart(otherBankTransferInput);
    }

    @Override
    public void addToStoreAndForward(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, Date operationDate, ResponseManagerResult executeTransactionResult) {
        this.executeTransactionResult = executeTransactionResult;
        isAddOrEditCartTransaction = false;
        OtherBankTransferInput otherBankTransferInput = (OtherBankTransferInput) getTransactionWorkflowPresenter().getTransactionInput();
        otherBankTransferInput.setComponentTag(componentTag);
        // Store-and-forward carries the workflow's operation id and the date chosen by the caller.
        otherBankTransferInput.setOperationId(transactionWorkflowObject.getOperationId());
        otherBankTransferInput.setStoreAndForwardDate(operationDate);
        setOtherBankTransferInput(otherBankTransferInput);
        otherBankTransferPresenter.addToStoreAndForward(otherBankTransferInput);
    }

    @Override
    public HashMap<String, String> getHashMapForSmsToken() {
        // The presenter builds the map from its own copy of the input, so that copy is refreshed
        // from the workflow presenter first; otherwise the map could reflect an older input.
        otherBankTransferPresenter.setOtherBankTransferInput((OtherBankTransferInput) getTransactionWorkflowPresenter().getTransactionInput());
        return otherBankTransferPresenter.buildOtherBankTransferSMSHashMap();
    }

    @Override
    public HashMap<String, String> getHashMapForTransactionAuthentication() {
        otherBankTransferPresenter.setOtherBankTransferInput((OtherBankTransferInput) getTransactionWorkflowPresenter().getTransactionInput());
        return otherBankTransferPresenter.buildOtherBankTransferTransactionAuthenticationHashMap();
    }

    @Override
    public void setTransactionInput(List<ContactDetailValue> objectList) {
        // Builds a new input from the contact detail values and replaces any input held before.
        getTransactionWorkflowPresenter().setTransactionInput(new OtherBankTransferInput(objectList));
    }

    @Override
    public void onGetTransferCategoriesSuccess(ResponseGenericParameter transferCategoriesResponse) {
        if (this.getTransferCategoriesResult != null) {
            // A response without a result passes null to the callback rather than an empty list;
            // with no callback registered, the reply is ignored.
            List<GenericItem> transferCategories = transferCategoriesResponse.getResult() != null ? transferCategoriesResponse.getResult().getGenericItems() : null;
            this.getTransferCategoriesResult.onInterfaceResultSuccess(transferCategories);
        }
    }

    @Override
    public void onGetTransferCategoriesFailed(String message, ErrorObj error) {
        if (this.getTransferCategoriesResult != null) {
            this.getTransferCategoriesResult.onInterfaceResultFailed(message, error);
        }
    }

    @Override
    public void onOtherBankTransferSuccess(BaseTransactionOutput otherBankTransferOutputs) {
        // The output is stored before the callback runs, so it is kept even when no callback is
        // registered.
        setTransactionOutput(otherBankTransferOutputs);
        if (this.executeTransactionResult != null) {
            executeTransactionResult.onInterfaceResultSuccess(otherBankTransferOutputs);
        }
    }

    @Override
    public void onOtherBankTransferFailed(String message, ErrorObj error) {
        if (this.executeTransactionResult != null) {
            executeTransactionResult.onInterfaceResultFailed(message, error);
        }
    }

    @Override
    public void showLoading() {
        // Loading requests are ignored while baseView is null.
        if (this.baseView != null) {
            baseView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (this.baseView != null) {
            baseView.hideLoading();
        }
    }

    @Override
    public void onProductSelected(Object product) {
        if (this.productChooserInterface != null) {
            this.productChooserInterface.onProductSelected(product);
        }
    }

    public void setProductChooserInterface(ProductChooserInterface productChooserInterface) {
        this.productChooserInterface = productChooserInterface;
    }

    /**
     * The component tag is wrapped in a BaseInput with a null second argument, and the reply
     * arrives in onGetTransferCategoriesSuccess or Failed.
     */
    public void getTransferCategories(Integer componentTag, ResponseManagerResult<List<GenericItem>> result) {
        this.getTransferCategoriesResult = result;
        otherBankTransferPresenter.getTransfersCategories(new BaseInput(componentTag, null));
    }

    /**
     * Also called by every execution path just before the presenter request.
     */
    public void setOtherBankTransferInput(OtherBankTransferInput otherBankTransferInput) {
        getTransactionWorkflowPresenter().setTransactionInput(otherBankTransferInput);
    }
}
