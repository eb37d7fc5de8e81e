package com.obledor.android.ebankitdemo.baseComponents;

import java.util.ArrayList;
import java.util.List;

import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/**
 * Moxy binder of BaseFragment: it holds no presenter of its own, so the subclasses' binders add
 * nothing from it.
 */
public class BaseFragment$$PresentersBinder extends PresenterBinder<BaseFragment> {
    @Override
    public List<PresenterField<? super BaseFragment>> getPresenterFields() {
        // A new list every call, so subclass binders can add to it.
        return new ArrayList<>();
    }
}
