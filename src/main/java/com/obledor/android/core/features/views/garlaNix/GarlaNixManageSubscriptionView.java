/*
 * Declares, on top of BaseView, the activation and deactivation callbacks: each success passes a
 * GenericResultOutput, and each failure passes a message with an ErrorObj.
 */
package com.obledor.android.core.features.views.garlaNix;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.generic.GenericResultOutput;

public interface GarlaNixManageSubscriptionView extends BaseView {

    void onGarlaNixActivationSuccess(GenericResultOutput result);

    void onGarlaNixActivationFailed(String errorMessage, ErrorObj error);

    void onGarlaNixDeactivationSuccess(GenericResultOutput result);

    void onGarlaNixDeactivationFailed(String errorMessage, ErrorObj error);

}
