/*
 * Runs two consent requests for a Moxy view: fetching a consent list and inserting consents. Each
 * public method sends bad input straight to the view's failure method. Otherwise it stores the
 * component tag, makes a ConsentsModel with this presenter as listener, shows loading, and hands a
 * Retrofit call and callback to executeTask. The listener overrides then hide loading, wrap the
 * response body in an output object and pass it to the view. Both flows share componentTag, which
 * the latest accepted request overwrites.
 */
package com.obledor.android.core.features.presenters.consents;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.consents.ConsentsView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.consents.GetConsentsInput;
import com.obledor.android.core.model.input.consents.ManageConsentsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.consents.RequestConsents;
import com.obledor.android.core.model.network.request.consents.RequestManageConsents;
import com.obledor.android.core.model.network.response.consents.ResponseConsents;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.output.consents.ConsentsListOutput;
import com.obledor.android.core.model.output.generic.GenericOutput;

import java.util.HashMap;

import app.consents.ConsentsModel;
import app.consents.GetConsentsCallback;
import app.consents.InsertConsentsCallback;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements both listener interfaces, so one instance receives the results of both request kinds.
 */
public class ConsentsPresenter<T extends ConsentsView> extends BasePresenter<T> implements ConsentsModel.GetConsentsListener, ConsentsModel.InsertConsentsListener {

    private static final String TAG = "ConsentsPresenter";
    /**
     * Tag of the latest accepted request; each callback tests pending tasks against this value,
     * not against the tag of the request that finished.
     */
    private Integer componentTag;

    /**
     * Get requester list of consents
     *
     * @param input {@link GetConsentsInput}
     */
    public void getConsents(GetConsentsInput input) {
        // These checks run before componentTag is set or loading is shown, so a null input or one
        // with no default area just reaches onGetConsentsFailed and no network call is made.
        if (input == null) {
            invalidPresenterInputErrorOnGetConsents();
            return;
        }//end if
        if (input.getDefaultArea() == null) {
            invalidPresenterInputErrorOnGetConsents();
            return;
        }//end if

        componentTag = input.getComponentTag();

        // The cast picks which listener type the model receives, since this class implements both
        // GetConsentsListener and InsertConsentsListener.
        ConsentsModel consentsModel = new ConsentsModel((ConsentsModel.GetConsentsListener) this);

        // Loading is shown only when existPendingTasks returns false for the tag; the callbacks
        // use the same test before hideLoading.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        GetConsentsCallback getConsentsCallback = new GetConsentsCallback(consentsModel);
        RequestConsents request = new RequestConsents(input.getExtendedProperties(), input.getDefaultArea());
        HashMap<String, String> mergedHeaders = consentsModel.mergeMaps(null,input.getCustomExtraHeaders());
        Call<ResponseConsents> call;
        // A logged-in session selects the authenticated endpoint, otherwise the same request goes
        // to the anonymous one; both yield a ResponseConsents call.
        if (SessionInformation.getSingleton().isUserLogged()) {
            call = NetworkService.getInstance().create(mergedHeaders,false).getConsentsAuthenticated(request);
        }else {
            call = NetworkService.getInstance().create(mergedHeaders,false).getConsentsAnonymous(request);
        }
        consentsModel.executeTask(input.getComponentTag(), call, getConsentsCallback);
    }


    /**
     * Api Call to insert consents
     *
     * @param input {@link ManageConsentsInput}
     */
    public void insertConsents(ManageConsentsInput input) {

        // Null input, null consents or an empty list all fail early; e.g. an empty list sends
        // onInsertConsentsFailed with InvalidInputErrorCode and no request is made.
        if (input == null) {
            invalidPresenterInputErrorOnInsertConsents();
            return;
        }//end if
        if (input.getConsents() == null) {
            invalidPresenterInputErrorOnInsertConsents();
            return;
        }//end if
        if (input.getConsents().isEmpty()) {
            invalidPresenterInputErrorOnInsertConsents();
            return;
        }//end if

        componentTag = input.getComponentTag();

        ConsentsModel consentsModel = new ConsentsModel((ConsentsModel.InsertConsentsListener) this);

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        InsertConsentsCallback insertConsentsCallback = new InsertConsentsCallback(consentsModel);
        RequestManageConsents insertConsentRequest = new RequestManageConsents(input.getExtendedProperties(), input.getConsents(),input.getFileName(),
                input.getDocumentData(),input.getDocumentDataBase64String(),input.getContentType());
        HashMap<String, String> mergedHeaders = consentsModel.mergeMaps(null,input.getCustomExtraHeaders());
        // There is no login check here: insertConsents is used whether or not a user is logged in.
        Call<ResponseGeneric> call = NetworkService.getInstance().create(mergedHeaders,false).insertConsents(insertConsentRequest);
        consentsModel.executeTask(input.getComponentTag(), call, insertConsentsCallback);
    }

    /**
     * Method to notify GetConsents that input is not valid
     **/
    private void invalidPresenterInputErrorOnGetConsents() {
        // The localized invalid-input text goes both into the ErrorObj and into the separate
        // message argument.
        ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode,
                null, CoreApplicationClass.getInstance().getApplicationContext().getResources()
                .getString(R.string.error_invalid_presenter_input), null,false);
        getViewState().onGetConsentsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources()
                .getString(R.string.error_invalid_presenter_input), errorObj);
    }

    /**
     * Method to notify Insert Consents that input is not valid
     **/
    private void invalidPresenterInputErrorOnInsertConsents() {
        // Same error as the get variant, reported through onInsertConsentsFailed instead.
        ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                CoreApplicationClass.getInstance().getApplicationContext().getResources()
                .getString(R.string.error_invalid_presenter_input), null,false);
        getViewState().onInsertConsentsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources()
                .getString(R.string.error_invalid_presenter_input), errorObj);
    }

    @Override
    public void onGetConsentsFailed(String errorMessage, ErrorObj error) {
        // Hides loading only if no tasks remain pending for componentTag, then passes the model's
        // message and error on unchanged.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetConsentsFailed(errorMessage, error);
    }

    @Override
    public void onGetConsentsSuccess(Response<ResponseConsents> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        ConsentsListOutput output = null;
        // Output stays null unless body and result both exist; e.g. a body without a result still
        // reaches onGetConsentsSuccess, as null.
        if (response.body() != null && response.body().getResult() != null) {
            output = new ConsentsListOutput(
                    response.body().getError(),response.body().getStatus(),
                    response.body().getResult().getExtendedProperties(),
                    response.body().getHeaders(),
                    response.body().getResult().getListConsents());
        }

        getViewState().onGetConsentsSuccess(output);
    }

    @Override
    public void onInsertConsentsFailed(String errorMessage, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onInsertConsentsFailed(errorMessage, error);
    }

    @Override
    public void onInsertConsentsSuccess(Response<ResponseGeneric> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        GenericOutput output = null;
        // Only the body is required: a body with a null result still yields an output, while a
        // null body sends null to the view.
        if (response.body() != null) {
            output = new GenericOutput(response.body().getError(), response.body().getStatus(), null,
                    response.body().getHeaders(),response.body().getResult());
        }
        getViewState().onInsertConsentsSuccess(output);
    }
}
