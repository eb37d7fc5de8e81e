/*
 * Drives the term-deposit constitution flow as a six-page transaction wizard on top of the base
 * transaction manager. Requests from pages or the base workflow go to the Moxy-injected
 * SavingConstitutionPresenter, and the NewTermDepositInput held by the transaction workflow
 * presenter serves as the shared state. Each request first stores its ResponseManagerResult
 * callback in a field. The presenter answers through the SavingConstitutionView callbacks, which
 * forward to that stored callback when one is set. Product and object chooser selections are
 * relayed the same way to delegates that pages register.
 */
package com.obledor.android.ebankitdemo.Private.savingConstitution;

import com.obledor.android.core.features.presenters.savingConstitution.SavingConstitutionPresenter;
import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.features.views.savingConstitution.SavingConstitutionView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.savingConstitution.InterestRatesInput;
import com.obledor.android.core.model.input.savingConstitution.NewTermDepositInput;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.savingProducts.SavingProduct;
import com.obledor.android.core.model.network.response.savingProducts.ResponseCustomerInterestRates;
import com.obledor.android.core.model.network.response.savingProducts.ResponseSavingProductsImage;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import com.obledor.android.core.model.output.transactions.savingConstitution.NewTermDepositOutput;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionManagerFragment;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionStep2Fragment;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionStep3Fragment;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionStep4Fragment;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.shortcuts.FloatingActionShortcutsManager;
import com.obledor.android.ebankitdemo.interfaces.ProductChooserInterface;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;
import com.obledor.android.ebankitdemo.interfaces.genericChooser.ObjectChooserInterface;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class SavingConstitutionManagerFragment extends BaseTransactionManagerFragment implements SavingConstitutionView, ProductChooserInterface, ObjectChooserInterface {

    /**
     * Assigned by the presenters binder; every method here calls through it, so none may run
     * before Moxy has bound the fragment.
     */
    @InjectPresenter
    SavingConstitutionPresenter savingConstitutionPresenter;

    //region local variables

    private ResponseManagerResult<BaseTransactionOutput> executeTransactionResult;
    /**
     * Callback for the latest getSavingProducts request. A newer request overwrites it, so only
     * the most recent caller hears the reply.
     */
    private ResponseManagerResult<ResponseSavingProductsImage> savingProductsResult;

    /**
     * Callback for the latest getInterestRates request, replaced by each new request in the same
     * way.
     */
    private ResponseManagerResult<ResponseCustomerInterestRates> interestRatesResult;
    /**
     * Page-supplied delegates for chooser selections; while a delegate is null, its selections are
     * dropped.
     */
    private ProductChooserInterface productChooserInterface;
    private ObjectChooserInterface objectChooserInterface;

    //endregion


    @Override
    public List<Class<? extends BaseFragment>> getPages() {
        // The list order sets the wizard navigation: index 0 is the product list, 1 the details, 2
        // the input step, and 3 to 5 are the shared base transaction steps.
        List<Class<? extends BaseFragment>> pages = new ArrayList<>();
        pages.add(SavingConstitutionListFragment.class);
        pages.add(SavingConstitutionDetailsFragment.class);
        pages.add(SavingConstitutionStep1Fragment.class);
        pages.add(BaseTransactionStep2Fragment.class);
        pages.add(BaseTransactionStep3Fragment.class);
        pages.add(BaseTransactionStep4Fragment.class);

        return pages;
    }

    @Override
    public int getTransactionId() {
        return SavingConstitutionPresenter.TRANSACTION_ID;
    }

    @Override
    public String getTransactionTag() {
        return "savingAccountConstitution";
    }

    @Override
    public FloatingActionShortcutsManager getFloatingButtonOptions() {
        return null;
    }

    @Override
    public boolean allowToCart() {
        // Returning false keeps this transaction out of the cart, and the two cart hooks below do
        // nothing.
        return false;
    }


    @Override
    public void addToCart(Integer tag, TransactionWorkflowObject transactionObject, ResponseManagerResult<BaseTransactionOutput> addToCartResult) {
    }

    @Override
    public void editCart(Integer tag, TransactionWorkflowObject transactionObject, ResponseManagerResult<BaseTransactionOutput> addToCartResult) {
    }

    @Override
    public void executeTransactionWithoutCredentials(Integer tag, TransactionWorkflowObject transactionObject, ResponseManagerResult<BaseTransactionOutput> executeTransactionResult) {
        // The callback is stored before the request so that onCreateSavingSuccess or
        // onCreateSavingFailed can reach it. The workflow input must already be a
        // NewTermDepositInput (set by setTransactionInput or setNewTermDepositInput), or the cast
        // below throws ClassCastException.
        this.executeTransactionResult = executeTransactionResult;
        getTransactionWorkflowPresenter().getTransactionInput().setComponentTag(tag);
        getTransactionWorkflowPresenter().getTransactionInput().setFavoriteId(transactionObject.getFavoriteId());
        savingConstitutionPresenter.makeNewSaving((NewTermDepositInput) getTransactionWorkflowPresenter().getTransactionInput());
    }

    @Override
    public void executeTransactionWithCredentials(Integer tag, String credentialType, String credentialValue, TransactionWorkflowObject transactionObject, ResponseManagerResult<BaseTransactionOutput> executeTransactionResult) {
        // Follows the same path as execution without credentials, but also copies the credential
        // type and token value onto the input before it is submitted.
        this.executeTransactionResult = executeTransactionResult;
        getTransactionWorkflowPresenter().getTransactionInput().setComponentTag(tag);
        getTransactionWorkflowPresenter().getTransactionInput().setFavoriteId(transactionObject.getFavoriteId());
        getTransactionWorkflowPresenter().getTransactionInput().setCredentialType(credentialType);
        getTransactionWorkflowPresenter().getTransactionInput().setTokenValue(credentialValue);
        savingConstitutionPresenter.makeNewSaving((NewTermDepositInput) getTransactionWorkflowPresenter().getTransactionInput());
    }

    @Override
    public void addToStoreAndForward(Integer tag, TransactionWorkflowObject transactionObject, Date storeAndForwardDate, ResponseManagerResult<BaseTransactionOutput> addToStoreAndForwardResult) {
        // The callback is kept in the same field as for a direct execution. This path tags the
        // input with the operation id and the scheduled date rather than the favorite id.
        this.executeTransactionResult = addToStoreAndForwardResult;
        getTransactionWorkflowPresenter().getTransactionInput().setComponentTag(tag);
        getTransactionWorkflowPresenter().getTransactionInput().setOperationId(transactionObject.getOperationId());
        getTransactionWorkflowPresenter().getTransactionInput().setStoreAndForwardDate(storeAndForwardDate);
        savingConstitutionPresenter.addToStoreAndForward((NewTermDepositInput) getTransactionWorkflowPresenter().getTransactionInput());
    }

    @Override
    public HashMap<String, String> getHashMapForSmsToken() {
        NewTermDepositInput transactionInput = (NewTermDepositInput) getTransactionWorkflowPresenter().getTransactionInput();
        // The length is turned into a string with toString, so a null length throws
        // NullPointerException here.
        return savingConstitutionPresenter.getHashMapForSmsToken(transactionInput.getTermDepositProductId(), transactionInput.getAmount(), transactionInput.getCurrency(), transactionInput.getLenght().toString(),  transactionInput.getInterestRate());
    }

    @Override
    public HashMap<String, String> getHashMapForTransactionAuthentication() {
        NewTermDepositInput transactionInput = (NewTermDepositInput) getTransactionWorkflowPresenter().getTransactionInput();
        // The whole input goes to the presenter, which builds the authentication map from it.
        return savingConstitutionPresenter.buildHashMapForTransactionAuthentication(transactionInput);
    }

    @Override
    public void setTransactionInput(List<ContactDetailValue> accounts) {
        // Starts a fresh deposit input from the user's accounts and replaces any earlier one; the
        // execute methods later cast it back to NewTermDepositInput.
        getTransactionWorkflowPresenter().setTransactionInput(new NewTermDepositInput(accounts));
    }

    @Override
    public void onCreateSavingSuccess(NewTermDepositOutput transactionOutput) {
        // The output is stored on the workflow before the callback is notified, so later steps can
        // read it even when no callback is registered.
        getTransactionWorkflowPresenter().setTransactionOutput(transactionOutput);
        if (executeTransactionResult != null) {
            executeTransactionResult.onInterfaceResultSuccess(transactionOutput);
        }
    }

    @Override
    public void onCreateSavingFailed(String traceId, ErrorObj errorObj) {
        // With no stored callback, the failure is silently dropped.
        if (executeTransactionResult != null) {
            executeTransactionResult.onInterfaceResultFailed(traceId, errorObj);
        }
    }

    /**
     * The selection is held by the presenter, so every page that reaches it through this fragment
     * sees the same product.
     */
    public SavingProduct getSelectedSavingProduct() {
        return savingConstitutionPresenter.getSelectedSavingProduct();
    }

    public void setSelectedSavingProduct(SavingProduct selectedSavingProduct) {
        savingConstitutionPresenter.setSelectedSavingProduct(selectedSavingProduct);
    }

    public void getSavingProducts(int transactionId, ResponseManagerResult<ResponseSavingProductsImage> result) {
        savingProductsResult = result;
        // The second BaseInput argument is passed as null. The reply arrives through
        // onGetSavingProductsSuccess or onGetSavingProductsFailed.
        BaseInput baseInput = new BaseInput(transactionId, null);
        savingConstitutionPresenter.getSavingProducts(baseInput);
    }

    public void getInterestRates(int transactionId,String factorId,String currency, ResponseManagerResult<ResponseCustomerInterestRates> result) {
        interestRatesResult = result;
        // factorId and currency are passed unchanged into the request; the reply arrives through
        // the onGetInterestRates callbacks.
        InterestRatesInput interestRatesInput = new InterestRatesInput(transactionId, null,factorId,currency);
        savingConstitutionPresenter.getInterestRates(interestRatesInput);
    }

    @Override
    public void onGetSavingProductsSuccess(ResponseSavingProductsImage productsImage) {
        // The callback field is never cleared after a reply, so a later response also reaches the
        // same callback unless a new request has replaced it.
        if (savingProductsResult != null) {
            savingProductsResult.onInterfaceResultSuccess(productsImage);
        }
    }

    @Override
    public void onGetSavingProductsFailed(String traceId, ErrorObj errorObj) {
        if (savingProductsResult != null) {
            savingProductsResult.onInterfaceResultFailed(traceId, errorObj);
        }
    }
    @Override
    public void onGetInterestRatesSuccess(ResponseCustomerInterestRates responseCustomerInterestRates) {
        // Only the caller of the most recent getInterestRates receives these rates.
        if (interestRatesResult != null) {
            interestRatesResult.onInterfaceResultSuccess(responseCustomerInterestRates);
        }
    }

    @Override
    public void onGetInterestRatesFailed(String traceId, ErrorObj errorObj) {
        if (interestRatesResult != null) {
            interestRatesResult.onInterfaceResultFailed(traceId, errorObj);
        }
    }

    //region product interface
    @Override
    public void onProductSelected(Object productVM) {
        // The fragment itself is the chooser target seen by the choosers, and it hands each
        // selection to the current page's delegate.
        if (productChooserInterface != null) productChooserInterface.onProductSelected(productVM);
    }

    public void setProductChooserInterface(ProductChooserInterface productChooserInterface) {
        this.productChooserInterface = productChooserInterface;
    }
    //endregion

    //region object interface
    @Override
    public void onObjectChooserSelected(Object object) {
        // Same relay pattern as for products, using the object chooser delegate.
        if(objectChooserInterface != null) objectChooserInterface.onObjectChooserSelected(object);
    }

    public void setObjectChooserInterface(ObjectChooserInterface objectChooserInterface) {
        this.objectChooserInterface = objectChooserInterface;
    }
    //endregion

    public void setNewTermDepositInput(NewTermDepositInput input) {
        // Replaces the workflow input wholesale. The execute and authentication methods cast it to
        // NewTermDepositInput, so only that type should be passed.
        getTransactionWorkflowPresenter().setTransactionInput(input);
    }
}
