/*
 * Gives Moxy a fresh PreLoginWidgetsView$$State on each call, through which the pre-login widgets
 * presenter's view commands are routed.
 */
package com.obledor.android.core.features.presenters.widgets;

import com.obledor.android.core.features.views.widgets.PreLoginWidgetsView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class PreLoginWidgetsPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new PreLoginWidgetsView$$State();
  }
}
