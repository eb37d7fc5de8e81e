/*
 * Provides Moxy with the view state for ProductListProductsPresenter: each getViewState() call
 * creates a new ProductListProductsView$$State to carry view commands.
 */
package com.obledor.android.core.features.presenters.productSubscription;

import com.obledor.android.core.features.views.productSubscription.ProductListProductsView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ProductListProductsPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new ProductListProductsView$$State();
  }
}
