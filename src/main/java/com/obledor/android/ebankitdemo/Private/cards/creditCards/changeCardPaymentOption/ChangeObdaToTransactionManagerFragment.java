/*
 * Runs the card payment-option change as a four-page transaction workflow. Only the first page,
 * ChangeObdaToStep1Fragment, is specific to it; the others are the shared step 2 to 4 fragments.
 * Pages ask it to load card options, credit cards or one card's monthly payment option. For each
 * request it stores the caller's callback and calls the presenter, and the presenter's view
 * callbacks pass the result to the callback last stored for that kind of request. Execute,
 * add-to-cart and edit-cart copy the component tag, favorite id and any credentials into the
 * ChangeObdaToInput held by the workflow presenter, so setTransactionInput must have put that
 * input there first.
 */
package com.obledor.android.ebankitdemo.Private.cards.creditCards.changeCardPaymentOption;

import com.obledor.android.core.features.presenters.creditCards.changeObdaTo.ChangeObdaToPresenter;
import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.features.views.creditCards.changeObdaTo.ChangeObdaToView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.cardAccount.CardAccountsDetailsInput;
import com.obledor.android.core.model.input.creditCards.CardListInput;
import com.obledor.android.core.model.input.creditCards.changeObdaTo.ChangeObdaToInput;
import com.obledor.android.core.model.network.objects.cards.Card;
import com.obledor.android.core.model.network.objects.cards.CardOption;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.creditCards.CardPaymentOptionOutput;
import com.obledor.android.core.model.output.creditCards.ChangeObdaToOutput;
import com.obledor.android.core.model.output.creditCards.CreditCardDetailsOutput;
import com.obledor.android.core.model.output.creditCards.ListCreditCardsOutput;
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

public class ChangeObdaToTransactionManagerFragment  extends BaseTransactionManagerFragment implements ChangeObdaToView, ProductChooserInterface {

    @InjectPresenter
    ChangeObdaToPresenter presenter;


    /**
     * Callback of the current execute, add-to-cart or edit-cart request; the change success and
     * failure callbacks report to it.
     */
    private ResponseManagerResult transactionManagerResult;
    /**
     * Each lookup field holds the callback of the latest request of its kind, and a new request
     * replaces it, so replies to overlapping lookups of one kind all go to the most recent caller.
     */
    private ResponseManagerResult<List<Card>> cardsResult;
    private ResponseManagerResult<List<CardOption>> cardOptionsResult;
    private ResponseManagerResult<String> creditCardDetailsResult;

    private ProductChooserInterface productChooserInterface;

    @Override
    public List<Class<? extends BaseFragment>> getPages() {
        // The list order is the page order of the workflow.
        List<Class<? extends BaseFragment>> pages = new ArrayList<>();
        pages.add(ChangeObdaToStep1Fragment.class);
        pages.add(BaseTransactionStep2Fragment.class);
        pages.add(BaseTransactionStep3Fragment.class);
        pages.add(BaseTransactionStep4Fragment.class);
        return pages;
    }

    @Override
    public int getTransactionId() {
        return ChangeObdaToPresenter.TRANSACTION_ID;
    }

    @Override
    public String getTransactionTag() {
        return "cardAccountChangePaymentOption";
    }

    /**
     * Clears the cart flag because this request executes the change directly; the favorite id
     * comes from the workflow object.
     */
    @Override
    public void executeTransactionWithoutCredentials(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, ResponseManagerResult transactionManagerResult) {
        this.transactionManagerResult = transactionManagerResult;
        isAddOrEditCartTransaction = false;
        updateTransactionInput(componentTag, transactionWorkflowObject.getFavoriteId());
        presenter.makeChangeWithoutCredentials();
    }

    /**
     * Same as the path without credentials, but the credential type and token are also written
     * into the input before the presenter sends it.
     */
    @Override
    public void executeTransactionWithCredentials(Integer componentTag, String credentialType, String tokenValue, TransactionWorkflowObject transactionWorkflowObject, ResponseManagerResult transactionManagerResult) {
        this.transactionManagerResult = transactionManagerResult;
        isAddOrEditCartTransaction = false;
        updateTransactionInput(componentTag, credentialType, tokenValue, transactionWorkflowObject.getFavoriteId());
        presenter.makeChangeWithCredentials();
    }


