/*
 * Supplies Moxy with the view state for RelatedCustomersPresenter, returning a new
 * RelatedCustomersView$$State instance on every request.
 */
package com.obledor.android.core.features.presenters.relatedCustomers;

import com.obledor.android.core.features.views.relatedCustomers.RelatedCustomersView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class RelatedCustomersPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new RelatedCustomersView$$State();
    }
}
