/*
 * Tells Moxy which presenter fields the terms fragment has and how to fill them. The list holds
 * the fragment's own productGetDocumentPresenter binder, followed by every field the PdfEmailUtils
 * binder reports. The inner binder creates a new ProductGetDocumentPresenter and assigns it to the
 * fragment's field.
 */
package com.obledor.android.ebankitdemo.Private.accountOpening;

import com.obledor.android.core.features.presenters.productSubscription.ProductGetDocumentPresenter;
import com.obledor.android.ebankitdemo.components.bottomMenu.PdfEmailUtils$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

// Generated code from Moxy. Do not modify!
public class AccountOpeningTermsConditionsFragment$$PresentersBinder extends PresenterBinder<AccountOpeningTermsConditionsFragment> {
  @Override
  public List<PresenterField<? super AccountOpeningTermsConditionsFragment>> getPresenterFields() {
    // Initial capacity 1 covers the fragment's own field; the list grows as the PdfEmailUtils
    // fields are added.
    List<PresenterField<? super AccountOpeningTermsConditionsFragment>> presenters = new ArrayList<>(1);
    presenters.add(new ProductGetDocumentPresenterBinder());
    presenters.addAll(new PdfEmailUtils$$PresentersBinder().getPresenterFields());
    return presenters;
  }

  public class ProductGetDocumentPresenterBinder extends PresenterField<AccountOpeningTermsConditionsFragment> {
    public ProductGetDocumentPresenterBinder() {
      super("productGetDocumentPresenter", null, ProductGetDocumentPresenter.class);
    }

    @Override
    public void bind(AccountOpeningTermsConditionsFragment target, MvpPresenter presenter) {
      // Writes straight to the fragment field, which is why that field is declared without
      // private.
      target.productGetDocumentPresenter = (ProductGetDocumentPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(AccountOpeningTermsConditionsFragment delegated) {
      return new ProductGetDocumentPresenter<AccountOpeningTermsConditionsFragment>();
    }
  }
}
