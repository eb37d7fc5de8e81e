/*
 * Drives the first step of password recovery: it fetches identity keys and validates the
 * recovering user, then passes each outcome to the view. Both requests share one
 * RecoverIdentityModel, created on first use, and this presenter acts as both of its callbacks.
 * Loading is shown only when no task is pending for the request's tag. Each callback hides it once
 * no task remains for componentTag. Validation runs only after the optional location permission
 * check reports success.
 */
package com.obledor.android.core.features.presenters.passwordRecovery.recovery;

import android.Manifest;

import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.passwordRecovery.recover.PasswordRecoveryStep1View;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.passwordRecovery.recover.RecoverData;
import com.obledor.android.core.model.network.objects.passwordRecovery.recover.RecoverDataItem;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.request.passwordRecovery.recover.RequestValidateRecoverUser;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseIdentityKeys;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseValidateRecoverUser;
import com.obledor.android.core.model.permissions.ValidatePermissions;

import passwordrecovery.RecoverIdentityModel;
import passwordrecovery.RecoveryIdentityKeysAdapter;
import passwordrecovery.RecoveryValidateUserAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import moxy.InjectViewState;
import retrofit2.Call;
import retrofit2.Response;

@InjectViewState
public class PasswordRecoveryStep1Presenter<T extends PasswordRecoveryStep1View> extends BasePresenter<T> implements RecoverIdentityModel.RecoverIdentityKeysCallback, RecoverIdentityModel.RecoverValidateUserCallback {

    private static final String TAG = "PasswordRecoveryStep1Presenter";
    /**
     * Created on first use by either request method and reused afterwards; its listener fields are
     * replaced on every request.
     */
    private RecoverIdentityModel passwordRecoveryStep1Model;

    /**
     * Tag of the most recent request, overwritten by each call; the callbacks test pending tasks
     * against this value rather than a tag of their own.
     */
    private Integer componentTag;

    public void getIdentityKeys(Integer tag) {

        componentTag = tag;
        if (passwordRecoveryStep1Model == null) {
            passwordRecoveryStep1Model = new RecoverIdentityModel(this, this);
        }

        // Skips showing loading when a task for this tag is already running, so loading is shown
        // once per run of tasks.
        if (!BaseModel.existPendingTasks(tag)) {
            getViewState().showLoading();
        }

        RecoverIdentityModel model = passwordRecoveryStep1Model;
        // A fresh adapter wraps the model on each call, and executeTask runs the call under this
        // tag with that adapter as listener.
        model.identityKeysListener = new RecoveryIdentityKeysAdapter(model);
        // No extra headers are passed here, unlike validation, which sends the alias.
        Call<ResponseIdentityKeys> call = NetworkService.getInstance().create(null, false).getIdentityKeys(new RequestEmpty());
        model.executeTask(tag, call, model.identityKeysListener);
    }

    @Override
    public void onGetIdentityKeysFailed(String errorMsg, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetIdentityKeysFailed(errorMsg, errorObj);

    }

    @Override
    public void onGetIdentityKeysSuccess(Response<ResponseIdentityKeys> result) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null response is forwarded as a null body, so the view is still notified.
        if (result != null) {
            getViewState().onGetIdentityKeysSuccess(result.body());
        } else {
            getViewState().onGetIdentityKeysSuccess(null);
        }
    }

    @Override
    public void onValidateRecoverUserFailed(String errorMsg, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onValidateRecoverUserFailed(errorMsg, errorObj);
    }

    @Override
    public void onValidateRecoverUserSuccess(Response<ResponseValidateRecoverUser> result) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onValidateRecoverUserSuccess(result.body());
    }

    public void validateRecoverUser(final Integer tag, String alias, RecoverDataItem recoverDataItem) {
        componentTag = tag;
        final RecoverDataItem input = recoverDataItem;
        final String user = alias;
        // Built before the check runs, but it reads passwordRecoveryStep1Model only when invoked,
        // by which point the lines below have created it.
        ValidatePermissions.ValidatePermissionsListener listener = new ValidatePermissions.ValidatePermissionsListener() {
            @Override
            public void onPermissionsValid() {
                // Double-brace initialization: an anonymous HashMap subclass whose initializer
                // adds the ITSAPP-USER header carrying the alias.
                HashMap<String, String> headers = new HashMap<String, String>() {{
                    put("ITSAPP-USER", user);
                }};

                // The request holds exactly one item: an empty list is created and the given item
                // appended, so the items list has size one.
                RecoverData data = new RecoverData(user, new ArrayList<RecoverDataItem>());
                data.getItems().add(input);
                RecoverIdentityModel model = passwordRecoveryStep1Model;
                model.validateUserListener = new RecoveryValidateUserAdapter(model);
                Call<ResponseValidateRecoverUser> call = NetworkService.getInstance().create(headers, false).validateRecoverUser(new RequestValidateRecoverUser(data));
                model.executeTask(tag, call, model.validateUserListener);
            }

            @Override
            public void onMandatoryPermissionDenied(String mandatoryMessage, List<String> permissions) {
                // A denied mandatory permission becomes an ErrorObj with the permissions error
                // code and the message, reported to the view with the denied permissions.
                ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null, mandatoryMessage, null, false);
                getViewState().onMandatoryPermissionsFailed(mandatoryMessage, errorObj, permissions);
            }

            @Override
            public void userInvalidateMandatoryPermission(String mandatoryMessage, List<String> permissions) {

            }
        };

        if (passwordRecoveryStep1Model == null) {
            passwordRecoveryStep1Model = new RecoverIdentityModel(this, this);
        }

        // Loading starts before the permission check, not when the network call is issued.
        if (!BaseModel.existPendingTasks(tag)) {
            getViewState().showLoading();
        }

        // Location permissions are requested as optional; the listener above decides what happens
        // after the check.
        getValidatePermissions()
                .setListener(listener)
                .setOptionalPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .checkPermissions();
    }
}
