/*
 * Tells Moxy which presenter fields PendingProcessFragment has and how to fill them. The list
 * holds productPendingProcessPresenter first, followed by every field the BaseFragment binder
 * reports. Its field object creates a ProductPendingProcessPresenter on request and assigns it to
 * the fragment's field in bind.
 */
package com.obledor.android.ebankitdemo.Private.pendingProcesses;

import com.obledor.android.core.features.presenters.productSubscription.ProductPendingProcessPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class PendingProcessFragment$$PresentersBinder extends PresenterBinder<PendingProcessFragment> {

   @Override
   public List<PresenterField<? super PendingProcessFragment>> getPresenterFields() {
      // Starts at capacity 1 for this class's own field; the base fields are appended after it,
      // and the list grows as needed.
      List<PresenterField<? super PendingProcessFragment>> presenters = new ArrayList<>(1);

      presenters.add(new ProductPendingProcessPresenterBinder());

      presenters.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
      return presenters;
   }

   public class ProductPendingProcessPresenterBinder extends PresenterField<PendingProcessFragment> {
      public ProductPendingProcessPresenterBinder() {
         super("productPendingProcessPresenter", null, ProductPendingProcessPresenter.class);
      }

      @Override
      public void bind(PendingProcessFragment target, MvpPresenter presenter) {
         target.productPendingProcessPresenter = (ProductPendingProcessPresenter) presenter;
      }

      @Override
      public MvpPresenter<?> providePresenter(PendingProcessFragment target) {
         // Creates a new presenter without reading the target.
         return new ProductPendingProcessPresenter();
      }
   }

}
