/*
 * Hosts one BaseFragment inside a dialog that has a toolbar with a title and a close button. The
 * fragment and title travel in the arguments and are attached in onCreateView through the child
 * fragment manager. onCreateDialog builds the dialog so that each touch restarts the session
 * countdown timer. onStart closes other dialogs through DialogUtils and sizes the window: full
 * screen on phones, fixed width and dimmed on tablets.
 */
package com.obledor.android.ebankitdemo.components;

import android.app.Dialog;
import android.content.DialogInterface;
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
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.obledor.android.core.utils.LogUtils;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.utils.MobileSessionInformation;

import java.io.Serializable;

public class DialogContainer extends DialogFragment {

    private static String FRAGMENT_TITLE = "fragmentTitle";
    private static String FRAGMENT_TO_SHOW = "fragmentToShow";
    public static String TAG = "DialogContainer";

    protected ViewGroup containerViewGroup;
    protected TextView titleTextView;
    protected View closeBt;
    protected View searchBt;
    protected Dialog dialog;

    /**
     * The fragment is stored as a Serializable in the arguments, so BaseFragment must be
     * Serializable for this to compile. onCreateView casts it back to BaseFragment.
     */
    public static DialogContainer newInstance(BaseFragment fragment, String title){
        Bundle args = new Bundle();
        args.putSerializable(FRAGMENT_TO_SHOW, fragment);
        args.putString(FRAGMENT_TITLE, title);
        DialogContainer dialog = new DialogContainer();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(inflater == null){
            return null;
        }
        // The layout's root must be a SuperRelativeLayout, or this cast throws.
        SuperRelativeLayout view = (SuperRelativeLayout) inflater.inflate(R.layout.dialog_container_layout, container, false);
        view.hideLoadingView();

        containerViewGroup = view.findViewById(R.id.dialog_container_content_fl);

        View toolbarView = view.findViewById(R.id.dialog_container_close_toolbar_include);

        titleTextView = view.findViewById(R.id.dialog_container_toolbar_title_tv);
        closeBt = toolbarView.findViewById(R.id.dialog_container_toolbar_close_ll);
        // The search button is looked up but gets no click listener in this class.
        searchBt = toolbarView.findViewById(R.id.dialog_container_toolbar_search_ll);

        closeBt.setOnClickListener(v -> dismiss());

        if(getArguments() != null){
            Serializable fragmentToShow = getArguments().getSerializable(FRAGMENT_TO_SHOW);
            if(fragmentToShow != null){
                // Using the child fragment manager ties the hosted fragment's lifecycle to this
                // dialog. The transaction is committed asynchronously, so the child is not yet
                // attached when this method returns.
                getChildFragmentManager().beginTransaction().replace(R.id.dialog_container_content_fl, (BaseFragment) fragmentToShow).commit();
            }
            titleTextView.setText(getArguments().getString(FRAGMENT_TITLE));
        }


        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Each ACTION_DOWN anywhere in the dialog cancels and restarts the shared session timer,
        // so the inactivity timeout counts from the last touch. The event is still passed on as
        // usual.
        dialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent ev) {
                if (ev.getAction() == MotionEvent.ACTION_DOWN && MobileSessionInformation.getSingleton().getCountDownTimer() != null) {
                    MobileSessionInformation.getSingleton().getCountDownTimer().cancel();
                    MobileSessionInformation.getSingleton().getCountDownTimer().start();
                }
                return super.dispatchTouchEvent(ev);
            }
        };
        Window window = dialog.getWindow();
        if (window != null)
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start of this dialog, passing the parent fragment manager and this dialog
        // to DialogUtils.
        DialogUtils.dismissAllDialogs(this.getParentFragmentManager(), this, false);

        Dialog dialog = getDialog();

        if (dialog != null) {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            if (window != null) {
                // Phones get a transparent, undimmed full-screen window that keeps the status bar
                // visible in the app background color with dark icons. Clearing FLAG_FULLSCREEN
                // stops the window from hiding the status bar.
                if (MobileApplicationClass.isDeviceTypePhone()) {
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                    window.setGravity(Gravity.CENTER_HORIZONTAL);
                    window.setDimAmount(0);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    if(getActivity() != null){
                        window.setStatusBarColor(getActivity().getColor(R.color.appBackgroundColor));
                    }
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    WindowManager.LayoutParams params = window.getAttributes();
                    params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    window.setAttributes(params);
                } else {
                    // getDimension returns pixels as a float, which is rounded for setLayout. For
                    // example, 400.6 px becomes a width of 401 while the height fills the screen.
                    window.setLayout(Math.round(Float.valueOf(getResources().getDimension(R.dimen.filters_width_tablet))), WindowManager.LayoutParams.MATCH_PARENT);
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                    window.setGravity(Gravity.CENTER);
                    window.setDimAmount(0.5f);
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        // The slide-up animation is set by changing the window's attributes in place, once the
        // dialog window exists.
        if (getDialog().getWindow() != null)
            getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogSlideUp;
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        // Any exception from showing, such as when the manager has already saved its state, is
        // passed to LogUtils.v and not rethrown, so the dialog simply does not appear.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            LogUtils.v(TAG, e.toString());
        }

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
