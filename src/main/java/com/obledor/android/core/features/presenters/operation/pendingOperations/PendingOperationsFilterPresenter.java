/*
 * Loads the pending transaction types for a filter screen and passes the outcome to a Moxy view.
 * getTransactionTypes checks its input, may show a loading indicator, stores the input's component
 * tag and starts the request through a new OperationsModel that has this presenter as its
 * listener. Both callbacks hide the indicator only when BaseModel reports no pending task for the
 * stored tag, then forward the result or error to the view.
 */
package com.obledor.android.core.features.presenters.operation.pendingOperations;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsFilterView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.operations.ResponseTransactionTypes;
import com.obledor.android.core.model.output.operations.pendingOperations.PendingTransactionTypesOutput;

import operations2.OperationsModel;

import retrofit2.Response;

public class PendingOperationsFilterPresenter<T extends PendingOperationsFilterView> extends BasePresenter<T> implements OperationsModel.PendingTransactionTypesListener {

    /**
     * Replaced on each getTransactionTypes call, so it always refers to the model of the latest
     * request.
     */
    private OperationsModel pendingOperationsManagementModel;
    /**
     * Tag of the latest valid input; the callbacks use it to ask BaseModel whether tasks are still
     * pending. It is null until the first valid request.
     */
    private Integer componentTag;

    public PendingOperationsFilterPresenter() {
    }

    /**
     * Builds an invalid-input error whose text is the same localized message and sends both to the
     * view's failure callback. The loading indicator is neither shown nor hidden.
     */
    private void invalidPresenterInputErrorOnGetTransactionTypes() {
        ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onGetPendingTransactionTypesFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
    }

    public void getTransactionTypes(BaseInput input) {
        if (input == null) {
            invalidPresenterInputErrorOnGetTransactionTypes();
        } else {
            // This check runs before componentTag is assigned below, so it uses the tag from the
            // previous call, or null on the first call.
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            this.componentTag = input.getComponentTag();
            pendingOperationsManagementModel = new OperationsModel(this);
            pendingOperationsManagementModel.getPendingTransactionTypes(false, input.getCustomExtraHeaders(), input);
        }
    }

    @Override
    public void onGetPendingTransactionTypesFailed(String error, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetPendingTransactionTypesFailed(error, errorObj);
    }

    @Override
    public void onGetPendingTransactionTypesSuccess(Response<ResponseTransactionTypes> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // A response with no body is still reported as success, with null in place of a
        // PendingTransactionTypesOutput.
        if (response.body() != null) {
            getViewState().onGetPendingTransactionTypesSuccess(new PendingTransactionTypesOutput(response.body()));
        } else
            getViewState().onGetPendingTransactionTypesSuccess(null);
    }
}
