/*
 * Connects the change-access-code screen to ChangeAccessCodeModel. Each request method sends null
 * input straight to the view as a failure. Otherwise it stores the input's component tag, shows
 * loading unless work for that tag is pending, and hands the input to a new model with this
 * presenter as its listener. Both callbacks hide loading only when no task for the stored tag is
 * pending, then forward the outcome. The tag field is shared, so a newer request replaces the tag
 * that callbacks for an older one check.
 */
package com.obledor.android.core.features.presenters.changeAccessCode;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.changeAccessCode.ChangeAccessCodeView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.changeAccessCode.ChangeAccessCodeInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.changeAccessCode.ResponseChangeAccessCode;
import com.obledor.android.core.model.output.changeAccessCode.ChangeAccessCodeOutput;
import com.obledor.android.core.security.FetchSecretTask;

import java.util.HashMap;

import app.accesscode.ChangeAccessCodeModel;

import retrofit2.Response;

public class ChangeAccessCodePresenter<T extends ChangeAccessCodeView>
        extends BasePresenter<T> implements ChangeAccessCodeModel.ChangeAccessListener {

    public static int TRANSACTION_ID = 2064;

    /**
     * Tag of the latest request, checked by both callbacks before hiding loading; null until a
     * request passes its null check.
     */
    private Integer componentTag;

    /**
     * The input must be non-null, since there is no null check here. The type id becomes text by
     * concatenation, so an id of 3 gives "3".
     */
    public HashMap<String, String> buildHashMapForTransactionAuthentication(ChangeAccessCodeInput changeAccessCodeInput) {
        HashMap<String, String> smsHashMap = new HashMap<>();

        smsHashMap.put("Alias", ConfigData.getConfigUsername());
        smsHashMap.put("OldAcessCode", changeAccessCodeInput.getOldAccessCode());
        smsHashMap.put("NewAcessCode", changeAccessCodeInput.getNewAccessCode());
        smsHashMap.put("AccessCodeTypeId", changeAccessCodeInput.getAccessCodeId() + "");

        return smsHashMap;
    }

    public void changeAccessCode(ChangeAccessCodeInput changeAccessCodeInput) {

        // Null input never reaches the model and never shows loading; the view gets the
        // invalid-input text both as the message and inside the ErrorObj.
        if (changeAccessCodeInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode,
                    null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    null, false);
            getViewState().onChangeAccessFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    errorObj);
            return;
        }

        this.componentTag = changeAccessCodeInput.getComponentTag();

        ChangeAccessCodeModel model = new ChangeAccessCodeModel(this);

        // The check runs before the model receives the request, so loading is not shown again
        // while earlier work on this tag is still pending.
        if (!BaseModel.existPendingTasks(this.componentTag)) {
            getViewState().showLoading();
        }

        // The token goes through encryptPasswordInteractionID and is then trimmed, so a null
        // result from that call would throw a NullPointerException here.
        HashMap<String, String> customExtraHeaders = new HashMap<String, String>() {{
            put("OBLEDOR-ACCESSCODETYPE", changeAccessCodeInput.getCredentialType());
            put("ITSAPP-TOKEN", FetchSecretTask.encryptPasswordInteractionID(changeAccessCodeInput.getTokenValue()).trim());
        }};

        String favId = changeAccessCodeInput.getFavoriteId();
        // The favourite id header is sent only when the id is neither null nor empty, so an empty
        // string leaves it out.
        if (favId != null && !favId.isEmpty()) {
            customExtraHeaders.put("ITSAPP-FAVID", favId);
        }

        model.changeAccessCode(false, customExtraHeaders, changeAccessCodeInput);
    }

    /**
     * Same checks and loading logic as changeAccessCode, but the model gets null instead of a
     * header map, so no credential type, token or favourite id is added.
     */
    public void changeAccessCodeWithoutCredentials(ChangeAccessCodeInput changeAccessCodeInput) {

        if (changeAccessCodeInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode,
                    null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    null, false);
            getViewState().onChangeAccessFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    errorObj);
            return;
        }

        this.componentTag = changeAccessCodeInput.getComponentTag();

        ChangeAccessCodeModel model = new ChangeAccessCodeModel(this);

        if (!BaseModel.existPendingTasks(this.componentTag)) {
            getViewState().showLoading();
        }

        model.changeAccessCode(false, null, changeAccessCodeInput);
    }

    /**
     * Returns a one-entry map under key "1" holding the session's customer id.
     */
    public HashMap<String, String> getHashMapForSmsToken(){
        HashMap<String, String> smsHashMap = new HashMap<>();
        smsHashMap.put("1", SessionInformation.getSingleton().getCustomerId());
        return smsHashMap;
    }

    @Override
    public void onChangeAccessFailed(String errorMessage, ErrorObj errorObj) {

        // Loading is hidden only when no task is pending for the stored tag; the failure is
        // forwarded unchanged either way.
        if(!BaseModel.existPendingTasks(this.componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onChangeAccessFailed(errorMessage, errorObj);
    }

    @Override
    public void onChangeAccessResult(Response<ResponseChangeAccessCode> result) {

        if(!BaseModel.existPendingTasks(this.componentTag)) {
            getViewState().hideLoading();
        }

        // A null response reaches the view as null; otherwise the body, which Retrofit leaves null
        // for unsuccessful responses, is wrapped in ChangeAccessCodeOutput.
        if (result != null)
            getViewState().onChangeAccessResult(new ChangeAccessCodeOutput(result.body()));
        else
            getViewState().onChangeAccessResult(null);
    }
}
