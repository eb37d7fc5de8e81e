/*
 * Lists the presenter fields Moxy uses to create and inject the two cart presenters of
 * TransactionsCartManagerFragment, followed by those of BaseTransactionManagerFragment. Each
 * nested field class names its target field, creates a new presenter on demand, and assigns the
 * instance Moxy hands back into that field.
 */
package com.obledor.android.ebankitdemo.Private.transactionsCart;

import com.obledor.android.core.features.presenters.cart.CartCheckoutPresenter;
import com.obledor.android.core.features.presenters.cart.CartTransactionsPresenter;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionManagerFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class TransactionsCartManagerFragment$$PresentersBinder extends PresenterBinder<TransactionsCartManagerFragment> {
    /**
     * Builds a new list on each call with the two cart fields first and then the parent fragment's
     * fields, so presenters declared on the base class are bound to this fragment as well.
     */
    public List<PresenterField<? super TransactionsCartManagerFragment>> getPresenterFields() {
        List presenters = new ArrayList(2);
        presenters.add(new TransactionsCartManagerFragment$$PresentersBinder.CartTransactionsPresenterBinder());
        presenters.add(new TransactionsCartManagerFragment$$PresentersBinder.CartCheckoutPresenterBinder());
        presenters.addAll((new BaseTransactionManagerFragment$$PresentersBinder()).getPresenterFields());
        return presenters;
    }

    public class CartCheckoutPresenterBinder extends PresenterField<TransactionsCartManagerFragment> {
        public CartCheckoutPresenterBinder() {
            super("cartCheckoutPresenter", (String)null, CartCheckoutPresenter.class);
        }

        /**
         * The cast assumes the presenter passed in is a CartCheckoutPresenter, the type
         * providePresenter creates.
         */
        public void bind(TransactionsCartManagerFragment target, MvpPresenter presenter) {
            target.cartCheckoutPresenter = (CartCheckoutPresenter)presenter;
        }

        /**
         * Creates a fresh presenter with no arguments; the fragment passed in is not used.
         */
        public MvpPresenter<?> providePresenter(TransactionsCartManagerFragment delegateMvpView) {
            return new CartCheckoutPresenter();
        }
    }

    public class CartTransactionsPresenterBinder extends PresenterField<TransactionsCartManagerFragment> {
        public CartTransactionsPresenterBinder() {
            super("cartTransactionsPresenter", (String)null, CartTransactionsPresenter.class);
        }

        /**
         * Same unchecked cast, matching the CartTransactionsPresenter built below.
         */
        public void bind(TransactionsCartManagerFragment target, MvpPresenter presenter) {
            target.cartTransactionsPresenter = (CartTransactionsPresenter)presenter;
        }

        public MvpPresenter<?> providePresenter(TransactionsCartManagerFragment delegateMvpView) {
            return new CartTransactionsPresenter();
        }
    }
}
