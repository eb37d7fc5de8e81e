/*
 * Each request method validates its input, stores the input's component tag in a shared field,
 * shows loading unless work for that tag is pending, then hands the work to a new
 * JalrotraCodeModel. The alias fetch assembles its Retrofit call here and gives it to the model's
 * executeTask. Change requests go through model.changeJalrotraCode, either with credential
 * headers, with none, or with only a simulation flag. Callbacks hide loading once no task for the
 * stored tag is pending and forward results to the view. The simulation uses its own anonymous
 * listener, so its results reach separate view methods.
 */
package com.obledor.android.core.features.presenters.changeJalrotraCode;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.changeJalrotraCode.ChangeJalrotraCodeView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.changeJalrotraCode.ChangeJalrotraCodeInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.changeJalrotraCode.ResponseAllUserAlias;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.output.changeJalrotraCode.AllUserAliasOutput;
import com.obledor.android.core.model.output.generic.GenericTransactionOutput;
import com.obledor.android.core.security.FetchSecretTask;

import java.util.HashMap;

import app.jalrotra.AliasFetchListener;
import app.jalrotra.JalrotraCodeModel;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Presenter for reading the user's aliases and changing the jalrotra code, including a
 * simulation run with its own callbacks.
 */
public class ChangeJalrotraCodePresenter<T extends ChangeJalrotraCodeView>
        extends BasePresenter<T> implements JalrotraCodeModel.AliasListener, JalrotraCodeModel.ChangeCodeListener {

    public static final int CHANGE_JALROTRA_CODE_TRANSACTION_ID = 3025;

    /**
     * Tag of the latest request, read by every callback, including the simulation's anonymous
     * listener; being an int it is 0 until the first request sets it.
     */
    private int componentTag;

    public HashMap<String, String> buildHashMapForChangeJalrotraCodeTransactionAuthentication(ChangeJalrotraCodeInput changeJalrotraCodeInput) {
        return new HashMap<>();
    }

    /**
     * Unlike the change methods, this builds the network call in the presenter: an empty request
     * holding the input's extended properties, sent with headers merged from the input.
     */
    public void getAllUserAlias(BaseInput baseInput) {
        if (baseInput == null) {
            invalidPresenterInputErrorOnGetAllUserAlias();
            return;
        }

        componentTag = baseInput.getComponentTag();

        // The cast selects which listener type the model receives, since this class implements
        // both AliasListener and ChangeCodeListener.
        JalrotraCodeModel model = new JalrotraCodeModel((JalrotraCodeModel.AliasListener) this);

        if (!BaseModel.existPendingTasks(baseInput.getComponentTag())) {
            getViewState().showLoading();
        }


        AliasFetchListener listener = new AliasFetchListener(model);

        RequestEmpty request = new RequestEmpty(baseInput.getExtendedProperties());

        // The first map given to mergeMaps is null, so the only headers supplied come from the
        // input's custom extra headers.
        HashMap<String, String> allHeaders = model.mergeMaps(null, baseInput.getCustomExtraHeaders());

        Call<ResponseAllUserAlias> call = NetworkService.getInstance()
                .create(allHeaders, false).getAllUserAlias(request);

        // The call is submitted under the input's tag, the same value stored in componentTag for
        // the callbacks' pending-task check.
        model.executeTask(baseInput.getComponentTag(), call, listener);
    }

    /**
     * The view receives the generic server-error text as its message while the ErrorObj carries
     * the invalid-input text; the two helpers below follow the same pattern.
     */
    private void invalidPresenterInputErrorOnGetAllUserAlias() {
        ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode,
                null,
                CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                null, false);
        getViewState().onGetAllUserAliasFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), errorObj);
    }

    /**
     * Shared by changeJalrotraCode and changeJalrotraCodeWithoutCredentials, so both report bad
     * input through onChangeJalrotraCodeFailed.
     */
    private void invalidPresenterInputErrorOnChangeJalrotraCode() {
        ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode,
                null,
                CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                null, false);
        getViewState().onChangeJalrotraCodeFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), errorObj);
    }

    /**
     * Simulation counterpart, so bad simulation input reaches the simulation failure method rather
     * than the one for a real change.
     */
    private void invalidPresenterInputErrorOnChangeJalrotraCodeSimulation() {
        ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode,
                null,
                CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                null, false);
        getViewState().onChangeJalrotraCodeSimulationFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), errorObj);
    }

    /**
     * Input is rejected when it is null or its new alias value is null; an empty alias string
     * passes both checks.
     */
    public void changeJalrotraCode(ChangeJalrotraCodeInput changeJalrotraCodeInput) {
        if (changeJalrotraCodeInput == null) {
            invalidPresenterInputErrorOnChangeJalrotraCode();
            return;
        }

        if (changeJalrotraCodeInput.getNewAliasValue() == null) {
            invalidPresenterInputErrorOnChangeJalrotraCode();
            return;
        }

        componentTag = changeJalrotraCodeInput.getComponentTag();

        JalrotraCodeModel model = new JalrotraCodeModel((JalrotraCodeModel.ChangeCodeListener) this);

        if (!BaseModel.existPendingTasks(changeJalrotraCodeInput.getComponentTag())) {
            getViewState().showLoading();
        }

        // Headers carry the credential type and the token, which is passed through
        // encryptPasswordInteractionID and trimmed; a null from that call would throw here.
        model.changeJalrotraCode(false, new HashMap<String, String>() {{
            put("OBLEDOR-ACCESSCODETYPE", changeJalrotraCodeInput.getCredentialType());
            put("ITSAPP-TOKEN", FetchSecretTask.encryptPasswordInteractionID(changeJalrotraCodeInput.getTokenValue()).trim());
        }}, changeJalrotraCodeInput);
    }

    /**
     * Runs the change as a simulation: the only extra header is ITSAPP-ISSIMULATION set to "true",
     * with no credential type or token, and the anonymous listener below receives the results.
     */
    public void changeJalrotraCodeSimulation(ChangeJalrotraCodeInput changeJalrotraCodeInput) {
        if (changeJalrotraCodeInput == null) {
            invalidPresenterInputErrorOnChangeJalrotraCodeSimulation();
            return;
        }

        if (changeJalrotraCodeInput.getNewAliasValue() == null) {
            invalidPresenterInputErrorOnChangeJalrotraCodeSimulation();
            return;
        }

        componentTag = changeJalrotraCodeInput.getComponentTag();

        // This listener mirrors the presenter's change callbacks but forwards to the simulation
        // view methods; as an inner class it reads the componentTag field when it fires, so a
        // request started in between changes the tag it checks.
        JalrotraCodeModel model = new JalrotraCodeModel(new JalrotraCodeModel.ChangeCodeListener() {
            @Override
            public void onChangeJalrotraCodeFailed(String errorMessage, ErrorObj errorObj) {
                if (!BaseModel.existPendingTasks(componentTag)) {
                    getViewState().hideLoading();
                }
                getViewState().onChangeJalrotraCodeSimulationFailed(errorMessage, errorObj);

            }

            @Override
            public void onChangeJalrotraCodeSuccess(Response<ResponseGeneric> result) {
                if (!BaseModel.existPendingTasks(componentTag)) {
                    getViewState().hideLoading();
                }

                // The result must be non-null, since body() is called on it unchecked; a null body
                // gives the view null instead of a GenericTransactionOutput.
                getViewState().onChangeJalrotraCodeSimulationSuccess(result.body() != null ? new GenericTransactionOutput(result.body(), result.body().getResult()) : null);

            }
        });

        // Loading is decided after the listener exists but before the model receives the request.
        if (!BaseModel.existPendingTasks(changeJalrotraCodeInput.getComponentTag())) {
            getViewState().showLoading();
        }

        model.changeJalrotraCode(false, new HashMap<String, String>() {{
            put("ITSAPP-ISSIMULATION", "true");
        }}, changeJalrotraCodeInput);
    }

    /**
     * Same checks as changeJalrotraCode, but the request carries no extra headers.
     */
    public void changeJalrotraCodeWithoutCredentials(ChangeJalrotraCodeInput changeJalrotraCodeInput) {
        if (changeJalrotraCodeInput == null) {
            invalidPresenterInputErrorOnChangeJalrotraCode();
            return;
        }

        if (changeJalrotraCodeInput.getNewAliasValue() == null) {
            invalidPresenterInputErrorOnChangeJalrotraCode();
            return;
        }

        componentTag = changeJalrotraCodeInput.getComponentTag();

        JalrotraCodeModel model = new JalrotraCodeModel((JalrotraCodeModel.ChangeCodeListener) this);

        if (!BaseModel.existPendingTasks(changeJalrotraCodeInput.getComponentTag())) {
            getViewState().showLoading();
        }

        model.changeJalrotraCode(false, null, changeJalrotraCodeInput);
    }

    public HashMap<String, String> buildChangeJalrotraCodeSMSHashMap(ChangeJalrotraCodeInput changeJalrotraCodeInput) {
        return new HashMap<>();
    }

    /**
     * Also receives failures from changeJalrotraCodeWithoutCredentials, whose model is built with
     * this presenter as its listener; loading stays visible while other work on the stored tag is
     * pending.
     */
    @Override
    public void onChangeJalrotraCodeFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onChangeJalrotraCodeFailed(errorMessage, errorObj);
    }

    @Override
    public void onChangeJalrotraCodeSuccess(Response<ResponseGeneric> result) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // The result must be non-null; a null body yields null for the view, otherwise the body
        // and its result are wrapped together.
        getViewState().onChangeJalrotraCodeSuccess(result.body() != null ? new GenericTransactionOutput(result.body(), result.body().getResult()) : null);
    }

    @Override
    public void onGetAllUserAliasFailed(String errorMessage, ErrorObj errorObj) {
        // Same loading rule as the change callbacks, keyed on whichever tag the latest request
        // stored.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetAllUserAliasFailed(errorMessage, errorObj);
    }

    @Override
    public void onGetAllUserAliasSuccess(Response<ResponseAllUserAlias> result) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // Needs both a body and a non-null result inside it, otherwise the view gets null; the
        // output combines the body's error, status and headers with the result's extended
        // properties, main alias and alternative alias.
        getViewState().onGetAllUserAliasSuccess(result.body() != null && result.body().getResult() != null ? new AllUserAliasOutput(result.body().getError(), result.body().getStatus(), result.body().getResult().getExtendedProperties(), result.body().getHeaders(), result.body().getResult().getMainAlias(), result.body().getResult().getAlternativeAlias()) : null);
    }
}
