/*
 * Loads the list of cheque types for a ChequeTypesView and relays the outcome to it.
 * getChequeTypes checks its input, records the component tag, shows the loader and asks a
 * ChequeTypesModel to fetch. The model answers through the two ChequeTypesCallback methods, which
 * hide the loader and forward the body or the error to the view state. The stored componentTag
 * links a request to its callbacks, so getChequeTypes must run first for their loader checks to
 * see the request's tag.
 */
package com.obledor.android.core.features.presenters.cheques;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.cheques.ChequeTypesView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cheques.ResponseChequeTypes;

import cheques.ChequeTypesModel;

import retrofit2.Response;

public class ChequeTypesPresenter<T extends ChequeTypesView> extends BasePresenter<T> implements ChequeTypesModel.ChequeTypesCallback{

    private static final String TAG = ChequeTypesPresenter.class.getSimpleName();

    /**
     * Tag of the most recent request; a later getChequeTypes call overwrites it, and both
     * callbacks check pending tasks against it.
     */
    private Integer componentTag;

    public void getChequeTypes(BaseInput input){
        // A null input never reaches the model: the view gets the invalid-input string with an
        // ErrorObj carrying InvalidInputErrorCode, no loader is shown, and componentTag keeps its
        // old value.
        if (input == null){
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode,null,CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input
            ),null,false);
            getViewState().onGetChequeTypesFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input
            ), error);
            return;
        }
        componentTag = input.getComponentTag();
        // The presenter is handed to the model as its ChequeTypesCallback, which is how the two
        // callback methods below are reached.
        ChequeTypesModel model = new ChequeTypesModel(this);
        // The loader is shown only when BaseModel reports no pending task under this tag, so a
        // second request under the same tag does not show it again.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        model.fetchChequeTypes(true, null,input);
    }


    /**
     * Removes whatever NetworkService holds cached under the cheque types path string.
     */
    public void cleanCacheChequeTypes() {
        NetworkService.cleanResponseFromCache("private/cheques/chequeTypes");
    }

    @Override
    public void onGetChequeTypesFailed(String message, ErrorObj err) {
        // The loader is hidden only once no task remains under the tag, so with two requests
        // sharing a tag the first reply leaves it visible.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetChequeTypesFailed(message, err);
    }

    @Override
    public void onGetChequeTypesSuccess(Response<ResponseChequeTypes> responseBodyResponse) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // A null response still counts as success and the view receives null; Retrofit's body() is
        // also null for non-2xx replies, so the view must handle null either way.
        if(responseBodyResponse != null) {
            getViewState().onGetChequeTypesSuccess(responseBodyResponse.body());
        }else {
            getViewState().onGetChequeTypesSuccess(null);
        }
    }
}
