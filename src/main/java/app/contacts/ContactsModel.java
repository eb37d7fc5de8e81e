/*
 * Holds the single listener that receives the result of a contacts request, whose body is a
 * ResponseContentGroup; GetContactsCallback reads it when the request ends.
 */
package app.contacts;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;

import retrofit2.Response;

public class ContactsModel extends BaseModel {

    public GetContactsListener getContactsListener;

    /**
     * The only constructor, so the listener is set whenever the model exists, though a null
     * argument leaves it null.
     */
    public ContactsModel(GetContactsListener getContactsListener) {
        this.getContactsListener = getContactsListener;
    }

    public interface GetContactsListener {
        void onGetContactsSuccess(Response<ResponseContentGroup> response);

        void onGetContactsFailed(String responseMessage, ErrorObj error);
    }
}
