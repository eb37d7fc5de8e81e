/*
 * Contract for a view given the MiteDor result: a ResponseMiteDor on success, or a message and
 * ErrorObj on failure.
 */
package com.obledor.android.core.features.views.miteDor;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseMiteDor;

public interface MiteDorView extends BaseView {

    void onMiteDorSuccess(ResponseMiteDor response);

    void onMiteDorFailed(String message, ErrorObj error);
}
