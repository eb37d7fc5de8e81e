/*
 * Runs two requests on the user's own consents for a Moxy view: reading them and updating them.
 * Each public method sends bad input straight to the view's failure method. Otherwise it stores
 * the component tag, makes a ConsentsModel with this presenter as listener, shows loading, and
 * passes a Retrofit call and callback to executeTask. The listener overrides hide loading, wrap
 * the response body in an output object and forward it to the view. Both flows share componentTag,
 * which the latest accepted request overwrites.
 */
package com.obledor.android.core.features.presenters.consents;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.consents.UserConsentsView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.consents.ManageConsentsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.consents.RequestManageConsents;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.consents.ResponseConsents;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.output.consents.ConsentsListOutput;
import com.obledor.android.core.model.output.generic.GenericOutput;

import java.util.HashMap;

import app.consents.ConsentsModel;
import app.consents.GetUserConsentsCallback;
import app.consents.UpdateConsentsCallback;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as both GetUserConsentsListener and UpdateConsentsListener, so one instance receives the
 * results of both request kinds.
 */
public class UserConsentsPresenter<T extends UserConsentsView> extends BasePresenter<T> implements ConsentsModel.GetUserConsentsListener,ConsentsModel.UpdateConsentsListener {

    private static final String TAG = "UserConsentsPresenter";
    /**
     * Tag of the latest accepted request; every callback tests pending tasks against this value
     * rather than the finished request's own tag.
     */
    private Integer componentTag;

    public void getUserConsents(BaseInput input){
        // Only a null input is rejected here, before componentTag changes or loading shows; any
        // non-null input proceeds to the request.
        if (input == null) {
            invalidPresenterInputErrorOnGetUserConsents();
            return;
        }//end if

        componentTag = input.getComponentTag();

        // The cast selects the listener type handed to the model, because this class implements
        // two listener interfaces.
        ConsentsModel consentsModel = new ConsentsModel((ConsentsModel.GetUserConsentsListener) this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        GetUserConsentsCallback getUserConsentsCallback = new GetUserConsentsCallback(consentsModel);
        // The request body carries only the input's extended properties, and there is no login
        // branch: getUserConsents is the only endpoint used.
        RequestEmpty request = new RequestEmpty(input.getExtendedProperties());
        HashMap<String, String> mergedHeaders = consentsModel.mergeMaps(null,input.getCustomExtraHeaders());
        Call<ResponseConsents> call = NetworkService.getInstance().create(mergedHeaders,false).getUserConsents(request);
        consentsModel.executeTask(input.getComponentTag(), call, getUserConsentsCallback);
    }

    /**
     * Api Call to update consents
     *
     * @param input {@link ManageConsentsInput}
     */
    public void updateConsents(ManageConsentsInput input) {

        // Null input, null consents or an empty list fail early; e.g. an empty list sends
        // onUpdateConsentsFailed with InvalidInputErrorCode and no request is made.
        if (input == null) {
            invalidPresenterInputErrorOnUpdateConsents();
            return;
        }//end if
        if (input.getConsents() == null) {
            invalidPresenterInputErrorOnUpdateConsents();
            return;
        }//end if
        if (input.getConsents().isEmpty()) {
            invalidPresenterInputErrorOnUpdateConsents();
            return;
        }//end if

        componentTag = input.getComponentTag();

        ConsentsModel consentsModel = new ConsentsModel((ConsentsModel.UpdateConsentsListener) this);

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        UpdateConsentsCallback updateConsentsCallback = new UpdateConsentsCallback(consentsModel);
        // The consents travel with the input's file name, document data, Base64 string and content
        // type, in the same shape the insert request uses.
        RequestManageConsents updateConsentRequest = new RequestManageConsents(input.getExtendedProperties(), input.getConsents(),input.getFileName(),
                input.getDocumentData(),input.getDocumentDataBase64String(),input.getContentType());
        HashMap<String, String> mergedHeaders = consentsModel.mergeMaps(null,input.getCustomExtraHeaders());
        Call<ResponseGeneric> call = NetworkService.getInstance().create(mergedHeaders,false).updateConsents(updateConsentRequest);
        consentsModel.executeTask(input.getComponentTag(), call, updateConsentsCallback);
    }

    /**
     * Method to notify GetUserConsents that input is not valid
     **/
    private void invalidPresenterInputErrorOnGetUserConsents() {
        // The localized invalid-input text is placed in the ErrorObj and also passed as the
        // message argument.
        ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode,
                null, CoreApplicationClass.getInstance().getApplicationContext().getResources()
                .getString(R.string.error_invalid_presenter_input), null,false);
        getViewState().onGetUserConsentsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources()
                .getString(R.string.error_invalid_presenter_input), errorObj);
    }

    /**
     * Method to notify Update Consents that input is not valid
     **/
    private void invalidPresenterInputErrorOnUpdateConsents() {
        // Same error as the get variant, sent through onUpdateConsentsFailed.
        ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                CoreApplicationClass.getInstance().getApplicationContext().getResources()
                .getString(R.string.error_invalid_presenter_input), null,false);
        getViewState().onUpdateConsentsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources()
                .getString(R.string.error_invalid_presenter_input), errorObj);
    }

    @Override
    public void onGetUserConsentsFailed(String errorMessage, ErrorObj error) {
        // Loading is hidden only when no tasks remain pending for componentTag; the model's
        // message and error then pass through unchanged.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetUserConsentsFailed(errorMessage, error);
    }

    @Override
    public void onGetUserConsentsSuccess(Response<ResponseConsents> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        ConsentsListOutput output = null;
        // Output stays null unless both body and result exist, so a body without a result still
        // calls onGetUserConsentsSuccess with null.
        if (response.body() != null && response.body().getResult() != null) {
            output = new ConsentsListOutput(
                    response.body().getError(), response.body().getStatus(),
                    response.body().getResult().getExtendedProperties(),
                    response.body().getHeaders(),
                    response.body().getResult().getListConsents());
        }

        getViewState().onGetUserConsentsSuccess(output);
    }

    @Override
    public void onUpdateConsentsFailed(String errorMessage, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onUpdateConsentsFailed(errorMessage, error);
    }

    @Override
    public void onUpdateConsentsSuccess(Response<ResponseGeneric> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        GenericOutput output = null;
        // A null body sends null to the view; a body whose result is null still produces an
        // output.
        if (response.body() != null) {
            output = new GenericOutput(response.body().getError(), response.body().getStatus(), null,
                    response.body().getHeaders(),response.body().getResult());
        }
        getViewState().onUpdateConsentsSuccess(output);
    }

}
