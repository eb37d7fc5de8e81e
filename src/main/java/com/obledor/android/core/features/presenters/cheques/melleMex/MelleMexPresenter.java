/*
 * Loads the lookup data the MelleMex screen needs, namely cheque types, related customers and
 * branches, and submits a MelleMexInput either at once or flagged for store-and-forward. Each
 * loader method checks its input, stores the component tag, shows the loader and hands itself to a
 * model as callback. Each model then reports to a matching pair of success and failure methods
 * that hide the loader and forward the result to the view. All four flows share one componentTag
 * field, so the tag of whichever request started last governs every loader check. The two HashMap
 * builders only shape data for callers and touch no state.
 */
package com.obledor.android.core.features.presenters.cheques.melleMex;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.cheques.melleMex.MelleMexView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.cheques.melleMex.MelleMexInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.branches.ResponseBranches;
import com.obledor.android.core.model.network.response.cheques.ResponseChequeTypes;
import com.obledor.android.core.model.network.response.cheques.ResponseRelatedCustomers;
import com.obledor.android.core.model.network.response.cheques.ResponseMelleMex;
import com.obledor.android.core.model.output.transactions.MelleMexOutput;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.DateUtils;

import java.util.HashMap;

import app.branches.BranchesModel;

import cheques.ChequeTypesModel;

import cheques2.RelatedCustomersModel;

import mellemex.MelleMexModel;

import org.joda.time.DateTime;

import retrofit2.Response;

