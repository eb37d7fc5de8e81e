/*
 * Tells the Moxy presenter framework which presenter fields ExportDataManagerFragment has and how
 * to fill them. getPresenterFields returns this fragment's own exportDataManagementPresenter entry
 * first, then every entry from the base transaction manager binder, so presenters declared on the
 * base class are bound too. For this field, providePresenter builds a fresh
 * ExportDataManagementPresenter and bind stores the presenter Moxy hands back into the fragment's
 * package-private field.
 */
package com.obledor.android.ebankitdemo.Private.personalData.exportData;

import com.obledor.android.core.features.presenters.exportData.ExportDataManagementPresenter;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionManagerFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ExportDataManagerFragment$$PresentersBinder extends PresenterBinder<ExportDataManagerFragment> {

    public class ExportDataManagementPresenterBinder extends PresenterField<ExportDataManagerFragment> {
        public ExportDataManagementPresenterBinder() {
            super("exportDataManagementPresenter", null, ExportDataManagementPresenter.class);
        }

        @Override
        public void bind(ExportDataManagerFragment target, MvpPresenter presenter) {
            // The cast holds as long as the presenter given for this field is the
            // ExportDataManagementPresenter type named in the constructor.
            target.exportDataManagementPresenter = (ExportDataManagementPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ExportDataManagerFragment target) {
            return new ExportDataManagementPresenter();
        }
    }

    @Override
    public List<PresenterField<? super ExportDataManagerFragment>> getPresenterFields() {
        List<PresenterField<? super ExportDataManagerFragment>> list = new ArrayList<>(1);
        list.add(new ExportDataManagementPresenterBinder());
        // Base-class fields are appended after this class's own field; dropping this line would
        // leave the base manager's injected presenters unset.
        list.addAll(new BaseTransactionManagerFragment$$PresentersBinder().getPresenterFields());
        return list;
    }
}
