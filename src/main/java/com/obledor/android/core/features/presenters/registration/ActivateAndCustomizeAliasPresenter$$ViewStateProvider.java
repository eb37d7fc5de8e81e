/*
 * Supplies Moxy with a new ActivateAndCustomizeAliasView$$State whenever a view state is needed
 * for ActivateAndCustomizeAliasPresenter, so view commands go through that state object.
 */
package com.obledor.android.core.features.presenters.registration;

import com.obledor.android.core.features.views.registration.ActivateAndCustomizeAliasView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ActivateAndCustomizeAliasPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new ActivateAndCustomizeAliasView$$State();
  }
}
