/*
 * Callbacks for resending a one-time code: a GenericOutput on success, or an error message and
 * ErrorObj on failure.
 */
package com.obledor.android.core.features.views.onBoarding;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.generic.GenericOutput;

public interface ResendOtpView extends BaseView {

    void onResendOtpSuccess(GenericOutput response);

    void onResendOtpFailed(String errorMessage, ErrorObj errorObj);

}
