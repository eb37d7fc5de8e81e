/*
 * Supplies Moxy with a new LoanProductsView$$State, the view state through which the loan products
 * presenter's calls reach its view.
 */
package com.obledor.android.core.features.presenters.loanProducts;

import com.obledor.android.core.features.views.loanProducts.LoanProductsView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class LoanProductsPresenter$$ViewStateProvider extends ViewStateProvider {

    /**
     * Returns new instance of ViewState for delegation
     */
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Each call builds a separate instance rather than returning a shared one.
        return new LoanProductsView$$State();
    }
}
