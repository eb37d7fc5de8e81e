/*
 * Holds the listeners for three open-banking consent operations: fetching the connection URL,
 * fetching the consent status and inserting a user consent. GetUrlOpenBankingCallback,
 * GetConsentStatusCallback and InsertUserConsentCallback each read one of these public fields and
 * forward results to it. Each constructor sets exactly one field, so an instance serves only the
 * operation whose listener it was built with.
 */
package app.openbanking;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.openBanking.connect.ResponseGetConsentStatus;
import com.obledor.android.core.model.network.response.openBanking.connect.ResponseGetUrlOpenBanking;

import retrofit2.Response;

public class ConsentModel extends BaseModel {

    /**
     * Null unless the GetUrlOpenBankingListener constructor was used; the next two fields follow
     * the same rule for their own constructors.
     */
    public GetUrlOpenBankingListener urlOpenBankingListener;
    public InsertUserConsentListener insertUserConsentListener;
    public GetConsentStatusListener consentStatusListener;

    public ConsentModel(GetConsentStatusListener consentStatusListener) {
        this.consentStatusListener = consentStatusListener;
    }

    public ConsentModel(GetUrlOpenBankingListener listener) {
        this.urlOpenBankingListener = listener;
    }

    public ConsentModel(InsertUserConsentListener listener) {
        this.insertUserConsentListener = listener;
    }

    public interface GetUrlOpenBankingListener {
        void onGetUrlOpenBankingFailed(String message, ErrorObj errorObj);

        void onGetUrlOpenBankingSuccess(Response<ResponseGetUrlOpenBanking> response);
    }

    public interface GetConsentStatusListener {
        void onGetConsentStatusFailed(String message, ErrorObj errorObj);

        void onGetConsentStatusSuccess(Response<ResponseGetConsentStatus> response);
    }

    public interface InsertUserConsentListener {
        void onInsertUserConsentFailed(String message, ErrorObj errorObj);

        /**
         * Success carries the generic response type, not a consent-specific one.
         */
        void onInsertUserConsentSuccess(Response<ResponseGeneric> response);
    }
}