    @Override
    public void addToStoreAndForward(Integer idTask, TransactionWorkflowObject transactionWorkflowObject, Date scheduledDate, ResponseManagerResult resultInterface) {

    }

    /**
     * Sets the cart flag because the input goes to the cart instead of being executed.
     */
    @Override
    public void addToCart(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, ResponseManagerResult transactionManagerResult) {
        this.transactionManagerResult = transactionManagerResult;
        isAddOrEditCartTransaction = true;
        updateTransactionInput(componentTag, transactionWorkflowObject.getFavoriteId());
        presenter.addToCart();
    }

    /**
     * Like addToCart, but the presenter also receives the id of the cart entry being edited.
     */
    @Override
    public void editCart(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, ResponseManagerResult transactionManagerResult) {
        this.transactionManagerResult = transactionManagerResult;
        isAddOrEditCartTransaction = true;
        updateTransactionInput(componentTag, transactionWorkflowObject.getFavoriteId());
        presenter.editCart(getCartId());
    }


    @Override
    public FloatingActionShortcutsManager getFloatingButtonOptions() {
        return null;
    }

    @Override
    public HashMap<String, String> getHashMapForSmsToken() {
        // buildHashmapForSmsToken takes no input, so the workflow's current input is handed to the
        // presenter before the map is built.
        presenter.setChangeObdaToInput((ChangeObdaToInput) getTransactionWorkflowPresenter().getTransactionInput());
        return presenter.buildHashmapForSmsToken();
    }

    @Override
    public HashMap<String, String> getHashMapForTransactionAuthentication() {
        // Here the input is passed as an argument instead of being stored in the presenter first.
        return presenter.buildHashMapForTransactionAuthentication((ChangeObdaToInput) getTransactionWorkflowPresenter().getTransactionInput());
    }


    @Override
    public void setTransactionInput(List<ContactDetailValue> contactDetailValues) {
        // Creates a new input from the contact details and stores that one object in both
        // presenters; later updates read it back from the workflow presenter and modify it.
        ChangeObdaToInput changeObdaToInput = new ChangeObdaToInput(contactDetailValues);
        presenter.setChangeObdaToInput(changeObdaToInput);
        getTransactionWorkflowPresenter().setTransactionInput(changeObdaToInput);
    }

    @Override
    public void onChangeObdaToSuccess(ChangeObdaToOutput data) {
        // The output is saved in the workflow before the caller is notified, so a callback that
        // reads the workflow output already sees it.
        getTransactionWorkflowPresenter().setTransactionOutput(data);

        // When no callback was stored, the result is dropped, although the output has already been
        // saved.
        if(transactionManagerResult != null) {
            transactionManagerResult.onInterfaceResultSuccess(data);
        }

    }

    @Override
    public void onChangeObdaToFailed(String errorMessage, ErrorObj errorCode) {
        // On failure nothing is saved in the workflow; only the stored callback hears about it.
        if(transactionManagerResult != null) {
            transactionManagerResult.onInterfaceResultFailed(errorMessage, errorCode);
        }

    }

    @Override
    public void onGetObdaToSuccess(CardPaymentOptionOutput cc) {
        if(cardOptionsResult!= null) {
            // Only the option list from the output reaches the caller.
            cardOptionsResult.onInterfaceResultSuccess(cc.getOptions());
        }
    }

    @Override
    public void onGetObdaToFailed(String errorMessage, ErrorObj errorCode) {
        if(cardOptionsResult != null) {
            cardOptionsResult.onInterfaceResultFailed(errorMessage, errorCode);
        }
    }

    @Override
    public void onGetCreditCardsSuccess(ListCreditCardsOutput cc) {
        if(cardsResult!= null) {
            // Only the card list from the output reaches the caller.
            cardsResult.onInterfaceResultSuccess(cc.getCards());
        }
    }

