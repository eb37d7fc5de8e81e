/*
 * Shows a titled list of string options in a dialog and reports which one the user taps. The
 * `showList` factory packs the title, the options and a caller-chosen spinner id into the
 * arguments bundle, and `onCreate` reads them back. `onCreateView` builds the list with a
 * `SpinnerOptionsAdapter` that calls back into `getSelection`, which forwards the choice to the
 * listeners and dismisses the dialog. The listeners are plain fields set through the setters, not
 * part of the arguments bundle, so they must be set on the instance that is shown.
 * `onCreateDialog` and `onStart` shape the window, and every touch-down on the dialog restarts the
 * session countdown timer.
 */
package com.obledor.android.ebankitdemo.components;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.SpinnerOptionsAdapter;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;
import com.obledor.android.ebankitdemo.utils.MobileSessionInformation;

import java.util.ArrayList;

public class SpinnerOptionsPopUp extends DialogFragment implements SpinnerOptionsAdapter.SpinnerOptionsPopUpAdapterInterface {

    public static final String TAG = SpinnerOptionsPopUp.class.getSimpleName();

    /**
     * Bundle keys shared by `showList` and `onCreate`; both must use the same constants or the
     * values will not be found.
     */
    private static final String LOGIN_OPTIONS_LIST_TAG = "LOGIN_OPTIONS_LIST";
    private static final String LOGIN_OPTIONS_ID_TAG = "LOGIN_OPTIONS_ID";
    private static final String LOGIN_OPTIONS_TITLE_TAG = "LOGIN_OPTIONS_TITLE";

    /**
     * Passed back unchanged to the listeners, so one listener serving several spinners can tell
     * which spinner the choice belongs to.
     */
    private int spinnerID;
    private ArrayList<String> loginOptionsList;
    private LoginOptionsPopUpInterface loginOptionsPopupInterface;
    private IdentificationDataOptionsPopUpInterface identificationDataOptionsPopupInterface;
    private String title;

    /**
     * Only builds and configures the fragment. The caller still has to set a listener and call
     * `show`.
     */
    public static SpinnerOptionsPopUp showList(String title, ArrayList<String> loginOptionsList, int spinnerID) {
        SpinnerOptionsPopUp spinnerPopup = new SpinnerOptionsPopUp();
        Bundle args = new Bundle();
        args.putStringArrayList(LOGIN_OPTIONS_LIST_TAG, loginOptionsList);
        args.putInt(LOGIN_OPTIONS_ID_TAG, spinnerID);
        args.putString(LOGIN_OPTIONS_TITLE_TAG, title);
        spinnerPopup.setArguments(args);

        return spinnerPopup;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments (an instance not created through `showList`), the fields keep their
        // defaults: a null list, id 0 and a null title.
        if (getArguments() != null) {
            loginOptionsList = getArguments().getStringArrayList(LOGIN_OPTIONS_LIST_TAG);
            spinnerID = getArguments().getInt(LOGIN_OPTIONS_ID_TAG);
            title = getArguments().getString(LOGIN_OPTIONS_TITLE_TAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_spinner_options, container, false);

        //Slide in animation
        View dialogView = view.findViewById(R.id.dialog_login_options);

        // The slide-in runs for 500 ms on the inner panel rather than on the whole inflated root.
        YoYo.with(Techniques.SlideInDown)
                .duration(500)
                .playOn(dialogView);

        //Set dialog title
        TextView dialogTitle = view.findViewById(R.id.dialog_login_options_title_tv);
        dialogTitle.setText(title);

        //Cancel button click listener
        TextView cancelTV = view.findViewById(R.id.login_options_cancel_tv);
        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The adapter receives this fragment as its callback. The `BaseActivity` cast throws
        // `ClassCastException` if the host activity is of another type.
        RecyclerView loginOptionsRV = view.findViewById(R.id.login_options_chooser_rv);

        //Set layout manager
        loginOptionsRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        //Set divider line
        loginOptionsRV.addItemDecoration(new DividerItemDecoration(getActivity()));

        //Setup the adapter
        SpinnerOptionsAdapter optionsAdapter = new SpinnerOptionsAdapter((BaseActivity) getActivity(), R.layout.adapter_login_options,
                loginOptionsList, this);

        //Set the adapter
        loginOptionsRV.setAdapter(optionsAdapter);

        return view;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // A transparent window background and zero dim leave only the layout's own panel
            // visible, without darkening the screen behind it.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setDimAmount(0.0f);
            // Phones get a centred panel sized to its content. Other devices get a fixed width
            // from `login_frame_width`, placed at `END` for left-to-right and at `START` for
            // right-to-left layouts.
            if (MobileApplicationClass.isDeviceTypePhone()) {
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setGravity(Gravity.CENTER);
            } else {
                dialog.getWindow().setLayout(Math.round(getResources().getDimension(R.dimen.login_frame_width)), ViewGroup.LayoutParams.WRAP_CONTENT);
                if (!MobileApplicationClass.isRtl())
                    dialog.getWindow().setGravity(Gravity.END);
                else
                    dialog.getWindow().setGravity(Gravity.START);
            }

            dialog.setCancelable(true);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // An anonymous `Dialog` subclass, so that touches inside the dialog also count as user
        // activity for the session timer.
        final Dialog dialog = new Dialog(getActivity(), getTheme()) {
            /**
             * Restarts the session countdown timer whenever the user touches the dialog.
             *
             * @param ev The touch screen event.
             * @return boolean Return true if this event was consumed.
             */
            @Override
            public boolean dispatchTouchEvent(MotionEvent ev) {

                // Only `ACTION_DOWN` restarts the timer, so a whole gesture counts once. Calling
                // `cancel` and then `start` resets the countdown to its full length, and the event
                // is still dispatched normally afterwards.
                if (MobileSessionInformation.getSingleton().getCountDownTimer() != null)
                    switch (ev.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            MobileSessionInformation.getSingleton().getCountDownTimer().cancel();
                            MobileSessionInformation.getSingleton().getCountDownTimer().start();
                            break;
                    }
                return super.dispatchTouchEvent(ev);
            }
        };

        // The title feature must be requested before any content is set. The layout supplies its
        // own title `TextView`, so the system title bar is suppressed.
        if (dialog.getWindow() != null)
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public void getSelection(int position, String option) {
        if (loginOptionsPopupInterface != null)
            loginOptionsPopupInterface.getSelection(spinnerID, position, option);

        if (identificationDataOptionsPopupInterface != null)
            identificationDataOptionsPopupInterface.getIdentificationDataSelection(spinnerID, position, option);

        dismiss();
    }

    public void setLoginOptionsPopupInterface(LoginOptionsPopUpInterface loginOptionsPopupInterface) {
        this.loginOptionsPopupInterface = loginOptionsPopupInterface;
    }

    public void setIdentificationDataOptionsPopupInterface(IdentificationDataOptionsPopUpInterface identificationDataOptionsPopupInterface) {
        this.identificationDataOptionsPopupInterface = identificationDataOptionsPopupInterface;
    }

    public interface LoginOptionsPopUpInterface {
        void getSelection(int spinnerID, int position, String option);
    }

    public interface IdentificationDataOptionsPopUpInterface {
        void getIdentificationDataSelection(int spinnerID, int position, String option);
    }
}
