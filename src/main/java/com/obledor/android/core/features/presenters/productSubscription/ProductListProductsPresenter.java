/*
 * Lists the products of one product type and passes them to a ProductListProductsView.
 * getProductsList rejects a null input, stores the component tag, shows loading unless tasks for
 * that tag are pending, and hands a Retrofit call to a ProductListProductsModel together with a
 * callback. The model answers through the two listener methods. Each of them hides loading only
 * when no task with the tag remains pending, then forwards either the error or the response body
 * wrapped in a ProductListProductsOutput.
 */
package com.obledor.android.core.features.presenters.productSubscription;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.productSubscription.ProductListProductsView;
import com.obledor.android.core.model.input.productSubscription.GetProductsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductListProducts;
import com.obledor.android.core.model.output.productSubscription.ProductListProductsOutput;

import java.util.HashMap;

import app.presenter.tasks.ProductListProductsCallback;
import app.presenter.tasks.ProductListProductsModel;

import retrofit2.Call;
import retrofit2.Response;

/**
 * ProductListProducts Presenter uses {@link ProductListProductsModel} to get Products.
 * Uses {@link ProductListProductsView}  to communicate with View.
 *
 */

public class ProductListProductsPresenter<T extends ProductListProductsView> extends BasePresenter<T> implements ProductListProductsModel.ProductListProductsListener {

    /**
     * Holds the tag of the most recent getProductsList call. Both listener methods read it for
     * their pending-task check.
     */
    private Integer componentTag;

    public void getProductsList(GetProductsInput input){

        // Only a null input is rejected; the product type id and headers go into the request as
        // given.
        if(input == null){
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onProductListProductsFailed(errorObj.getMessage(), errorObj);
            // Returning here skips the loading indicator, so the view sees only the failure.
            return;
        }

        this.componentTag = input.getComponentTag();
        ProductListProductsModel model = new ProductListProductsModel(this);
        if(!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        // No base map is given, so the headers come from the input's custom extra headers alone.
        HashMap<String, String> headers = model.mergeMaps(null,input.getCustomExtraHeaders());
        NetworkService networkService = NetworkService.getInstance();
        // The product type id is the only request parameter, and the call is created but not yet
        // sent.
        Call<ResponseProductListProducts> callback = networkService.create(headers,false).getProducts(input.getProductTypeId());
        ProductListProductsCallback productListProductsCallback = new ProductListProductsCallback(model);
        // The call and callback run under the input's tag, the same tag the pending-task check
        // above used.
        model.executeTask(input.getComponentTag(),callback,productListProductsCallback);
    }


    @Override
    public void onProductListProductsFailed(String message, ErrorObj errorObj) {
        if(!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onProductListProductsFailed(message, errorObj);
    }

    /**
     * This listener receives the full Retrofit Response, and only its body is passed on.
     */
    @Override
    public void onProductListProductsSuccess(Response<ResponseProductListProducts> result) {
        if(!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // Retrofit's body() holds the deserialized body only for a successful HTTP status.
        getViewState().onProductListProductsSuccess(new ProductListProductsOutput(result.body()));

    }
}
