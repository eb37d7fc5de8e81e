/*
 * Supplies the presenter's Moxy view state, and each call to getViewState builds a new
 * SameBankTransferView$$State rather than returning a shared one.
 */
package com.obledor.android.core.features.presenters.transfer.sameBank;

import com.obledor.android.core.features.views.transfer.sameBank.SameBankTransferView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class SameBankTransferPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SameBankTransferView$$State();
    }
}
