/*
 * Supplies the Moxy view state for the credit card payment presenter, returning a new
 * CreditCardPaymentView$$State on each call so the presenter's view commands go through it.
 */
package com.obledor.android.core.features.presenters.creditCards.payments;

import com.obledor.android.core.features.views.creditCards.payments.CreditCardPaymentView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CreditCardPaymentPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CreditCardPaymentView$$State();
    }
}
