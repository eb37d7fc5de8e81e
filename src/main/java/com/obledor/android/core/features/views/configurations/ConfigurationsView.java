/*
 * Screen contract that adds a single no-argument result callback to the base view.
 */
package com.obledor.android.core.features.views.configurations;

import com.obledor.android.core.features.views.BaseView;

public interface ConfigurationsView extends BaseView {

    void setConfigurationsResult();

}
