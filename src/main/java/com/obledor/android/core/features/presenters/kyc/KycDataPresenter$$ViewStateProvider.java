/*
 * Gives Moxy the view state for a KycDataPresenter, which records commands meant for a
 * KycDataView.
 */
package com.obledor.android.core.features.presenters.kyc;

import com.obledor.android.core.features.views.kyc.KycDataView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * ViewStateProvider for
 * {@link KycDataPresenter}
 */
public class KycDataPresenter$$ViewStateProvider extends ViewStateProvider {

	public KycDataPresenter$$ViewStateProvider() {
	}

	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		// A new state object is returned on every call rather than a shared one.
		return new KycDataView$$State();
	}

}
