/*
 * Carries one of four listeners for consent requests: fetching consents, fetching a user's
 * consents, inserting and updating. The model extends BaseModel and is handed to the matching Get,
 * GetUser, Insert or Update callback, which reads its own listener field when the request
 * finishes. Each constructor sets one field and the other three stay null.
 */
package app.consents;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.consents.ResponseConsents;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import retrofit2.Response;

public class ConsentsModel extends BaseModel {

    public GetConsentsListener getConsentsListener;
    public GetUserConsentsListener getUserConsentsListener;
    public InsertConsentsListener insertConsentsListener;
    public UpdateConsentsListener updateConsentsListener;

    /**
     * The four constructors differ only by parameter type, so passing a null literal needs a cast
     * to pick one.
     */
    public ConsentsModel(GetConsentsListener getConsentsListener) {
        this.getConsentsListener = getConsentsListener;
    }

    public ConsentsModel(GetUserConsentsListener getUserConsentsListener) {
        this.getUserConsentsListener = getUserConsentsListener;
    }

    public ConsentsModel(InsertConsentsListener insertConsentsListener) {
        this.insertConsentsListener = insertConsentsListener;
    }

    public ConsentsModel(UpdateConsentsListener updateConsentsListener) {
        this.updateConsentsListener = updateConsentsListener;
    }

    public interface GetConsentsListener {
        void onGetConsentsSuccess(Response<ResponseConsents> response);

        void onGetConsentsFailed(String responseMessage, ErrorObj error);
    }

    /**
     * Shares ResponseConsents with GetConsentsListener, so both kinds of fetch reach their
     * listener as the same response type.
     */
    public interface GetUserConsentsListener {
        void onGetUserConsentsSuccess(Response<ResponseConsents> response);

        void onGetUserConsentsFailed(String responseMessage, ErrorObj error);
    }

    /**
     * Insert and update both report through ResponseGeneric rather than a consents body.
     */
    public interface InsertConsentsListener {
        void onInsertConsentsSuccess(Response<ResponseGeneric> response);

        void onInsertConsentsFailed(String responseMessage, ErrorObj error);
    }

    public interface UpdateConsentsListener {
        void onUpdateConsentsSuccess(Response<ResponseGeneric> response);

        void onUpdateConsentsFailed(String responseMessage, ErrorObj error);
    }
}
