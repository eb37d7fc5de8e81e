/*
 * Reads and replaces the customer's profile image for a management screen. getCustomerImage goes
 * through CustomerImageModel and only relays the result to the view. updateCustomerImage builds a
 * RequestUpdateCustomerImage, creates the network call itself and hands it to
 * UpdateCustomerImageModel to run. Both paths share componentTag, so the latest call decides which
 * tag the loading checks in every callback use. The Base64 image sent in an update is kept in
 * customerImageBase64 until the success callback copies it into the session's selected user
 * profile.
 */
package com.obledor.android.core.features.presenters.customerImageManagement;

import customer.image.CustomerImageModel;
import customerimageupdate.UpdateCustomerImageModel;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.customerImageManagement.CustomerImageManagementView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.customerImageManagement.UpdateCustomerImageInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.login.UserProfile;
import com.obledor.android.core.model.network.request.customerImage.RequestUpdateCustomerImage;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class CustomerImageManagementPresenter<T extends CustomerImageManagementView> extends BasePresenter<T> implements CustomerImageModel.CustomerImageListener, UpdateCustomerImageModel.UpdateCustomerImageListener {

    private final static String TAG = "CustomerImageManagementPresenter";

    private Integer componentTag;
    /**
     * Image sent by the latest update, held so the success callback can copy it into the session
     * profile; it is cleared after the first copy.
     */
    private String customerImageBase64;


    public void updateCustomerImage(UpdateCustomerImageInput customerImageInput) {

        if (customerImageInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onUpdateCustomerImageFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        // Each update overwrites both fields, so a second update started before the first returns
        // replaces the image the first success would store.
        componentTag = customerImageInput.getComponentTag();
        customerImageBase64 = customerImageInput.getImageBase64();

        UpdateCustomerImageModel customerImageModel = new UpdateCustomerImageModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        final RequestUpdateCustomerImage requestUpdateCustomerImage = new RequestUpdateCustomerImage(customerImageInput.getExtendedProperties(), null, customerImageInput.getImageBase64());

        // The call is created without authentication, and its headers are just the input's custom
        // extra headers merged onto a null base map.
        final boolean useAuthentication = false;
        HashMap headers = customerImageModel.mergeMaps(null, customerImageInput.getCustomExtraHeaders());
        Call<ResponseGeneric> updateCustomerImageCall = NetworkService.getInstance().create(headers, useAuthentication).updateCustomerImage(requestUpdateCustomerImage);
        // Runs the call under the input's component tag; the model was built with this presenter
        // as its UpdateCustomerImageListener.
        customerImageModel.executeTask(customerImageInput.getComponentTag(), updateCustomerImageCall, customerImageModel);
    }

    public void getCustomerImage(BaseInput customerImageInput) {

        if (customerImageInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onCustomerImageFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = customerImageInput.getComponentTag();

        CustomerImageModel customerImageModel = new CustomerImageModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        customerImageModel.loadCustomerImage(false, null, customerImageInput);
    }

    @Override
    public void onCustomerImageFailed(String message, ErrorObj error) {

        // Loading is hidden only when no task for the current tag is still pending, so an
        // overlapping request keeps the loading indicator up.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onCustomerImageFailed(message, error);
    }

    @Override
    public void onCustomerImageSuccess(Response<ResponseBase64> base64Response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        if (base64Response != null) {
            getViewState().onCustomerImageSuccess(base64Response.body());
        } else {
            getViewState().onCustomerImageSuccess(null);
        }
    }

    @Override
    public void onUpdateCustomerImageFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onUpdateCustomerImageFailed(message, error);
    }

    @Override
    public void onUpdateCustomerImageSuccess(Response<ResponseGeneric> result) {
        // The cache entry for the insert-image path is cleaned first, whatever the response holds.
        NetworkService.cleanResponseFromCache("private/favorits/insertCustomerImage");
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (result != null) {
            // The view hears of success before the session profiles change.
            getViewState().onUpdateCustomerImageSuccess(result.body());

            // The new image is copied into the user profile whose customer id and contract number
            // both match the selected profile, and into the selected profile itself. Because
            // customerImageBase64 is set to null after the first copy, a second matching profile
            // is left unchanged, and an update whose input had no image changes nothing.
            for (UserProfile userProfile : SessionInformation.getSingleton().getUserProfiles()) {
                if (userProfile.getCustomerId().equals(SessionInformation.getSingleton().getUserProfileSelected().getCustomerId()) &&
                        userProfile.getContractNumber().equals(SessionInformation.getSingleton().getUserProfileSelected().getContractNumber())) {
                    if (customerImageBase64 != null) {
                        userProfile.setImage(customerImageBase64);
                        SessionInformation.getSingleton().getUserProfileSelected().setImage(customerImageBase64);
                        customerImageBase64 = null;
                    }
                }
            }


        } else {
            // A null response reaches the view as a success with a null body, and the held image
            // is kept for a later call.
            getViewState().onUpdateCustomerImageSuccess(null);
        }
    }
}
