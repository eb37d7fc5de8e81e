/*
 * Shows a full-screen, non-cancelable loading dialog that runs a LoadingView animation while it is
 * on screen. A static field keeps one shared instance: newInstance hands it out, onCreate records
 * the live instance, and onDestroy clears it only if it is still that one. show and dismiss flush
 * pending fragment transactions and check isAdded, so repeated calls do not add the dialog twice
 * or dismiss one that is not attached. Failures while showing are logged, not thrown.
 */
package com.obledor.android.ebankitdemo.components;

import android.content.DialogInterface;
import android.obledor.com.uicomponents.loadingView.LoadingView;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.obledor.android.core.utils.LogUtils;
import com.obledor.android.ebankitdemo.R;

public class ProgressDialogFragment extends DialogFragment {

    public static final String TAG = "ProgressDialogFragment";

    /**
     * A single shared instance, so newInstance returns the same fragment until it is destroyed; an
     * instance that the system restores takes its place.
     */
    private static ProgressDialogFragment myFragment;
    private LoadingView loadingView;

    public static ProgressDialogFragment newInstance() {
        if (myFragment == null) {
            myFragment = new ProgressDialogFragment();
        }
        return myFragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.v(TAG, "onStart");

        // The dialog is stretched to fill the screen in both directions only when it has a window.
        if (getDialog().getWindow() == null)
            return;

        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.v(TAG, "onCreate");

        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.MyDialogFragment);
        myFragment = this;
    }

    @Override
    public void onDestroy() {
        if (myFragment == this)
            myFragment = null;
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.v(TAG, "onCreateView");

        if (getDialog().getWindow() != null)
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.dialog_fragment_loading, container);

        loadingView = rootView.findViewById(R.id.loading_view);
        // Loading starts as soon as the view exists and is stopped in onDestroyView.
        loadingView.startLoading();

        this.setCancelable(false);

        return rootView;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (getFragmentManager() != null)
            try {
                // Flushing queued transactions first makes isAdded reflect any show or dismiss
                // that is still pending.
                getFragmentManager().executePendingTransactions();
            } catch (Exception e) {
                LogUtils.v(TAG, e.toString());
            }

        if (!isAdded()) {
            try {
                super.show(manager, tag);
            } catch (RuntimeException e) {
                LogUtils.v(TAG, e.toString());
            }
        }
    }

    @Override
    public void onDestroyView() {
        // For a retained instance, clearing the dismiss message keeps the teardown of the dialog
        // along with the view from sending a dismiss.
        if (getDialog() != null && getRetainInstance())
            getDialog().setDismissMessage(null);

        loadingView.stopLoading();
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        LogUtils.v(TAG, "onDismiss");
    }

    @Override
    public void dismiss() {
        // Pending transactions are flushed only while resumed. dismissAllowingStateLoss still
        // allows dismissal after state has been saved.
        if (isResumed()) {
            if (getFragmentManager() != null)
                getFragmentManager().executePendingTransactions();
        } else {
            Log.e("onPause", "onPause");
        }

        if (isAdded())
            dismissAllowingStateLoss();
    }

}
