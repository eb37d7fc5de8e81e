/*
 * Tells the Moxy presenter framework which presenter fields DashboardLatestTransactionsFragment
 * holds and how to fill them. getPresenterFields lists one field for operationHistoricPresenter,
 * followed by the fields reported by BaseFragment's binder. For each field, Moxy calls
 * providePresenter to create the presenter and bind to store it in the fragment.
 */
package com.obledor.android.ebankitdemo.Private.dashboard.widgets.latestTransactions;

import com.obledor.android.core.features.presenters.operation.OperationHistoricPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class DashboardLatestTransactionsFragment$$PresentersBinder extends PresenterBinder<DashboardLatestTransactionsFragment> {

   @Override
   public List<PresenterField<? super DashboardLatestTransactionsFragment>> getPresenterFields() {
      List<PresenterField<? super DashboardLatestTransactionsFragment>> presenters = new ArrayList<>(1);

      presenters.add(new OperationHistoricPresenterBinder());

      // The base fragment's fields are appended after this class's own, so the list covers
      // presenters declared in both classes; the initial capacity of 1 only sizes the list, which
      // grows as addAll adds more.
      presenters.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
      return presenters;

   }

   public class OperationHistoricPresenterBinder extends PresenterField<DashboardLatestTransactionsFragment> {
      public OperationHistoricPresenterBinder() {
         super("operationHistoricPresenter", null, OperationHistoricPresenter.class);
      }

      @Override
      public void bind(DashboardLatestTransactionsFragment target, MvpPresenter presenter) {
         // Writes straight into the fragment's field, so operationHistoricPresenter in the
         // fragment must stay visible to this package and cannot be private.
         target.operationHistoricPresenter = (OperationHistoricPresenter) presenter;
      }

      @Override
      public MvpPresenter<?> providePresenter(DashboardLatestTransactionsFragment target) {
         // Each call builds a fresh OperationHistoricPresenter and ignores the target; Moxy
         // decides when a new one is needed.
         return new OperationHistoricPresenter();
      }
   }

}
