/*
 * Supplies the Moxy framework with a new WatchSettingsView$$State each time the view state of the
 * watch settings presenter is requested.
 */
package com.obledor.android.core.features.presenters.watchSettings;

import com.obledor.android.core.features.views.watchSettings.WatchSettingsView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class WatchSettingsPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new WatchSettingsView$$State();
  }
}
