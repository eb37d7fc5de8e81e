/*
 * Fetches the pending product processes and reports them to a ProductPendingProcessView.
 * getPendingProcesses rejects a null input, stores the component tag and shows loading unless
 * tasks for that tag are pending. It then leaves the fetching to a ProductPendingProcessesModel.
 * The model answers through the two listener methods, which hide loading under the same
 * pending-task check and forward the error or the wrapped response.
 */
package com.obledor.android.core.features.presenters.productSubscription;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.productSubscription.ProductPendingProcessView;
import com.obledor.android.core.model.input.productSubscription.ProductPendingProcessesInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductPendingProcess;
import com.obledor.android.core.model.output.productSubscription.ProductPendingProcessesListOutput;

import app.presenter.tasks.ProductPendingProcessesModel;

/**
 * ProductPendingProcess Presenter uses {@link ProductPendingProcessesModel} to get Product Pending Process.
 * Uses {@link ProductPendingProcessView}  to communicate with View.
 *
 */

public class ProductPendingProcessPresenter<T extends ProductPendingProcessView> extends BasePresenter<T> implements ProductPendingProcessesModel.ProductPendingProcessesListener {

    /**
     * Holds the tag of the latest getPendingProcesses call. Both listener methods read it to
     * decide whether to hide loading.
     */
    private Integer componentTag;
    public void  getPendingProcesses(ProductPendingProcessesInput input){
        // Only a null input is rejected. The input's other fields go to the model unchecked.
        if(input == null){
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onProductPendingProcessFailed(errorObj.getMessage(), errorObj);
            // Returning here leaves componentTag and the loading state as they were.
            return;
        }

        this.componentTag = input.getComponentTag();
        ProductPendingProcessesModel model = new ProductPendingProcessesModel(this);
        if(!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        // No Retrofit call is built here, unlike in the other presenters in this package. The
        // model receives the input itself, with null and false as its other arguments, and reports
        // back through the methods below.
        model.fetchPendingProcesses(input,null,false);
    }

    @Override
    public void onProductPendingProcessFailed(String message, ErrorObj errorObj) {
        // Loading is hidden only when no task with the tag remains pending.
        if(!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        getViewState().onProductPendingProcessFailed(message, errorObj);
    }

    @Override
    public void onProductPendingProcessSuccess(ResponseProductPendingProcess result) {
        if(!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        // The whole response, not just one field of it, is wrapped for the view.
        getViewState().onProductPendingProcessSuccess(new ProductPendingProcessesListOutput(result));
    }
}
