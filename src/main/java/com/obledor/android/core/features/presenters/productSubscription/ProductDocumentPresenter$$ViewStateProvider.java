/*
 * Supplies Moxy with the view state for ProductDocumentPresenter: each getViewState() call returns
 * a new ProductDocumentView$$State, which carries the presenter's view commands.
 */
package com.obledor.android.core.features.presenters.productSubscription;

import com.obledor.android.core.features.views.productSubscription.ProductDocumentView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ProductDocumentPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new ProductDocumentView$$State();
  }
}
