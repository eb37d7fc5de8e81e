/*
 * Declares what an OTP settings screen has to handle. It has success and failure callbacks for
 * loading the user's default OTP, the user's OTP list and the access code type list, and for
 * saving a default. Each failure passes a message and an ErrorObj, and the loading indicators come
 * through BaseView.
 */
package com.obledor.android.core.features.views.manageOtp;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.generic.GenericOutput;
import com.obledor.android.core.model.output.manageOtp.GetDeliveryChannelsOutput;
import com.obledor.android.core.model.output.manageOtp.GetUserDefaultOtpOutput;

public interface OtpView extends BaseView {

    void onGetUserDefaultOtpSuccess(GetUserDefaultOtpOutput getUserDefaultOtpOutput);

    void onGetDefaultOtpFailed(String message, ErrorObj errorObj);

    void onGetUserOtpListSuccess(GetDeliveryChannelsOutput deliveryChannelsOutput);

    void onGetUserOtpListFailed(String message, ErrorObj errorObj);

    void onGetAccessCodeTypeListSuccess(GetDeliveryChannelsOutput deliveryChannelsOutput);

    void onGetAccessCodeTypeListFailed(String message, ErrorObj errorObj);

    void onSaveUserDefaultOtpSuccess(GenericOutput saveDefaultOtpOutput);

    void onSaveUserDefaultOtpFailed(String message, ErrorObj errorObj);
}
