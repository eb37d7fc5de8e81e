/*
 * Returns a new ChallengeCredentialsView$$State each time Moxy asks this provider for the view
 * state of ChallengeCredentialsPresenter.
 */
package com.obledor.android.core.features.presenters.generic;

import com.obledor.android.core.features.views.generic.ChallengeCredentialsView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ChallengeCredentialsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ChallengeCredentialsView$$State();
    }
}
