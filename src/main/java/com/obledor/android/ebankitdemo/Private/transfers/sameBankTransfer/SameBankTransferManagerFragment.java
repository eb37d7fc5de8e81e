/*
 * Runs the same-bank transfer inside the generic transaction manager. It supplies the transaction
 * id, the tag and four step pages: one transfer-specific first step and three shared steps. Each
 * action (execute with or without credentials, add to cart, edit cart, store-and-forward) reads
 * the shared SameBankTransferInput from the workflow presenter, sets the fields that action needs,
 * writes it back and calls the matching SameBankTransferPresenter method. The callback passed to
 * the action is stored and then called when the presenter reports success or failure through
 * SameBankTransferView. Each action also sets isAddOrEditCartTransaction, which decides whether
 * getFloatingButtonOptions offers the share and favourite shortcuts afterwards.
 */
package com.obledor.android.ebankitdemo.Private.transfers.sameBankTransfer;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.features.presenters.transfer.sameBank.SameBankTransferPresenter;
import com.obledor.android.core.features.views.transfer.sameBank.SameBankTransferView;
import com.obledor.android.core.model.input.transfers.SameBankTransferInput;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionManagerFragment;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionStep2Fragment;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionStep3Fragment;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionStep4Fragment;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.bottomMenu.objects.EmailOperationObject;
import com.obledor.android.ebankitdemo.components.bottomMenu.objects.InsertFavouriteObject;
import com.obledor.android.ebankitdemo.components.shortcuts.FloatingActionShortcutsManager;
import com.obledor.android.ebankitdemo.interfaces.ProductChooserInterface;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class SameBankTransferManagerFragment extends BaseTransactionManagerFragment implements SameBankTransferView, ProductChooserInterface {

    /**
     * Holds the callback of the most recent action, and each new action replaces it. Before any
     * action it is null, and the success and failure reports are then dropped.
     */
    private ResponseManagerResult<Object> executeTransactionResult;
    /**
     * Receives product selections passed on by onProductSelected. While it is unset, selections
     * are ignored.
     */
    private ProductChooserInterface productChooserInterface;

    /**
     * Moxy fills this field through the generated PresentersBinder, so it must stay non-private.
     */
    @InjectPresenter
    SameBankTransferPresenter sameBankTransferPresenter;

    public SameBankTransferManagerFragment() {
    }

    @Override
    public int getTransactionId() {
        return SameBankTransferPresenter.TRANSACTION_ID;
    }

    @Override
    public String getTransactionTag() {
        return "sameBankTransfer";
    }

    @Override
    public List<Class<? extends BaseFragment>> getPages() {
        // The order of the list is the order of the steps. Only step 1 is specific to this
        // transfer; steps 2 to 4 are the generic transaction pages.
        List<Class<? extends BaseFragment>> pages = new ArrayList<>();
        pages.add(SameBankTransferStep1Fragment.class);
        pages.add(BaseTransactionStep2Fragment.class);
        pages.add(BaseTransactionStep3Fragment.class);
        pages.add(BaseTransactionStep4Fragment.class);
        return pages;
    }

    @Override
    public void executeTransactionWithoutCredentials(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, ResponseManagerResult executeTransactionResult) {
        this.executeTransactionResult = executeTransactionResult;
        // Reset to false so the floating share and favourite options appear after a direct
        // execution.
        isAddOrEditCartTransaction = false;
        // The cast requires that the workflow input was set as a SameBankTransferInput, as
        // setTransactionInput does. Any other type throws ClassCastException.
        SameBankTransferInput transactionInput = (SameBankTransferInput) getTransactionWorkflowPresenter().getTransactionInput();
        transactionInput.setComponentTag(componentTag);
        transactionInput.setFavoriteId(transactionWorkflowObject.getFavoriteId());
        setSameBankTransferInput(transactionInput);
        sameBankTransferPresenter.makeSameBankTransferWithoutCredentials(transactionInput);
    }

    @Override
    public void executeTransactionWithCredentials(Integer componentTag, String tokenType, String smsOTP, TransactionWorkflowObject transactionWorkflowObject, ResponseManagerResult executeTransactionResult) {
        this.executeTransactionResult = executeTransactionResult;
        isAddOrEditCartTransaction = false;
        SameBankTransferInput transactionInput = (SameBankTransferInput) getTransactionWorkflowPresenter().getTransactionInput();
        transactionInput.setComponentTag(componentTag);
        transactionInput.setCredentialType(tokenType);
        transactionInput.setTokenValue(smsOTP);
        transactionInput.setFavoriteId(transactionWorkflowObject.getFavoriteId());
        setSameBankTransferInput(transactionInput);
        sameBankTransferPresenter.makeSameBankTransfer(transactionInput);
    }

    @Override
    public void addToCart(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, ResponseManagerResult executeTransactionResult) {
        this.executeTransactionResult = executeTransactionResult;
        isAddOrEditCartTransaction = true;
        SameBankTransferInput transactionInput = (SameBankTransferInput) getTransactionWorkflowPresenter().getTransactionInput();
        transactionInput.setComponentTag(componentTag);
        setSameBankTransferInput(transactionInput);
        sameBankTransferPresenter.addToCart(transactionInput);
    }

    @Override
    public void editCart(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, ResponseManagerResult executeTransactionResult) {
        this.executeTransactionResult = executeTransactionResult;
        isAddOrEditCartTransaction = true;
        SameBankTransferInput transactionInput = (SameBankTransferInput) getTransactionWorkflowPresenter().getTransactionInput();
        transactionInput.setComponentTag(componentTag);
        // The current cart id is set so the presenter changes that cart entry instead of creating
        // a new one.
        transactionInput.setEditCartId(getCartId());
        setSameBankTransferInput(transactionInput);
        sameBankTransferPresenter.editCart(transactionInput);
    }

    @Override
    public void addToStoreAndForward(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, Date scheduledDate, ResponseManagerResult executeTransactionResult) {
        this.executeTransactionResult = executeTransactionResult;
        isAddOrEditCartTransaction = false;
        SameBankTransferInput transactionInput = (SameBankTransferInput) getTransactionWorkflowPresenter().getTransactionInput();
        transactionInput.setComponentTag(componentTag);
        transactionInput.setOperationId(transactionWorkflowObject.getOperationId());
        transactionInput.setStoreAndForwardDate(scheduledDate);
        setSameBankTransferInput(transactionInput);
        sameBankTransferPresenter.addToStoreAndForward(transactionInput);
    }

    @Override
    public HashMap<String, String> getHashMapForSmsToken() {
        SameBankTransferInput transactionInput = (SameBankTransferInput) getTransactionWorkflowPresenter().getTransactionInput();
        return sameBankTransferPresenter.getTransfersHashMap(transactionInput.getDestinationAccountNumber(), transactionInput.getAmount(), transactionInput.getCurrency());
    }

    @Override
    public HashMap<String, String> getHashMapForTransactionAuthentication() {
        return sameBankTransferPresenter.buildHashMapForTransactionAuthentication((SameBankTransferInput) getTransactionWorkflowPresenter().getTransactionInput());
    }

    @Override
    public FloatingActionShortcutsManager getFloatingButtonOptions() {
        // Cart operations get no shortcut bar. Otherwise four buttons are offered in this order:
        // PDF, email, system share and add favourite.
        if (isAddOrEditCartTransaction)
            return null;
        ArrayList<FloatingActionShortcutsManager.BottomBarButtonType> buttonsConfigs = new ArrayList<>();
        buttonsConfigs.add(FloatingActionShortcutsManager.BottomBarButtonType.SharePDF);
        buttonsConfigs.add(FloatingActionShortcutsManager.BottomBarButtonType.ShareEmail);
        buttonsConfigs.add(FloatingActionShortcutsManager.BottomBarButtonType.ShareSystem);
        buttonsConfigs.add(FloatingActionShortcutsManager.BottomBarButtonType.AddFavourite);
        // Despite its name, this holds the input's destination account number, and that value is
        // what InsertFavouriteObject receives.
        String sourceIBAN = ((SameBankTransferInput) getTransactionWorkflowPresenter().getTransactionInput()).getDestinationAccountNumber();
        // Reads the operation id from the transaction output, so that output must already be set,
        // which onSameBankTransferSuccess does.
        String operationId = getTransactionWorkflowPresenter().getTransactionOutput().getOperationId();
        InsertFavouriteObject insertFavouriteObject = new InsertFavouriteObject(operationId, true, false, sourceIBAN);
        EmailOperationObject emailOperationObject = new EmailOperationObject(null, operationId);
        return FloatingActionShortcutsManager.newInstance(new FloatingActionShortcutsManager.GeneralShortcutsPageArgs(buttonsConfigs, FloatingActionShortcutsManager.BottomBarPDFType.OperationPDF, FloatingActionShortcutsManager.BottomBarEmailType.OperationEmail, operationId, null, null, emailOperationObject, null, insertFavouriteObject, null));
    }

    @Override
    public void setTransactionInput(List<ContactDetailValue> details) {
        // Replaces any previous input with a new one built from the contact details.
        getTransactionWorkflowPresenter().setTransactionInput(new SameBankTransferInput(details));
    }

    @Override
    public void onSameBankTransferSuccess(BaseTransactionOutput baseTransactionOutput) {
        // The output is stored before the callback runs, so code reacting to success can already
        // read it.
        setTransactionOutput(baseTransactionOutput);
        if (executeTransactionResult != null)
            executeTransactionResult.onInterfaceResultSuccess(baseTransactionOutput);
    }

    @Override
    public void onSameBankTransferFailed(String error, ErrorObj errorObj) {
        // A failure does not touch the stored output. It only forwards the error text and object
        // to the callback.
        if (executeTransactionResult != null)
            executeTransactionResult.onInterfaceResultFailed(error, errorObj);
    }

    @Override
    public void showLoading() {
        // The null check skips the loading indicator when there is no baseView.
        if (baseView != null)
            baseView.showLoading();
    }

    @Override
    public void hideLoading() {
        if (baseView != null)
            baseView.hideLoading();
    }

    @Override
    public void onProductSelected(Object productObj) {
        if (productChooserInterface != null)
            productChooserInterface.onProductSelected(productObj);
    }

    public void setProductChooserInterface(ProductChooserInterface productChooserInterface) {
        this.productChooserInterface = productChooserInterface;
    }

    /**
     * Public, so the input can also be replaced from outside. Every action in this class calls it
     * before invoking the presenter.
     */
    public void setSameBankTransferInput(SameBankTransferInput sameBankTransferInput) {
        getTransactionWorkflowPresenter().setTransactionInput(sameBankTransferInput);
    }
}
