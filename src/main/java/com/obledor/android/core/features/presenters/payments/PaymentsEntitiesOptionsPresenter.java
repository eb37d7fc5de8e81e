/*
 * Moxy presenter that loads payment entity options for a view. getPaymentEntitiesOptions checks
 * the input, stores its component tag, shows loading and asks a new PaymentEntitiesModel for the
 * data, passing this presenter as the listener. The model answers through the two listener
 * callbacks, which may hide loading and then pass the result to the view state. The componentTag
 * field is the state that the request and the callbacks share, and each new request overwrites it.
 */
package com.obledor.android.core.features.presenters.payments;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.constants.PaymentTypesIdConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.payments.PaymentsEntitiesOptionsView;
import com.obledor.android.core.model.input.payments.PaymentEntitiesOptionsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesOptions;

import app.payments.PaymentEntitiesModel;

import retrofit2.Response;

public class PaymentsEntitiesOptionsPresenter<T extends PaymentsEntitiesOptionsView> extends BasePresenter<T> implements PaymentEntitiesModel.PaymentEntitiesOptionsListener {

    private static final String TAG = PaymentsEntitiesOptionsPresenter.class.getSimpleName();
    /**
     * Tag of the latest valid request. It is null until the first valid input arrives, and both
     * callbacks read it to decide whether to hide loading.
     */
    private Integer componentTag;

    public PaymentsEntitiesOptionsPresenter() {
    }

    public void cleanCachePaymentEntitiesOptions() {
        // Asks NetworkService to clear the cached response for this endpoint path; it does not
        // touch componentTag or the view state.
        NetworkService.cleanResponseFromCache("private/payments/paymentEntitiesOptions");
    }

    public void getPaymentEntitiesOptions(PaymentEntitiesOptionsInput paymentEntitiesOptionsInput) {

        // Null input fails at once through the view's failure callback with an invalid-input
        // ErrorObj; no model is created, no loading is shown and componentTag keeps its earlier
        // value.
        if (paymentEntitiesOptionsInput == null) {
            ErrorObj errorObj = new ErrorObj(
                    ErrorCodeConstants.InvalidInputErrorCode,
                    null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    null,
                    false);

            getViewState().onGetPaymentEntitiesOptionsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = paymentEntitiesOptionsInput.getComponentTag();

        PaymentEntitiesModel paymentEntitiesModel = new PaymentEntitiesModel(this);

        // Loading is shown only when BaseModel reports nothing pending for this tag, so a request
        // that joins others under the same tag does not show it again.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        // Requests the options for the parameterized payment type; the result arrives later
        // through one of the callbacks below.
        paymentEntitiesModel.requestPaymentEntitiesOptions(true, null,
                Integer.valueOf(PaymentTypesIdConstants.PARAMETERIZED),
                paymentEntitiesOptionsInput);
    }

    @Override
    public void onGetPaymentEntitiesOptionsFailed(String message, ErrorObj errorObj) {

        // This is the same tag check used when loading was shown, so if another task under the tag
        // is still pending, the indicator stays visible.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        getViewState().onGetPaymentEntitiesOptionsFailed(message, errorObj);
    }

    @Override
    public void onGetPaymentEntitiesOptionsSuccess(Response<ResponsePaymentEntitiesOptions> response) {

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        // Only the body of the Retrofit response reaches the view.
        getViewState().onGetPaymentEntitiesOptionsSuccess(response.body());
    }
}
