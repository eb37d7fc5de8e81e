/*
 * Holds the single listener that receives the result of a consent deletion; DeleteConsentsCallback
 * forwards both failures and successes to it. Its only constructor sets the field, so there is no
 * second listener left null.
 */
package app.openbanking;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import retrofit2.Response;

public class DeleteConsentModel extends BaseModel {

    public DeleteConsentsListener deleteConsentsListener;

    public DeleteConsentModel(DeleteConsentsListener deleteConsentsListener) {
        this.deleteConsentsListener = deleteConsentsListener;
    }

    public interface DeleteConsentsListener {
        void onDeleteConsentsFailed(String message, ErrorObj errorObj);

        void onDeleteConsentsSuccess(Response<ResponseGeneric> response);
    }


}
