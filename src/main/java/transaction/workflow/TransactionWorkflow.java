/*
 * Holds the listeners and shared state for a transaction flow: each constructor fills one listener
 * slot, or two for challenge plus OTP, and the package's callback classes read those public fields
 * when a request finishes. Only sendOtpToken issues a request here; it builds its own callback,
 * stores it in sendOtpCallback and runs the call through the inherited executeTask.
 * hasTransactionId compares a configuration response against the transactionId field, which the
 * caller sets before that response arrives.
 */
package transaction.workflow;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.transactionWorkflow.SendOtpTokenInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.transactionConfiguration.TransactionConfigurationItem;
import com.obledor.android.core.model.network.request.securityTokens.RequestSendOtpToken;
import com.obledor.android.core.model.network.response.biometric.ResponseChallenge;
import com.obledor.android.core.model.network.response.securityTokens.ResponseSendOtpToken;
import com.obledor.android.core.model.network.response.transactions.ResponseTransactionAuthenticationService;
import com.obledor.android.core.model.network.response.transactions.ResponseUserTransactionLimits;
import com.obledor.android.core.model.network.response.transationConfiguration.ResponseAllTransactionConfiguration;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class TransactionWorkflow extends BaseModel {

    public static final int DEFAULT_INDEX = 0;

    public static int configurationState;

    /**
     * hasTransactionId matches this against each configuration item; as an int it is 0 until
     * assigned, and an item whose contact transaction id is 0 would then match.
     */
    public int transactionId;

    public BaseModelInterface<ResponseAllTransactionConfiguration> transactionConfigurationCallback;
    public BaseModelInterface<ResponseTransactionAuthenticationService> transactionAuthCallback;
    public BaseModelInterface<ResponseUserTransactionLimits> transactionLimitsCallback;
    /**
     * sendOtpToken replaces sendOtpCallback on every call, so the field holds only the most recent
     * callback.
     */
    public BaseModelInterface<ResponseSendOtpToken> sendOtpCallback;

    public ChallengeListener challengeListener;
    public OtpTokenListener otpTokenListener;
    public TransactionAuthListener authListener;
    public TransactionConfigListener configListener;
    public UserTransactionLimitsListener limitsListener;

    /**
     * Each constructor sets only the listeners it receives and leaves the others null, so an
     * instance can serve only the callbacks whose listener it was given.
     */
    public TransactionWorkflow(UserTransactionLimitsListener listener) {
        this.limitsListener = listener;
    }

    public TransactionWorkflow(TransactionConfigListener listener) {
        this.configListener = listener;
    }

    public TransactionWorkflow(OtpTokenListener listener) {
        this.otpTokenListener = listener;
    }

    /**
     * This is the one constructor that sets two listeners, letting the same instance handle both a
     * challenge result and an OTP send.
     */
    public TransactionWorkflow(ChallengeListener challengeListener, OtpTokenListener otpTokenListener) {
        this.challengeListener = challengeListener;
        this.otpTokenListener = otpTokenListener;
    }

    public TransactionWorkflow(TransactionAuthListener listener) {
        this.authListener = listener;
    }

    /**
     * Returns true at the first item whose contact transaction id equals workflow.transactionId.
     * It returns false when the response, its result or its item list is null, or when no item
     * matches.
     */
    public static boolean hasTransactionId(TransactionWorkflow workflow, ResponseAllTransactionConfiguration transactionsConfigurationResponse) {
        if (transactionsConfigurationResponse != null && transactionsConfigurationResponse.getResult() != null) {
            if (transactionsConfigurationResponse.getResult().getItems() != null) {
                for (TransactionConfigurationItem item : transactionsConfigurationResponse.getResult().getItems()) {
                    if (item.getContactTransactionID() == workflow.transactionId) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * otpTokenListener is read when the callback fires, so it must have been set by a constructor
     * taking an OtpTokenListener before the call completes.
     */
    public void sendOtpToken(final boolean mockEnabled, final HashMap<String, String> additionalHeaders, final SendOtpTokenInput input) {
        sendOtpCallback = new BaseModelInterface<ResponseSendOtpToken>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj problem) {
                otpTokenListener.onSendOtpTokenFailed(errorMessage, problem);
            }

            @Override
            public void onTaskSuccess(Call<ResponseSendOtpToken> call, Response<ResponseSendOtpToken> response) {
                otpTokenListener.onSendOtpTokenSuccess(response);
            }

        };

        // The transaction id is turned into a string for the request, alongside the input's
        // extended properties, OTP token map and delivery type id.
        RequestSendOtpToken request = new RequestSendOtpToken(input.getExtendedProperties(), String.valueOf(input.getTransactionId()), input.getHashMapForOtpToken(), input.getDeliveryTypeId());
        // mockEnabled fills the same factory flag the other models use for encryption;
        // additionalHeaders is merged with the input's custom extra headers.
        Call<ResponseSendOtpToken> call = NetworkService.getInstance().create(mergeMaps(additionalHeaders, input.getCustomExtraHeaders()), mockEnabled).sendOtpToken(request);
        executeTask(input.getComponentTag(), call, sendOtpCallback);
    }

    /**
     * Receives no response data on success, only which of the two outcomes
     * TransactionConfigurationCallback chose.
     */
    public interface TransactionConfigListener {
        void onTransactionConfigurationFailed(String errorMessage, ErrorObj problem);

        void onTransactionIdAvailable();

        void onTransactionIdNotAvailable();
    }

    public interface OtpTokenListener {
        void onSendOtpTokenFailed(String errorMessage, ErrorObj problem);

        void onSendOtpTokenSuccess(Response<ResponseSendOtpToken> response);
    }

    public interface UserTransactionLimitsListener {
        void onGetUserTransactionLimitsServiceFailed(String message, ErrorObj problem);

        void onGetUserTransactionLimitsServiceSuccess(Response<ResponseUserTransactionLimits> response);
    }

    public interface TransactionAuthListener {
        void onTransactionAuthenticationServiceFailed(String errorMessage, ErrorObj problem);

        void onTransactionAuthenticationServiceSuccess(Response<ResponseTransactionAuthenticationService> response);
    }

    public interface ChallengeListener {
        void onMatrixTokenRequiredPositionsFailed(String errorMessage, ErrorObj problem);

        void onMatrixTokenRequiredPositionsSuccess(Response<ResponseChallenge> response);
    }
}
