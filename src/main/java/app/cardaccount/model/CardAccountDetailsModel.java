/*
 * Fetches card account details over the network and hands the outcome to a listener supplied at
 * construction. getCardAccountDetails builds a request from the input's extended properties and
 * card account number, then merges the headers. It gets a call from the shared NetworkService
 * instance and passes it, with the input's component tag, to the inherited executeTask. The
 * anonymous callback forwards failure or success to cardAccountDetailsListener. The second
 * listener field is not used by this class; CardAccountTransactionsCallback holds this model and
 * forwards through it.
 */
package app.cardaccount.model;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.cardAccount.CardAccountsDetailsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestWithAccountNumber;
import com.obledor.android.core.model.network.response.cards.ResponseCardAccountDetail;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class CardAccountDetailsModel extends BaseModel {

    /**
     * Must be non-null by the time a details result is delivered, because both callback branches
     * call it directly.
     */
    public CardAccountDetailsListener cardAccountDetailsListener;
    /**
     * Stays null when the one-argument constructor is used; only the two-argument constructor sets
     * it for CardAccountTransactionsCallback to read.
     */
    public CardAccountTransactionsListener cardAccountTransactionsListener;

    public CardAccountDetailsModel(CardAccountDetailsListener cardAccountDetailsListener) {
        this.cardAccountDetailsListener = cardAccountDetailsListener;
    }

    public CardAccountDetailsModel(CardAccountDetailsListener cardAccountDetailsListener,
                                   CardAccountTransactionsListener cardAccountTransactionsListener) {
        this.cardAccountDetailsListener = cardAccountDetailsListener;
        this.cardAccountTransactionsListener = cardAccountTransactionsListener;
    }

    /**
     * The result comes back through the listener rather than as a return value;
     * addRequesteInSession is passed unchanged to NetworkService.create together with the merged
     * headers.
     */
    public void getCardAccountDetails(boolean addRequesteInSession, HashMap<String, String> defaultHeaders,
                                      CardAccountsDetailsInput input) {

        // The anonymous class reads the outer field when it runs, so reassigning
        // cardAccountDetailsListener after the call starts changes which listener is notified.
        BaseModel.BaseModelInterface<ResponseCardAccountDetail> taskCallback =
                new BaseModel.BaseModelInterface<ResponseCardAccountDetail>() {
                    @Override
                    public void onTaskFailed(String tag, ErrorObj error) {
                        cardAccountDetailsListener.onGetCardAccountDetailsFailed(tag, error);
                    }

                    @Override
                    public void onTaskSuccess(Call<ResponseCardAccountDetail> call,
                                              Response<ResponseCardAccountDetail> response) {
                        cardAccountDetailsListener.onGetCardAccountDetailsSuccess(response);
                    }
                };

        RequestWithAccountNumber requestWithAccountNumberInput = new RequestWithAccountNumber(input.getExtendedProperties(),
                input.getCardAccountNumber());

        // The defaultHeaders argument and the input's extra headers both go to mergeMaps.
        HashMap<String, String> headerMap = mergeMaps(defaultHeaders, input.getCustomExtraHeaders());
        Call<ResponseCardAccountDetail> call = NetworkService.getInstance()
                .create(headerMap, addRequesteInSession)
                .getCardAccountDetail(requestWithAccountNumberInput);

        // Hands the built call and the callback to the inherited executeTask, tagged with the
        // input's component tag.
        executeTask(input.getComponentTag(), call, taskCallback);
    }

    /**
     * Failure delivers a tag and an ErrorObj; success delivers the whole Retrofit Response, so the
     * implementer can inspect both status and body.
     */
    public interface CardAccountDetailsListener {
        void onGetCardAccountDetailsFailed(String tag, ErrorObj error);

        void onGetCardAccountDetailsSuccess(Response<ResponseCardAccountDetail> response);

    }

    /**
     * Called only through CardAccountTransactionsCallback, which looks it up on the model each
     * time.
     */
    public interface CardAccountTransactionsListener {
        void onGetCardAccountTransactionsFailed(String tag, ErrorObj error);

        void onGetCardAccountTransactionsSuccess(Response<ResponseGenericTransactions> response);

    }

}
