package com.obledor.android.core.features.presenters.prideNix;

import com.obledor.android.core.features.views.prideNix.PrideNixView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * ViewStateProvider for
 * {@link PrideNixPresenter}
 */
public class PrideNixPresenter$$ViewStateProvider extends ViewStateProvider {

	/**
	 * Supplies Moxy with the view state that replays commands to PrideNixView.
	 */
	public PrideNixPresenter$$ViewStateProvider() {
	}

	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		// A new state object on each call, so no state is shared between presenters.
		return new PrideNixView$$State();
	}

}
