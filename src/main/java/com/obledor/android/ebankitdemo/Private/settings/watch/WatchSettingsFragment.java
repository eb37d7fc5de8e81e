/*
 * Shows a toggle for watch access and, once the connected-watch check returns, whether a watch is
 * connected. The toggle starts from the presenter's stored state, and each change asks the
 * presenter to save the new value. On failure the toggle is reset to the stored state without
 * sending another request.
 */
package com.obledor.android.ebankitdemo.Private.settings.watch;

import android.obledor.com.uicomponents.toggle.EbkToggle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.gms.wearable.Node;
import com.obledor.android.core.features.presenters.watchSettings.WatchSettingsPresenter;
import com.obledor.android.core.features.views.watchSettings.WatchSettingsView;
import com.obledor.android.core.model.input.watchSettings.WatchEnabledInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.wearModule.WearServicesHelper;

import java.util.List;

import moxy.presenter.InjectPresenter;

/**
 * Turns access from the paired watch on or off, and tells when no watch is connected.
 */
public class WatchSettingsFragment extends BaseFragment implements WatchSettingsView {

    /**
     * Class hash used as the component tag in each WatchEnabledInput.
     */
    private static final Integer COMPONENT_TAG = WatchSettingsFragment.class.hashCode();

    /**
     * Receives the watches connected to the phone.
     */
    public interface NodeConnectivityCheckInterface {
        void onCompletedTask(List<Node> nodes);
    }

    @InjectPresenter
    WatchSettingsPresenter watchSettingsPresenter;

    private SuperRelativeLayout rootView;
    private EbkToggle watchEnabledToggle;
    private CompoundButton.OnCheckedChangeListener watchEnabledListener;

    public static WatchSettingsFragment newInstance() {
        return new WatchSettingsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_watch_settings, container, false);
        rootView.hideLoadingView();

        watchEnabledToggle = rootView.findViewById(R.id.watch_enabled_toggle);
        // Set before the listener is attached, so the initial state sends no request.
        watchEnabledToggle.setChecked(watchSettingsPresenter.getWatchEnabledState());
        // Each change sends the new state at once, and the toggle shows that state before the save
        // is confirmed.
        watchEnabledListener = (buttonView, isChecked) ->
                watchSettingsPresenter.setWatchEnabled(new WatchEnabledInput(COMPONENT_TAG, null, isChecked));
        watchEnabledToggle.setOnCheckedChangeListener(watchEnabledListener);

        View noWatchConnectedView = rootView.findViewById(R.id.no_watch_connected_tv);
        if (getContext() != null) {
            // The result comes through a callback; a null list and an empty list both mean no
            // watch, and either one shows the hint.
            new WearServicesHelper().isAnyWearConnected(getContext(), nodes -> {
                if (noWatchConnectedView != null) {
                    noWatchConnectedView.setVisibility(nodes == null || nodes.isEmpty() ? View.VISIBLE : View.GONE);
                }
            });
        }
        return rootView;
    }

    @Override
    public void onSetWatchEnabledSuccess() {
        // Loading ends, and the toggle already shows the saved value.
        hideLoading();
    }

    @Override
    public void onSetWatchEnabledFailed(String message, ErrorObj error) {
        hideLoading();
        // The stored state did not change, so the toggle goes back to it.
        watchEnabledToggle.setOnCheckedChangeListener(null);
        watchEnabledToggle.setChecked(watchSettingsPresenter.getWatchEnabledState());
        watchEnabledToggle.setOnCheckedChangeListener(watchEnabledListener);
        showDialogTopErrorMessage(message);
    }

    @Override
    public void showLoading() {
        // rootView is null until onCreateView runs.
        if (rootView != null) {
            rootView.showLoadingView();
        }
    }

    @Override
    public void hideLoading() {
        if (rootView != null) {
            rootView.hideLoadingView();
        }
    }
}
