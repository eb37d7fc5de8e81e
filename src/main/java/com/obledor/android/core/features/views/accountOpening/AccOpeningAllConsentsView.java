/*
 * Callbacks for the all-consents result: a ResponseGeneric on success, or a message and an
 * ErrorObj on failure, plus BaseView's loading toggles.
 */
package com.obledor.android.core.features.views.accountOpening;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

public interface AccOpeningAllConsentsView extends BaseView {

    void onAccOpeningAllConsentsSuccess(ResponseGeneric response);

    void onAccOpeningAllConsentsFailed(String message, ErrorObj error);
}
