/*
 * Moxy binder for ProductChooserPicker that tells the framework which presenters the fragment
 * holds. It builds one PresenterField per injected presenter, then adds the fields from the base
 * fragment's binder. Each field creates its presenter with the no-argument constructor and assigns
 * it back into the matching fragment field.
 */
package com.obledor.android.ebankitdemo.components.productChooser;

import com.obledor.android.core.features.presenters.corporate.CorporateGroupsPresenter;
import com.obledor.android.core.features.presenters.openBanking.OpenBankingConsentDetailListPresenter;
import com.obledor.android.core.features.presenters.products.ProductsPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

// Generated code from Moxy. Do not modify!
public class ProductChooserPicker$$PresentersBinder extends PresenterBinder<ProductChooserPicker> {
  @Override
  public List<PresenterField<? super ProductChooserPicker>> getPresenterFields() {
    // The capacity of 3 covers only this fragment's own presenters; the list grows when the base
    // fragment's fields are appended.
    List<PresenterField<? super ProductChooserPicker>> presenters = new ArrayList<>(3);

    presenters.add(new ProductsPresenterBinder());

    presenters.add(new CorporateGroupsPresenterBinder());

    presenters.add(new OpenBankingConsentDetailListPresenterBinder());

    // Appending the base binder's fields lets presenters declared in BaseFragment be bound on the
    // same fragment instance.
    presenters.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());

    return presenters;
  }

  public class ProductsPresenterBinder extends PresenterField<ProductChooserPicker> {
    public ProductsPresenterBinder() {
      // The tag string is the name of the target field that bind assigns.
      super("productsPresenter", null, ProductsPresenter.class);
    }

    @Override
    public void bind(ProductChooserPicker target, MvpPresenter presenter) {
      // The fragment field is package-private, so this binder in the same package can assign it
      // directly.
      target.productsPresenter = (ProductsPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(ProductChooserPicker delegateTarget) {
      // Each call returns a fresh presenter, and delegateTarget is not read.
      return new ProductsPresenter();
    }
  }

  public class CorporateGroupsPresenterBinder extends PresenterField<ProductChooserPicker> {
    public CorporateGroupsPresenterBinder() {
      super("corporateGroupsPresenter", null, CorporateGroupsPresenter.class);
    }

    @Override
    public void bind(ProductChooserPicker target, MvpPresenter presenter) {
      target.corporateGroupsPresenter = (CorporateGroupsPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(ProductChooserPicker delegateTarget) {
      return new CorporateGroupsPresenter();
    }
  }

  public class OpenBankingConsentDetailListPresenterBinder extends PresenterField<ProductChooserPicker> {
    public OpenBankingConsentDetailListPresenterBinder() {
      super("openBankingConsentDetailListPresenter", null, OpenBankingConsentDetailListPresenter.class);
    }

    @Override
    public void bind(ProductChooserPicker target, MvpPresenter presenter) {
      target.openBankingConsentDetailListPresenter = (OpenBankingConsentDetailListPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(ProductChooserPicker delegateTarget) {
      return new OpenBankingConsentDetailListPresenter();
    }
  }
}
