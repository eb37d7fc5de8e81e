/*
 * Requests payment entities, their options and their products, and routes each outcome to one of
 * three listener types. Each request method builds a fresh anonymous callback and stores it in the
 * matching callback field. It then builds the request body from the input, creates the call with
 * the merged headers and the cache flag, and runs it through executeTask under the input's
 * component tag. The constructors set only the listeners they take, so every other listener field
 * stays null. Each callback calls its listener without a null check, so a request method needs its
 * listener set before its result arrives.
 */
package app.payments;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.payments.PaymentEntitiesInput;
import com.obledor.android.core.model.input.payments.PaymentEntitiesOptionsInput;
import com.obledor.android.core.model.input.payments.PaymentEntitiesProductsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.payments.RequestPaymentEntities;
import com.obledor.android.core.model.network.request.payments.RequestPaymentEntitiesOptions;
import com.obledor.android.core.model.network.request.payments.RequestPaymentEntitiesProducts;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntities;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesOptions;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesProducts;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class PaymentEntitiesModel extends BaseModel {

    /**
     * Receives entity results; it is null when the model is built with the options-only or
     * products-only constructor.
     */
    public PaymentEntitiesListener entitiesListener;

    /**
     * Each request method replaces its callback field with a new object. A request already started
     * keeps the callback it was given, because executeTask received that reference directly.
     */
    public BaseModelInterface<ResponsePaymentEntities> entitiesCallback;
    public BaseModelInterface<ResponsePaymentEntitiesOptions> optionsCallback;
    public BaseModelInterface<ResponsePaymentEntitiesProducts> productsCallback;

    /**
     * Both of these stay null unless a constructor taking them is used or they are assigned
     * afterwards.
     */
    public PaymentEntitiesOptionsListener optionsListener;
    public PaymentEntitiesProductsListener productsListener;

    public PaymentEntitiesModel(PaymentEntitiesListener entitiesListener) {
        this.entitiesListener = entitiesListener;
    }

    public PaymentEntitiesModel(PaymentEntitiesListener entitiesListener, PaymentEntitiesOptionsListener optionsListener) {
        this.entitiesListener = entitiesListener;
        this.optionsListener = optionsListener;
    }

    public PaymentEntitiesModel(PaymentEntitiesListener entitiesListener, PaymentEntitiesOptionsListener optionsListener, PaymentEntitiesProductsListener productsListener) {
        this.entitiesListener = entitiesListener;
        this.optionsListener = optionsListener;
        this.productsListener = productsListener;
    }

    /**
     * Leaves entitiesListener and productsListener null, so requestPaymentEntities and
     * requestPaymentEntitiesProducts need those fields set before their results arrive.
     */
    public PaymentEntitiesModel(PaymentEntitiesOptionsListener optionsListener) {
        this.optionsListener = optionsListener;
    }

    /**
     * Leaves entitiesListener and optionsListener null; only productsListener is ready for a
     * result.
     */
    public PaymentEntitiesModel(PaymentEntitiesProductsListener productsListener) {
        this.productsListener = productsListener;
    }

    public interface PaymentEntitiesListener {
        void onGetPaymentEntitiesFailed(String tag, ErrorObj errorObj);

        void onGetPaymentEntitiesSuccess(Response<ResponsePaymentEntities> response);
    }

    public interface PaymentEntitiesOptionsListener {
        void onGetPaymentEntitiesOptionsFailed(String tag, ErrorObj errorObj);

        void onGetPaymentEntitiesOptionsSuccess(Response<ResponsePaymentEntitiesOptions> response);
    }

    public interface PaymentEntitiesProductsListener {
        void onGetPaymentEntitiesProductsFailed(String tag, ErrorObj errorObj);

        void onGetPaymentEntitiesProductsSuccess(Response<ResponsePaymentEntitiesProducts> response);
    }

    /**
     * Here the payment type comes from the input, while the options and products requests take it
     * as a separate argument.
     */
    public void requestPaymentEntities(boolean isCache, HashMap<String, String> headers, PaymentEntitiesInput input) {
        entitiesCallback =  new BaseModelInterface<ResponsePaymentEntities>() {
            @Override
            public void onTaskFailed(String tag, ErrorObj errorObj) {
                entitiesListener.onGetPaymentEntitiesFailed(tag, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponsePaymentEntities> call, Response<ResponsePaymentEntities> response) {
                // The listener is read from the field when the result arrives, not when the
                // request starts.
                entitiesListener.onGetPaymentEntitiesSuccess(response);
            }
        };
                   RequestPaymentEntities requestPaymentEntities = new RequestPaymentEntities(
                        input.getExtendedProperties(),
                        input.getPaymentType());

        // only the input's custom headers are sent
        HashMap<String, String> mergedHeaders = mergeMaps(null, input.getCustomExtraHeaders());
        Call<ResponsePaymentEntities> call = NetworkService.getInstance()
                .create(mergedHeaders, isCache)
                .getPaymentEntities(requestPaymentEntities);
        executeTask(input.getComponentTag(), call, entitiesCallback);
    }

    /**
     * The caller-supplied paymentType goes into the body together with the input's entity and
     * product code.
     */
    public void requestPaymentEntitiesOptions(boolean isCache, HashMap<String, String> headers, Integer paymentType, PaymentEntitiesOptionsInput input) {
        optionsCallback = new BaseModelInterface<ResponsePaymentEntitiesOptions>() {
            @Override
            public void onTaskFailed(String tag, ErrorObj errorObj) {
                // Dereferences optionsListener directly, which the entities-only and products-only
                // constructors leave null.
                optionsListener.onGetPaymentEntitiesOptionsFailed(tag, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponsePaymentEntitiesOptions> call, Response<ResponsePaymentEntitiesOptions> response) {
                optionsListener.onGetPaymentEntitiesOptionsSuccess(response);
            }
        };
        // Unlike the products request, the options body also carries the input's product code.
        RequestPaymentEntitiesOptions requestPaymentEntitiesOptions = new RequestPaymentEntitiesOptions(
                input.getExtendedProperties(),
                paymentType,
                input.getEntity(),
                input.getProductCode());

        HashMap<String, String> mergedHeaders = mergeMaps(null, input.getCustomExtraHeaders());
        Call<ResponsePaymentEntitiesOptions> call = NetworkService.getInstance()
                .create(mergedHeaders, isCache)
                .getPaymentEntitiesOptions(requestPaymentEntitiesOptions);
        // The callback just stored in optionsCallback is the one executeTask will notify for this
        // call.
        executeTask(input.getComponentTag(), call, optionsCallback);
    }

    public void requestPaymentEntitiesProducts(boolean isCache, HashMap<String, String> headers, Integer paymentType, PaymentEntitiesProductsInput input) {
        productsCallback = new BaseModelInterface<ResponsePaymentEntitiesProducts>() {
            @Override
            public void onTaskFailed(String tag, ErrorObj errorObj) {
                // Dereferences productsListener directly; only the three-listener and
                // products-only constructors set it.
                productsListener.onGetPaymentEntitiesProductsFailed(tag, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponsePaymentEntitiesProducts> call, Response<ResponsePaymentEntitiesProducts> response) {
                productsListener.onGetPaymentEntitiesProductsSuccess(response);
            }
        };
       // Carries the extended properties, the passed payment type and the entity, but no product
       // code.
       RequestPaymentEntitiesProducts requestPaymentEntitiesProducts = new RequestPaymentEntitiesProducts(
                input.getExtendedProperties(),
                paymentType,
                input.getEntity());

        HashMap<String, String> mergedHeaders = mergeMaps(null, input.getCustomExtraHeaders());
        Call<ResponsePaymentEntitiesProducts> call = NetworkService.getInstance()
                .create(mergedHeaders, isCache)
                .getPaymentEntitiesProducts(requestPaymentEntitiesProducts);
        // A second call before this one completes replaces productsCallback, but both callbacks
        // still reach the same productsListener.
        executeTask(input.getComponentTag(), call, productsCallback);
    }
}
