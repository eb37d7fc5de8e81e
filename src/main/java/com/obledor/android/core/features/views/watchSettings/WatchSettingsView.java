/*
 * Declares the success and failure callbacks for setting the watch-enabled state, on top of the
 * loading calls inherited from BaseView.
 */
package com.obledor.android.core.features.views.watchSettings;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface WatchSettingsView extends BaseView {

    void onSetWatchEnabledSuccess();

    void onSetWatchEnabledFailed(String message, ErrorObj error);
}
