/*
 * Supplies the Moxy view state for ConfigurationsPresenter: each getViewState call builds a new
 * ConfigurationsView$$State instance.
 */
package com.obledor.android.core.features.presenters.configurations;

import com.obledor.android.core.features.views.configurations.ConfigurationsView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ConfigurationsPresenter$$ViewStateProvider extends ViewStateProvider {


    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ConfigurationsView$$State();
    }
}
