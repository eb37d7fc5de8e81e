/*
 * Runs a four-page credit card limit change transaction on top of BaseTransactionManagerFragment,
 * with ChangeCreditLimitPresenter doing the requests. Each request stores the caller's
 * ResponseManagerResult in a field and then calls the presenter. The matching view callback
 * forwards the outcome to that stored result, and silently drops it if nothing was stored.
 * Execution writes the position id, favorite id and, when given, credentials into the workflow
 * presenter's transaction input. It hands that input to the presenter through setInputModel before
 * calling the no-argument make methods, so the input must already be a ChangeCreditCardLimitInput.
 * setTransactionInput here leaves that input untouched.
 */
package com.obledor.android.ebankitdemo.Private.cards.creditCards.changeCreditCardLimit;

import com.obledor.android.core.features.presenters.creditCards.changeLimit.ChangeCreditLimitPresenter;
import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.features.views.creditCards.changeLimit.ChangeCreditLimitView;
import com.obledor.android.core.model.input.creditCards.CardListInput;
import com.obledor.android.core.model.input.creditCards.changeLimit.ChangeCreditCardLimitInput;
import com.obledor.android.core.model.network.objects.cards.Card;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.creditCards.ChangeCreditLimitOutput;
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

public class ChangeCreditCardLimitTransactionManagerFragment extends BaseTransactionManagerFragment implements ChangeCreditLimitView, ProductChooserInterface {

    /**
     * Filled in by the presenters binder and used for every card list and limit change request.
     */
    @InjectPresenter
    ChangeCreditLimitPresenter presenter;

    /**
     * Receives forwarded product selections; while it is null, onProductSelected does nothing.
     */
    private ProductChooserInterface productChooserInterface;

    /**
     * Holds the callback from the latest getCreditCards call; a later call replaces it, so only
     * the most recent caller hears the card list result.
     */
    private ResponseManagerResult<List<Card>> getCardsTransactionResult;

    /**
     * Holds the callback from the latest execute call; both execute variants overwrite it, and the
     * limit change callbacks report to it.
     */
    private ResponseManagerResult transactionResult;

    /**
     * The list order is the pager order: the limit-specific first step, then the three shared
     * transaction steps.
     */
    @Override
    public List<Class<? extends BaseFragment>> getPages() {
        List<Class<? extends BaseFragment>> pageList = new ArrayList<>();
        pageList.add(ChangeCreditCardLimitStep1Fragment.class);
        pageList.add(BaseTransactionStep2Fragment.class);
        pageList.add(BaseTransactionStep3Fragment.class);
        pageList.add(BaseTransactionStep4Fragment.class);

        return pageList;
    }

    /**
     * Store-and-forward does nothing for this transaction: the given callback is neither kept nor
     * invoked.
     */
    @Override
    public void addToStoreAndForward(Integer positionId, TransactionWorkflowObject transactionWorkflowObject, Date storeAndForwardDate, ResponseManagerResult storeAndForwardResult) {
    }

    /**
     * The callback is stored before the presenter is called so that the success or failure
     * callback can find it.
     */
    @Override
    public void executeTransactionWithoutCredentials(Integer positionId, TransactionWorkflowObject transactionWorkflowObject, ResponseManagerResult transactionResult) {
        this.transactionResult = transactionResult;
        updateTransactionInput(positionId, transactionWorkflowObject.getFavoriteId());
        // The presenter takes no argument here and uses the input model set in
        // updateTransactionInput just above.
        presenter.makeChangeCreditLimitWithoutCredentials();
    }

    /**
     * Cart add does nothing and never calls cartResult.
     */
    @Override
    public void addToCart(Integer positionId, TransactionWorkflowObject transactionWorkflowObject, ResponseManagerResult cartResult) {
    }

    /**
     * Cart edit does nothing and never calls cartResult.
     */
    @Override
    public void editCart(Integer positionId, TransactionWorkflowObject transactionWorkflowObject, ResponseManagerResult cartResult) {
    }

    /**
     * Same order as the variant without credentials, with the credential type and auth key also
     * written into the input before the request.
     */
    @Override
    public void executeTransactionWithCredentials(Integer positionId, String credentialType, String authKey, TransactionWorkflowObject transactionWorkflowObject, ResponseManagerResult transactionResult) {
        this.transactionResult = transactionResult;
        updateTransactionInput(positionId, transactionWorkflowObject.getFavoriteId(), credentialType, authKey);
        presenter.makeChangeCreditLimitWithCredentials();
    }

    /**
     * Left empty, so the workflow input is not replaced from contact details here.
     */
    @Override
    public void setTransactionInput(List<ContactDetailValue> contacts) {
    }

    /**
     * The current workflow input is cast to ChangeCreditCardLimitInput and the presenter builds
     * the SMS token map from it.
     */
    @Override
    public HashMap<String, String> getHashMapForSmsToken() {
        ChangeCreditCardLimitInput transactionInput = (ChangeCreditCardLimitInput) getTransactionWorkflowPresenter().getTransactionInput();
        return presenter.buildHashMapForSmsToken(transactionInput);
    }

    /**
     * The whole current input goes to the presenter, which builds the transaction authentication
     * map.
     */
    @Override
    public HashMap<String, String> getHashMapForTransactionAuthentication() {
        ChangeCreditCardLimitInput transactionInput = (ChangeCreditCardLimitInput) getTransactionWorkflowPresenter().getTransactionInput();
        return presenter.buildHashMapForTransactionAuthentication(transactionInput);
    }

