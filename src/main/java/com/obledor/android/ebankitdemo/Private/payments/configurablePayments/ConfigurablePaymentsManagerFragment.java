/*
 * Runs a configurable payment through the four-page transaction workflow: a dedicated first step
 * followed by three shared base steps. The step fragments call the public lookup methods to load
 * payment entities, options and products, and build the ConfigurablePaymentInput held by the
 * workflow presenter. The execute, cart and store-and-forward overrides then fill in more fields
 * on that stored input and send it through ConfigurablePaymentsPresenter. Each request saves its
 * callback in a field. The presenter's view callbacks route each outcome to the callback stored
 * last for that kind of request, and a successful payment also records its output in the workflow.
 */
package com.obledor.android.ebankitdemo.Private.payments.configurablePayments;

import com.obledor.android.core.features.presenters.payments.configurablePayments.ConfigurablePaymentsPresenter;
import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.features.views.payments.configurablePayments.ConfigurablePaymentsView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.payments.PaymentEntitiesOptionsInput;
import com.obledor.android.core.model.input.payments.PaymentEntitiesProductsInput;
import com.obledor.android.core.model.input.payments.configurablePayments.ConfigurablePaymentInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.payments.Entity;
import com.obledor.android.core.model.network.objects.payments.PaymentEntityProduct;
import com.obledor.android.core.model.network.objects.payments.PaymentOption;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntities;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesOptions;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesProducts;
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

public class ConfigurablePaymentsManagerFragment extends BaseTransactionManagerFragment implements ProductChooserInterface, ConfigurablePaymentsView {

    @InjectPresenter
    ConfigurablePaymentsPresenter configurablePaymentsPresenter;

    /**
     * Receives product selections forwarded by onProductSelected. Until setProductChooserInterface
     * is called it is null, and selections are dropped.
     */
    private ProductChooserInterface productChooserInterface;

    /**
     * There is one slot per kind of request. A new request of the same kind overwrites its slot,
     * so only the latest caller receives the presenter's reply.
     */
    private ResponseManagerResult<Object> executeTransactionResult;
    private ResponseManagerResult<List<Entity>> getPaymentEntitiesResult;
    private ResponseManagerResult<List<PaymentOption>> getPaymentEntitiesOptionsResult;
    private ResponseManagerResult<List<PaymentEntityProduct>> getPaymentEntityProductsResult;

    @Override
    public List<Class<? extends BaseFragment>> getPages() {
        // The list order is the workflow's page order, with the configurable payment step at index
        // 0.
        List<Class<? extends BaseFragment>> pages = new ArrayList<>();
        pages.add(ConfigurablePaymentsStep1Fragment.class);
        pages.add(BaseTransactionStep2Fragment.class);
        pages.add(BaseTransactionStep3Fragment.class);
        pages.add(BaseTransactionStep4Fragment.class);
        return pages;
    }

    @Override
    public FloatingActionShortcutsManager getFloatingButtonOptions() {
        return null;
    }

    @Override
    public void executeTransactionWithoutCredentials(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, ResponseManagerResult executeTransactionResult) {
        // The callback is saved before the request is sent so that onConfigurablePaymentSuccess or
        // onConfigurablePaymentFailed can reach it.
        this.executeTransactionResult = executeTransactionResult;
        // Marks a direct execution rather than a cart change. Each entry point sets this flag
        // explicitly, so an earlier value never carries over.
        isAddOrEditCartTransaction = false;
        // The cast assumes the workflow input was created by this class, through
        // setTransactionInput or createAndSetConfigurablePaymentInput. Any other input type throws
        // ClassCastException.
        ConfigurablePaymentInput transactionInput = (ConfigurablePaymentInput) getTransactionWorkflowPresenter().getTransactionInput();
        transactionInput.setComponentTag(componentTag);
        transactionInput.setFavoriteId(transactionWorkflowObject.getFavoriteId());
        // Stores the updated input in the workflow presenter before the request is sent.
        setConfigurablePaymentInput(transactionInput);
        configurablePaymentsPresenter.makeConfigurablePaymentWithoutCredentials(transactionInput);
    }

    @Override
    public void executeTransactionWithCredentials(Integer componentTag, String credentialType, String tokenValue, TransactionWorkflowObject transactionWorkflowObject, ResponseManagerResult executeTransactionResult) {
        this.executeTransactionResult = executeTransactionResult;
        isAddOrEditCartTransaction = false;
        // Follows the same steps as the path without credentials, plus the credential type and the
        // token value.
        ConfigurablePaymentInput transactionInput = (ConfigurablePaymentInput) getTransactionWorkflowPresenter().getTransactionInput();
        transactionInput.setComponentTag(componentTag);
        transactionInput.setCredentialType(credentialType);
        transactionInput.setTokenValue(tokenValue);
        transactionInput.setFavoriteId(transactionWorkflowObject.getFavoriteId());
        setConfigurablePaymentInput(transactionInput);
        configurablePaymentsPresenter.makeConfigurablePayment(transactionInput);
    }

