/*
 * Tells the Moxy library how to fill the presenter fields of LoyaltySuggestedCardsListFragment. It
 * describes the contentGroupPresenter field, for which a new ContentGroupPresenter is created and
 * assigned straight to the fragment. It then appends the presenter fields that BaseFragment
 * declares, so those are bound as well.
 */
package com.obledor.android.ebankitdemo.Private.loyaltyCards.suggestedCards;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class LoyaltySuggestedCardsListFragment$$PresentersBinder extends PresenterBinder<LoyaltySuggestedCardsListFragment> {

    @Override
    public List<PresenterField<? super LoyaltySuggestedCardsListFragment>> getPresenterFields() {
        List<PresenterField<? super LoyaltySuggestedCardsListFragment>> presenters = new ArrayList<>(1);

        presenters.add(new ContentGroupPresenterBinder());


        // Without this step the presenters declared in BaseFragment would not be injected; the
        // list grows past its initial capacity of 1.
        presenters.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());

        return presenters;
    }


    public class ContentGroupPresenterBinder extends PresenterField<LoyaltySuggestedCardsListFragment> {
        public ContentGroupPresenterBinder() {
            // Uses the field name as the presenter tag, with ContentGroupPresenter as the
            // presenter class.
            super("contentGroupPresenter", null, ContentGroupPresenter.class);
        }

        @Override
        public void bind(LoyaltySuggestedCardsListFragment target, MvpPresenter presenter) {
            target.contentGroupPresenter = (ContentGroupPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(LoyaltySuggestedCardsListFragment target) {
            return new ContentGroupPresenter();
        }
    }
}
