/*
 * Moxy presenter that loads the list of payment entities for a view. getPaymentEntities checks the
 * input, stores its component tag, may show loading and hands the request to a new
 * PaymentEntitiesModel that reports back to this presenter. The listener callbacks hide loading
 * once BaseModel reports nothing pending for the stored tag, then forward either the error or the
 * response body to the view state.
 */
package com.obledor.android.core.features.presenters.payments;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.payments.PaymentsEntitiesView;
import com.obledor.android.core.model.input.payments.PaymentEntitiesInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntities;

import app.payments.PaymentEntitiesModel;

import retrofit2.Response;

public class PaymentsEntitiesPresenter<T extends PaymentsEntitiesView> extends BasePresenter<T> implements PaymentEntitiesModel.PaymentEntitiesListener {

    private static final String TAG = PaymentsEntitiesPresenter.class.getSimpleName();
    /**
     * Overwritten by every valid request and read by both callbacks; while no valid request has
     * been made it is null.
     */
    private Integer componentTag;

    public PaymentsEntitiesPresenter() {
    }

    public void cleanCachePaymentEntities() {
        // Clears the NetworkService cache entry kept under this endpoint path.
        NetworkService.cleanResponseFromCache("private/payments/paymentEntities");
    }

    public void getPaymentEntities(PaymentEntitiesInput paymentEntitiesInput) {

        // Null input goes straight to the view's failure callback with an invalid-input ErrorObj
        // and the localized message; nothing is requested and loading is not shown.
        if (paymentEntitiesInput == null) {
            ErrorObj errorObj = new ErrorObj(
                    ErrorCodeConstants.InvalidInputErrorCode,
                    null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    null,
                    false);

            getViewState().onGetPaymentEntitiesFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = paymentEntitiesInput.getComponentTag();

        PaymentEntitiesModel paymentEntitiesModel = new PaymentEntitiesModel(this);

        // Skipped when tasks for this tag are already pending, so loading is shown once for a
        // group of requests that share a tag.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        // Unlike the options and products requests, no payment type id is passed here.
        paymentEntitiesModel.requestPaymentEntities(true, null,
                paymentEntitiesInput);
    }

    @Override
    public void onGetPaymentEntitiesFailed(String message, ErrorObj errorObj) {

        // If other tasks under componentTag are still pending, loading is left for the last of
        // them to hide.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        getViewState().onGetPaymentEntitiesFailed(message, errorObj);
    }

    @Override
    public void onGetPaymentEntitiesSuccess(Response<ResponsePaymentEntities> response) {

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        // A null Response is passed on as a null body, so the view's success callback must accept
        // null.
        if (response != null)
            getViewState().onGetPaymentEntitiesSuccess(response.body());
        else
            getViewState().onGetPaymentEntitiesSuccess(null);
    }
}
