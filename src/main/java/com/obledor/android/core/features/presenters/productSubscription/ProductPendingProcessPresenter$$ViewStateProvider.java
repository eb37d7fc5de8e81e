/*
 * Hands Moxy the view state for ProductPendingProcessPresenter by creating a new
 * ProductPendingProcessView$$State on each getViewState() call.
 */
package com.obledor.android.core.features.presenters.productSubscription;

import com.obledor.android.core.features.views.productSubscription.ProductPendingProcessView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ProductPendingProcessPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new ProductPendingProcessView$$State();
  }
}
