/*
 * Exposes four independent OTP requests to the view: the user's OTP list, the delivery channels of
 * an access code type, the user's default OTP, and saving a new default. Each public method checks
 * its input, then starts one OtpAccessModel request with the presenter itself as the listener.
 * Every response therefore comes back through the callbacks this class implements. The callbacks
 * keep no state: each wraps the response in an output object where needed and makes one view call.
 * Invalid input never reaches the model and is reported to the view as an invalid-input failure.
 */
package com.obledor.android.core.features.presenters.manageOtp;

import otp.access.OtpAccessModel;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.manageOtp.OtpView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.manageOtp.GetAccessCodeTypeDeliveryChannelsInput;
import com.obledor.android.core.model.input.manageOtp.SaveUserDefaultOtpInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.manageOtp.ResponseGetAccessCodeTypeDeliveryChannels;
import com.obledor.android.core.model.network.response.manageOtp.ResponseGetUserAvailableOtp;
import com.obledor.android.core.model.network.response.manageOtp.ResponseGetUserDefaultOtp;
import com.obledor.android.core.model.network.response.manageOtp.ResponseSaveUserDefaultOtp;
import com.obledor.android.core.model.output.generic.GenericOutput;
import com.obledor.android.core.model.output.manageOtp.GetDeliveryChannelsOutput;
import com.obledor.android.core.model.output.manageOtp.GetUserDefaultOtpOutput;

/**
 * Because the presenter is its own listener, every request of one kind reports to the same
 * callback method, whichever call started it.
 */
public class OtpPresenter<T extends OtpView> extends BasePresenter<T> implements OtpAccessModel.UserOtpListListener, OtpAccessModel.AccessCodeTypeListener, OtpAccessModel.UserDefaultOtpListener, OtpAccessModel.SaveUserDefaultOtpListener {
    @Override
    public void onGetUserOtpListSuccess(ResponseGetUserAvailableOtp outputResponse) {
        // A null response reaches the view as a null output instead of being dropped, so the view
        // must accept null here.
        GetDeliveryChannelsOutput deliveryChannelsOutput = null;
        if (outputResponse != null) {
            deliveryChannelsOutput = new GetDeliveryChannelsOutput(outputResponse);
        }
        getViewState().onGetUserOtpListSuccess(deliveryChannelsOutput);
    }

    @Override
    public void onGetUserOtpListFailed(String errorMessage, ErrorObj error) {
        getViewState().onGetUserOtpListFailed(errorMessage, error);
    }

    @Override
    public void onGetAccessCodeTypeListSuccess(ResponseGetAccessCodeTypeDeliveryChannels responseGetAccessCodeTypeDeliveryChannels) {
        GetDeliveryChannelsOutput deliveryChannelsOutput = null;
        if (responseGetAccessCodeTypeDeliveryChannels != null) {
            // Wrapped in the same output type as the user OTP list, although it is built from a
            // different response type.
            deliveryChannelsOutput = new GetDeliveryChannelsOutput(responseGetAccessCodeTypeDeliveryChannels);
        }
        getViewState().onGetAccessCodeTypeListSuccess(deliveryChannelsOutput);
    }

    @Override
    public void onGetAccessTypeListFailed(String errorMsg, ErrorObj error) {
        getViewState().onGetAccessCodeTypeListFailed(errorMsg,error);
    }

    @Override
    public void onGetUserDefaultOtpFailed(String errorMessage, ErrorObj error) {
        getViewState().onGetDefaultOtpFailed(errorMessage, error);
    }

    @Override
    public void onGetUserDefaultOtpSuccess(ResponseGetUserDefaultOtp responseGetUserDefaultOtp) {
        // As with the lists, a null response is passed on as a null output rather than skipped.
        if (responseGetUserDefaultOtp != null) {
            getViewState().onGetUserDefaultOtpSuccess(new GetUserDefaultOtpOutput(responseGetUserDefaultOtp));
        } else {
            getViewState().onGetUserDefaultOtpSuccess(null);
        }
    }


    @Override
    public void onSaveUserDefaultOtpFailed(String errorMessage, ErrorObj error) {
        getViewState().onSaveUserDefaultOtpFailed(errorMessage, error);
    }

    @Override
    public void onSaveUserDefaultOtpSuccess(ResponseSaveUserDefaultOtp responseSaveUserDefaultOtp) {
        if (responseSaveUserDefaultOtp != null) {
            // getResult() is read twice, so a non-null response is expected to carry a result; the
            // GenericOutput is built the same way as in ManageDefaultOtpPresenter.
            getViewState().onSaveUserDefaultOtpSuccess(new GenericOutput(responseSaveUserDefaultOtp.getError(), responseSaveUserDefaultOtp.getStatus(), responseSaveUserDefaultOtp.getResult().getExtendedProperties(), responseSaveUserDefaultOtp.getHeaders(), responseSaveUserDefaultOtp.getResult().isOperationResult()));
        } else {
            getViewState().onSaveUserDefaultOtpSuccess(null);
        }
    }

    public void getUserOtpChannels(BaseInput input) {
        // Only a null input is rejected; the contents of the input go to the model unchecked.
        if (input != null) {
            new OtpAccessModel().getUserOtpList(this, false, null, input);
        } else {
            // The message text comes from the application's resources, and the same text is stored
            // in the ErrorObj and passed as the message.
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetUserOtpListFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
        }
    }

    public void getAccessCodeTypeDeliveryChannels(GetAccessCodeTypeDeliveryChannelsInput input) {
        // Unlike getUserOtpChannels, this also rejects an input that has no access code type id.
        if (input != null && input.getAccessCodeTypeId() != null) {
            new OtpAccessModel().getAccessCodeTypeDeliveryChannels(this, false, null, input);
        } else {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            // The view learns of the rejected input through onGetUserOtpListFailed.
            getViewState().onGetUserOtpListFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
        }
    }

    public void getUserDefaultOtp(BaseInput input) {
        if (input != null) {
            new OtpAccessModel().getUserDefaultOtp(this, false, null, input);
        } else {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            // Here too a null input is reported through onGetUserOtpListFailed.
            getViewState().onGetUserOtpListFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
        }
    }

    public void saveUserDefaultOtp(SaveUserDefaultOtpInput input) {
        // Same rule as the save in ManageDefaultOtpPresenter: a delivery channel id is required.
        if (input != null && input.getDeliveryChannelId() != null) {
            new OtpAccessModel().saveUserDefaultOtp(this, false, null, input);
        } else {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            // Save failures reach the view through the same onSaveUserDefaultOtpFailed callback,
            // whether they come from this check or from the model.
            getViewState().onSaveUserDefaultOtpFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
        }
    }
}
