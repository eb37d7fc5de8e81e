/*
 * Declares the success and failure callbacks for a push-token update; showLoading and hideLoading,
 * which the view state also relays, come through BaseView.
 */
package com.obledor.android.core.features.views.updatePushToken;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.updatePushToken.UpdatePushTokenOutput;

public interface UpdatePushTokenView extends BaseView {

    void onUpdatePushTokenSuccess(UpdatePushTokenOutput updatePushTokenOutput);

    void onUpdatePushTokenFailed(String errorMessage, ErrorObj errorObj);
}