    /**
     * Returns no shortcuts while adding to or editing the cart. Otherwise it builds PDF, email and
     * system share options for the finished operation.
     */
    @Override
    public FloatingActionShortcutsManager getFloatingButtonOptions() {
        if (isAddOrEditCartTransaction)
            return null;

        // Reads the operation id from the stored transaction output, which
        // onChangeCreditLimitSuccess sets, so this must run after a successful limit change.
        String operationId = getTransactionWorkflowPresenter().getTransactionOutput().getOperationId();

        ArrayList<FloatingActionShortcutsManager.BottomBarButtonType> bottomBarButtons = new ArrayList<>();
        bottomBarButtons.add(FloatingActionShortcutsManager.BottomBarButtonType.SharePDF);
        bottomBarButtons.add(FloatingActionShortcutsManager.BottomBarButtonType.ShareEmail);
        bottomBarButtons.add(FloatingActionShortcutsManager.BottomBarButtonType.ShareSystem);
        // The email object carries only the operation id; its first argument is null.
        EmailOperationObject emailOperation = new EmailOperationObject(null, operationId);

        FloatingActionShortcutsManager.GeneralShortcutsPageArgs args = new FloatingActionShortcutsManager.GeneralShortcutsPageArgs(bottomBarButtons, FloatingActionShortcutsManager.BottomBarPDFType.OperationPDF, FloatingActionShortcutsManager.BottomBarEmailType.OperationEmail, operationId, null, null, emailOperation, null, null,null);
        return FloatingActionShortcutsManager.newInstance(args);
    }

    @Override
    public int getTransactionId() {
        // Takes the id from the presenter's constant so that the fragment and the presenter report
        // the same transaction.
        return ChangeCreditLimitPresenter.TRANSACTION_ID;
    }

    @Override
    public String getTransactionTag() {
        return "cardAccountChangeLimit";
    }

    /**
     * Unwraps the card list from the output before passing it on to the stored callback.
     */
    @Override
    public void onGetCreditCardsSuccess(final ListCreditCardsOutput result) {
        if(getCardsTransactionResult != null)
            getCardsTransactionResult.onInterfaceResultSuccess(result.getCards());
    }

    @Override
    public void onGetCreditCardsFailed(String message, ErrorObj error) {
        if (getCardsTransactionResult != null)
            getCardsTransactionResult.onInterfaceResultFailed(message, error);
    }

    /**
     * The output is saved on the workflow presenter before the caller is notified, so that
     * anything the caller triggers, such as the share options, can already read the operation id.
     */
    @Override
    public void onChangeCreditLimitSuccess(ChangeCreditLimitOutput result) {
        getTransactionWorkflowPresenter().setTransactionOutput(result);
        if(transactionResult != null)
            transactionResult.onInterfaceResultSuccess(result);
    }

    /**
     * Failures are not stored on the workflow; they only reach the stored callback, if there is
     * one.
     */
    @Override
    public void onChangeCreditLimitFailed(String message, ErrorObj error) {
        if (transactionResult != null)
            transactionResult.onInterfaceResultFailed(message, error);
    }

    @Override
    public void onProductSelected(Object product) {
        if(productChooserInterface != null)
            productChooserInterface.onProductSelected(product);
    }

    /**
     * The callback is stored before the request. The third CardListInput argument is always true
     * here, the slot that CreditCardPaymentManagerFragment fills from includeCardDetails.
     */
    public void getCreditCards(Integer positionId, ResponseManagerResult<List<Card>> getCardsTransactionResult){
        this.getCardsTransactionResult = getCardsTransactionResult;
        CardListInput input = new CardListInput(positionId,  null, true);
        presenter.getCreditCards(input);
    }

    /**
     * Sets interface to listen for a selected product on list.
     */
    public void setProductChooserInterface(ProductChooserInterface productChooserInterface) {
        this.productChooserInterface = productChooserInterface;
    }

    /**
     * Mutates the existing workflow input in place rather than building a new one, so the values
     * set by the first step are kept.
     */
    private void updateTransactionInput(Integer positionId, String favoriteId, String credentialType, String authKey) {
        ChangeCreditCardLimitInput transactionInput = (ChangeCreditCardLimitInput) getTransactionWorkflowPresenter().getTransactionInput();
        transactionInput.setComponentTag(positionId);
        transactionInput.setFavoriteId(favoriteId);
        transactionInput.setCredentialType(credentialType);
        transactionInput.setTokenValue(authKey);
        // The presenter must receive the input model before any make call, because those calls
        // take no input argument.
        presenter.setInputModel(transactionInput);
        // The same object is written back to the workflow so that both presenters refer to one
        // input.
        getTransactionWorkflowPresenter().setTransactionInput(transactionInput);
    }

    /**
     * This overload does not touch the credential type or token value, so values left there by an
     * earlier credentialed attempt stay on the input.
     */
    private void updateTransactionInput(Integer positionId, String favoriteId) {
        ChangeCreditCardLimitInput transactionInput = (ChangeCreditCardLimitInput) getTransactionWorkflowPresenter().getTransactionInput();
        transactionInput.setComponentTag(positionId);
        transactionInput.setFavoriteId(favoriteId);
        presenter.setInputModel(transactionInput);
        getTransactionWorkflowPresenter().setTransactionInput(transactionInput);
    }
}
