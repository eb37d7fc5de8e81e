/*
 * Moxy presenter that loads the products offered by payment entities for a view.
 * getPaymentEntitiesProducts checks the input, stores its component tag, shows loading when
 * nothing is pending for that tag and starts the request on a new PaymentEntitiesModel, with this
 * presenter as the listener. The model calls back into the success or failure method. Each
 * callback uses the same pending-task check to decide on hiding loading, then forwards the result
 * to the view state, so the view sees one result call for each request that reaches the model.
 */
package com.obledor.android.core.features.presenters.payments;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.constants.PaymentTypesIdConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.payments.PaymentsEntitiesProductsView;
import com.obledor.android.core.model.input.payments.PaymentEntitiesProductsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesProducts;

import app.payments.PaymentEntitiesModel;

import retrofit2.Response;

public class PaymentsEntitiesProductsPresenter<T extends PaymentsEntitiesProductsView> extends BasePresenter<T> implements PaymentEntitiesModel.PaymentEntitiesProductsListener {

    private static final String TAG = PaymentsEntitiesProductsPresenter.class.getSimpleName();
    /**
     * Tag taken from the most recent valid input and shared with the callbacks; a later request
     * replaces it before earlier callbacks arrive.
     */
    private Integer componentTag;

    public PaymentsEntitiesProductsPresenter() {
    }

    public void cleanCachePaymentEntitiesProducts() {
        // Removes the NetworkService cache entry stored under the products endpoint path.
        NetworkService.cleanResponseFromCache("private/payments/paymentEntitiesProducts");
    }

    public void getPaymentEntitiesProducts(PaymentEntitiesProductsInput paymentEntitiesProductsInput) {

        // With null input the view receives the failure callback carrying an invalid-input
        // ErrorObj; the model is never created and the tag is not updated.
        if (paymentEntitiesProductsInput == null) {
            ErrorObj errorObj = new ErrorObj(
                    ErrorCodeConstants.InvalidInputErrorCode,
                    null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    null,
                    false);

            getViewState().onGetPaymentEntitiesProductsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = paymentEntitiesProductsInput.getComponentTag();

        PaymentEntitiesModel paymentEntitiesModel = new PaymentEntitiesModel(this);

        // Showing loading depends on BaseModel having no pending tasks for the tag, which keeps
        // repeated requests under one tag from showing it twice.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        // Like the options request, this passes the parameterized payment type id along with the
        // input.
        paymentEntitiesModel.requestPaymentEntitiesProducts(true, null,
                Integer.valueOf(PaymentTypesIdConstants.PARAMETERIZED),
                paymentEntitiesProductsInput);
    }

    @Override
    public void onGetPaymentEntitiesProductsFailed(String message, ErrorObj errorObj) {

        // Loading is hidden only once nothing remains pending for the stored tag; otherwise a
        // still-running task keeps it visible.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        getViewState().onGetPaymentEntitiesProductsFailed(message, errorObj);
    }

    @Override
    public void onGetPaymentEntitiesProductsSuccess(Response<ResponsePaymentEntitiesProducts> response) {

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        // The view receives only the response body, not the Retrofit response itself.
        getViewState().onGetPaymentEntitiesProductsSuccess(response.body());
    }
}
