/*
 * Runs a four-page transaction flow as a Moxy view backed by BelbeVexPresenter. Callers ask this
 * manager for cancellation reasons or the card list. It stores each caller's callback in a field,
 * forwards the request to the presenter, and relays the matching success or failure callback to
 * it. Before a transaction runs, the shared workflow input is cast to BelbeVexInput and updated
 * with the component tag and favourite id, plus credential type and token when credentials are
 * used. It is then written to both presenters. On success the output is saved in the workflow
 * presenter, where getFloatingButtonOptions reads its operation id.
 */
package com.obledor.android.ebankitdemo.Private.cards.creditCards.cancelCreditCard;

import com.obledor.android.core.features.presenters.creditCards.belbeVex.BelbeVexPresenter;
import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.features.views.creditCards.belbeVex.BelbeVexView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.creditCards.CardListInput;
import com.obledor.android.core.model.input.creditCards.belbeVex.BelbeVexInput;
import com.obledor.android.core.model.network.objects.cards.Card;
import com.obledor.android.core.model.network.objects.cards.CardReason;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.creditCards.BelbeVexOutput;
import com.obledor.android.core.model.output.creditCards.BelbeVexReasonsOutput;
import com.obledor.android.core.model.output.creditCards.ListCreditCardsOutput;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionManagerFragment;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionStep2Fragment;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionStep3Fragment;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionStep4Fragment;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.bottomMenu.objects.EmailOperationObject;
import com.obledor.android.ebankitdemo.components.shortcuts.FloatingActionShortcutsManager;
import com.obledor.android.ebankitdemo.interfaces.ProductChooserInterface;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class CancelCreditCardFragmentManager extends BaseTransactionManagerFragment implements BelbeVexView, ProductChooserInterface {

    /**
     * The PresentersBinder in this package assigns this field directly with target.presenter, so
     * it cannot be private.
     */
    @InjectPresenter
    BelbeVexPresenter presenter;

    /**
     * Receives the selections relayed by onProductSelected; while it is null, selections are
     * dropped.
     */
    private ProductChooserInterface productChooserInterface;
    /**
     * Each callback field holds only the latest caller: a second request made before the first
     * answer arrives replaces it, and both answers then go to the newer callback.
     */
    private ResponseManagerResult<List<CardReason>> onGetCancellationReasons;
    private ResponseManagerResult<List<Card>> onGetCardsList;

    /**
     * Set by both execute methods and read by onBelbeVexSuccess and onBelbeVexFailed; results that
     * arrive before any execute call reach no callback.
     */
    private ResponseManagerResult transactionManagerResult;

    public CancelCreditCardFragmentManager() {
    }

    @Override
    public String getTransactionTag() {
        return "cardCancel";
    }

    @Override
    public int getTransactionId() {
        return BelbeVexPresenter.TRANSACTION_ID;
    }

    @Override
    public List<Class<? extends BaseFragment>> getPages() {
        // The list order is the page order: the flow's own first page, then the shared step 2, 3
        // and 4 pages.
        List<Class<? extends BaseFragment>> fragments = new ArrayList<>();
        fragments.add(CancelCreditCardStep1Fragment.class);
        fragments.add(BaseTransactionStep2Fragment.class);
        fragments.add(BaseTransactionStep3Fragment.class);
        fragments.add(BaseTransactionStep4Fragment.class);
        return fragments;
    }


    @Override
    public void editCart(Integer revisionHeader, TransactionWorkflowObject transactionObj, ResponseManagerResult result) {

    }

    @Override
    public void addToCart(Integer categoryID, TransactionWorkflowObject transactionObj, ResponseManagerResult result) {

    }

    @Override
    public void executeTransactionWithoutCredentials(Integer componentTag, TransactionWorkflowObject transactionObj, ResponseManagerResult result) {
        // The callback is stored before the presenter is called, so a result arriving through
        // onBelbeVexSuccess or onBelbeVexFailed finds it.
        this.transactionManagerResult = result;

        // The presenter call below takes no arguments, so the updated input must reach the
        // presenter here first.
        updateTransactionUpdate(componentTag, transactionObj.getFavoriteId());
        presenter.makeCancellationWithoutCredentials();
    }

    @Override
    public void executeTransactionWithCredentials(Integer componentTag, String authType, String systemToken, TransactionWorkflowObject transactionObj, ResponseManagerResult result) {
        this.transactionManagerResult = result;

        // Same as the path without credentials, except that the auth type and system token are
        // also copied into the input as credential type and token value.
        updateTransactionUpdate(componentTag, transactionObj.getFavoriteId(), authType, systemToken);
        presenter.makeCancellationWithCredentials();
    }

    @Override
    public void setTransactionInput(List<ContactDetailValue> contactDetailsCustomOrder) {
    }

    @Override
    public HashMap<String, String> getHashMapForSmsToken() {
        // The presenter receives the current workflow input before it builds the map, so the SMS
        // token fields reflect the latest input.
        presenter.setCancellationInput((BelbeVexInput) getTransactionWorkflowPresenter().getTransactionInput());
        return presenter.getHashMapForSmsToken();
    }

    @Override
    public HashMap<String, String> getHashMapForTransactionAuthentication() {
        // Unlike getHashMapForSmsToken, the input is passed straight in and is not stored in the
        // presenter.
        return presenter.buildHashMapForTransactionAuthentication((BelbeVexInput) getTransactionWorkflowPresenter().getTransactionInput());
    }

    @Override
    public FloatingActionShortcutsManager getFloatingButtonOptions() {
        ArrayList<FloatingActionShortcutsManager.BottomBarButtonType> buttons = new ArrayList<>();
        buttons.add(FloatingActionShortcutsManager.BottomBarButtonType.SharePDF);
        buttons.add(FloatingActionShortcutsManager.BottomBarButtonType.ShareEmail);
        buttons.add(FloatingActionShortcutsManager.BottomBarButtonType.ShareSystem);
        // The operation id comes from the transaction output that onBelbeVexSuccess stores in the
        // workflow presenter.
        String operationId = getTransactionWorkflowPresenter().getTransactionOutput().getOperationId();
        // The same operation id feeds both the email object and the PDF and email share arguments
        // below.
        EmailOperationObject emailObj = new EmailOperationObject(null, operationId);

        return FloatingActionShortcutsManager.newInstance(
                new FloatingActionShortcutsManager.GeneralShortcutsPageArgs(
                        buttons,
                        FloatingActionShortcutsManager.BottomBarPDFType.OperationPDF,
                        FloatingActionShortcutsManager.BottomBarEmailType.OperationEmail,
                        operationId,
                        null,
                        null,
                        emailObj,
                        null,
                        null,
                        null
                )
        );
    }

    @Override
    public void onBelbeVexSuccess(BelbeVexOutput belbeVexOutput) {
        // The output is stored even when no callback is set, so later pages can still read it from
        // the workflow presenter.
        getTransactionWorkflowPresenter().setTransactionOutput(belbeVexOutput);
        if (transactionManagerResult != null)
            transactionManagerResult.onInterfaceResultSuccess(belbeVexOutput);
    }

    @Override
    public void onBelbeVexFailed(String message, ErrorObj error) {
        if (transactionManagerResult != null)
            transactionManagerResult.onInterfaceResultFailed(message, error);
    }

    @Override
    public void onGetBelbeVexReasonsSuccess(BelbeVexReasonsOutput belbeVexReasonsOutput) {
        // Only the reason list is passed on, not the whole output object.
        if (onGetCancellationReasons != null)
            onGetCancellationReasons.onInterfaceResultSuccess(belbeVexReasonsOutput.getReasons());
    }

    @Override
    public void onGetBelbeVexReasonsFailed(String message, ErrorObj error) {
        if (onGetCancellationReasons != null)
            onGetCancellationReasons.onInterfaceResultFailed(message, error);
    }

    @Override
    public void onGetCreditCardsSuccess(ListCreditCardsOutput listCreditCardsOutput) {
        // Likewise only the card list is passed to the waiting callback.
        if (onGetCardsList != null)
            onGetCardsList.onInterfaceResultSuccess(listCreditCardsOutput.getCards());
    }

    @Override
    public void onGetCreditCardsFailed(String message, ErrorObj error) {
        if (onGetCardsList != null)
            onGetCardsList.onInterfaceResultFailed(message, error);
    }

    public void getBelbeVexReasons(Integer componentTag, ResponseManagerResult<List<CardReason>> result) {
        this.onGetCancellationReasons = result;
        // The request carries just the component tag; its second argument is null.
        BaseInput input = new BaseInput(componentTag, null);
        presenter.getBelbeVexReasons(input);
    }

    public void getCreditCards(Integer componentTag, ResponseManagerResult<List<Card>> result) {
        // The callback is saved before the request is sent, so the answer through
        // onGetCreditCardsSuccess or onGetCreditCardsFailed reaches it.
        this.onGetCardsList = result;
        CardListInput input = new CardListInput(componentTag, null, true);
        presenter.getCardList(input);
    }

    @Override
    public void onProductSelected(Object product) {
        // Without a registered delegate the selection is ignored.
        if (productChooserInterface != null) {
            productChooserInterface.onProductSelected(product);
        }
    }

    /**
     * Casts the shared workflow input, so it must already be a BelbeVexInput; the same
     * object is written back to both presenters to keep them in step.
     */
    private void updateTransactionUpdate(Integer componentTag, String favoriteId) {
        BelbeVexInput updatedInput = (BelbeVexInput) getTransactionWorkflowPresenter().getTransactionInput();
        // The shared input is changed in place, so any other holder of this object also sees the
        // new tag and favourite id.
        updatedInput.setComponentTag(componentTag);
        updatedInput.setFavoriteId(favoriteId);
        presenter.setCancellationInput(updatedInput);
        getTransactionWorkflowPresenter().setTransactionInput(updatedInput);
    }

    /**
     * Credential variant of the method above: it also stores the credential type and security code
     * before handing the same object to both presenters.
     */
    private void updateTransactionUpdate(Integer componentTag, String favoriteId, String credentialType, String securityCode) {
        BelbeVexInput updatedInput = (BelbeVexInput) getTransactionWorkflowPresenter().getTransactionInput();
        updatedInput.setComponentTag(componentTag);
        updatedInput.setFavoriteId(favoriteId);
        updatedInput.setCredentialType(credentialType);
        // The security code becomes the input's token value; executeTransactionWithCredentials
        // passes the system token here.
        updatedInput.setTokenValue(securityCode);
        presenter.setCancellationInput(updatedInput);
        getTransactionWorkflowPresenter().setTransactionInput(updatedInput);
    }

    public void setProductChooserInterface(ProductChooserInterface productChooserInterface) {
        // Passing null stops onProductSelected from forwarding selections.
        this.productChooserInterface = productChooserInterface;
    }

    @Override
    public void addToStoreAndForward(Integer componentTag, TransactionWorkflowObject transactionObj, Date serverDate, ResponseManagerResult result) {

    }
}
