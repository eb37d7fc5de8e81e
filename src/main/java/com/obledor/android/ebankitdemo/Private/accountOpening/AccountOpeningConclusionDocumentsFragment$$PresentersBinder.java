/*
 * Supplies the Moxy presenter bindings for AccountOpeningConclusionDocumentsFragment. The list
 * holds a field for its ProductGetDocumentPresenter, followed by the fields from
 * PdfEmailUtils$$PresentersBinder. Moxy creates each presenter through providePresenter and hands
 * it back to bind, which stores it on the fragment, so the fragment can request documents only
 * after this binding has run.
 */
package com.obledor.android.ebankitdemo.Private.accountOpening;

import com.obledor.android.core.features.presenters.productSubscription.ProductGetDocumentPresenter;
import com.obledor.android.ebankitdemo.components.bottomMenu.PdfEmailUtils$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class AccountOpeningConclusionDocumentsFragment$$PresentersBinder extends PresenterBinder<AccountOpeningConclusionDocumentsFragment> {
    @Override
    public List<PresenterField<? super AccountOpeningConclusionDocumentsFragment>> getPresenterFields() {
        List<PresenterField<? super AccountOpeningConclusionDocumentsFragment>> allPresenterFields = new ArrayList<>(1);
        allPresenterFields.add(new ProductGetDocumentPresenterBinder());

        // Adds the presenter fields described for PdfEmailUtils, so the presenters it declares are
        // bound on this fragment as well.
        PdfEmailUtils$$PresentersBinder superBinder = new PdfEmailUtils$$PresentersBinder();
        allPresenterFields.addAll(superBinder.getPresenterFields());

        return allPresenterFields;
    }


    public class ProductGetDocumentPresenterBinder extends PresenterField<AccountOpeningConclusionDocumentsFragment> {
        public ProductGetDocumentPresenterBinder() {
            super("productGetDocumentPresenter", null, ProductGetDocumentPresenter.class);
        }

        @Override
        public void bind(AccountOpeningConclusionDocumentsFragment target, MvpPresenter presenter) {
            // Direct assignment to the package-private field; the cast expects the
            // ProductGetDocumentPresenter that providePresenter returns.
            target.productGetDocumentPresenter = (com.obledor.android.core.features.presenters.productSubscription.ProductGetDocumentPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AccountOpeningConclusionDocumentsFragment delegated) {
            // Always builds a new presenter and does not look at the delegated fragment.
            return new com.obledor.android.core.features.presenters.productSubscription.ProductGetDocumentPresenter();
        }
    }

}
