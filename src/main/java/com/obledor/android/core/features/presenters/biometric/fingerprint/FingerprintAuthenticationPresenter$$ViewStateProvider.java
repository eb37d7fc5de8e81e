/*
 * Supplies the view state that the fingerprint presenter routes its view commands through,
 * returning a new FingerprintAuthenticationView$$State on each getViewState call.
 */
package com.obledor.android.core.features.presenters.biometric.fingerprint;

import com.obledor.android.core.features.views.biometric.fingerprint.FingerprintAuthenticationView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class FingerprintAuthenticationPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new FingerprintAuthenticationView$$State();
    }
}
