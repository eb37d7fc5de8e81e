/*
 * Gives Moxy the view state for ProductFlowDefinitionPresenter by returning a new
 * ProductFlowDefinitionView$$State on each getViewState() call, through which view commands pass.
 */
package com.obledor.android.core.features.presenters.productSubscription;

import com.obledor.android.core.features.views.productSubscription.ProductFlowDefinitionView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ProductFlowDefinitionPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new ProductFlowDefinitionView$$State();
  }
}
