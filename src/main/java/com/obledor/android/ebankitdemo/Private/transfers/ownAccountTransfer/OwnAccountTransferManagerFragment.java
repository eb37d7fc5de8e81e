/*
 * Drives the own-account transfer workflow and connects its pages to OwnAccountTransferPresenter.
 * Each action method (add to cart, edit cart, store and forward, execute with or without
 * credentials) follows the same path. It stores the caller's callback, sets the cart flag, reads
 * the shared OwnAccountTransferInput from the workflow presenter, stamps it with action-specific
 * values, writes it back, then calls the presenter. The presenter answers through
 * onOwnAccountTransferSuccess or onOwnAccountTransferFailed, which pass the answer to the stored
 * callback. Product and beneficiary picks made on the pages are passed on to the listeners
 * registered through the setters.
 */
package com.obledor.android.ebankitdemo.Private.transfers.ownAccountTransfer;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.features.presenters.transfer.ownAccount.OwnAccountTransferPresenter;
import com.obledor.android.core.features.views.transfer.ownAccount.OwnAccountTransferView;
import com.obledor.android.core.model.input.transfers.OwnAccountTransferInput;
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
import com.obledor.android.ebankitdemo.interfaces.BeneficiaryAccountChooserInterface;
import com.obledor.android.ebankitdemo.interfaces.ProductChooserInterface;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class OwnAccountTransferManagerFragment extends BaseTransactionManagerFragment implements OwnAccountTransferView, ProductChooserInterface, BeneficiaryAccountChooserInterface {

    /**
     * Set through setProductChooserInterface. While it is null, product picks that reach this
     * fragment are dropped.
     */
    private ProductChooserInterface productChooserInterface;
    private BeneficiaryAccountChooserInterface beneficiaryAccountChooserInterface;

    @InjectPresenter
    OwnAccountTransferPresenter ownAccountTransferPresenter;

    /**
     * Every action method overwrites this field. If a second action starts before the first one
     * answers, both answers go to the second callback.
     */
    private ResponseManagerResult<Object> executeTransactionResult;

    @Override
    public void showLoading() {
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
    public void onProductSelected(Object object) {
        if (productChooserInterface != null) {
            productChooserInterface.onProductSelected(object);
        }
    }

    @Override
    public void onBeneficiaryAccountSelected(Object object) {
        if (beneficiaryAccountChooserInterface != null) {
            beneficiaryAccountChooserInterface.onBeneficiaryAccountSelected(object);
        }
    }

    @Override
    public List<Class<? extends BaseFragment>> getPages() {
        List<Class<? extends BaseFragment>> pageClasses = new ArrayList<Class<? extends BaseFragment>>();
        pageClasses.add(OwnAccountTransferStep1Fragment.class);
        pageClasses.add(BaseTransactionStep2Fragment.class);
        pageClasses.add(BaseTransactionStep3Fragment.class);
        pageClasses.add(BaseTransactionStep4Fragment.class);
        return pageClasses;
    }

    @Override
    public void addToCart(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, ResponseManagerResult result) {
        this.executeTransactionResult = result;
        // A true flag makes getFloatingButtonOptions return null, so cart operations get no share
        // or favourite shortcuts.
        isAddOrEditCartTransaction = true;
        // The cast needs the workflow input to be an OwnAccountTransferInput, as
        // setTransactionInput creates. Any other type throws ClassCastException.
        OwnAccountTransferInput input = (OwnAccountTransferInput) getTransactionWorkflowPresenter().getTransactionInput();
        input.setComponentTag(componentTag);
        // Writes the stamped input back into the workflow presenter, so later pages and the SMS
        // and authentication maps see the component tag.
        setOwnAccountTransferInput(input);
        ownAccountTransferPresenter.addToCart(input);
    }

    @Override
    public void editCart(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, ResponseManagerResult result) {
        this.executeTransactionResult = result;
        isAddOrEditCartTransaction = true;
        OwnAccountTransferInput input = (OwnAccountTransferInput) getTransactionWorkflowPresenter().getTransactionInput();
        input.setComponentTag(componentTag);
        // The cart id tells the presenter which existing cart entry this input replaces.
        input.setEditCartId(getCartId());
        setOwnAccountTransferInput(input);
        ownAccountTransferPresenter.editCart(input);
    }

    @Override
    public void addToStoreAndForward(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, Date operationDate, ResponseManagerResult result) {
        this.executeTransactionResult = result;
        isAddOrEditCartTransaction = false;
        OwnAccountTransferInput input = (OwnAccountTransferInput) getTransactionWorkflowPresenter().getTransactionInput();
        input.setComponentTag(componentTag);
        // The operation id comes from the workflow object, and operationDate is kept as the date
        // the stored operation should run.
        input.setOperationId(transactionWorkflowObject.getOperationId());
        input.setStoreAndForwardDate(operationDate);
        setOwnAccountTransferInput(input);
        ownAccountTransferPresenter.addToStoreAndForward(input);
    }

    @Override
    public void executeTransactionWithCredentials(Integer componentTag, String credential1, String credential2, TransactionWorkflowObject transactionWorkflowObject, ResponseManagerResult result) {
        this.executeTransactionResult = result;
        isAddOrEditCartTransaction = false;
        OwnAccountTransferInput input = (OwnAccountTransferInput) getTransactionWorkflowPresenter().getTransactionInput();
        input.setComponentTag(componentTag);
        // credential1 is stored as the credential type and credential2 as the token value.
        input.setCredentialType(credential1);
        input.setTokenValue(credential2);
        // The favourite id from the workflow object goes with the transfer. A null id is passed
        // through unchanged.
        input.setFavoriteId(transactionWorkflowObject.getFavoriteId());
        setOwnAccountTransferInput(input);
        ownAccountTransferPresenter.makeOwnAccountTransfer(input);
    }

    @Override
    public void executeTransactionWithoutCredentials(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, ResponseManagerResult result) {
        this.executeTransactionResult = result;
        isAddOrEditCartTransaction = false;
        OwnAccountTransferInput input = (OwnAccountTransferInput) getTransactionWorkflowPresenter().getTransactionInput();
        input.setComponentTag(componentTag);
        input.setFavoriteId(transactionWorkflowObject.getFavoriteId());
        setOwnAccountTransferInput(input);
        ownAccountTransferPresenter.makeOwnAccountTransferWithoutCredentials(input);
    }

    @Override
    public void onOwnAccountTransferSuccess(BaseTransactionOutput output) {
        // The output is stored before the callback runs, so code that reacts to the callback can
        // already read it. getFloatingButtonOptions needs its operation id.
        setTransactionOutput(output);

        if (executeTransactionResult != null) {
            executeTransactionResult.onInterfaceResultSuccess(output);
        }
    }

    @Override
    public void onOwnAccountTransferFailed(String message, ErrorObj error) {

        // On failure no output is stored. Only the message and error go to the callback.
        if (executeTransactionResult != null) {
            executeTransactionResult.onInterfaceResultFailed(message, error);
        }
    }

    @Override
    public HashMap<String, String> getHashMapForSmsToken() {
        // The map is built from the presenter's own copy of the input, so that copy is first
        // replaced with the current workflow input.
        ownAccountTransferPresenter.setOwnAccountTransferInput((OwnAccountTransferInput) getTransactionWorkflowPresenter().getTransactionInput());
        return ownAccountTransferPresenter.buildOwnAccountTransferSMSHashMap();
    }

    @Override
    public HashMap<String, String> getHashMapForTransactionAuthentication() {
        // Refreshed the same way as the SMS map, so the map reflects the latest values entered on
        // the pages.
        ownAccountTransferPresenter.setOwnAccountTransferInput((OwnAccountTransferInput) getTransactionWorkflowPresenter().getTransactionInput());
        return ownAccountTransferPresenter.buildOwnAccountTransferTransactionAuthenticationHashMap();
    }

    @Override
    public FloatingActionShortcutsManager getFloatingButtonOptions() {
        // Only for executed or store-and-forward transfers. It offers PDF, email, system share and
        // add-favourite buttons, all keyed by the operation id of the stored output, so an output
        // must already be set.
        if (!isAddOrEditCartTransaction) {
            ArrayList<FloatingActionShortcutsManager.BottomBarButtonType> buttons = new ArrayList<>();
            buttons.add(FloatingActionShortcutsManager.BottomBarButtonType.SharePDF);
            buttons.add(FloatingActionShortcutsManager.BottomBarButtonType.ShareEmail);
            buttons.add(FloatingActionShortcutsManager.BottomBarButtonType.ShareSystem);
            buttons.add(FloatingActionShortcutsManager.BottomBarButtonType.AddFavourite);
            // The destination account number of the input is stored with the favourite shortcut.
            String beneficiaryAccountNumber = ((OwnAccountTransferInput) getTransactionWorkflowPresenter().getTransactionInput()).getDestinationAccountNumber();
            InsertFavouriteObject insertFavouriteObject = new InsertFavouriteObject(getTransactionWorkflowPresenter().getTransactionOutput().getOperationId(), true, false, beneficiaryAccountNumber);
            EmailOperationObject emailOperationObject = new EmailOperationObject(null, getTransactionWorkflowPresenter().getTransactionOutput().getOperationId());
            return FloatingActionShortcutsManager.newInstance(new FloatingActionShortcutsManager.GeneralShortcutsPageArgs(buttons, FloatingActionShortcutsManager.BottomBarPDFType.OperationPDF, FloatingActionShortcutsManager.BottomBarEmailType.OperationEmail, getTransactionWorkflowPresenter().getTransactionOutput().getOperationId(), null, null, emailOperationObject, null, insertFavouriteObject, null));
        } else return null;
    }

    @Override
    public void setTransactionInput(List<ContactDetailValue> contactDetailValues) {
        // Builds a fresh input from the contact details and replaces whatever input the workflow
        // held before.
        getTransactionWorkflowPresenter().setTransactionInput(new OwnAccountTransferInput(contactDetailValues));
    }

    public void setProductChooserInterface(ProductChooserInterface productChooserInterface) {
        this.productChooserInterface = productChooserInterface;
    }

    public void setBeneficiaryAccountChooserInterface(BeneficiaryAccountChooserInterface beneficiaryAccountChooserInterface) {
        this.beneficiaryAccountChooserInterface = beneficiaryAccountChooserInterface;
    }

    public void setOwnAccountTransferInput(OwnAccountTransferInput ownAccountTransferInput) {
        getTransactionWorkflowPresenter().setTransactionInput(ownAccountTransferInput);
    }

    @Override
    public int getTransactionId() {
        // getTransactionId and getTransactionTag identify this transaction type to the base
        // workflow.
        return OwnAccountTransferPresenter.TRANSACTION_ID;
    }

    @Override
    public String getTransactionTag() {
        return "ownAccountTransfer";
    }
}
