/*
 * Loads the current customer's image through CustomerImageModel and stores it for the login
 * screen. getCustomerImage stores the input's component tag, shows loading unless tasks for that
 * tag are already pending, and starts the request with this presenter as listener. The model then
 * calls back onCustomerImageSuccess or onCustomerImageFailed. Each callback hides loading once no
 * tasks remain for the tag, writes the decoded picture or a null picture into the session and
 * CustomLogin, and only then forwards the result to the view.
 */
package com.obledor.android.core.features.presenters.customerImage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import customer.image.CustomerImageModel;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.customerImage.CustomerImageView;
import com.obledor.android.core.model.database.CustomLogin;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;

import retrofit2.Response;

public class CustomerImagePresenter<T extends CustomerImageView> extends BasePresenter<T> implements CustomerImageModel.CustomerImageListener {


    private final static String TAG = "CustomerImagePresenter";
    /**
     * Tag of the last request, read by both callbacks to decide whether loading can be hidden, so
     * it must be set before the request starts.
     */
    private Integer componentTag;


    public void getCustomerImage(BaseInput customerImageInput) {

        // A null input is reported straight to the view as an invalid-input error; no request is
        // made and loading is left untouched.
        if(customerImageInput == null){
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
        // A failed load records the user in CustomLogin with no picture, replacing any picture
        // stored before.
        this.setCustomLoginForCurrentUser(null);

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

        // A response whose body is null also passes null on, so the stored picture is cleared just
        // as on failure.
        if (base64Response != null) {
            this.setCustomLoginForCurrentUser(base64Response.body());
            getViewState().onCustomerImageSuccess(base64Response.body());
        } else {
            this.setCustomLoginForCurrentUser(null);
            getViewState().onCustomerImageSuccess(null);
        }
    }

    private void setCustomLoginForCurrentUser(ResponseBase64 responseBase64) {
        if (responseBase64 != null) {
            // The Base64 text becomes bytes and then a Bitmap; if BitmapFactory cannot decode them
            // it returns null and nothing is stored, and the same holds when the session has no
            // customer name, so the earlier picture stays in place.
            byte[] btDataFile = Base64.decode(responseBase64.getBase64Result(), Base64.DEFAULT);
            if (btDataFile != null) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(btDataFile, 0, btDataFile.length);
                if (bitmap != null && SessionInformation.getSingleton() != null && SessionInformation.getSingleton().getCustomerName() != null) {
                    SessionInformation.getSingleton().setProfilePicture(bitmap);
                    CustomLogin.addNewUser(SessionInformation.getSingleton().getUsername(), SessionInformation.getSingleton().getCustomerName(), bitmap, null);
                    CustomLogin.setPicture(bitmap);
                }
            }
        } else {
            CustomLogin.addNewUser(SessionInformation.getSingleton().getUsername(), SessionInformation.getSingleton().getCustomerName(), null, null);
            CustomLogin.setPicture(null);
        }
    }
}
