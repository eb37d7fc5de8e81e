/*
 * Contract for a screen that shows a loading state and then receives either a ValteTecOutput or a
 * failure message with details.
 */
package com.obledor.android.core.features.views.valteTec;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.valteTec.ValteTecOutput;

public interface ValteTecView extends BaseView {
    void onGetValteTecSuccess(ValteTecOutput valteTecOutput);

    void onGetValteTecFailed(String errorMessage, ErrorObj errorObj);
}
