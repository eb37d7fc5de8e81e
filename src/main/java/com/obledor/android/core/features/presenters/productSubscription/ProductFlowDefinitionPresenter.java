/*
 * Fetches a product's flow definition and passes it to a ProductFlowDefinitionView.
 * getFlowDefinition rejects a null input, stores the component tag and shows loading unless tasks
 * for that tag are pending. It then hands a Retrofit call, built from the product id, to a
 * ProductFlowDefinitionModel along with a callback that reports back through the two listener
 * methods. The failure handler hides loading under the pending-task check before it forwards the
 * error. The success handler wraps the response in a ProductFlowDefinitionOutput.
 */
package com.obledor.android.core.features.presenters.productSubscription;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.productSubscription.ProductFlowDefinitionView;
import com.obledor.android.core.model.input.productSubscription.FlowDefinitionInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductFlowDefinition;
import com.obledor.android.core.model.output.productSubscription.ProductFlowDefinitionOutput;

import java.util.HashMap;

import app.presenter.tasks.ProductFlowDefinitionCallback;
import app.presenter.tasks.ProductFlowDefinitionModel;

import retrofit2.Call;

/**
 * ProductFlowDefinition Presenter uses {@link ProductFlowDefinitionModel} to get Product Flow Definition.
 * Uses {@link ProductFlowDefinitionView}  to communicate with View.
 *
 */

public class ProductFlowDefinitionPresenter<T extends ProductFlowDefinitionView> extends BasePresenter<T> implements ProductFlowDefinitionModel.ProductFlowDefinitionListener {

    /**
     * Holds the tag of the most recent request, which the failure handler's pending-task check
     * reads.
     */
    private Integer componentTag;

    public void getFlowDefinition(FlowDefinitionInput input){

        // Only a null input is rejected here; the product id and headers go into the request as
        // given.
        if(input == null){
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onProductFlowDefinitionFailed(errorObj.getMessage(), errorObj);
            // Returning here skips the loading indicator, so the view sees only the failure.
            return;
        }

        this.componentTag = input.getComponentTag();
        ProductFlowDefinitionModel model = new ProductFlowDefinitionModel(this);
        // Loading is shown when no task with this tag is pending.
        if(!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        // No base map is given, so the headers come from the input's custom extra headers alone.
        HashMap<String, String> headers = model.mergeMaps(null,input.getCustomExtraHeaders());
        NetworkService networkService = NetworkService.getInstance();
        // The product id is the only request parameter, and the call is created but not yet sent.
        Call<ResponseProductFlowDefinition> callback = networkService.create(headers,false).getFlowDefinition(input.getProductId());
        ProductFlowDefinitionCallback productFlowDefinitionCallback = new ProductFlowDefinitionCallback(model);
        // The call and callback run under the input's tag, the same tag the pending-task check
        // above used.
        model.executeTask(input.getComponentTag(),callback,productFlowDefinitionCallback);
    }

    @Override
    public void onProductFlowDefinitionFailed(String message, ErrorObj errorObj) {
        if(!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onProductFlowDefinitionFailed(message, errorObj);
    }

    @Override
    public void onProductFlowDefinitionSuccess(ResponseProductFlowDefinition result) {
        // The output takes error, status and headers from the response, plus the result's extended
        // properties and the result itself, so getResult() is read twice.
        getViewState().onProductFlowDefinitionSuccess(new ProductFlowDefinitionOutput(result.getError(), result.getStatus(),
                result.getResult().getExtendedProperties(), result.getHeaders(),
                result.getResult()));

    }
}
