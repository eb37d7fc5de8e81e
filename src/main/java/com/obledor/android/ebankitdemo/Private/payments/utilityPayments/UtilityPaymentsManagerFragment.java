/*
 * Runs a utility payment as a four-page transaction flow and sends each kind of submission through
 * UtilityPaymentsPresenter. Every submit method takes the UtilityPaymentInput held by the
 * transaction workflow presenter, fills in the fields that submission needs, writes it back
 * through setUtilityPaymentInput and then calls the matching presenter method. Results come back
 * through onUtilityPaymentSuccess or onUtilityPaymentFailed and go to the callback stored by the
 * latest submit call. The entity lookup has its own callback, and product selections are passed on
 * to whatever chooser has been registered.
 */
package com.obledor.android.ebankitdemo.Private.payments.utilityPayments;

import com.obledor.android.core.features.presenters.payments.utilityPayments.UtilityPaymentsPresenter;
import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.features.views.payments.utilityPayments.UtilityPaymentsView;
import com.obledor.android.core.model.input.payments.PaymentEntitiesInput;
import com.obledor.android.core.model.input.payments.utilityPayments.UtilityPaymentInput;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.payments.Entity;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntities;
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

public class UtilityPaymentsManagerFragment extends BaseTransactionManagerFragment implements ProductChooserInterface, UtilityPaymentsView {

    @InjectPresenter
    UtilityPaymentsPresenter utilityPaymentsPresenter;

    /**
     * Only the most recent submit call's callback is kept, so a response arriving later goes to
     * whichever callback is stored at that time.
     */
    private ResponseManagerResult<Object> executeTransactionResult;
    private ResponseManagerResult<List<Entity>> getPaymentEntitiesResult;
    private ProductChooserInterface productChooserInterface;


