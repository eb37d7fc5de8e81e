/*
 * Tells the Moxy presenter framework which presenter fields PendingProcessDetailsFragment holds
 * and how to fill them. getPresenterFields lists one field for productSubscriptionPresenter,
 * followed by the fields from BaseFragment's binder. For that field, Moxy creates a
 * ProductSubscriptionPresenter through providePresenter and assigns it with bind.
 */
package com.obledor.android.ebankitdemo.Private.dashboard.widgets.pendingProcesses;

import com.obledor.android.core.features.presenters.productSubscription.ProductSubscriptionPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class PendingProcessDetailsFragment$$PresentersBinder extends PresenterBinder<PendingProcessDetailsFragment> {

   @Override
   public List<PresenterField<? super PendingProcessDetailsFragment>> getPresenterFields() {
      List<PresenterField<? super PendingProcessDetailsFragment>> presenters = new ArrayList<>(1);

      presenters.add(new ProductSubscriptionPresenterBinder());

      // Appending the base fragment's fields keeps presenters declared in the base class bound as
      // well.
      presenters.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
      return presenters;
   }

   public class ProductSubscriptionPresenterBinder extends PresenterField<PendingProcessDetailsFragment> {
      public ProductSubscriptionPresenterBinder() {
         super("productSubscriptionPresenter", null, ProductSubscriptionPresenter.class);
      }

      @Override
      public void bind(PendingProcessDetailsFragment target, MvpPresenter presenter) {
         // Assigns the field directly, so it cannot be private in the fragment.
         target.productSubscriptionPresenter = (ProductSubscriptionPresenter) presenter;
      }

      @Override
      public MvpPresenter<?> providePresenter(PendingProcessDetailsFragment target) {
         return new ProductSubscriptionPresenter();
      }
   }

}
