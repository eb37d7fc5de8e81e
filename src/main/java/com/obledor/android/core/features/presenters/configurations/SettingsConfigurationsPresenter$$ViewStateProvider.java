/*
 * Supplies the Moxy view state for SettingsConfigurationsPresenter: each getViewState call returns
 * a new SettingsConfigurationView$$State instance.
 */
package com.obledor.android.core.features.presenters.configurations;

import com.obledor.android.core.features.views.configurations.SettingsConfigurationView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class SettingsConfigurationsPresenter$$ViewStateProvider extends ViewStateProvider {


    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SettingsConfigurationView$$State();
    }
}
