/*
 * Shows a confirmation dialog over the onboarding flow, run as a child of the onboarding manager
 * fragment. The stay button only closes the dialog. The leave button asks the manager to send a
 * cancel action to the flow and then closes. When it starts, it calls a helper to dismiss dialogs
 * in the parent fragment manager. It then stretches its own window to full screen with a
 * transparent, undimmed background.
 */
package com.obledor.android.ebankitdemo.Public.onBoarding;

import android.app.Dialog;
import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.utils.DialogUtils;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.obledor.android.ebankitdemo.R;

public class OnBoardingCancelFragment extends DialogFragment {
    private OnBoardingManagerFragment managerFragment;

    public OnBoardingCancelFragment() {}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent must be an OnBoardingManagerFragment, so this dialog has to be shown through
        // that fragment's child fragment manager, as cancelOnBoarding does; shown any other way,
        // the cast fails or leaves a null manager.
        managerFragment = (OnBoardingManagerFragment) getParentFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_on_boarding_cancel, container, false);
        rootView.setEnabled(false);

        EbkButton stayButton = rootView.findViewById(R.id.stay_btn);
        stayButton.setOnClickListener(view -> {
            this.dismiss();
        });

        EbkButton leaveButton = rootView.findViewById(R.id.leave_btn);
        leaveButton.setOnClickListener(view -> {
            // The cancel request shows the manager's loading overlay, and the flow response hides
            // it again; the dialog closes right away without waiting for the server.
            managerFragment.requestCancelOnBoarding();
            this.dismiss();
        });

        // Clears any loading overlay the manager still shows, so it does not sit over the dialog
        // once its view exists.
        managerFragment.hideLoading();

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        DialogUtils.dismissAllDialogs(getParentFragmentManager(), this, false);

        Dialog dialog = getDialog();
        if (dialog != null) {
            // Back presses and outside touches also dismiss the dialog, which has the same effect
            // as the stay button.
            dialog.setCancelable(true);

            Window window = dialog.getWindow();
            // Full-size, transparent and undimmed, so the inflated layout alone decides what the
            // dialog looks like.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.CENTER_HORIZONTAL);

            window.setDimAmount(0);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.y = 1;
            window.setAttributes(wlp);
        }
    }
}
