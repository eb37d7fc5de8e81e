/*
 * Supplies the Moxy view state for the credit limit change presenter, returning a new
 * ChangeCreditLimitView$$State on each call so the presenter's view commands go through it.
 */
package com.obledor.android.core.features.presenters.creditCards.changeLimit;

import com.obledor.android.core.features.views.creditCards.changeLimit.ChangeCreditLimitView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ChangeCreditLimitPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ChangeCreditLimitView$$State();
    }
}
