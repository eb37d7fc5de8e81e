/*
 * Declares how a presenter reports a logout result to a screen: a ResponseLogout on success, or a
 * message and error object on failure.
 */
package com.obledor.android.core.features.views.logout;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.logout.ResponseLogout;

public interface LogoutView extends BaseView {
    void onLogoutSuccess(ResponseLogout response);
    void onLogoutFailed(String messageToShow, ErrorObj errorObj);
}
