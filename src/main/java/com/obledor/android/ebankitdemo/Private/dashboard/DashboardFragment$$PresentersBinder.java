/*
 * Tells Moxy how to create and attach each of the four presenters that DashboardFragment declares,
 * followed by those its base fragment declares. getPresenterFields returns one PresenterField per
 * presenter, with the dashboard's own four first and the base ones appended. Each nested field
 * passes its tag and presenter class to super. Its providePresenter builds a new presenter, and
 * its bind casts the presenter it is handed and stores it straight into the fragment's
 * package-private field.
 */
package com.obledor.android.ebankitdemo.Private.dashboard;

import com.obledor.android.core.features.presenters.cart.CartTransactionsPresenter;
import com.obledor.android.core.features.presenters.customerImage.CustomerImagePresenter;
import com.obledor.android.core.features.presenters.dashboard.DashboardSetupPresenter;
import com.obledor.android.core.features.presenters.messagesCounter.MessagesCounterPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class DashboardFragment$$PresentersBinder extends PresenterBinder<DashboardFragment> {
    @Override
    public List<PresenterField<? super DashboardFragment>> getPresenterFields() {
        // The capacity of 4 covers only the dashboard's own entries; addAll grows the list when
        // the base binder contributes more.
        List<PresenterField<? super DashboardFragment>> list = new ArrayList<>(4);
        list.add(new MessagesCounterPresenterBinder());
        list.add(new DashboardPresenterBinder());
        list.add(new CustomerImagePresenterBinder());
        list.add(new CartTransactionsPresenterBinder());
        // Appends the superclass's presenter fields so presenters declared on BaseFragment are
        // bound as well; without this those fields would stay null on a dashboard.
        list.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
        return list;
    }
    /**
     * The tag passed to super matches the fragment field name; the second constructor argument is
     * null for all four fields here.
     */
    public class MessagesCounterPresenterBinder extends PresenterField<DashboardFragment> {
        public MessagesCounterPresenterBinder() {
            super("messagesCounterPresenter", null, MessagesCounterPresenter.class);
        }
        @Override
        public void bind(DashboardFragment target, MvpPresenter presenter) {
            // The cast assumes the presenter handed in is of the class given to super; any other
            // type throws ClassCastException.
            target.messagesCounterPresenter = (MessagesCounterPresenter) presenter;
        }
        @Override
        public MvpPresenter<?> providePresenter(DashboardFragment target) {
            // Each call constructs a new presenter; the target fragment is not consulted.
            return new MessagesCounterPresenter();
        }
    }
    /**
     * Stores into dashboardPresenter, but the class registered and constructed is
     * DashboardSetupPresenter.
     */
    public class DashboardPresenterBinder extends PresenterField<DashboardFragment> {
        public DashboardPresenterBinder() {
            super("dashboardPresenter", null, DashboardSetupPresenter.class);
        }
        @Override
        public void bind(DashboardFragment target, MvpPresenter presenter) {
            target.dashboardPresenter = (DashboardSetupPresenter) presenter;
        }
        @Override
        public MvpPresenter<?> providePresenter(DashboardFragment target) {
            return new DashboardSetupPresenter();
        }
    }
    public class CustomerImagePresenterBinder extends PresenterField<DashboardFragment> {
        public CustomerImagePresenterBinder() {
            super("customerImagePresenter", null, CustomerImagePresenter.class);
        }
        @Override
        public void bind(DashboardFragment target, MvpPresenter presenter) {
            target.customerImagePresenter = (CustomerImagePresenter) presenter;
        }
        @Override
        public MvpPresenter<?> providePresenter(DashboardFragment target) {
            return new CustomerImagePresenter();
        }
    }
    public class CartTransactionsPresenterBinder extends PresenterField<DashboardFragment> {
        public CartTransactionsPresenterBinder() {
            super("cartTransactionsPresenter", null, CartTransactionsPresenter.class);
        }
        @Override
        public void bind(DashboardFragment target, MvpPresenter presenter) {
            target.cartTransactionsPresenter = (CartTransactionsPresenter) presenter;
        }
        @Override
        public MvpPresenter<?> providePresenter(DashboardFragment target) {
            return new CartTransactionsPresenter();
        }
    }
}
