package com.obledor.android.core.features.presenters.generalSettings;

import com.obledor.android.core.features.views.generalSettings.CalveRenView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Supplies the generated view state that records and replays view commands for
 * CalveRenPresenter.
 */
public class CalveRenPresenter$$ViewStateProvider extends ViewStateProvider {

	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new CalveRenView$$State();
	}
}
