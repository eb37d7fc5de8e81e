/*
 * Gives Moxy a new UserEngagementHubView$$State each time getViewState is called. The presenter
 * sends its view commands through that state object.
 */
package com.obledor.android.core.features.presenters.userEngagementHub;

import com.obledor.android.core.features.views.userEngagementHub.UserEngagementHubView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class UserEngagementHubPresenter$$ViewStateProvider
  extends ViewStateProvider
{
  @Override
  public MvpViewState<? extends MvpView> getViewState()
  {
    return new UserEngagementHubView$$State();
  }
}
