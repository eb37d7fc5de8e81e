package com.obledor.android.core.features.presenters.kyc;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.kyc.KycDataView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.exportData.SendDataToWorkflowInput;
import com.obledor.android.core.model.input.kyc.KycInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.kyc.ResponseKycGetData;
import com.obledor.android.core.model.output.generic.GenericTransactionOutput;
import com.obledor.android.core.model.output.kyc.KycGetDataOutput;
import com.obledor.android.core.security.FetchSecretTask;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

import app.kyc.KycGetDataCallback;
import app.kyc.KycModel;

/**
 * Presenter that reads and updates the KYC data for a KycDataView
 */
public class KycDataPresenter<T extends KycDataView> extends BasePresenter<T> implements KycModel.KycGetDataListener, KycModel.KycUpdateDataListener {


    /**
     * Fixed transaction identifier for the KYC update operation.
     */
    public static final int TRANSACTION_ID = 3057;

    /**
     * Tag of the most recent get or update request; shared by all callbacks, so overlapping get
     * and update calls with different tags use whichever came last.
     */
    private Integer componentTag;

    public KycDataPresenter() {
    }

    /**
     * Builds the call to the GetKycData API through KycModel to get the KYC data of the user.
     * On success the view receives onKycGetDataSuccess with a KycGetDataOutput, on failure onKycGetDataFailed.
     * A null input is reported to the view as an invalid input error.
     *
     * @param input Object to build the request. Contain the header parameters to request
     * @see BaseInput
     */
    public void getKycData(BaseInput input) {

        if (input == null) {
            // Unlike the other presenter, both the message and the error detail carry the
            // invalid-input text.
            ErrorObj internalError = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onKycGetDataFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), internalError);
            return;
        }

        componentTag = input.getComponentTag();
        // The cast selects the get-data listener constructor, as this presenter implements both
        // listener types.
        KycModel kycModel = new KycModel((KycModel.KycGetDataListener) this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // A dedicated callback wraps the model for the get request, unlike the update path.
        KycGetDataCallback callBack = new KycGetDataCallback(kycModel);
        HashMap<String, String> headers = kycModel.mergeMaps(null, input.getCustomExtraHeaders());
        Call<ResponseKycGetData> call = NetworkService.getInstance().create(headers, true).getKycData();

        kycModel.executeTask(input.getComponentTag(), call, callBack);

    }

    /**
     * Builds the specific params for TransactionAuthentication
     *
     * @param sendDataToWorkflowInput Object to confirm the request. Contain the header parameters to confirm
     * @return Hash map with the headers
     */
    public HashMap<String, String> buildHashMapForTransactionAuthentication(SendDataToWorkflowInput sendDataToWorkflowInput) {
        // Returns an empty map; the input is not read.
        HashMap<String, String> customHeaders = new HashMap<>();
        return customHeaders;
    }

    /**
     * Builds the specific parameters for the SMSToken request
     *
     * @return Hashmap with header parameters
     */
    public HashMap<String, String> getHashMapForSmsToken() {
        // Returns an empty map, so no extra headers are added for the SMS token.
        HashMap<String, String> hashMapForSmsToken = new HashMap<>();
        return hashMapForSmsToken;
    }

    /**
     * Called by KycModel when the get data call fails; forwards the error to the view
     *
     * @param errorMessage message provided to MvpView
     * @param error        error details
     */
    @Override
    public void onKycGetDataFailed(String errorMessage, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) getViewState().hideLoading();
        getViewState().onKycGetDataFailed(errorMessage, error);
    }

    /**
     * Provides the view with a KycGetDataOutput, or null when the response has no body
     *
     * @param response API response
     */
    @Override
    public void onKycGetDataSuccess(Response<ResponseKycGetData> response) {
        if (!BaseModel.existPendingTasks(componentTag)) getViewState().hideLoading();
        if (response.body() != null) {
            getViewState().onKycGetDataSuccess(new KycGetDataOutput(response.body()));
        } else {
            getViewState().onKycGetDataSuccess(null);
        }
    }

    /**
     * Called by KycModel when the update data call fails; forwards the error to the view
     *
     * @param errorMessage message provided to MvpView
     * @param error        error details
     */
    @Override
    public void onKycUpdateDataFailed(String errorMessage, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) getViewState().hideLoading();
        getViewState().onKycUpdateDataFailed(errorMessage, error);
    }

    /**
     * Provides the view with a GenericTransactionOutput, or null when there is no response body
     *
     * @param response API response
     */
    @Override
    public void onKycUpdateDataSuccess(Response<ResponseGeneric> response) {
        if (!BaseModel.existPendingTasks(componentTag)) getViewState().hideLoading();
        // Also guards a null response, which the get-data callback does not.
        if (response != null && response.body() != null) {
            // The result is read from the same body and passed separately to the output.
            getViewState().onKycUpdateDataSuccess(new GenericTransactionOutput(response.body(), response.body().getResult()));
        } else {
            getViewState().onKycUpdateDataSuccess(null);
        }
    }


    /**
     * Updates the kyc data of the user, sending the credential type and the encrypted token as headers
     *
     * @param input Object to build the request. Contain the header parameters to request
     * @see KycInput
     */
    public void updateKycDataWithCredentials(KycInput input) {
        // Validated before the token is read, since the header building below needs a non-null
        // input.
        if (input == null) {
            ErrorObj internalError = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onKycUpdateDataFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), internalError);
            return;
        }

        componentTag = input.getComponentTag();
        // The cast selects the update listener constructor, so replies go to the update callbacks.
        KycModel kycModel = new KycModel((KycModel.KycUpdateDataListener) this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        HashMap<String, String> extraHeaders = new HashMap<>();
        // Credential type and encrypted token travel as headers on the update request.
        extraHeaders.put("OBLEDOR-ACCESSCODETYPE", input.getCredentialType());
        // The token is encrypted then trimmed, so leading or trailing whitespace in the result is
        // never sent.
        extraHeaders.put("ITSAPP-TOKEN", FetchSecretTask.encryptPasswordInteractionID(input.getTokenValue()).trim());

        kycModel.updateData(true, extraHeaders, input);
    }


    /**
     * Updates the kyc data of the user without credential headers
     *
     * @param input Object to build the request. Contain the header parameters to request
     * @see KycInput
     */
    public void updateKycDataWithoutCredentials(KycInput input) {
        if (input == null) {
            ErrorObj internalError = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onKycUpdateDataFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), internalError);
            return;
        }

        componentTag = input.getComponentTag();
        KycModel kycModel = new KycModel((KycModel.KycUpdateDataListener) this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // Empty headers: the same update call is made without credential headers.
        HashMap<String, String> headers = new HashMap<>();

        kycModel.updateData(true, headers, input);
    }


}
