/*
 * Builds the Moxy presenter bindings for HorizontalProductSliderFragment: one field for its
 * products presenter and one for its corporate groups presenter, followed by the fields that the
 * BaseFragment binder reports. Moxy creates each presenter through providePresenter and passes it
 * to bind, which writes it into the fragment's package-private field. The field names in those
 * assignments must therefore match the fragment's fields.
 */
package com.obledor.android.ebankitdemo.Private.dashboard.widgets.productsList;

import com.obledor.android.core.features.presenters.corporate.CorporateGroupsPresenter;
import com.obledor.android.core.features.presenters.products.ProductsPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class HorizontalProductSliderFragment$$PresentersBinder extends PresenterBinder<HorizontalProductSliderFragment>
 {

 @Override
 public List<PresenterField<? super HorizontalProductSliderFragment>> getPresenterFields() {
  // The initial capacity of 2 covers only this class's own fields; the list grows when the base
  // fragment's fields are appended.
  List<PresenterField<? super HorizontalProductSliderFragment>> list = new ArrayList<>(2);
  list.add(new ProductsPresenterBinder());
  list.add(new CorporateGroupsPresenterBinder());
  list.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
  return list;
  }


 /**
  * Binds the productsPresenter field, registered under that tag, to a ProductsPresenter built with
  * no arguments.
  */
 public class ProductsPresenterBinder extends PresenterField<HorizontalProductSliderFragment > {
  public ProductsPresenterBinder() {
   super("productsPresenter", null, ProductsPresenter.class);
  }

  @Override
  public void bind(HorizontalProductSliderFragment target, MvpPresenter presenter) {
    // The cast relies on Moxy passing back the instance that providePresenter made for this field.
    target.productsPresenter = (ProductsPresenter) presenter;
  }

  @Override
  public MvpPresenter<?> providePresenter(HorizontalProductSliderFragment delegated) {
   return new ProductsPresenter();
  }
 }

 /**
  * Same pattern as the products binder, targeting corporateGroupsPresenter.
  */
 public class CorporateGroupsPresenterBinder extends PresenterField<HorizontalProductSliderFragment > {
  public CorporateGroupsPresenterBinder() {
   super("corporateGroupsPresenter", null, CorporateGroupsPresenter.class);
  }

  @Override
  public void bind(HorizontalProductSliderFragment target, MvpPresenter presenter) {
    target.corporateGroupsPresenter = (CorporateGroupsPresenter) presenter;
  }

  @Override
  public MvpPresenter<?> providePresenter(HorizontalProductSliderFragment delegated) {
   return new CorporateGroupsPresenter();
  }
 }

 }
