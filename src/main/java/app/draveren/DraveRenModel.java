/*
 * Holds the two listeners and two callback slots for the loan payment frequency and loan
 * simulation flows. The single constructor sets both listeners, while the callback fields start
 * null and nothing in this class assigns them. DraveRenCallback and LoanPaymentFrequenciesCallback
 * each read one of this model's listener fields when a response arrives, so one instance can back
 * both calls.
 */
package app.draveren;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.loans.loanPaymentFrequencies.ResponseLoanPaymentFrequencies;
import com.obledor.android.core.model.network.response.loans.draveRen.ResponseDraveRen;

import retrofit2.Response;

public class DraveRenModel extends BaseModel {

    public LoanPaymentFrequenciesListener loanPaymentFrequenciesListener;
    public DraveRenListener draveRenListener;

    /**
     * Left null by the constructor; the interface type lets any BaseModelInterface implementation
     * for this response be stored.
     */
    public BaseModelInterface<ResponseLoanPaymentFrequencies> loanPaymentFrequenciesCallback;
    public BaseModelInterface<ResponseDraveRen> draveRenCallback;

    public DraveRenModel(LoanPaymentFrequenciesListener loanPaymentFrequenciesListener, DraveRenListener draveRenListener) {
        this.loanPaymentFrequenciesListener = loanPaymentFrequenciesListener;
        this.draveRenListener = draveRenListener;
    }

    public interface LoanPaymentFrequenciesListener {

        void onGetLoanPaymentFrequenciesSuccess(Response<ResponseLoanPaymentFrequencies> response);

        void onGetLoanPaymentFrequenciesFailed(String error, ErrorObj errorObj);

    }

    public interface DraveRenListener {

        void onDraveRenSuccess(Response<ResponseDraveRen> response);

        void onDraveRenFailed(String error, ErrorObj errorObj);

    }


}
