/*
 * Declares the two outcomes of alias activation that a screen must handle: a
 * ResponseGenericConfirmation on success, or a message with an ErrorObj on failure.
 */
package com.obledor.android.core.features.views.registration;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;

public interface ActivateAndCustomizeAliasView extends BaseView {

    void onActivateAndCustomizeAliasSuccess(ResponseGenericConfirmation result);

    void onActivateAndCustomizeAliasFailed(String error, ErrorObj errorObj);
}
