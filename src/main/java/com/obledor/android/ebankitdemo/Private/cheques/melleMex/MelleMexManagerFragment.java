/*
 * Runs a four-page cheque request flow on top of the shared transaction manager. The transaction
 * input lives in the workflow presenter and must be a MelleMexInput, set through setMelleMex or
 * setTransactionInput, before any execute, token or authentication method casts it. Lookups and
 * execution go through the injected MelleMexPresenter. Its results come back through the
 * MelleMexView callbacks here, which pass them on to the ResponseManagerResult stored by the
 * matching request method. Cart operations are turned off and do nothing.
 */
package com.obledor.android.ebankitdemo.Private.cheques.melleMex;

import com.obledor.android.core.features.presenters.cheques.melleMex.MelleMexPresenter;
import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.features.views.cheques.melleMex.MelleMexView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.cheques.melleMex.MelleMexInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.branches.ResponseBranches;
import com.obledor.android.core.model.network.response.cheques.ResponseChequeTypes;
import com.obledor.android.core.model.network.response.cheques.ResponseRelatedCustomers;
import com.obledor.android.core.model.output.transactions.MelleMexOutput;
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

public class MelleMexManagerFragment extends BaseTransactionManagerFragment implements MelleMexView, ProductChooserInterface {

    /**
     * Each callback field holds the listener of the latest request of its kind, so a second
     * request sent before the first answers replaces the earlier listener. Each field is null
     * until its first request, and then the matching view callback forwards nothing.
     */
    private ResponseManagerResult<ResponseChequeTypes> chequeTypesResult;
    private ResponseManagerResult<ResponseRelatedCustomers> relatedCustomersResult;
    private ResponseManagerResult<ResponseBranches> branchesResult;
    private ResponseManagerResult<MelleMexOutput> executeTransactionResult;

    /**
     * Assigned by Moxy. Every request below goes through it, and its answers return through the
     * view callbacks in this class.
     */
    @InjectPresenter
    MelleMexPresenter melleMexPresenter;

    /**
     * Optional downstream listener; onProductSelected forwards to it only when it has been set.
     */
    private ProductChooserInterface productChooserInterface;

    @Override
    public List<Class<? extends BaseFragment>> getPages() {
        // The first page belongs only to this flow, and steps 2 to 4 are the shared transaction
        // pages, in this order.
        List<Class<? extends BaseFragment>> pages = new ArrayList<>();
        pages.add(MelleMexStep1Fragment.class);
        pages.add(BaseTransactionStep2Fragment.class);
        pages.add(BaseTransactionStep3Fragment.class);
        pages.add(BaseTransactionStep4Fragment.class);
        return pages;
    }

    @Override
    public FloatingActionShortcutsManager getFloatingButtonOptions() {
        return null;
    }

    /**
     * The input must already be a MelleMexInput, set through setMelleMex or
     * setTransactionInput; otherwise the cast throws ClassCastException.
     */
    @Override
    public void executeTransactionWithoutCredentials(Integer componentTag, TransactionWorkflowObject workflowObject, ResponseManagerResult executeTransactionResult) {
        // The callback is stored before the presenter is called, so the success or failure
        // callback can reach this caller.
        this.executeTransactionResult = executeTransactionResult;
        // Component tag and favourite id are written onto the shared input held by the workflow
        // presenter, so they travel with the request that makeMelleMex sends.
        getTransactionWorkflowPresenter().getTransactionInput().setComponentTag(componentTag);
        getTransactionWorkflowPresenter().getTransactionInput().setFavoriteId(workflowObject.getFavoriteId());
        melleMexPresenter.makeMelleMex((MelleMexInput) getTransactionWorkflowPresenter().getTransactionInput());
    }

