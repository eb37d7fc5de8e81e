/*
 * Supplies Moxy with the view state for PaymentsEntitiesProductsPresenter by returning a new
 * PaymentsEntitiesProductsView$$State on every getViewState call.
 */
package com.obledor.android.core.features.presenters.payments;

import com.obledor.android.core.features.views.payments.PaymentsEntitiesProductsView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class PaymentsEntitiesProductsPresenter$$ViewStateProvider extends ViewStateProvider {

  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new PaymentsEntitiesProductsView$$State();
  }
}
