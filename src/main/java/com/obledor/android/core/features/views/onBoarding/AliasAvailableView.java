/*
 * Callbacks for an alias-availability check: a GenericOutput on success, or an error message and
 * ErrorObj on failure.
 */
package com.obledor.android.core.features.views.onBoarding;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.generic.GenericOutput;

public interface AliasAvailableView extends BaseView {

    void onAliasAvailableSuccess(GenericOutput response);

    void onAliasAvailableFailed(String errorMessage, ErrorObj errorObj);

}
