package currentaccounts;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseCurrentAccountDetails;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseGenericAccounts;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Data Model for fetching information about Current Accounts
 */
public class CurrentAccountsModel extends BaseModel {

    /**
     * Each constructor sets only one of these three callbacks, so the others stay null. Calling a
     * fetch or adapter that uses another callback fails with a NullPointerException.
     */
    public CurrentAccountsCallback accountsCallback;
    public CurrentAccountTransactionsCallback transactionsCallback;
    public CurrentAccountDetailsCallback detailsCallback;

    /**
     * @param callback The caller of the Data Handler must implement this Callback in order to notify
     *                 the application of the status of fetching the transaction
     */
    public CurrentAccountsModel(CurrentAccountTransactionsCallback callback) {
        transactionsCallback = callback;
    }

    /**
     * @param callback The caller of the Data Handler must implement this Callback in order to notify
     *                 the application of the status of fetching the detail
     */
    public CurrentAccountsModel(CurrentAccountDetailsCallback callback) {
        detailsCallback = callback;
    }

    /**
     * @param callback the caller of the Data Handler must implement this Callback in order to notify
     *                 the application of the status of fetching the account list
     */
    public CurrentAccountsModel(CurrentAccountsCallback callback){accountsCallback = callback; }

    /**
     * Make a request to the server to fetch information about the Current Accounts
     *
     * @param isLazyCall passed to the network service when creating the call
     * @param input      holds the extended properties, extra headers and component tag of the task
     */
    public void fetchCurrentAccounts(boolean isLazyCall, HashMap<String, String> extras, BaseInput input) {

        // The result is delivered to accountsCallback, so this model must have been built with a
        // CurrentAccountsCallback.
        BaseModelInterface<ResponseGenericAccounts> baseModel = new BaseModelInterface<ResponseGenericAccounts>() {
            @Override
            public void onTaskFailed(String e, ErrorObj errorObj) {
                accountsCallback.onGetCurrentAccountsFailed(e, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseGenericAccounts> call, final Response<ResponseGenericAccounts> response) {
                accountsCallback.onGetCurrentAccountsSuccess(response);
            }
        };

        // input must not be null; its extended properties become the body of the request.
        RequestEmpty requestObj = new RequestEmpty(input.getExtendedProperties());

        // There are no base parameters, so the headers sent are only the input's custom extra
        // headers after merging. The extras argument is not used.
        final HashMap<String, String> params = null;
        HashMap<String, String> parameters = mergeMaps(params,input.getCustomExtraHeaders());
        // The call is run under the input's component tag, and its result goes to the listener
        // above.
        executeTask(input.getComponentTag(), NetworkService.getInstance().create(parameters, isLazyCall).getCurrentAccounts(requestObj), baseModel);

    }

    /**
     * Callback for the Current Account transactions response from the server.
     */
    public interface CurrentAccountTransactionsCallback {

        /**
         * Notify the caller when the response from the server is successful and contains information about the current Accounts
         * Transaction history
         *
         * @param result the object contains information about the Transaction History
         */
        void onCurrentAccountTransactionsSuccess(Response<ResponseGenericTransactions> result);

        /**
         * Notify the caller when the response from the server is an error and contains information about the current Accounts
         * Transactions history
         *
         * @param e the error details
         * @param errorObj the error object
         */
        void onCurrentAccountTransactionsFailed(String e, ErrorObj errorObj);

    }

    /**
     * Callback for the Current Accounts response from the server.
     */
    public interface CurrentAccountsCallback{

        /**
         * Notify the caller when the response from the server is successful and contains information about the current Account
         *
         * @param result the object contains information about the Account
         */
        void onGetCurrentAccountsSuccess(Response<ResponseGenericAccounts> result);

        /**
         * Notify the caller when the response from the server is an error and contains information about the current Account
         *
         * @param e the error details
         * @param errorObj the error object
         */
        void onGetCurrentAccountsFailed(String e, ErrorObj errorObj);
    }

    /**
     * Callback for the Current Account details response from the server.
     */
    public interface CurrentAccountDetailsCallback {

        /**
         * Notify the caller when the response from the server is successful and contains information about the current Account
         *
         * @param result the object contains information about the Account
         */
        void onGetCurrentAccountDetailsSuccess(Response<ResponseCurrentAccountDetails> result);

        /**
         * Notify the caller when the response from the server is an error and contains information about the current Account
         *
         * @param e the error details
         * @param errorObj the error object
         */
        void onGetCurrentAccountDetailsFailed(String e, ErrorObj errorObj);
    }
}
