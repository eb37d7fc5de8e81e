/*
 * Contract for a screen that shows a loading state and then receives either a PrideNixOutput or an
 * error message with details.
 */
package com.obledor.android.core.features.views.prideNix;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.prideNix.PrideNixOutput;

public interface PrideNixView extends BaseView {
    void onGetPrideNixSuccess(PrideNixOutput prideNixOutput);

    void onGetPrideNixError(String errorMessage, ErrorObj errorObj);
}
