/*
 * Asks TransferParametersModel for the transfer periodicities and passes the result to the view.
 * getTransferPeriodicities rejects null input, keeps the component tag and shows loading. The
 * model then builds and runs the request itself and answers through this presenter's listener
 * methods, which end loading once no task is pending for the tag.
 */
package com.obledor.android.core.features.presenters.transfer;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.transfer.TransfersPeriodicitiesView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;

import retrofit2.Response;

import transfers.TransferParametersModel;

/**
 * Presenter that loads the transfer periodicities and passes them to the view.
 */
public class TransfersPeriodicitiesPresenter<T extends TransfersPeriodicitiesView> extends BasePresenter<T> implements TransferParametersModel.PeriodicitiesListener {

    /**
     * Shared by the request and both callbacks; each new request overwrites it.
     */
    private Integer componentTag;

    public void getTransferPeriodicities(BaseInput input) {
        if (input == null) {
            // Null input fails at once with the invalid-input code and no request is made.
            getViewState().onGetTransferPeriodicitiesFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false));
            return;
        }
        componentTag = input.getComponentTag();
        TransferParametersModel transferParametersModel = new TransferParametersModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // Request building and headers are left to the model, with the input and the other
        // arguments passed as given.
        transferParametersModel.loadTransferPeriodicities(true, null, input);
    }

    @Override
    public void onGetTransferPeriodicitiesSuccess(Response<ResponseGenericParameter> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // The body goes to the view unwrapped.
        getViewState().onGetTransferPeriodicitiesSuccess(response.body());
    }

    @Override
    public void onGetTransferPeriodicitiesFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetTransferPeriodicitiesFailed(message, errorObj);
    }
}
