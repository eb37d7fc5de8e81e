/*
 * Injects the ZalbeLixPresenter field of ZalbeLixFragment through Moxy. getPresenterFields returns
 * this fragment's own field first, then the fields that BaseFragment's binder reports. For each
 * field, Moxy calls providePresenter to get an instance and bind to store it on the fragment.
 */
package com.obledor.android.ebankitdemo.Private.zalbeLix;

import com.obledor.android.core.features.presenters.zalbeLix.ZalbeLixPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/**
 * Tells Moxy which presenter fields to inject into ZalbeLixFragment, then adds the fields
 * that BaseFragment declares.
 */
public class ZalbeLixFragment$$PresentersBinder extends PresenterBinder<ZalbeLixFragment> {

    @Override
    public List<PresenterField<? super ZalbeLixFragment>> getPresenterFields() {
        // The capacity of 1 covers only this class's own field; the list grows when the base
        // fields are appended.
        List<PresenterField<? super ZalbeLixFragment>> fields = new ArrayList<>(1);
        fields.add(new ZalbeLixPresenterBinder());
        fields.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
        return fields;
    }

    public class ZalbeLixPresenterBinder extends PresenterField<ZalbeLixFragment> {
        public ZalbeLixPresenterBinder() {
            // The name must match the field in ZalbeLixFragment that bind assigns.
            super("zalbeLixPresenter", null, ZalbeLixPresenter.class);
        }

        @Override
        public void bind(ZalbeLixFragment target, MvpPresenter presenter) {
            // The presenter is expected to be the ZalbeLixPresenter built by providePresenter,
            // which is what makes this cast hold.
            target.zalbeLixPresenter = (ZalbeLixPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ZalbeLixFragment target) {
            // A new, unconfigured presenter is created on each call; nothing from the target
            // fragment is passed in.
            return new ZalbeLixPresenter<>();
        }
    }
}
