/*
 * Hosts the voice navigation flow in a dialog whose content area holds one child fragment at a
 * time. onCreate builds the command fragment, makes this dialog its close listener and registers a
 * local receiver. onCreateView sets the title and places that fragment. When the command fragment
 * broadcasts CHANGE_SCREEN_INTENT_FILTER, the receiver replaces it with the controls list. onClose
 * dismisses the dialog once a command result has been sent on.
 */
package com.obledor.android.ebankitdemo.Private.voiceNavigation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.components.DialogContainer;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.CloseDialogListener;

public class VoiceNavigationDialogFragment extends DialogContainer implements CloseDialogListener {

    public static final String VOICE_NAVIGATION_DIALOG_TAG = "voiceNavigationDialog";
    private VoiceNavigationContainerFragment fragment;
    public static String CHANGE_SCREEN_INTENT_FILTER = "changeScreenIntentFilter";

    private BroadcastReceiver changeScreenBroadcastReceiver;

    public static VoiceNavigationDialogFragment newInstance() {
        return new VoiceNavigationDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate rather than onCreateView, so the same instance and its listeners are
        // placed again whenever the view is rebuilt.
        fragment = VoiceNavigationContainerFragment.newInstance();
        // Permission failures are received here and ignored.
        fragment.addPermissionsListener(new VoiceNavigationContainerFragment.PermissionsValidationListener() {
            @Override
            public void onPermissionFailed(String failedPermission) {

            }
        });
        fragment.setCloseInterface(this);

        changeScreenBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                voiceControls();
            }
        };

        // The receiver is registered only when an activity is attached at this point; onDestroy
        // unregisters it under the same condition.
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(changeScreenBroadcastReceiver,
                    new IntentFilter(CHANGE_SCREEN_INTENT_FILTER));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        SuperRelativeLayout rootReference = (SuperRelativeLayout) inflater.inflate(R.layout.generic_dialog_content_layout, container);
        // The generic layout's loading view and close label are hidden; the dialog closes through
        // onClose instead.
        rootReference.hideLoadingView();
        rootReference.findViewById(R.id.generic_layout_label_close).setVisibility(View.GONE);
        // In right-to-left layouts the background is replaced with the RTL gradient drawable.
        if (MobileApplicationClass.isRtl() && getActivity() != null) {
            rootReference.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_rtl_obledor_gradient));
        }
        voiceNavigation();
        containerViewGroup.addView(rootReference);
        containerViewGroup.invalidate();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(changeScreenBroadcastReceiver);
        }
    }

    private void voiceNavigation() {
        titleTextView.setText(getString(R.string.voice_navigation_title));
        setupContent(fragment);
    }

    private void setupContent(Fragment fragment) {
        // replace removes any fragment already in the content area, so calling this again swaps
        // the content rather than stacking it.
        getChildFragmentManager().beginTransaction().replace(R.id.generic_layout_fragment, fragment).commit();
    }

    /**
     * Called from the broadcast receiver; it changes the title and puts a new controls fragment in
     * place of the command fragment.
     */
    public void voiceControls() {
        titleTextView.setText(getString(R.string.voice_navigation_controls_title));
        VoiceNavigationControlsContainerFragment fragment = VoiceNavigationControlsContainerFragment.newInstance();
        getChildFragmentManager().beginTransaction().replace(R.id.generic_layout_fragment, fragment).commit();
    }

    @Override
    public void onClose() {
        this.dismiss();
    }

}
