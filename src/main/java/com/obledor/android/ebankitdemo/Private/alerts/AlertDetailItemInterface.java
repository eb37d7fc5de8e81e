/*
 * Callbacks a channel list uses to report channel toggles and to ask whether they're allowed.
 */
package com.obledor.android.ebankitdemo.Private.alerts;

import com.obledor.android.core.model.network.objects.alerts.AlertChannel;

public interface AlertDetailItemInterface {
    void onChangeSubscription(AlertChannel alertChannel);

    boolean validateChange(boolean isViewChecked);
}
