/*
 * Tells the Moxy presenter library how to create and attach this fragment's AlertsPresenter. The
 * field list combines this fragment's own presenter field with the fields declared for
 * BaseFragment. Each field entry supplies a new presenter and assigns it back onto the fragment.
 */
package com.obledor.android.ebankitdemo.Private.alerts;

import com.obledor.android.core.features.presenters.alerts.AlertsPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class AlertsManagerFragment$$PresentersBinder extends PresenterBinder<AlertsManagerFragment> {
    @Override
    public List<PresenterField<? super AlertsManagerFragment>> getPresenterFields() {
        // The initial capacity only covers the local entry, and addAll grows the list for the base
        // fragment's entries.
        List<PresenterField<? super AlertsManagerFragment>> list = new ArrayList<>(1);
        list.add(new AlertsPresenterBinder());
        // The base entries are appended so that presenters declared in BaseFragment are also
        // created and bound for this subclass.
        list.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
        return list;
    }

    public class AlertsPresenterBinder extends PresenterField<AlertsManagerFragment> {
        public AlertsPresenterBinder() {
            super("alertsPresenter", null, AlertsPresenter.class);
        }

        @Override
        public void bind(AlertsManagerFragment target, MvpPresenter presenter) {
            // The cast relies on providePresenter below, which always returns an AlertsPresenter
            // for this field.
            target.alertsPresenter = (AlertsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AlertsManagerFragment target) {
            return new AlertsPresenter<>();
        }
    }

}
