/*
 * Runs a four-page credit card payment transaction, with CreditCardPaymentPresenter doing the
 * requests. The payment input is set on the workflow presenter either by setCreditCardPayment or,
 * built from contact details, by setTransactionInput. Immediate execution, execution with
 * credentials and store-and-forward all write extra fields into that same input object and pass it
 * to makeCreditCardPayment. Because of that, they all report through the single
 * executeTransactionResult field. Card listing keeps its own callback. Cart use is refused, no
 * share shortcuts are offered, and product selections are relayed to an optional listener.
 */
package com.obledor.android.ebankitdemo.Private.cards.creditCards.creditCardPayment;

import com.obledor.android.core.features.presenters.creditCards.payments.CreditCardPaymentPresenter;
import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.features.views.creditCards.payments.CreditCardPaymentView;
import com.obledor.android.core.model.input.creditCards.CardListInput;
import com.obledor.android.core.model.input.creditCards.payments.CreditCardPaymentInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.cards.Card;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import com.obledor.android.core.model.output.transactions.CreditCardPaymentOutput;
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

public class CreditCardPaymentManagerFragment extends BaseTransactionManagerFragment implements CreditCardPaymentView, ProductChooserInterface {

    /**
     * Filled in by the presenters binder; it handles both card listing and payment.
     */
    @InjectPresenter
    CreditCardPaymentPresenter creditCardsListPresenter;

    /**
     * Callback of the latest getCreditCards call; each call overwrites it.
     */
    private ResponseManagerResult<List<Card>> getCreditCardsResult;

    /**
     * Shared by both execute variants and by store-and-forward, so whichever ran last receives the
     * payment outcome.
     */
    private ResponseManagerResult<BaseTransactionOutput> executeTransactionResult;

    /**
     * Optional listener for forwarded product selections; null means selections are ignored.
     */
    private ProductChooserInterface productChooserInterface;

    @Override
    public int getTransactionId() {
        return CreditCardPaymentPresenter.TRANSACTION_ID;
    }

    @Override
    public String getTransactionTag() {
        return "cardAccountsPayment";
    }

    /**
     * Gets the fragments that form the transaction.
     *
     * @return the fragments that form the transaction to be displayed on the manager pager
     */
    @Override
    public List<Class<? extends BaseFragment>> getPages() {
        List<Class<? extends BaseFragment>> pageList = new ArrayList<>();
        pageList.add(CreditCardPaymentStep1Fragment.class);
        pageList.add(BaseTransactionStep2Fragment.class);
        pageList.add(BaseTransactionStep3Fragment.class);
        pageList.add(BaseTransactionStep4Fragment.class);
        return pageList;
    }

    /**
     * Provides a way to execute a transaction without credentials.
     */
    @Override
    public void executeTransactionWithoutCredentials(Integer positionId, TransactionWorkflowObject workflowObject, ResponseManagerResult<BaseTransactionOutput> executeTransactionResult) {
        this.executeTransactionResult = executeTransactionResult;
        // Writes go straight onto the workflow's current input, so an input must already be set,
        // and it must be a CreditCardPaymentInput for the cast below.
        getTransactionWorkflowPresenter().getTransactionInput().setComponentTag(positionId);
        getTransactionWorkflowPresenter().getTransactionInput().setFavoriteId(workflowObject.getFavoriteId());
        creditCardsListPresenter.makeCreditCardPayment((CreditCardPaymentInput) getTransactionWorkflowPresenter().getTransactionInput());
    }

    /**
     * Provides a way to execute a transaction with credentials.
     */
    @Override
    public void executeTransactionWithCredentials(Integer positionId, String credentialType, String creadentialValue, TransactionWorkflowObject workflowObject, ResponseManagerResult<BaseTransactionOutput> executeTransactionResult) {
        this.executeTransactionResult = executeTransactionResult;
        getTransactionWorkflowPresenter().getTransactionInput().setComponentTag(positionId);
        getTransactionWorkflowPresenter().getTransactionInput().setFavoriteId(workflowObject.getFavoriteId());
        // The credential type and value go into the same input object before the payment request
        // is sent.
        getTransactionWorkflowPresenter().getTransactionInput().setCredentialType(credentialType);
        getTransactionWorkflowPresenter().getTransactionInput().setTokenValue(creadentialValue);
        creditCardsListPresenter.makeCreditCardPayment((CreditCardPaymentInput) getTransactionWorkflowPresenter().getTransactionInput());
    }

    /**
     * Cart add does nothing and never calls cartResult.
     */
    @Override
    public void addToCart(Integer positionId, TransactionWorkflowObject workflowObject, ResponseManagerResult<BaseTransactionOutput> cartResult) {

    }

    /**
     * Cart edit does nothing and never calls its callback.
     */
    @Override
    public void editCart(Integer positionId, TransactionWorkflowObject workflowObject, ResponseManagerResult<BaseTransactionOutput> exceptionOr) {

    }

