/*
 * Hands Moxy a new PendingOperationsManagementView$$State on each getViewState call, and the
 * presenter's view commands go through that state object.
 */
package com.obledor.android.core.features.presenters.operation.pendingOperations;

import com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsManagementView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class PendingOperationsManagementPresenter$$ViewStateProvider extends ViewStateProvider {

  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new PendingOperationsManagementView$$State();
  }
}