    @Override
    public void executeTransactionWithCredentials(Integer componentTag, String credentialType, String tokenValue, TransactionWorkflowObject workflowObject, ResponseManagerResult executeTransactionResult) {
        this.executeTransactionResult = executeTransactionResult;
        getTransactionWorkflowPresenter().getTransactionInput().setComponentTag(componentTag);
        getTransactionWorkflowPresenter().getTransactionInput().setFavoriteId(workflowObject.getFavoriteId());
        // Credential type and token are set only on this path. The path without credentials leaves
        // whatever values the input already holds.
        getTransactionWorkflowPresenter().getTransactionInput().setCredentialType(credentialType);
        getTransactionWorkflowPresenter().getTransactionInput().setTokenValue(tokenValue);
        melleMexPresenter.makeMelleMex((MelleMexInput) getTransactionWorkflowPresenter().getTransactionInput());
    }

    @Override
    public void addToCart(Integer componentTag, TransactionWorkflowObject workflowObject, ResponseManagerResult result) {
        //not needed
    }

    @Override
    public void editCart(Integer componentTag, TransactionWorkflowObject workflowObject, ResponseManagerResult result) {
        //not needed
    }

    /**
     * Store-and-forward reuses the same result callback as execution, so its outcome arrives
     * through onMelleMexSuccess or onMelleMexFailed.
     */
    @Override
    public void addToStoreAndForward(Integer componentTag, TransactionWorkflowObject workflowObject, Date storeAndForwardDate, ResponseManagerResult executeTransactionResult) {
        this.executeTransactionResult = executeTransactionResult;
        getTransactionWorkflowPresenter().getTransactionInput().setComponentTag(componentTag);
        // Unlike execution, store-and-forward sets the operation id and the scheduled date rather
        // than the favourite id.
        getTransactionWorkflowPresenter().getTransactionInput().setOperationId(workflowObject.getOperationId());
        getTransactionWorkflowPresenter().getTransactionInput().setStoreAndForwardDate(storeAndForwardDate);
        melleMexPresenter.addToStoreAndForward((MelleMexInput) getTransactionWorkflowPresenter().getTransactionInput());
    }


    @Override
    public String getTransactionTag() {
        return "chequeRequest";
    }

    @Override
    public int getTransactionId() {
        return MelleMexPresenter.TRANSACTION_ID;
    }

    @Override
    public boolean allowToCart() {
        // Cart is turned off here, which is consistent with addToCart and editCart doing nothing.
        return false;
    }

    @Override
    public HashMap<String, String> getHashMapForSmsToken() {
        // Only the checkbook type id and the delivery branch from the input go into the SMS token
        // map.
        MelleMexInput t = (MelleMexInput) getTransactionWorkflowPresenter().getTransactionInput();
        return melleMexPresenter.getHashMapForSmsToken(t.getCheckbookTypeId(),t.getDeliveryBranch());
    }

    @Override
    public HashMap<String, String> getHashMapForTransactionAuthentication() {
        // The whole input is handed over for the authentication map, unlike the SMS map, which
        // uses only two fields.
        return melleMexPresenter.buildHashMapForTransactionAuthentication((MelleMexInput) getTransactionWorkflowPresenter().getTransactionInput());
    }

    /**
     * Replaces any earlier input with a new one holding only contact details; fields set earlier
     * through setMelleMex are dropped.
     */
    @Override
    public void setTransactionInput(List<ContactDetailValue> contactDetails) {
        getTransactionWorkflowPresenter().setTransactionInput(new MelleMexInput(contactDetails));
    }

    public void setProductChooserInterface(ProductChooserInterface productChooserInterface) {
        this.productChooserInterface = productChooserInterface;
    }

    public void getChequeTypes(int accountId, ResponseManagerResult<ResponseChequeTypes> interfaceResult) {
        this.chequeTypesResult = interfaceResult;
        // The account id fills the first BaseInput argument, and the second is left null.
        BaseInput input = new BaseInput(accountId, null);
        melleMexPresenter.getChequeTypes(input);
    }

