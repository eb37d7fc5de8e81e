/*
 * Callbacks for a set-cookies request: a ResponseSetCookies on success, or an error message and
 * ErrorObj on failure.
 */
package com.obledor.android.core.features.views.onBoarding;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.onBoarding.ResponseSetCookies;

public interface SetCookiesView extends BaseView {

    void onSetCookiesSuccess(ResponseSetCookies response);

    void onSetCookiesFailed(String errorMessage, ErrorObj errorObj);

}
