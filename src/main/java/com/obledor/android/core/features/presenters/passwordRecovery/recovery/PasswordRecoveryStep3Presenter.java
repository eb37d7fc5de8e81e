/*
 * Drives the third recovery step: it can ask the server to send a recovery token and can submit
 * the final password recovery through LoginModel, passing each outcome to the view. The token
 * request builds a new RecoverTokenModel per call. Recovery creates a fresh LoginModel and runs
 * only after the optional location permission check succeeds. Every callback hides loading once no
 * task remains pending for componentTag, the tag set by the latest request.
 */
package com.obledor.android.core.features.presenters.passwordRecovery.recovery;

import android.Manifest;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.passwordRecovery.recover.PasswordRecoveryStep3View;
import com.obledor.android.core.model.input.passwordRecovery.recovery.PasswordRecoveryPresenterInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.login.ResponseLogin;
import com.obledor.android.core.model.network.response.passwordRecovery.ResponseOtpTokenPasswordRecovery;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponsePasswordRecovery;
import com.obledor.android.core.model.output.passwordRecovery.PasswordRecoveryOutput;
import com.obledor.android.core.model.permissions.ValidatePermissions;

import passwordrecovery.RecoverTokenAdapter;
import passwordrecovery.RecoverTokenModel;

import app.login.LoginModel;

import java.util.HashMap;
import java.util.List;

import moxy.InjectViewState;
import retrofit2.Call;
import retrofit2.Response;

@InjectViewState
public class PasswordRecoveryStep3Presenter<T extends PasswordRecoveryStep3View> extends BasePresenter<T> implements RecoverTokenModel.RecoverTokenCallback, LoginModel.LoginListener, LoginModel.PasswordRecoveryListener {

    private static final String TAG = "PasswordRecoveryStep3Presenter";
    /**
     * Replaced by each doLoginRecoverPassword call; the permission listener reads this field when
     * it fires.
     */
    private LoginModel loginModel;
    /**
     * Overwritten by both request methods; all callbacks check pending tasks against it.
     */
    private Integer componentTag;

    public void sendRecoverSms(Integer tag) {
        componentTag = tag;
        // Not stored in a field: each call builds its own model with this presenter as callback.
        RecoverTokenModel model = new RecoverTokenModel(this);

        if (!BaseModel.existPendingTasks(tag)) {
            getViewState().showLoading();
        }
        model.sendTokenListener = new RecoverTokenAdapter(model);
        // Sent with no extra headers and an empty request object.
        Call<ResponseOtpTokenPasswordRecovery> call = NetworkService.getInstance().create(null, false).sendRecoverToken(new RequestEmpty());
        model.executeTask(tag, call, model.sendTokenListener);
    }

    /**
     * Builds a new one-entry map, key "1" to "Answers", on every call; getHashMapForSmsToken
     * exposes it.
     */
    private static HashMap<String, String> getRegistrationHashMap() {
        HashMap<String, String> transactionGroup = new HashMap<>();
        transactionGroup.put("1", "Answers");
        return transactionGroup;
    }

    public void doLoginRecoverPassword(final PasswordRecoveryPresenterInput passwordRecoveryPresenterInput) {
        // The tag comes from the input object rather than from a parameter.
        componentTag = passwordRecoveryPresenterInput.getComponentTag();

        // The cast selects the PasswordRecoveryListener type for this presenter, which also
        // implements LoginListener.
        loginModel = new LoginModel((LoginModel.PasswordRecoveryListener) this);

        // Loading is shown before the permission check, and only if nothing is pending for this
        // tag.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        ValidatePermissions.ValidatePermissionsListener listener = new ValidatePermissions.ValidatePermissionsListener() {
            @Override
            public void onPermissionsValid() {
                // The whole input object is handed to LoginModel unchanged.
                loginModel.requestPasswordRecovery(null, passwordRecoveryPresenterInput);
            }

            @Override
            public void userInvalidateMandatoryPermission(String s, List<String> list) {

            }

            @Override
            public void onMandatoryPermissionDenied(String s, List<String> list) {

            }
        };
        // Location permissions are optional here; recovery proceeds only through
        // onPermissionsValid.
        getValidatePermissions()
                .setListener(listener)
                .setOptionalPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .checkPermissions();

    }

    /**
     * Public accessor over the private static builder, returning a fresh map each time.
     */
    public HashMap<String, String> getHashMapForSmsToken() {
        return getRegistrationHashMap();
    }

    @Override
    public void onGetSendRecoverTokenFailed(String errorMsg, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetSendRecoverTokenFailed(errorMsg, errorObj);

    }

    @Override
    public void onGetSendRecoverTokenSuccess(Response<ResponseOtpTokenPasswordRecovery> result) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (result != null) {
            getViewState().onGetSendRecoverTokenSuccess(result.body());
        } else {
            getViewState().onGetSendRecoverTokenSuccess(null);
        }
    }

    /**
     * LoginListener callbacks handle loading and forward results to the view the same way as the
     * recovery callbacks.
     */
    @Override
    public void onLoginFailed(String errorMsg, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onLoginFailed(errorMsg, errorObj);
    }

    @Override
    public void onLoginSuccess(Response<ResponseLogin> result) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (result != null) {
            getViewState().onLoginSuccess(result.body());
        } else {
            getViewState().onLoginSuccess(null);
        }
    }

    @Override
    public void onRequestPasswordRecoveryFailed(String errorMsg, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onRecoverPasswordFailed(errorMsg, errorObj);
    }

    /**
     * The response body is wrapped in a PasswordRecoveryOutput for the view; a null response
     * yields null instead.
     */
    @Override
    public void onRequestPasswordRecoverySuccess(Response<ResponsePasswordRecovery> result) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (result != null) {
            getViewState().onRecoverPasswordSuccess(new PasswordRecoveryOutput(result.body()));
        } else {
            getViewState().onRecoverPasswordSuccess(null);
        }
    }
}
