/*
 * Declares the results a presenter reports for fetching OTP info and for saving the user's default
 * OTP. Each failure callback gets a message plus an ErrorObj, and the loading indicators come
 * through BaseView.
 */
package com.obledor.android.core.features.views.manageOtp;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.generic.GenericOutput;
import com.obledor.android.core.model.output.manageOtp.GetOtpInfoOutput;

public interface ManageDefaultOtpView extends BaseView {

    void onSaveUserDefaultOtpSuccess(GenericOutput saveDefaultOtpOutput);

    void onSaveUserDefaultOtpFailed(String message, ErrorObj errorObj);

    void onGetOtpInfoSuccess(GetOtpInfoOutput getOtpInfoOutput);

    void onGetUserOtpInfoFailed(String message, ErrorObj errorObj);
}
