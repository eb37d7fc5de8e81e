/*
 * Holds a CardTransactionsListener in a public, mutable field. CardTransactionsCallback reads that
 * field on every result, so whichever listener is set at that moment receives either the full
 * response on success or the message and error on failure.
 */
package app.cardtransactions.model;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cardTransactions.ResponseCardTransactions;

import retrofit2.Response;

/**
 * Holds the listener that CardTransactionsCallback reports the card transactions result to.
 */
public class CardTransactionsModel extends BaseModel {

    public CardTransactionsListener listener;

    public CardTransactionsModel(CardTransactionsListener listener) {
        this.listener = listener;
    }

    public interface CardTransactionsListener {

        void onGetCardTransactionsSuccess(Response<ResponseCardTransactions> response);

        void onGetCardTransactionsFailed(String message, ErrorObj errorObj);
    }
}
