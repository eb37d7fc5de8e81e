/*
 * Shows any fragment under a title bar with a close control, inside a full-screen, transparent
 * dialog. newInstance stores the title in the arguments Bundle. The fragment to show is set
 * through setFragmentToShow and kept only in a field, so it must be given before the view is
 * created. Touches inside the dialog restart the session countdown timer, and each onStart passes
 * the parent fragment manager and this dialog to DialogUtils.dismissAllDialogs before the window
 * is laid out.
 */
package com.obledor.android.ebankitdemo.baseComponents;

import android.app.Dialog;
import android.obledor.com.uicomponents.utils.DialogUtils;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.utils.MobileSessionInformation;

public class CustomDialogFragment extends DialogFragment {

    private static String FRAGMENT_TITLE = "fragmentTitle";
    private Fragment fragmentToShow;

    public static CustomDialogFragment newInstance(String fragmentTitle) {
        CustomDialogFragment dialog = new CustomDialogFragment();

        Bundle args = new Bundle();
        args.putString(FRAGMENT_TITLE, fragmentTitle);

        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Returns this, so it can be chained directly after newInstance.
     */
    public CustomDialogFragment setFragmentToShow(Fragment fragmentToShow) {
        this.fragmentToShow = fragmentToShow;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // With no inflater, no view is created and the dialog has no content.
        if (inflater == null)
            return null;
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // The layout's root must be a SuperRelativeLayout, or the cast fails.
        SuperRelativeLayout mainView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_custom_dialog, container, false);
        mainView.hideLoadingView();
        View toolbarInclude = mainView.findViewById(R.id.dialog_container_close_toolbar_include);
        TextView fragmentTitleTv = mainView.findViewById(R.id.dialog_container_toolbar_title_tv);
        // The close control inside the included toolbar dismisses the dialog directly.
        toolbarInclude.findViewById(R.id.dialog_container_toolbar_close_ll).setOnClickListener(v -> dismiss());

        // The title is read back from the Bundle written by newInstance.
        if (getArguments() != null) {
            fragmentTitleTv.setText(getArguments().getString(FRAGMENT_TITLE));
        }

        // The fragment goes into the content frame through the child fragment manager. replace
        // removes whatever that frame held before, and commit applies the change asynchronously.
        if (fragmentToShow != null) {
            getChildFragmentManager().beginTransaction().replace(R.id.dialog_container_content_fl, fragmentToShow).commit();
        }

        return mainView;

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.CustomActionBarTheme) {

            @Override
            public boolean dispatchTouchEvent(MotionEvent ev) {
                // The timer is checked for null first, so touches before a session timer exists
                // are dispatched without touching it.
                if (ev.getAction() == MotionEvent.ACTION_DOWN
                        && MobileSessionInformation.getSingleton().getCountDownTimer() != null) {
                    // On user interaction, restart the session
                    MobileSessionInformation.getSingleton().getCountDownTimer().cancel();
                    MobileSessionInformation.getSingleton().getCountDownTimer().start();
                }
                return super.dispatchTouchEvent(ev);
            }
        };

        if (dialog.getWindow() != null) {
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        // This runs on every start, before the window is configured.
        DialogUtils.dismissAllDialogs(getParentFragmentManager(), this, false);

        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            if (window != null) {
                // Same window setup as the base dialog: full size, transparent, no dim, centered
                // horizontally, one pixel down, fullscreen flag cleared and system bar backgrounds
                // drawn.
                int width = ViewGroup.LayoutParams.MATCH_PARENT;
                int height = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setLayout(width, height);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setGravity(Gravity.CENTER_HORIZONTAL);
                window.setDimAmount(0.00f);
                WindowManager.LayoutParams wlp = window.getAttributes();
                wlp.y = 1;
                window.setAttributes(wlp);
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
        }
    }
}
