/*
 * Sends a request to activate and customize an alias, then passes the server's answer to the view.
 * doActivateAndCustomizeAlias checks its input and encrypts the new access code. It then builds
 * the request from the input and session values and runs the call through ActivateAliasModel under
 * the input's component tag. The model reports back through the two listener callbacks, which hide
 * loading only when no other task is pending for the same tag.
 */
package com.obledor.android.core.features.presenters.registration;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.registration.ActivateAndCustomizeAliasView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.registration.ActivateAndCustomizeAliasInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.registration.RequestActivateAndCustomizeAlias;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;
import com.obledor.android.core.security.FetchSecretTask;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

import app.registration.ActivateAliasCallback;
import app.registration.ActivateAliasModel;

public class ActivateAndCustomizeAliasPresenter<T extends ActivateAndCustomizeAliasView> extends BasePresenter<T> implements ActivateAliasModel.ActivateAliasListener {

    private static final String TAG = "ActivateAndCustomizeAliasPresenter";
    /**
     * Saved from the input so the callbacks can check pending tasks for the same component; it is
     * null until the first valid call.
     */
    private Integer componentTag;

    public void doActivateAndCustomizeAlias(ActivateAndCustomizeAliasInput _aliasInput) {
        // A null input is rejected with an invalid-input ErrorObj and a localized message, before
        // any loading indicator or network call.
        if (_aliasInput == null) {
            ErrorObj _errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onActivateAndCustomizeAliasFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), _errorObj);
            return;
        }
        componentTag = _aliasInput.getComponentTag();
        ActivateAliasModel activateAliasModel = new ActivateAliasModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // The access code is encrypted and then trimmed before it goes into the request body.
        String encryptedAccessCode = FetchSecretTask.encryptPasswordInteractionID(_aliasInput.getNewAccessCode()).trim();

        // The callback is attached to the model before executeTask, so the response can reach this
        // presenter's listener methods.
        activateAliasModel.activateAliasCallback = new ActivateAliasCallback(activateAliasModel);

        // Combines the caller's fields with the credential type and alias type read from the
        // SessionInformation singleton.
        RequestActivateAndCustomizeAlias _requestActivateAlias = new RequestActivateAndCustomizeAlias(_aliasInput.getExtendedProperties(), _aliasInput.getAlias(), encryptedAccessCode, SessionInformation.getSingleton().getAuthCredentialType(),
                _aliasInput.getSecurityAnswers(), _aliasInput.getSecurityImage(), SessionInformation.getSingleton().getAliasType());

        // The first map passed is null, so only the caller's custom headers feed the merged header
        // map.
        HashMap mergedExtraHeaders = activateAliasModel.mergeMaps(null, _aliasInput.getCustomExtraHeaders());

        Call<ResponseGenericConfirmation> _responseActivate = NetworkService.getInstance().create(mergedExtraHeaders, false).activateAndCustomizeAlias(_requestActivateAlias);

        activateAliasModel.executeTask(_aliasInput.getComponentTag(), _responseActivate, activateAliasModel.activateAliasCallback);
    }

    //region CALLBACKS IMPLEMENTATION
    @Override
    public void onActivateAndCustomizeAliasSuccess(Response<ResponseGenericConfirmation> _response) {
        // Loading stays visible while other tasks are pending for this tag, so several requests on
        // one component share one indicator.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null response is passed to the view as a null body rather than skipped.
        if (_response != null) {
            getViewState().onActivateAndCustomizeAliasSuccess(_response.body());
        } else {
            getViewState().onActivateAndCustomizeAliasSuccess(null);
        }
    }

    @Override
    public void onActivateAndCustomizeAliasFailed(String error, ErrorObj _errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // The error text and ErrorObj are passed to the view unchanged.
        getViewState().onActivateAndCustomizeAliasFailed(error, _errorObj);
    }
    //endregion
}
