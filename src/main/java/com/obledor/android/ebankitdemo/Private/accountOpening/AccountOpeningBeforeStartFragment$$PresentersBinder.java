/*
 * Supplies the Moxy presenter bindings for AccountOpeningBeforeStartFragment. getPresenterFields
 * returns one field for its ProductFlowDefinitionPresenter, followed by every field that
 * PdfEmailUtils$$PresentersBinder reports. Each field builds a new presenter through
 * providePresenter and then writes it into the fragment through bind, so the fragment's presenter
 * field can be used only after Moxy has run this binding.
 */
package com.obledor.android.ebankitdemo.Private.accountOpening;

import com.obledor.android.core.features.presenters.productSubscription.ProductFlowDefinitionPresenter;
import com.obledor.android.ebankitdemo.components.bottomMenu.PdfEmailUtils$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class AccountOpeningBeforeStartFragment$$PresentersBinder extends PresenterBinder<AccountOpeningBeforeStartFragment> {
    @Override
    public List<PresenterField<? super AccountOpeningBeforeStartFragment>> getPresenterFields() {
        List<PresenterField<? super AccountOpeningBeforeStartFragment>> allPresenterFields = new ArrayList<>(1);
        allPresenterFields.add(new ProductFlowDefinitionPresenterBinder());

        // Appending these fields means the presenters described by PdfEmailUtils$$PresentersBinder
        // are also created and bound on this fragment.
        PdfEmailUtils$$PresentersBinder superBinder = new PdfEmailUtils$$PresentersBinder();
        allPresenterFields.addAll(superBinder.getPresenterFields());

        return allPresenterFields;
    }


    public class ProductFlowDefinitionPresenterBinder extends PresenterField<AccountOpeningBeforeStartFragment> {
        public ProductFlowDefinitionPresenterBinder() {
            super("productFlowDefinitionPresenter", null, ProductFlowDefinitionPresenter.class);
        }

        @Override
        public void bind(AccountOpeningBeforeStartFragment target, MvpPresenter presenter) {
            // Assigns the package-private field directly, which works because the binder sits in
            // the fragment's package; the cast relies on Moxy passing in the presenter that
            // providePresenter built.
            target.productFlowDefinitionPresenter = (com.obledor.android.core.features.presenters.productSubscription.ProductFlowDefinitionPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AccountOpeningBeforeStartFragment delegated) {
            // The delegated fragment is ignored, so every call returns a new presenter with no
            // arguments.
            return new com.obledor.android.core.features.presenters.productSubscription.ProductFlowDefinitionPresenter();
        }
    }

}