    /**
     * Reuses the payment call. Instead of a favorite id it sets the operation id and the
     * store-and-forward date, and it leaves any credentials from an earlier attempt in place.
     */
    @Override
    public void addToStoreAndForward(Integer positionId, TransactionWorkflowObject workflowObject, Date storeAndForwardDate, ResponseManagerResult<BaseTransactionOutput> exceptionOr) {
        executeTransactionResult = exceptionOr;
        getTransactionWorkflowPresenter().getTransactionInput().setComponentTag(positionId);
        getTransactionWorkflowPresenter().getTransactionInput().setOperationId(workflowObject.getOperationId());
        getTransactionWorkflowPresenter().getTransactionInput().setStoreAndForwardDate(storeAndForwardDate);
        creditCardsListPresenter.makeCreditCardPayment((CreditCardPaymentInput) getTransactionWorkflowPresenter().getTransactionInput());
    }

    /**
     * No share or shortcut options are shown for this transaction.
     */
    @Override
    public FloatingActionShortcutsManager getFloatingButtonOptions() {
        return null;
    }

    /**
     * Reports that this transaction cannot be added to the cart.
     */
    @Override
    public boolean allowToCart() {
        return false;
    }

    /**
     * Gets the data for the SMS token generation
     *
     * @return HashMap with the data needed to generate the SMS token.
     */
    @Override
    public HashMap<String, String> getHashMapForSmsToken() {
        // Only the card number, amount and currency go into the SMS token map, while transaction
        // authentication below passes the whole input.
        CreditCardPaymentInput transactionInput = ((CreditCardPaymentInput) getTransactionWorkflowPresenter().getTransactionInput());
        return creditCardsListPresenter.getHashMapForSmsToken(transactionInput.getCardNumber(), transactionInput.getAmount(), transactionInput.getCurrency());
    }

    /**
     * Gets the data for transaction by token
     *
     * @return HashMap with the data needed to generate the transaction authentication
     */
    @Override
    public HashMap<String, String> getHashMapForTransactionAuthentication() {
        CreditCardPaymentInput transactionInput = (CreditCardPaymentInput) getTransactionWorkflowPresenter().getTransactionInput();
        return creditCardsListPresenter.buildHashMapForTransactionAuthentication(transactionInput);
    }

    /**
     * Defines the transaction input to be used with the workflow.
     *
     * @param inputContacts objects with contact details to perform the transaction
     */
    @Override
    public void setTransactionInput(List<ContactDetailValue> inputContacts) {
        // Replaces the workflow input with a new CreditCardPaymentInput, discarding any values
        // that were set before.
        getTransactionWorkflowPresenter().setTransactionInput(new CreditCardPaymentInput(inputContacts));
    }

    /**
     * The callback is stored before the request, and includeCardDetails is passed through as the
     * third CardListInput argument.
     */
    public void getCreditCards(Integer positionId, boolean includeCardDetails, ResponseManagerResult<List<Card>> getCreditCardsResult) {
        this.getCreditCardsResult = getCreditCardsResult;
        CardListInput cardListInput = new CardListInput(positionId, null, includeCardDetails);
        creditCardsListPresenter.getCreditCards(cardListInput);
    }

    @Override
    public void onGetCreditCardsSuccess(List<Card> cards) {
        if (getCreditCardsResult != null)
            getCreditCardsResult.onInterfaceResultSuccess(cards);
    }

    @Override
    public void onGetCreditCardsFailed(String message, ErrorObj errorObj) {
        if (getCreditCardsResult != null)
            getCreditCardsResult.onInterfaceResultFailed(message, errorObj);
    }

    @Override
    public void onCreditCardPaymentSuccess(CreditCardPaymentOutput result) {
        // The output is stored through the inherited setter before the caller is notified, so
        // later steps can read it.
        setTransactionOutput(result);
        if (executeTransactionResult != null)
            executeTransactionResult.onInterfaceResultSuccess(result);
    }

    @Override
    public void onCreditCardPaymentFailed(String message, ErrorObj errorObj) {
        if (executeTransactionResult != null)
            executeTransactionResult.onInterfaceResultFailed(message, errorObj);
    }

    /**
     * value, currencyCode, description, creditCardNumber and scheduleInput go to the constructor
     * in that order, with null last. creditCard is not passed to the constructor; it is set as the
     * account number.
     */
    public void setCreditCardPayment(String value, String currencyCode, String creditCard, String description, String creditCardNumber, ScheduleInput scheduleInput) {
        CreditCardPaymentInput input = new CreditCardPaymentInput(value, currencyCode, description, creditCardNumber, scheduleInput, null);
        input.setAccountNumber(creditCard);
        // Replaces the workflow's input, so any earlier position id, favorite id or credentials
        // are dropped until execution sets them again.
        getTransactionWorkflowPresenter().setTransactionInput(input);
    }

    public ProductChooserInterface getProductChooserInterface() {
        return productChooserInterface;
    }

    public void setProductChooserInterface(ProductChooserInterface productChooserInterface) {
        this.productChooserInterface = productChooserInterface;
    }

    /**
     * Relays the selection to the registered listener, if any.
     */
    @Override
    public void onProductSelected(Object product) {
        if (productChooserInterface != null)
            productChooserInterface.onProductSelected(product);
    }
}
