/*
 * Loads a content group of contacts from the server and reports it to the view. getContacts
 * rejects null input at once. Otherwise it stores the component tag, starts the loading indicator
 * and sends an empty request carrying the input's extended properties and the caller's extra
 * headers. It hands the call to a ContactsModel whose callback comes back to onGetContactsSuccess
 * or onGetContactsFailed. Both callbacks end loading only when BaseModel reports no pending task
 * for the stored tag.
 */
package com.obledor.android.core.features.presenters.contacts;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.contacts.ContactsView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

import app.contacts.ContactsModel;
import app.contacts.GetContactsCallback;

/**
 * Presenter that loads the bank's public contacts, delivered as a content group.
 */
public class ContactsPresenter<T extends ContactsView> extends BasePresenter<T> implements ContactsModel.GetContactsListener {

    /**
     * Set by each getContacts call and read by both callbacks; a later call with another tag
     * replaces it before an earlier answer arrives.
     */
    private Integer componentTag;

    public void getContacts(BaseInput input) {
        if (input == null) {
            // Null input fails at once through the view's failure path with the invalid-input
            // code, and nothing is sent.
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetContactsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = input.getComponentTag();
        ContactsModel contactsModel = new ContactsModel(this);
        // Loading starts only if no task is pending for this tag, so overlapping requests keep one
        // indicator.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        RequestEmpty request = new RequestEmpty(input.getExtendedProperties());
        HashMap headers = contactsModel.mergeMaps(null, input.getCustomExtraHeaders());
        Call<ResponseContentGroup> call = NetworkService.getInstance().create(headers, false).getContacts(request);
        contactsModel.executeTask(input.getComponentTag(), call, new GetContactsCallback(contactsModel));
    }

    @Override
    public void onGetContactsSuccess(Response<ResponseContentGroup> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null response still reaches the view, as a null body.
        if (response != null) {
            getViewState().onGetContactsSuccess(response.body());
        } else {
            getViewState().onGetContactsSuccess(null);
        }
    }

    @Override
    public void onGetContactsFailed(String responseMessage, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetContactsFailed(responseMessage, error);
    }
}