    @Override
    public void addToCart(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, ResponseManagerResult executeTransactionResult) {
        this.executeTransactionResult = executeTransactionResult;
        // Both cart flows set the flag to true, and addToCart sets no favorite id.
        isAddOrEditCartTransaction = true;
        ConfigurablePaymentInput transactionInput = (ConfigurablePaymentInput) getTransactionWorkflowPresenter().getTransactionInput();
        transactionInput.setComponentTag(componentTag);
        setConfigurablePaymentInput(transactionInput);
        configurablePaymentsPresenter.addToCart(transactionInput);
    }

    @Override
    public void editCart(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, ResponseManagerResult executeTransactionResult) {
        this.executeTransactionResult = executeTransactionResult;
        isAddOrEditCartTransaction = true;
        ConfigurablePaymentInput transactionInput = (ConfigurablePaymentInput) getTransactionWorkflowPresenter().getTransactionInput();
        transactionInput.setComponentTag(componentTag);
        // Ties the input to the cart entry being edited, using the cart id from the base fragment.
        transactionInput.setEditCartId(getCartId());
        setConfigurablePaymentInput(transactionInput);
        configurablePaymentsPresenter.editCart(transactionInput);
    }

    @Override
    public void addToStoreAndForward(Integer componentTag, TransactionWorkflowObject transactionWorkflowObject, Date storeAndForwardDate, ResponseManagerResult executeTransactionResult) {
        this.executeTransactionResult = executeTransactionResult;
        isAddOrEditCartTransaction = false;
        ConfigurablePaymentInput transactionInput = (ConfigurablePaymentInput) getTransactionWorkflowPresenter().getTransactionInput();
        transactionInput.setComponentTag(componentTag);
        // Store-and-forward keeps the workflow's operation id and the chosen deferred date on the
        // input.
        transactionInput.setOperationId(transactionWorkflowObject.getOperationId());
        transactionInput.setStoreAndForwardDate(storeAndForwardDate);
        setConfigurablePaymentInput(transactionInput);
        configurablePaymentsPresenter.addToStoreAndForward(transactionInput);
    }

    @Override
    public HashMap<String, String> getHashMapForSmsToken() {
        ConfigurablePaymentInput input = (ConfigurablePaymentInput) getTransactionWorkflowPresenter().getTransactionInput();
        // The entity label is its code, " - ", then its name; for example, code 12 and name
        // "Water" give "12 - Water". The entity must already be set, otherwise getEntity() returns
        // nothing to dereference and a NullPointerException follows.
        return configurablePaymentsPresenter.getConfigurablePaymentsHashMap(String.valueOf(input.getEntity().getCode() + " - " + input.getEntity().getName()),
                input.getReference(), input.getCustomAmount(), input.getCurrency());
    }

    @Override
    public HashMap<String, String> getHashMapForTransactionAuthentication() {
        ConfigurablePaymentInput input = (ConfigurablePaymentInput) getTransactionWorkflowPresenter().getTransactionInput();
        // The presenter builds the authentication map from the whole input.
        return configurablePaymentsPresenter.buildHashMapForTransactionAuthentication(input);
    }

    @Override
    public String getTransactionTag() {
        return "specialServicePayment";
    }

    @Override
    public void setTransactionInput(List<ContactDetailValue> contactInputValues) {
        // Starts a new input from the contact detail values, replacing whatever input the workflow
        // held.
        getTransactionWorkflowPresenter().setTransactionInput(new ConfigurablePaymentInput(contactInputValues));
    }

    @Override
    public int getTransactionId() {
        return ConfigurablePaymentsPresenter.TRANSACTION_ID;
    }

    @Override
    public void onGetPaymentEntitiesOptionsSuccess(ResponsePaymentEntitiesOptions responseAuthorizePaymentPendingTransactions) {
        // The reply is ignored when no options request has registered a callback.
        if (getPaymentEntitiesOptionsResult != null) {
            List<PaymentOption> paymentOptions = null;
            // A response with no result body is still reported as a success, with a null list, so
            // callers must handle null.
            if (responseAuthorizePaymentPendingTransactions.getResult() != null) {
                paymentOptions = responseAuthorizePaymentPendingTransactions.getResult().getPaymentOptions();
            }
            getPaymentEntitiesOptionsResult.onInterfaceResultSuccess(paymentOptions);
        }
    }

    @Override
    public void onGetPaymentEntitiesOptionsFailed(String errorMessage, ErrorObj error) {
        if (getPaymentEntitiesOptionsResult != null) {
            getPaymentEntitiesOptionsResult.onInterfaceResultFailed(errorMessage, error);
        }
    }

    @Override
    public void onGetPaymentEntitiesProductsSuccess(ResponsePaymentEntitiesProducts responsePaymentEntitiesProducts) {
        // Follows the same pattern as the options reply: no callback means the reply is dropped,
        // and a missing result means null is passed as a success.
        if (getPaymentEntityProductsResult != null) {
            List<PaymentEntityProduct> paymentEntityProducts = null;
            if (responsePaymentEntitiesProducts.getResult() != null) {
                paymentEntityProducts = responsePaymentEntitiesProducts.getResult().getPaymentEntityProducts();
            }
            getPaymentEntityProductsResult.onInterfaceResultSuccess(paymentEntityProducts);
        }
    }

