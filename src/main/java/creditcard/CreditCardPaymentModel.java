/*
 * Relays the outcome of a credit card payment call to a listener: the model is itself the
 * BaseModel callback, and each of its two task callbacks forwards its arguments unchanged to the
 * matching listener method.
 */
package creditcard;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.creditCardPayment.ResponseCreditCardPayment;

import retrofit2.Call;
import retrofit2.Response;

public class CreditCardPaymentModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseCreditCardPayment> {

    /**
     * Set once by the constructor; both callbacks dereference it, so it must not be null when a
     * result arrives.
     */
    public CreditCardPaymentListener listener;

    public CreditCardPaymentModel(CreditCardPaymentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTaskFailed(String msgError, ErrorObj errorObj) {
        listener.onCreditCardPaymentFailed(msgError, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseCreditCardPayment> call, Response<ResponseCreditCardPayment> ret) {
        listener.onCreditCardPaymentSuccess(ret);
    }

    public interface CreditCardPaymentListener {

        void onCreditCardPaymentSuccess(Response<ResponseCreditCardPayment> ret);

        void onCreditCardPaymentFailed(String errorMessage, ErrorObj errorObj);
    }
}
