package transfers;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Each constructor sets one of the two listeners, so a model built for categories must not load
 * periodicities and the reverse.
 */
public class TransferParametersModel extends BaseModel {

    /**
     * Read only when a result arrives; a null listener throws at that point rather than when the
     * load starts.
     */
    public CategoriesListener categoriesListener;
    public PeriodicitiesListener periodicitiesListener;

    public TransferParametersModel(CategoriesListener listener) {
        this.categoriesListener = listener;
    }

    public TransferParametersModel(PeriodicitiesListener listener) {
        this.periodicitiesListener = listener;
    }

    /**
     * This listener is used to observe the async operations related toward loading the transfer categories
     */
    public interface CategoriesListener {
        void onGetTransferCategoriesSuccess(Response<ResponseGenericParameter> response);

        void onGetTransferCategoriesFailed(String errorMessage, ErrorObj errorObj);
    }

    /**
     * This listener is used to observe the async operations related toward loading the transfer periodicities
     */
    public interface PeriodicitiesListener {
        void onGetTransferPeriodicitiesSuccess(Response<ResponseGenericParameter> response);

        void onGetTransferPeriodicitiesFailed(String errorMessage, ErrorObj errorObj);
    }

    /**
     * Replaced on every load call, so the field always holds the callback of the latest request.
     */
    public BaseModelInterface<ResponseGenericParameter> categoriesCallback;
    public BaseModelInterface<ResponseGenericParameter> periodicitiesCallback;

    /**
     * @param isCachedServiceCall the flag passed to the network service when creating the service
     * @param headers             not used; only the custom extra headers of the input are sent
     * @param baseInput           the input information of the component
     */
    public void loadTransferCategories(boolean isCachedServiceCall, HashMap<String, String> headers, BaseInput baseInput) {
        // Made per call so the result goes to the listener that is current when it arrives.
        categoriesCallback = new BaseModelInterface<ResponseGenericParameter>() {
            @Override
            public void onTaskSuccess(Call<ResponseGenericParameter> call, Response<ResponseGenericParameter> response) {
                categoriesListener.onGetTransferCategoriesSuccess(response);
            }

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                categoriesListener.onGetTransferCategoriesFailed(errorMessage, errorObj);
            }
        };
        // The request body carries only the extended properties of the input.
        RequestEmpty request = new RequestEmpty(baseInput.getExtendedProperties());
        // The headers argument is overwritten here, so callers cannot add headers through it; only
        // the input's custom extra headers are sent.
        headers = mergeMaps(null, baseInput.getCustomExtraHeaders());
        // The cached flag is passed unchanged to the network service when the service is created.
        Call<ResponseGenericParameter> call = NetworkService.getInstance().create(headers, isCachedServiceCall).getTransferCategories(request);
        // The component tag groups the task for the base model's task handling.
        executeTask(baseInput.getComponentTag(), call, categoriesCallback);
    }

    /**
     * @param isCachedServiceCall the flag passed to the network service when creating the service
     * @param headers             not used; only the custom extra headers of the input are sent
     * @param baseInput           the input information of the component
     */
    public void loadTransferPeriodicities(boolean isCachedServiceCall, HashMap<String, String> headers, BaseInput baseInput) {
        // Throws on success or failure if the model was built with a CategoriesListener, since
        // periodicitiesListener is then null.
        periodicitiesCallback = new BaseModelInterface<ResponseGenericParameter>() {
            @Override
            public void onTaskSuccess(Call<ResponseGenericParameter> call, Response<ResponseGenericParameter> response) {
                periodicitiesListener.onGetTransferPeriodicitiesSuccess(response);
            }

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                periodicitiesListener.onGetTransferPeriodicitiesFailed(errorMessage, errorObj);
            }
        };
        RequestEmpty request = new RequestEmpty(baseInput.getExtendedProperties());
        // Same as for categories: the headers parameter is discarded and replaced by the input's
        // custom extra headers.
        headers = mergeMaps(null, baseInput.getCustomExtraHeaders());
        Call<ResponseGenericParameter> call = NetworkService.getInstance().create(headers, isCachedServiceCall).getTransferPeriodicities(request);
        executeTask(baseInput.getComponentTag(), call, periodicitiesCallback);
    }

}
