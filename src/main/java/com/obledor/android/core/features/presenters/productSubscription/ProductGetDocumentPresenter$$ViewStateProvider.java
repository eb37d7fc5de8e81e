/*
 * Supplies Moxy with the view state for ProductGetDocumentPresenter, returning a new
 * ProductGetDocumentView$$State from every getViewState() call.
 */
package com.obledor.android.core.features.presenters.productSubscription;

import com.obledor.android.core.features.views.productSubscription.ProductGetDocumentView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ProductGetDocumentPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new ProductGetDocumentView$$State();
  }
}