    @Override
    public void onGetPaymentEntitiesProductsFailed(String errorMessage, ErrorObj error) {
        if (getPaymentEntityProductsResult != null) {
            getPaymentEntityProductsResult.onInterfaceResultFailed(errorMessage, error);
        }
    }

    @Override
    public void onGetPaymentEntitiesSuccess(ResponsePaymentEntities responsePaymentEntities) {
        // A missing result body likewise reaches the caller as a successful null entity list.
        if (getPaymentEntitiesResult != null) {
            List<Entity> entities = null;
            if (responsePaymentEntities.getResult() != null) {
                entities = responsePaymentEntities.getResult().getEntities();
            }
            getPaymentEntitiesResult.onInterfaceResultSuccess(entities);
        }
    }

    @Override
    public void onGetPaymentEntitiesFailed(String errorMessage, ErrorObj error) {
        if (getPaymentEntitiesResult != null) {
            getPaymentEntitiesResult.onInterfaceResultFailed(errorMessage, error);
        }
    }

    @Override
    public void onConfigurablePaymentSuccess(BaseTransactionOutput baseTransactionOutput) {
        // The output is stored in the workflow before the callback runs, so the callback can
        // already read it.
        setTransactionOutput(baseTransactionOutput);
        if (executeTransactionResult != null) executeTransactionResult.onInterfaceResultSuccess(baseTransactionOutput);
    }

    @Override
    public void onConfigurablePaymentFailed(String errorMessage, ErrorObj error) {
        // A failure leaves any stored transaction output untouched and only notifies the saved
        // callback.
        if (executeTransactionResult != null) executeTransactionResult.onInterfaceResultFailed(errorMessage, error);
    }

    @Override
    public void showLoading() {
        // Does nothing when baseView is not set.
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
    public void onProductSelected(Object Product) {
        // Forwards the selected product to the registered chooser, if there is one.
        if (productChooserInterface != null) {
            productChooserInterface.onProductSelected(Product);
        }
    }

    public void setProductChooserInterface(ProductChooserInterface productChooserInterface) {
        this.productChooserInterface = productChooserInterface;
    }

    public void createAndSetConfigurablePaymentInput(Integer componentTag, String transactionType, String transactionSubType, ScheduleInput scheduleInput, String language,
                                                     String channel, String branchCode, Date valueDate, String accountId, Entity entity, PaymentOption paymentOption,
                                                     PaymentEntityProduct paymentEntityProduct, String customAmount, String reference, String currency) {
        // Replaces the workflow input with a new object built only from these arguments.
        // Credentials, favorite id, cart id and operation id are filled in later by the execution
        // and cart paths.
        ConfigurablePaymentInput transactionInput = new ConfigurablePaymentInput(componentTag, null, transactionType, transactionSubType, scheduleInput, language, channel, branchCode,
                valueDate, accountId, entity, paymentOption, paymentEntityProduct, customAmount, reference, currency);
        setConfigurablePaymentInput(transactionInput);
    }

    private void setConfigurablePaymentInput(ConfigurablePaymentInput input) {
        // Every execution and cart path and createAndSetConfigurablePaymentInput store their input
        // through this method.
        getTransactionWorkflowPresenter().setTransactionInput(input);
    }

    public void getPaymentEntities(Integer componentTag, ResponseManagerResult<List<Entity>> getPaymentEntitiesResult) {
        // The callback is saved before the call so that onGetPaymentEntitiesSuccess or
        // onGetPaymentEntitiesFailed can answer it. The request input carries only the component
        // tag.
        this.getPaymentEntitiesResult = getPaymentEntitiesResult;
        BaseInput baseInput = new BaseInput(componentTag, null);
        configurablePaymentsPresenter.getPaymentEntities(baseInput);
    }

    public void getPaymentEntitiesOptions(Integer componentTag, Integer entityId, String credentialType, ResponseManagerResult<List<PaymentOption>> getPaymentEntitiesOptionsResult) {
        this.getPaymentEntitiesOptionsResult = getPaymentEntitiesOptionsResult;
        // The entity id and credential type go to the options request unchanged.
        PaymentEntitiesOptionsInput input = new PaymentEntitiesOptionsInput(componentTag, null,entityId,credentialType);
        configurablePaymentsPresenter.getPaymentEntitiesOptions(input);
    }

    public void getPaymentEntitiesProducts(Integer componentTag, Integer entityId, ResponseManagerResult<List<PaymentEntityProduct>> getPaymentEntityProductsResult) {
        // Products are requested per entity id, and the reply arrives through
        // onGetPaymentEntitiesProductsSuccess or onGetPaymentEntitiesProductsFailed.
        this.getPaymentEntityProductsResult = getPaymentEntityProductsResult;
        PaymentEntitiesProductsInput input = new PaymentEntitiesProductsInput(componentTag, null, entityId);
        configurablePaymentsPresenter.getPaymentEntitiesProducts(input);
    }

}
