/*
 * Tells Moxy which presenters to create and inject into AccountOpeningUploadDocumentsFragment.
 * getPresenterFields returns one PresenterField for each of the fragment's two presenter fields.
 * It then adds the fields that PdfEmailUtils$$PresentersBinder reports, so those are bound to the
 * same target. Each field carries a tag and a presenter class. It builds its presenter in
 * providePresenter and stores the result on the fragment in bind.
 */
package com.obledor.android.ebankitdemo.Private.accountOpening;

import com.obledor.android.core.features.presenters.productSubscription.ProductDocumentPresenter;
import com.obledor.android.core.features.presenters.productSubscription.ProductGetDocumentPresenter;
import com.obledor.android.ebankitdemo.components.bottomMenu.PdfEmailUtils$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class AccountOpeningUploadDocumentsFragment$$PresentersBinder extends PresenterBinder<AccountOpeningUploadDocumentsFragment> {
    public List<PresenterField<? super AccountOpeningUploadDocumentsFragment>> getPresenterFields() {
        // The capacity of 2 covers the fragment's own two fields. addAll then grows the list for
        // the PdfEmailUtils fields, which always come after them.
        List<PresenterField<? super AccountOpeningUploadDocumentsFragment>> presenters = new ArrayList(2);
        presenters.add(new AccountOpeningUploadDocumentsFragment$$PresentersBinder.ProductDocumentPresenterBinder());
        presenters.add(new AccountOpeningUploadDocumentsFragment$$PresentersBinder.ProductGetDocumentPresenterBinder());
        presenters.addAll((new PdfEmailUtils$$PresentersBinder()).getPresenterFields());
        return presenters;
    }

    public class ProductDocumentPresenterBinder extends PresenterField<AccountOpeningUploadDocumentsFragment> {
        public ProductDocumentPresenterBinder() {
            // The tag string matches the name of the fragment field that bind fills in.
            super("productDocumentPresenter", null, ProductDocumentPresenter.class);
        }

        public void bind(AccountOpeningUploadDocumentsFragment target, MvpPresenter presenter) {
            // This writes straight to the fragment's non-private field, so making that field
            // private or renaming it breaks this binding.
            target.productDocumentPresenter = (ProductDocumentPresenter) presenter;
        }

        public MvpPresenter<?> providePresenter(AccountOpeningUploadDocumentsFragment target) {
            // A new presenter is built each time Moxy asks for one, and the target argument is not
            // used.
            return new ProductDocumentPresenter();
        }
    }

    public class ProductGetDocumentPresenterBinder extends PresenterField<AccountOpeningUploadDocumentsFragment> {
        public ProductGetDocumentPresenterBinder() {
            super("productGetDocumentPresenter", null, ProductGetDocumentPresenter.class);
        }

        public void bind(AccountOpeningUploadDocumentsFragment target, MvpPresenter presenter) {
            // Same pattern as above: the presenter is cast and stored on
            // productGetDocumentPresenter.
            target.productGetDocumentPresenter = (ProductGetDocumentPresenter) presenter;
        }

        public MvpPresenter<?> providePresenter(AccountOpeningUploadDocumentsFragment target) {
            return new ProductGetDocumentPresenter();
        }
    }
}
