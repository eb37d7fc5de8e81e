/*
 * Declares the registration outcomes a screen handles: a ResponseGeneric on success, or an error
 * message with an ErrorObj on failure.
 */
package com.obledor.android.core.features.views.registration;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

public interface RegistrationView extends BaseView {

    void onRegistrationSuccess(ResponseGeneric result);

    void onRegistrationFailed(String error, ErrorObj errorObj);
}
