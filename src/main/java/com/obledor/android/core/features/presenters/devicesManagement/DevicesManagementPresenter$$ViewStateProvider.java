/*
 * Each call to getViewState builds a new DevicesManagementView$$State, which is the view-state
 * type tied to DevicesManagementPresenter.
 */
package com.obledor.android.core.features.presenters.devicesManagement;

import com.obledor.android.core.features.views.devicesManagement.DevicesManagementView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class DevicesManagementPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new DevicesManagementView$$State();
    }
}
