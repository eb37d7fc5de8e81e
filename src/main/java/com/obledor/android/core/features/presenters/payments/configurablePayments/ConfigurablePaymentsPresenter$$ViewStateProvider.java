/*
 * Supplies Moxy with the view state for the configurable payments presenter by creating a new
 * ConfigurablePaymentsView$$State each time getViewState is called.
 */
package com.obledor.android.core.features.presenters.payments.configurablePayments;

import com.obledor.android.core.features.views.payments.configurablePayments.ConfigurablePaymentsView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ConfigurablePaymentsPresenter$$ViewStateProvider extends ViewStateProvider {

    public ConfigurablePaymentsPresenter$$ViewStateProvider() {
        super();
    }

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ConfigurablePaymentsView$$State();
    }

}
