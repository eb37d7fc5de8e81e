/*
 * Deletes a list of a user's consents at one bank for a DeleteConsentView. deleteConsent validates
 * the input, shows the loading indicator if no task is pending under the component tag, and sends
 * the request through NetworkService. A DeleteConsentModel then delivers the result to one of the
 * two listener methods. Both listener methods hide the loading indicator once no task under
 * componentTag is pending, and they pass the outcome to the view state.
 */
package com.obledor.android.core.features.presenters.openBanking;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.openBanking.DeleteConsentView;
import com.obledor.android.core.model.input.openBanking.DeleteConsentInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.openBankingConnect.RequestDeleteConsent;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.output.generic.GenericOutput;
import com.obledor.android.core.utils.collections.CollectionUtils;

import app.openbanking.DeleteConsentModel;
import app.openbanking.DeleteConsentsCallback;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class DeleteConsentPresenter<T extends DeleteConsentView> extends BasePresenter<T> implements DeleteConsentModel.DeleteConsentsListener {

    /**
     * Holds the tag of the last valid deleteConsent request. It is null until the first such call
     * and is reused by the listener methods for their pending-task checks.
     */
    private Integer componentTag;

    public void deleteConsent(DeleteConsentInput input) {

        // Rejects a null input, bankId or bankName, or a consent list that CollectionUtils.isEmpty
        // reports as empty. The token is not checked and goes into the request as is.
        if (input == null || input.getBankId() == null || input.getBankName() == null || CollectionUtils.isEmpty(input.getConsents())) {
            invalidPresenterInputErrorOnDeleteConsent();
            return;
        }

        componentTag = input.getComponentTag();
        DeleteConsentModel deleteConsentModel = new DeleteConsentModel(this);
        // Checked before this request starts, so the indicator is shown only when no earlier
        // request under the same tag is still running.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        DeleteConsentsCallback deleteConsentCallback = new DeleteConsentsCallback(deleteConsentModel);
        RequestDeleteConsent requestDeleteConsent = new RequestDeleteConsent(
                input.getToken(),
                input.getConsents(),
                input.getBankId(),
                input.getBankName());
        HashMap<String, String> headers = deleteConsentModel.mergeMaps(null, input.getCustomExtraHeaders());
        Call<ResponseGeneric> call = NetworkService.getInstance().create(headers, false).deleteConsent(requestDeleteConsent);
        deleteConsentModel.executeTask(input.getComponentTag(), call, deleteConsentCallback);
    }

    private void invalidPresenterInputErrorOnDeleteConsent() {
        ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
        // Here the invalid-input text serves as both the message and the ErrorObj description,
        // whereas ConnectToBankPresenter sends the generic server error text as the message.
        getViewState().onDeleteConsentFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
    }

    @Override
    public void onDeleteConsentsFailed(String serviceMessage, ErrorObj error) {
        // Hides loading only once nothing is pending under componentTag, then forwards the server
        // message and error unchanged.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onDeleteConsentFailed(serviceMessage, error);
    }

    @Override
    public void onDeleteConsentsSuccess(Response<ResponseGeneric> data) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        GenericOutput output = null;
        // A null body gives the view a null output; otherwise the body's error, status, headers
        // and result are copied into a GenericOutput, with null as the third argument.
        if (data.body() != null) {
            ResponseGeneric responseData = data.body();
            output = new GenericOutput(responseData.getError(), responseData.getStatus(), null, responseData.getHeaders(), responseData.getResult());
            getViewState().onDeleteConsentSuccess(output);
        } else {
            getViewState().onDeleteConsentSuccess(output);
        }
    }
}