    @Override
    public List<Class<? extends BaseFragment>> getPages() {
        // Page order is the step order: the utility-specific first step, then the three generic
        // transaction steps.
        ArrayList pages = new ArrayList();
        pages.add(UtilityPaymentsStep1Fragment.class);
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
    public void onProductSelected(Object product) {
        // Selections are dropped when no chooser has been set.
        if (productChooserInterface != null) {
            productChooserInterface.onProductSelected(product);
        }
    }

    public void setProductChooserInterface(ProductChooserInterface productChooserInterface) {
        this.productChooserInterface = productChooserInterface;
    }


    @Override
    public void executeTransactionWithoutCredentials(Integer componentTag, TransactionWorkflowObject verifyWorkflowObj, ResponseManagerResult executeTransactionResult) {
        this.executeTransactionResult = executeTransactionResult;
        // Only addToCart and editCart set this flag to true; the other submit methods clear it.
        isAddOrEditCartTransaction = false;
        // The cast needs the workflow input to be a UtilityPaymentInput, as set by
        // setTransactionInput or setUtilityPaymentInput; any other type throws ClassCastException.
        UtilityPaymentInput input = (UtilityPaymentInput) getTransactionWorkflowPresenter().getTransactionInput();
        input.setComponentTag(componentTag);
        input.setFavoriteId(verifyWorkflowObj.getFavoriteId());

        setUtilityPaymentInput(input);

        utilityPaymentsPresenter.makeUtilityPaymentWithoutCredentials(input);
    }

    @Override
    public void executeTransactionWithCredentials(Integer componentTag, String credentialType, String credentialValue, TransactionWorkflowObject verifyWorkflowObj, ResponseManagerResult executeTransactionResult) {
        this.executeTransactionResult = executeTransactionResult;
        isAddOrEditCartTransaction = false;
        UtilityPaymentInput input = (UtilityPaymentInput) getTransactionWorkflowPresenter().getTransactionInput();
        input.setComponentTag(componentTag);
        // Unlike the path without credentials, this one also records the credential type and value
        // before the request.
        input.setCredentialType(credentialType);
        input.setTokenValue(credentialValue);
        input.setFavoriteId(verifyWorkflowObj.getFavoriteId());

        setUtilityPaymentInput(input);

        utilityPaymentsPresenter.makeUtilityPayment(input);
    }

    @Override
    public void addToCart(Integer componentTag, TransactionWorkflowObject verifyWorkflowObj, ResponseManagerResult executeTransactionResult) {
        this.executeTransactionResult = executeTransactionResult;
        isAddOrEditCartTransaction = true;
        UtilityPaymentInput input = (UtilityPaymentInput) getTransactionWorkflowPresenter().getTransactionInput();
        // Cart additions set no favorite id, unlike the direct payment paths.
        input.setComponentTag(componentTag);

        setUtilityPaymentInput(input);

        utilityPaymentsPresenter.addToCart(input);
    }

    @Override
    public void editCart(Integer componentTag, TransactionWorkflowObject verifyWorkflowObj, ResponseManagerResult executeTransactionResult) {
        this.executeTransactionResult = executeTransactionResult;
        isAddOrEditCartTransaction = true;
        UtilityPaymentInput input = (UtilityPaymentInput) getTransactionWorkflowPresenter().getTransactionInput();
        input.setComponentTag(componentTag);
        // The id of the cart entry being edited comes from getCartId.
        input.setEditCartId(getCartId());

        setUtilityPaymentInput(input);

        utilityPaymentsPresenter.editCart(input);
    }

    @Override
    public void addToStoreAndForward(Integer componentTag, TransactionWorkflowObject verifyWorkflowObj, Date storeAndForwardExpireDate, ResponseManagerResult executeTransactionResult) {
        this.executeTransactionResult = executeTransactionResult;
        isAddOrEditCartTransaction = false;
        UtilityPaymentInput input = (UtilityPaymentInput) getTransactionWorkflowPresenter().getTransactionInput();
        input.setComponentTag(componentTag);
        // Store-and-forward sets the operation id from verification and the expiry date instead of
        // a favorite id.
        input.setOperationId(verifyWorkflowObj.getOperationId());
        input.setStoreAndForwardDate(storeAndForwardExpireDate);

        setUtilityPaymentInput(input);

        utilityPaymentsPresenter.addToStoreAndForward(input);
    }

    @Override
    public HashMap<String, String> getHashMapForSmsToken() {
        UtilityPaymentInput input = (UtilityPaymentInput) getTransactionWorkflowPresenter().getTransactionInput();
        // The SMS token map is built from the entity, reference, amount and currency of the
        // current input, with the entity passed through String.valueOf.
        return utilityPaymentsPresenter.getTransfersHashMap(String.valueOf(input.getEntity()), input.getReference(), input.getAmount(),
                input.getAmountCurrency());
    }

    @Override
    public HashMap<String, String> getHashMapForTransactionAuthentication() {
        return utilityPaymentsPresenter.buildHashMapForTransactionAuthentication((UtilityPaymentInput) getTransactionWorkflowPresenter().getTransactionInput());
    }


    @Override
    public void setTransactionInput(List<ContactDetailValue> contactDetails) {
        // Starts a fresh input from the contact details, replacing whatever input the workflow
        // held.
        getTransactionWorkflowPresenter().setTransactionInput(new UtilityPaymentInput(contactDetails));
    }

    public void setUtilityPaymentInput(UtilityPaymentInput utilityPaymentInput) {
        getTransactionWorkflowPresenter().setTransactionInput(utilityPaymentInput);
    }

    public void getPaymentEntities(Integer componentTag, ResponseManagerResult<List<Entity>> getPaymentEntitiesResult) {
        this.getPaymentEntitiesResult = getPaymentEntitiesResult;
        // The third argument is fixed at 1 here, in the position where EntitySelectorController
        // passes its serviceType.
        PaymentEntitiesInput paymentEntitiesInput = new PaymentEntitiesInput(componentTag, null, 1);
        utilityPaymentsPresenter.getPaymentEntities(paymentEntitiesInput);
    }


    @Override
    public void onUtilityPaymentSuccess(BaseTransactionOutput result) {
        // The output is stored before the callback runs, and it is stored even when no callback is
        // set.
        setTransactionOutput(result);
        if (executeTransactionResult != null) {
            executeTransactionResult.onInterfaceResultSuccess(result);
        }
    }

    @Override
    public void onUtilityPaymentFailed(String message, ErrorObj error) {
        if (executeTransactionResult != null) {
            executeTransactionResult.onInterfaceResultFailed(message, error);
        }
    }

    @Override
    public void onGetPaymentEntitiesSuccess(ResponsePaymentEntities result) {
        // Responses are ignored until getPaymentEntities has stored a callback. A response without
        // a result body reaches the callback as a null list rather than as a failure.
        if (getPaymentEntitiesResult != null) {
            List<Entity> entityList = null;
            if (result.getResult() != null) {
                entityList = result.getResult().getEntities();
            }
            getPaymentEntitiesResult.onInterfaceResultSuccess(entityList);
        }
    }

    @Override
    public void onGetPaymentEntitiesFailed(String message, ErrorObj error) {
        if (getPaymentEntitiesResult != null) {
            getPaymentEntitiesResult.onInterfaceResultFailed(message, error);
        }
    }

    @Override
    public int getTransactionId() {
        return UtilityPaymentsPresenter.TRANSACTION_ID;
    }

    @Override
    public String getTransactionTag() {
        return "servicePayment";
    }

    @Override
    public void showLoading() {
        // baseView may be null, in which case loading state changes are ignored.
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

}
