/*
 * Presents ChangeProfileContainerFragment inside the DialogContainer frame. onCreate creates the
 * child fragment, onCreateView inflates the generic content layout into the frame's container and
 * sets the title, and onResume attaches the child to that layout. The custom Dialog restarts the
 * session countdown timer on every touch-down, so interacting with the dialog counts as user
 * activity. onClose dismisses the dialog.
 */
package com.obledor.android.ebankitdemo.Private.changeProfile;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.components.DialogContainer;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.CloseDialogListener;
import com.obledor.android.ebankitdemo.utils.MobileSessionInformation;

public class ChangeProfileDialogFragment extends DialogContainer implements CloseDialogListener {

    public final static String CHANGE_PROFILE_DIALOG_TAG = "changeProfileDialog";


    private ChangeProfileContainerFragment fragment;


    public ChangeProfileDialogFragment() {

    }

    public static ChangeProfileDialogFragment newInstance() {
        return new ChangeProfileDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The child is created once per dialog instance and reused by every onResume replace.
        fragment = ChangeProfileContainerFragment.newInstance();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogSlideUp;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The super call must run first because it sets up titleTextView and containerViewGroup,
        // which are used below.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        SuperRelativeLayout rootView = (SuperRelativeLayout) inflater.inflate(R.layout.generic_dialog_content_layout, container, false);
        rootView.hideLoadingView();
        rootView.findViewById(R.id.generic_layout_label_close).setVisibility(View.GONE);
        titleTextView.setText(getString(R.string.change_profile_title));
        containerViewGroup.addView(rootView);
        containerViewGroup.invalidate();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replacing on each resume re-attaches the same child instance instead of stacking copies.
        getChildFragmentManager().beginTransaction().replace(R.id.generic_layout_fragment, fragment).commit();
    }

    @Override
    public void onDestroyView() {
        // For a retained dialog, clearing the dismiss message stops the dialog from being
        // dismissed when its view is torn down during a configuration change.
        if (getDialog() != null && getRetainInstance())
            getDialog().setDismissMessage(null);
        super.onDestroyView();
    }

    @Override
    public void onClose() {
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent ev) {
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    // Cancelling and then starting the timer resets the countdown to its full
                    // duration.
                    MobileSessionInformation.getSingleton().getCountDownTimer().cancel();
                    MobileSessionInformation.getSingleton().getCountDownTimer().start();
                }
                return super.dispatchTouchEvent(ev);
            }
        };
    }
}
