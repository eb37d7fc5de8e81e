/*
 * Callbacks a presenter uses to report the background image path it read and whether saving one
 * succeeded.
 */
package com.obledor.android.core.features.views.backgroundImageManagement;

import com.obledor.android.core.features.views.BaseView;

public interface BackgroundImageManagementView extends BaseView {

    void onSetBackgroundImagePathResult(Boolean success);

    void onGetBackgroundImagePathResult(String path);
}
