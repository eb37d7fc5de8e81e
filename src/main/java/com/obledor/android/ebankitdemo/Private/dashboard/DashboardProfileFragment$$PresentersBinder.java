/*
 * Tells the Moxy library which presenter fields DashboardProfileFragment holds and how to create
 * and inject each one. It lists the fragment's own CustomerImagePresenter first, then the fields
 * its BaseFragment parent declares.
 */
package com.obledor.android.ebankitdemo.Private.dashboard;

import com.obledor.android.core.features.presenters.customerImage.CustomerImagePresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class DashboardProfileFragment$$PresentersBinder extends PresenterBinder<DashboardProfileFragment> {

    @Override
    public List<PresenterField<? super DashboardProfileFragment>> getPresenterFields() {
        // The capacity of 1 is only a starting size; the list grows when the parent's fields are
        // appended.
        List<PresenterField<? super DashboardProfileFragment>> list = new ArrayList<>(1);

        list.add(new CustomerImagePresenterBinder());

        // Appending the parent binder's fields makes presenters declared in BaseFragment get
        // created and bound for this fragment too.
        list.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
        return list;
    }

    public class CustomerImagePresenterBinder extends PresenterField<DashboardProfileFragment> {
        public CustomerImagePresenterBinder() {
            super("customerImagePresenter", null, CustomerImagePresenter.class);
        }

        @Override
        public void bind(DashboardProfileFragment target, MvpPresenter presenter) {
            // This assigns the field directly, so customerImagePresenter in the fragment must not
            // be private.
            target.customerImagePresenter = (CustomerImagePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(DashboardProfileFragment target) {
            // This returns a new presenter on each call.
            return new CustomerImagePresenter<>();
        }
    }
}
