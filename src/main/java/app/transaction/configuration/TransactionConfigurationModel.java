/*
 * Requests the full transaction configuration list over the network and derives a credential type
 * for one transaction from it. requestTransactionConfiguration stores the transaction id, builds a
 * request from the input's extended properties, creates the call with merged headers, and hands it
 * to executeTask with a callback. On success, the callback combines the response with the access
 * code settings stored in ConfigData to choose the credential type. It then reports both the type
 * id and the raw response to the listener.
 */
package app.transaction.configuration;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.input.transactionConfiguration.TransactionConfigurationInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.transactionConfiguration.TransactionConfigurationItem;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.transationConfiguration.ResponseAllTransactionConfiguration;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class TransactionConfigurationModel extends BaseModel {

    public TransactionConfigurationListener listener;
    /**
     * Set for each request and read only when the response arrives. If a second request starts
     * before the first returns, the first response is matched against the second id.
     */
    public int transactionId;
    /**
     * Holds the callback of the most recent request.
     */
    public BaseModelInterface<ResponseAllTransactionConfiguration> responseCallback;

    public TransactionConfigurationModel(TransactionConfigurationListener listener) {
        this.listener = listener;
    }

    public void requestTransactionConfiguration(boolean callProgress, HashMap<String, String> extraHeaders, TransactionConfigurationInput input) {
        transactionId = input.getTransactionId();

        responseCallback = new BaseModelInterface<ResponseAllTransactionConfiguration>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj error) {
                listener.onTransactionConfigurationFailed(errorMessage, error);
            }

            @Override
            public void onTaskSuccess(Call<ResponseAllTransactionConfiguration> call1, Response<ResponseAllTransactionConfiguration> response) {

                // The credential type id is delivered before the raw response. A null body yields
                // the id of UNKNOWN_AUTHENTICATION_TYPE.
                listener.onTransactionConfigurationSuccess(getAuthenticationType(response.body()).getTypeId());
                listener.onTransactionConfigurationSuccess(response);
            }
        };

        // The request body carries only the extended properties. The transaction id is not sent;
        // matching is done on the client in getAuthenticationType.
        RequestEmpty request = new RequestEmpty(input.getExtendedProperties());

        HashMap<String, String> noSSLExtraHeaders = null;
        HashMap<String, String> mergedHeaders = mergeMaps(noSSLExtraHeaders, input.getCustomExtraHeaders());
        Call<ResponseAllTransactionConfiguration> call = NetworkService.getInstance()
                .create(mergedHeaders, callProgress)
                .getAllTransactionConfiguration(request);

        executeTask(input.getComponentTag(), call, responseCallback);
    }

    // Picks the credential type of the first item matching the transaction id, given the enabled access code types
    private CredentialType getAuthenticationType(ResponseAllTransactionConfiguration result) {

        // Items are scanned in order, and those with a different contact transaction id are
        // skipped. A matching item ends the scan, except a Positions item with matrix cards
        // disabled or an OTP item with SMS disabled, which lets a later matching item decide.
        // Example: id 5, items [5 Positions, 5 OTP], matrix off and SMS on: the first is passed
        // over and the second gives OTP.
        CredentialType transactionAuthType = CredentialType.UNKNOWN_AUTHENTICATION_TYPE;

        // Only the body is null-checked. The result object and its item list are expected to be
        // non-null.
        if (result != null)
            for (TransactionConfigurationItem item : result.getResult().getItems()) {
                if (transactionId == item.getContactTransactionID()) {
                    // The credential is compared with Ok ignoring case, while the credential type
                    // strings below must match exactly, including case.
                    if (!item.getCredential().equalsIgnoreCase("Ok")) {
                        if (item.getCredentialType().equals("PositionsAndOTP")) {
                            // The locally enabled access code types choose between the combined
                            // type, matrix only and OTP. With neither enabled the type stays
                            // unknown, but the scan still stops here.
                            if (ConfigData.getAccessCodeTypeMatriz() && ConfigData.getAccessCodeTypeSms()) {
                                transactionAuthType = CredentialType.SMS_TOKEN_AND_MATRIX_CARD;
                            } else if (ConfigData.getAccessCodeTypeMatriz() && !ConfigData.getAccessCodeTypeSms()) {
                                transactionAuthType = CredentialType.MATRIX_CARD;
                            } else if (!ConfigData.getAccessCodeTypeMatriz() && ConfigData.getAccessCodeTypeSms()) {
                                transactionAuthType = CredentialType.OTP;
                            }
                            break;
                        } else if (item.getCredentialType().equals("Positions")) {
                            if (ConfigData.getAccessCodeTypeMatriz()) {
                                transactionAuthType = CredentialType.MATRIX_CARD;
                                break;
                            }
                        } else if (item.getCredentialType().equals("OTP")) {
                            if (ConfigData.getAccessCodeTypeSms()) {
                                transactionAuthType = CredentialType.OTP;
                                break;
                            }
                        } else {
                            // Any other credential type stops the scan with the type still
                            // unknown.
                            break;
                        }
                    } else if (item.getCredential().equalsIgnoreCase("Ok")) {
                        // A credential of Ok means the transaction needs no authentication.
                        transactionAuthType = CredentialType.NOT_REQUIRED_AUTHENTICATION;
                        break;
                    }
                }
            }

        return transactionAuthType;

    }

    /**
     * Both success overloads are called for every successful request, first the one taking the
     * credential type id and then the one taking the response.
     */
    public interface TransactionConfigurationListener {
        void onTransactionConfigurationSuccess(Response<ResponseAllTransactionConfiguration> response);

        void onTransactionConfigurationSuccess(int credentialType);

        void onTransactionConfigurationFailed(String errorMessage, ErrorObj error);
    }
}
