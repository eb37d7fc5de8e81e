/*
 * Tells the presenter library which presenter fields a VoiceNavigationContainerFragment holds, how
 * each presenter is built, and how it is written back into the fragment. getPresenterFields lists
 * this class's own field first. It then appends the fields reported for BaseFragment, so
 * presenters declared on the base class are bound as well.
 */
package com.obledor.android.ebankitdemo.Private.voiceNavigation;

import com.obledor.android.core.features.presenters.voiceNavigation.VoiceNavigationPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class VoiceNavigationContainerFragment$$PresentersBinder extends PresenterBinder<VoiceNavigationContainerFragment> {
    @Override
    public List<PresenterField<? super VoiceNavigationContainerFragment>> getPresenterFields() {
        // Capacity 1 is only a starting size; the list grows when the base class fields are
        // appended below.
        ArrayList presenters = new ArrayList(1);
        presenters.add(new VoiceNavigationContainerFragment$$PresentersBinder.VoiceNavigationPresenterBinder());
        presenters.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
        return presenters;
    }

    public class VoiceNavigationPresenterBinder extends PresenterField<VoiceNavigationContainerFragment> {
        public VoiceNavigationPresenterBinder() {
            super("voiceNavigationPresenter", (String)null, VoiceNavigationPresenter.class);
        }

        @Override
        public void bind(VoiceNavigationContainerFragment target, MvpPresenter presenter) {
            target.voiceNavigationPresenter = (VoiceNavigationPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(VoiceNavigationContainerFragment target) {
            // A fresh presenter is built on each call, and nothing is read from the fragment to
            // build it.
            return new VoiceNavigationPresenter();
        }
    }
}
