package com.obledor.android.core.features.presenters.zalbeLix;

import com.obledor.android.core.features.views.zalbeLix.ZalbeLixView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the Moxy view state for ZalbeLixPresenter. Commands sent to the view are queued
 * in ZalbeLixView$$State.
 */
public class ZalbeLixPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ZalbeLixView$$State();
    }
}
