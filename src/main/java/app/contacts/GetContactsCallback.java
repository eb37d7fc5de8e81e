/*
 * Converts BaseModel's callbacks for a ResponseContentGroup request into GetContactsListener calls
 * on the owning ContactsModel, forwarding the Response or the failure message with its ErrorObj.
 */
package app.contacts;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;

import retrofit2.Call;
import retrofit2.Response;

public class GetContactsCallback implements BaseModel.BaseModelInterface<ResponseContentGroup> {

    /**
     * Each result reads the listener through this model at that moment, so replacing
     * getContactsListener redirects later results.
     */
    public final ContactsModel contactsModel;

    public GetContactsCallback(ContactsModel contactsModel) {
        this.contactsModel = contactsModel;
    }

    @Override
    public void onTaskFailed(String responseMessage, ErrorObj error) {
        contactsModel.getContactsListener.onGetContactsFailed(responseMessage, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseContentGroup> call, Response<ResponseContentGroup> response) {
        contactsModel.getContactsListener.onGetContactsSuccess(response);
    }
}
