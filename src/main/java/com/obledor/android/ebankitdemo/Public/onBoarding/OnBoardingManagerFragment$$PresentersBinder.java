/*
 * Tells the presenter binding library which presenters to attach to OnBoardingManagerFragment: one
 * ProductSubscriptionPresenter field, followed by every field declared for BaseFragment. For each
 * field entry, providePresenter creates a new presenter and bind writes it into the fragment's
 * productSubscriptionPresenter field.
 */
package com.obledor.android.ebankitdemo.Public.onBoarding;

import com.obledor.android.core.features.presenters.productSubscription.ProductSubscriptionPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class OnBoardingManagerFragment$$PresentersBinder extends PresenterBinder<OnBoardingManagerFragment> {
    @Override
    public List<PresenterField<? super OnBoardingManagerFragment>> getPresenterFields() {
        // The capacity of 1 is only a starting size; addAll grows the list for the base fragment's
        // fields.
        ArrayList presenters = new ArrayList(1);
        presenters.add(new OnBoardingManagerFragment$$PresentersBinder.ProductSubscriptionPresenterBinder());
        presenters.addAll((new BaseFragment$$PresentersBinder()).getPresenterFields());
        return (List) presenters;
    }

    public class ProductSubscriptionPresenterBinder extends PresenterField<OnBoardingManagerFragment> {
        public ProductSubscriptionPresenterBinder() {
            // The first argument matches the fragment's field name.
            super("productSubscriptionPresenter", (String) null, ProductSubscriptionPresenter.class);
        }

        @Override
        public void bind(OnBoardingManagerFragment target, MvpPresenter presenter) {
            // Assigns directly, so the target field must stay visible within this package; making
            // it private or renaming it breaks this binder.
            target.productSubscriptionPresenter = (ProductSubscriptionPresenter) presenter;
        }

        @Override
        public MvpPresenter providePresenter(OnBoardingManagerFragment target) {
            return (MvpPresenter) (new ProductSubscriptionPresenter());
        }
    }
}
