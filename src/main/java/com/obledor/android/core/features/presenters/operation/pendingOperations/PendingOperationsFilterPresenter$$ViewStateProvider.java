/*
 * Supplies the Moxy view state for the pending-operations filter presenter, building a new
 * PendingOperationsFilterView$$State each time getViewState is called.
 */
package com.obledor.android.core.features.presenters.operation.pendingOperations;

import com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsFilterView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

@SuppressWarnings("ALL")
public class PendingOperationsFilterPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new PendingOperationsFilterView$$State();
  }
}
