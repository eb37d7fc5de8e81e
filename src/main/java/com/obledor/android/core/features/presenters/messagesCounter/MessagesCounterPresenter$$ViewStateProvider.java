/*
 * Supplies the Moxy view state for the messages counter presenter: each getViewState call builds
 * and returns a new MessagesCounterView$$State instance.
 */
package com.obledor.android.core.features.presenters.messagesCounter;

import com.obledor.android.core.features.views.messagesCounter.MessagesCounterView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class MessagesCounterPresenter$$ViewStateProvider extends ViewStateProvider {

	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new MessagesCounterView$$State();
	}
}
