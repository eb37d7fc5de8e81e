package com.obledor.android.core.features.presenters.cultures;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.cultures.CulturesView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.cultures.Culture;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.cultures.ResponseCultures;
import com.obledor.android.core.model.output.cultures.CulturesOutput;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

import app.cultures.CulturesAdapter;
import app.cultures.CulturesModel;

/**
 * Presenter layer between CulturesView and CulturesModel.
 *
 * @param <T> Custom view that implements CulturesView view.
 */
public class CulturesPresenter<T extends CulturesView> extends BasePresenter<T> implements CulturesModel.CulturesListener {

    private static final String TAG = CulturesPresenter.class.getSimpleName();

    /**
     * Chosen by the public entry point just before the request, then read when the success
     * callback runs. A second call of the other kind before that reply lands changes how the
     * earlier reply is filtered.
     */
    private boolean onlyEnabledCultures = false;

    /**
     * The tag of the latest request only. The callbacks use it to decide whether other requests
     * with the same tag are still running before they hide the loading indicator.
     */
    private Integer componentTag;

    public CulturesPresenter() {
    }

    /**
     * Shared by both public entry points, which must first reject a null input and set
     * onlyEnabledCultures. The server request carries no filter, so filtering happens in
     * onGetCulturesSuccess.
     */
    private void getCultures(BaseInput input) {
        componentTag = input.getComponentTag();
        CulturesModel model = new CulturesModel(this);

        //If there are still a pending request don't show the loading
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        CulturesAdapter cultureAdapter = new CulturesAdapter(model);

        RequestEmpty requestCultures = new RequestEmpty(input.getExtendedProperties());

        HashMap<String, String> extraHeaders = model.mergeMaps(null, input.getCustomExtraHeaders());
        // The second argument is false here, unlike the currencies and account details calls,
        // which pass true. Those two also offer a way to clear a cached path, and this presenter
        // offers none.
        Call<ResponseCultures> call = NetworkService.getInstance().create(extraHeaders, false).getCultures(requestCultures);
        model.executeTask(input.getComponentTag(), call, cultureAdapter);
    }

    /**
     * Reports a null input through the normal failure callback with code "5", so a view handles it
     * like any other failed fetch. No request is sent and the loading indicator is left untouched.
     */
    private void invalidPresenterInputErrorOnGetCultures() {
        ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode,
                null,
                CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                null,
                false);
        getViewState().onGetCulturesFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                error);
    }

    /**
     * This method is called inside the presenter to fetch Cultures from the
     * server. All cultures will be returned.
     *
     * @param input Input object.
     */
    public void getAllCultures(BaseInput input) {
        if (input == null) {
            invalidPresenterInputErrorOnGetCultures();
            return;
        }

        onlyEnabledCultures = false;
        getCultures(input);
    }

    /**
     * This method is called inside the presenter to fetch Cultures from the
     * server. Only cultures that are marked as "Enabled" will be returned.
     *
     * @param input Input object.
     */
    public void getEnabledCultures(BaseInput input) {
        if (input == null) {
            invalidPresenterInputErrorOnGetCultures();
            return;
        }

        onlyEnabledCultures = true;
        getCultures(input);
    }

    /**
     * Called from the model to notify the presenter that getCultures request failed
     *
     * @param errorMsg Custom message
     * @param error    Error object
     */
    @Override
    public void onGetCulturesFailed(String errorMsg, ErrorObj error) {

        // Hides the loading indicator only once no other task with this tag is pending, so
        // overlapping requests keep it visible until the last one ends.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetCulturesFailed(errorMsg, error);
    }

    /**
     * Called from the model to notify the presenter that getCultures request was executed
     * successfully
     *
     * @param response Generic data container object with the server response
     */
    @Override
    public void onGetCulturesSuccess(Response<ResponseCultures> response) {

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // The output is null when the body or its result is null, and the view receives that null.
        // When a result is present but its culture list is null or empty, the output still goes
        // out, with its list left as the constructor set it.
        CulturesOutput output = (response.body() != null && response.body().getResult() != null)
                ? new CulturesOutput(response.body().getError(), response.body().getStatus(), response.body().getResult().getExtendedProperties(), response.body().getHeaders(), null) : null;

        if (output != null) {

            if (response.body().getResult().getCultureList() != null && !response.body().getResult().getCultureList().isEmpty()) {
                if (onlyEnabledCultures) {
                    ArrayList<Culture> enabledCultures = new ArrayList<>();

                    for (Culture culture : response.body().getResult().getCultureList()) {

                        // getEnabled() is unboxed if it returns a Boolean, so a null value there
                        // would throw here.
                        if (culture.getEnabled()) {
                            enabledCultures.add(culture);
                        }

                    }

                    output.setCultureList(enabledCultures);
                } else {
                    output.setCultureList(response.body().getResult().getCultureList());
                }

            }
        }

        getViewState().onGetCulturesSuccess(output);
    }
}
