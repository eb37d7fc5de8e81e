/*
 * Requests a customer's interest rates for a product and component and relays the response to an
 * InterestRatesListener through a callback object that the model builds on each call.
 */
package savings;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.savingConstitution.InterestRatesInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.savingProducts.RequestCustomerInterestRates;
import com.obledor.android.core.model.network.response.savingProducts.ResponseCustomerInterestRates;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class InterestRatesModel extends BaseModel {

    public InterestRatesListener listener;
    /**
     * Rebuilt on each getInterestRates call, so it refers to the callback of the latest request.
     * Both of its methods read the listener field when a result arrives, not when the request is
     * made.
     */
    public BaseModelInterface<ResponseCustomerInterestRates> interestRatesCallback;

    public InterestRatesModel(InterestRatesListener listener) {
        this.listener = listener;
    }

    public void getInterestRates(boolean encryptRequest, HashMap<String, String> headers, InterestRatesInput input) {
        interestRatesCallback = new BaseModelInterface<ResponseCustomerInterestRates>() {
            @Override
            public void onTaskFailed(String msgError, ErrorObj errorObj) {
                listener.onGetInterestRatesFailed(msgError, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseCustomerInterestRates> call, Response<ResponseCustomerInterestRates> ret) {
                listener.onGetInterestRatesSuccess(ret);
            }
        };

        RequestCustomerInterestRates requestCustomerInterestRates =
                new RequestCustomerInterestRates(input.getExtendedProperties(), input.getProduct(), input.getComponent());
        // As in TermDepositModel, the headers argument is merged with the input's custom
        // extra headers.
        HashMap<String, String> mergedHeaders = mergeMaps(headers, input.getCustomExtraHeaders());

        Call<ResponseCustomerInterestRates> call = NetworkService.getInstance()
                .create(mergedHeaders, encryptRequest).getCustomerInterestRates(requestCustomerInterestRates);

        // The input's component tag is passed to the inherited executeTask together with the call
        // and the callback.
        executeTask(input.getComponentTag(), call, interestRatesCallback);
    }

    public interface InterestRatesListener {

        void onGetInterestRatesSuccess(Response<ResponseCustomerInterestRates> ret);

        void onGetInterestRatesFailed(String errorMessage, ErrorObj errorObj);
    }
}