    @Override
    public void onGetChequeTypesSuccess(ResponseChequeTypes responseChequeTypes) {
        // The null check drops an answer that arrives when no request was made through
        // getChequeTypes.
        if (this.chequeTypesResult != null) {
            chequeTypesResult.onInterfaceResultSuccess(responseChequeTypes);
        }
    }

    @Override
    public void onGetChequeTypesFailed(String error, ErrorObj errorObj) {
        // Failures are forwarded with both the message and the error object unchanged.
        if (this.chequeTypesResult != null) {
            chequeTypesResult.onInterfaceResultFailed(error, errorObj);
        }
    }

    public void getRelatedCustomers(int accountId, ResponseManagerResult<ResponseRelatedCustomers> interfaceResult) {
        this.relatedCustomersResult = interfaceResult;
        // The lookup of related customers uses the same input shape as the lookup of cheque types:
        // the account id comes first and null second.
        BaseInput input = new BaseInput(accountId, null);
        melleMexPresenter.getRelatedCustomers(input);
    }

    @Override
    public void onGetRelatedCustomersSuccess(ResponseRelatedCustomers responseRelatedCustomers) {
        // The answer is dropped when getRelatedCustomers has not stored a callback.
        if (this.relatedCustomersResult != null) {
            relatedCustomersResult.onInterfaceResultSuccess(responseRelatedCustomers);
        }
    }

    @Override
    public void onGetRelatedCustomersFailed(String error, ErrorObj errorObj) {
        if (this.relatedCustomersResult != null) {
            relatedCustomersResult.onInterfaceResultFailed(error, errorObj);
        }
    }

    public void getBranches(int countryId, ResponseManagerResult<ResponseBranches> interfaceResult) {
        this.branchesResult = interfaceResult;
        // The country id goes in the same first BaseInput slot that the other lookups use for the
        // account id.
        BaseInput input = new BaseInput(countryId, null);
        melleMexPresenter.getBranches(input);
    }

    @Override
    public void onBranchesSuccess(ResponseBranches responseBranches) {
        // The answer is dropped when getBranches has not stored a callback.
        if (this.branchesResult != null) {
            branchesResult.onInterfaceResultSuccess(responseBranches);
        }
    }

    @Override
    public void onBranchesFailed(String error, ErrorObj errorObj) {
        if (this.branchesResult != null) {
            branchesResult.onInterfaceResultFailed(error, errorObj);
        }
    }

    @Override
    public void onMelleMexSuccess(MelleMexOutput output) {
        // The output is saved on the transaction before the caller is told, and it is saved even
        // when no callback is set.
        setTransactionOutput(output);
        if (executeTransactionResult != null) {
            executeTransactionResult.onInterfaceResultSuccess(output);
        }
    }

    @Override
    public void onMelleMexFailed(String error, ErrorObj errorObj) {
        // Failure saves no output and only notifies the stored caller, if there is one.
        if (executeTransactionResult != null) {
            executeTransactionResult.onInterfaceResultFailed(error, errorObj);
        }
    }

    @Override
    public void onProductSelected(Object product) {
        // The selection is dropped when no downstream listener was set through
        // setProductChooserInterface.
        if (productChooserInterface != null) {
            productChooserInterface.onProductSelected(product);
        }
    }

    /**
     * Builds a new input from the form values and replaces the workflow's current input. Contact
     * details set earlier through setTransactionInput are therefore not carried over, and the
     * eighth constructor argument is left null.
     */
    public void setMelleMex(String accountId, String checkbookTypeId, String delivery, String delivery_branch, Integer numberOfCheques, String signatory, ScheduleInput frequency) {
        MelleMexInput melleMexInput = new MelleMexInput(accountId, checkbookTypeId, delivery, delivery_branch, numberOfCheques, signatory,
                frequency, null
        );
        getTransactionWorkflowPresenter().setTransactionInput(melleMexInput);
    }
}