public class MelleMexPresenter<T extends MelleMexView> extends BasePresenter<T> implements ChequeTypesModel.ChequeTypesCallback,
        RelatedCustomersModel.RelatedCustomersListener, BranchesModel.BranchesListener, MelleMexModel.MelleMexCallback {

    public static final int TRANSACTION_ID = 279;

    /**
     * Shared by all four flows; the request that started last sets the tag every callback checks,
     * whichever flow that callback belongs to.
     */
    private Integer componentTag;


    /**
     * A null input goes straight to onGetChequeTypesFailed with InvalidInputErrorCode; otherwise
     * the model fetches and answers through the onGetChequeTypes methods.
     */
    public void getChequeTypes(BaseInput input) {
        if (input == null){
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode,null,CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input
            ),null,false);
            getViewState().onGetChequeTypesFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input
            ), error);
            return;
        }
        componentTag = input.getComponentTag();
        ChequeTypesModel model = new ChequeTypesModel(this);
        // Shown only when BaseModel reports no pending task under the tag.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        model.fetchChequeTypes(true, null,input);
    }

    public void cleanCacheChequeTypes() {
        NetworkService.cleanResponseFromCache("private/cheques/chequeTypes");
    }

    @Override
    public void onGetChequeTypesFailed(String message, ErrorObj err) {
        // Hidden only when no task remains under the tag, which may belong to a different flow
        // started later.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetChequeTypesFailed(message, err);
    }

    @Override
    public void onGetChequeTypesSuccess(Response<ResponseChequeTypes> responseBodyResponse) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // A null response, or a non-2xx one whose body() is null, reaches the view as null.
        if(responseBodyResponse != null) {
            getViewState().onGetChequeTypesSuccess(responseBodyResponse.body());
        }else {
            getViewState().onGetChequeTypesSuccess(null);
        }
    }


    /**
     * Same pattern as the cheque types load; a null input is reported on
     * onGetRelatedCustomersFailed and nothing is fetched.
     */
    public void getRelatedCustomers(BaseInput input){
        if (input == null) {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input
            ), null, false);
            getViewState().onGetRelatedCustomersFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input
            ), error);
            return;
        }
        componentTag = input.getComponentTag();
        RelatedCustomersModel model = new RelatedCustomersModel(this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        // Results return through the onGetRelatedCustomers methods, since the presenter was given
        // to RelatedCustomersModel as its listener.
        model.getRelatedCustomers(true, null,input);
    }

    /**
     * Removes what NetworkService holds cached under the related customers path string.
     */
    public void cleanCacheRelatedCustomers() {
        NetworkService.cleanResponseFromCache("private/customer/relatedCustomers");
    }

    @Override
    public void onGetRelatedCustomersFailed(String message, ErrorObj err) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetRelatedCustomersFailed(message, err);
    }

    @Override
    public void onGetRelatedCustomersSuccess(Response<ResponseRelatedCustomers> responseBodyResponse) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // A null response is forwarded as null, so the view must cope with a missing list.
        if(responseBodyResponse != null) {
            getViewState().onGetRelatedCustomersSuccess(responseBodyResponse.body());
        }else {
            getViewState().onGetRelatedCustomersSuccess(null);
        }
    }

    /**
     * A null input is reported on onBranchesFailed; otherwise BranchesModel fetches and calls back
     * onBranchesSuccess or onBranchesFailed.
     */
    public void getBranches(BaseInput input) {
        if (input == null) {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input
            ), null, false);
            getViewState().onBranchesFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input
            ), error);
            return;
        }
        componentTag = input.getComponentTag();
        BranchesModel model = new BranchesModel(this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        model.fetchBranches(true, null,input);
    }

    /**
     * Removes what NetworkService holds cached under the public branches path string.
     */
    public void cleanCacheBranches() {
        NetworkService.cleanResponseFromCache("public/branches");
    }

    @Override
    public void onBranchesFailed(String message, ErrorObj err) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onBranchesFailed(message, err);
    }

    @Override
    public void onBranchesSuccess(Response<ResponseBranches> responseBodyResponse) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // A null response, or one with a null body, reaches the view as null.
        if(responseBodyResponse != null) {
            getViewState().onBranchesSuccess(responseBodyResponse.body());
        }else {
            getViewState().onBranchesSuccess(null);
        }
    }

    /**
     * Builds the field map used for transaction authentication, one string per input field. Input
     * and its quantity must be non-null, because quantity is converted with toString() and a null
     * one throws; the other fields may be null, which HashMap accepts.
     */
    public HashMap<String, String> buildHashMapForTransactionAuthentication(MelleMexInput input) {
        HashMap<String, String> requestObject = new HashMap<>();
        requestObject.put("AccountNumber", input.getAccountNumber());
        requestObject.put("AccountCurrency", input.getAccountCurrency());
        requestObject.put("DeliveryBranch", input.getDeliveryBranch());
        requestObject.put("CheckbookTypeId", input.getCheckbookTypeId());
        requestObject.put("Quantity", input.getQuantity().toString());
        requestObject.put("Name", input.getName());
        return requestObject;
    }

    /**
     * The keys are the strings "3" and "5", not numbers, so readers must look them up as strings;
     * either value may be null.
     */
    public HashMap<String, String> getHashMapForSmsToken(String transactionId, String operationId) {
        HashMap<String, String> inputHashMap = new HashMap<>();
        inputHashMap.put("3", transactionId);
        inputHashMap.put("5", operationId);
        return inputHashMap;
    }

    /**
     * Submits the transaction directly; a null input is reported on onMelleMexFailed without any
     * network work.
     */
    public void makeMelleMex(MelleMexInput input) {
        if (input == null) {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input
            ), null, false);
            getViewState().onMelleMexFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input
            ), error);
            return;
        }
        componentTag = input.getComponentTag();
        MelleMexModel model = new MelleMexModel(this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        // Headers start empty, so with no credentials and no favorite id the model gets an empty
        // map rather than null.
        HashMap<String, String> extraHeaders = new HashMap<>();
        // Credential headers are added as a pair only when a non-empty credential type and a
        // non-null token are both present; the token is encrypted through FetchSecretTask and
        // trimmed first. With a type but a null token, neither header is sent.
        if(input.getCredentialType() != null && !input.getCredentialType().isEmpty() && input.getTokenValue() != null) {
            extraHeaders.put("OBLEDOR-ACCESSCODETYPE", input.getCredentialType());
            extraHeaders.put("ITSAPP-TOKEN", FetchSecretTask.encryptPasswordInteractionID(input.getTokenValue()).trim());
        }
        // The favorite id header is independent of the credentials and is added only for a
        // non-empty id.
        if(input.getFavoriteId() != null && !input.getFavoriteId().isEmpty()){
            extraHeaders.put("ITSAPP-FAVID", input.getFavoriteId());
        }
        // The outcome comes back through onMelleMexSuccess or onMelleMexFailed.
        model.melleMex(false, extraHeaders, input);
    }

    @Override
    public void onMelleMexFailed(String message, ErrorObj err) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onMelleMexFailed(message, err);
    }

    @Override
    public void onMelleMexSuccess(Response<ResponseMelleMex> melleMexResponse) {
        // Hidden only when nothing is pending under the tag, as in the loader flows.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        if(melleMexResponse != null) {
            // The response body is wrapped in a MelleMexOutput before it reaches the view.
            getViewState().onMelleMexSuccess(new MelleMexOutput(melleMexResponse.body()));
        }else {
            // A null response gives the view null rather than a MelleMexOutput wrapping a null
            // body.
            getViewState().onMelleMexSuccess(null);
        }
    }

    /**
     * Queues the same transaction for store-and-forward rather than direct submission, through the
     * same MelleMexModel call and the same callbacks.
     */
    public void addToStoreAndForward(MelleMexInput input) {
        // A null input fails through onMelleMexFailed, the same callback used by direct
        // submission.
        if (input == null) {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input
            ), null, false);
            getViewState().onMelleMexFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input
            ), error);
            return;
        }
        componentTag = input.getComponentTag();
        MelleMexModel model = new MelleMexModel(this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        // Unlike makeMelleMex, no credential or favorite headers are added; the ITSAPP-SF flag and
        // the operation id mark the request, and the operation id is put even when it is null.
        HashMap<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("ITSAPP-SF", "true");
        extraHeaders.put("ITSAPP-OPERID", input.getOperationId());

        // The scheduled date is optional; when present its millisecond time becomes a Joda
        // DateTime that DateUtils formats for the server, and otherwise the date header is left
        // out.
        if(input.getStoreAndForwardDate() != null) {
            extraHeaders.put("ITSAPP-SFDATE", DateUtils.getDateStringToServer(new DateTime(input.getStoreAndForwardDate().getTime())));
        }

        // The flag passed here is the same false as in makeMelleMex, so only the headers tell the
        // two submissions apart.
        model.melleMex(false, extraHeaders, input);
    }
}