    @Override
    public void onGetCreditCardsFailed(String errorMessage, ErrorObj errorCode) {
        if(cardsResult != null) {
            cardsResult.onInterfaceResultFailed(errorMessage, errorCode);
        }
    }

    @Override
    public void onGetCreditCardsDetailsSuccess(CreditCardDetailsOutput creditCardDetailsOutput) {
        if(creditCardDetailsResult != null) {
            // The caller gets just the month's payment option from the card account details, as a
            // String.
            creditCardDetailsResult.onInterfaceResultSuccess(creditCardDetailsOutput.getCardAccountDetail().getPaymentOptionForMonth());
        }
    }

    @Override
    public void onGetCreditCardsDetailsFailed(String errorMessage, ErrorObj errorCode) {
        if(creditCardDetailsResult != null) {
            creditCardDetailsResult.onInterfaceResultFailed(errorMessage, errorCode);
        }
    }

    public void getObdaTo(Integer componentTag, ResponseManagerResult<List<CardOption>> cardOptionsResult){
        this.cardOptionsResult = cardOptionsResult;
        // The input carries only the component tag; its second argument is null.
        BaseInput baseInput = new BaseInput(componentTag, null);
        presenter.getObdaTo(baseInput);
    }

    public void getCreditCards(Integer componentTag, ResponseManagerResult<List<Card>> cardsResult){
        this.cardsResult = cardsResult;
        CardListInput cardListInput = new CardListInput(componentTag, null, true);
        presenter.getCreditCards(cardListInput);
    }

    public void getCreditCardAccountDetails(Integer componentTag, String creditCardNumber, ResponseManagerResult<String> creditCardDetailsResult){
        this.creditCardDetailsResult = creditCardDetailsResult;
        // The card number goes into the details input, so the presenter loads that card's account
        // details.
        CardAccountsDetailsInput cardAccountsDetailsInput = new CardAccountsDetailsInput(componentTag, null, creditCardNumber);
        presenter.getCreditCardAccountDetails(cardAccountsDetailsInput);
    }


    public void setProductChooserInterface(ProductChooserInterface productChooserInterface) {
        this.productChooserInterface= productChooserInterface;
    }


    /**
     * Reads the input the workflow holds and overwrites its tag, credential type, token and
     * favorite id. It then stores the input back in both presenters, so both keep the same object.
     * A workflow input of another type makes the cast throw ClassCastException.
     */
    private void updateTransactionInput(Integer componentTag, String credentialType, String tokenValue, String favoriteId) {
        ChangeObdaToInput changeObdaToInput = (ChangeObdaToInput) getTransactionWorkflowPresenter().getTransactionInput();
        changeObdaToInput.setComponentTag(componentTag);
        changeObdaToInput.setCredentialType(credentialType);
        changeObdaToInput.setTokenValue(tokenValue);
        changeObdaToInput.setFavoriteId(favoriteId);
        presenter.setChangeObdaToInput(changeObdaToInput);
        getTransactionWorkflowPresenter().setTransactionInput(changeObdaToInput);
    }

    /**
     * Variant without credentials: any credential type and token already in the input are left
     * unchanged.
     */
    private void updateTransactionInput(Integer componentTag, String favoriteId) {
        ChangeObdaToInput changeObdaToInput = (ChangeObdaToInput) getTransactionWorkflowPresenter().getTransactionInput();
        changeObdaToInput.setComponentTag(componentTag);
        changeObdaToInput.setFavoriteId(favoriteId);
        presenter.setChangeObdaToInput(changeObdaToInput);
        getTransactionWorkflowPresenter().setTransactionInput(changeObdaToInput);
    }

    @Override
    public void onProductSelected(Object selectedProduct) {
        // Selections are ignored until setProductChooserInterface has supplied a chooser.
        if(productChooserInterface != null)
            productChooserInterface.onProductSelected(selectedProduct);
    }
}
