package com.obledor.android.ebankitdemo.Private.genericChooser;

import android.app.Dialog;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.obledor.android.core.model.network.objects.savingProducts.SavingInterestRate;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.Private.savingConstitution.SavingInterestRateListFragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.genericChooser.ListItemPositionInterface;
import com.obledor.android.ebankitdemo.utils.MobileSessionInformation;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog that lists the given objects through a SavingInterestRateListFragment and forwards the
 * picked item to the listener, then closes itself. Every entry in the list must be a
 * SavingInterestRate, or the cast in onCreateView throws.
 */
public class GenericChooserDialog extends DialogFragment implements ListItemPositionInterface {

    private String title;
    private List<Object> listObjects;
    private int itemIndex;
    private ListItemPositionInterface listItemPositionInterface;
    private ArrayList<String> optionalStrings;
    private SavingInterestRateListFragment savingInterestRateListFragment;

    public GenericChooserDialog(){}

    /**
     * Fields are set only through this constructor, so they are lost when the system recreates the
     * dialog with the public no-argument constructor; listObjects is then null and onCreateView
     * closes the dialog.
     */
    private GenericChooserDialog(List<Object> listObjects, int index, ListItemPositionInterface listItemPositionInterface, String title, ArrayList<String> optionalStrings){
        this.listObjects = listObjects;
        this.itemIndex = index;
        this.listItemPositionInterface = listItemPositionInterface;
        this.title = title;
        this.optionalStrings = optionalStrings;
    }

    /**
     * @param listObjects           A List with the objects to be shown.
     * @param index                 The current index of the object which is selected.
     * @param listItemPositionInterface The implementation of the ListItemPositionInterface to listen for the click done
     *                              on a specific object of the list.
     * @param title                 The title to be shown  on top of the dialog.
     * @param optionalStrings       Optional strings.
     * @return The instance of GenericChooserDialog that will be used to show the dialog.
     */
    public static GenericChooserDialog showListObject(List<Object> listObjects,
                                                      int index, ListItemPositionInterface listItemPositionInterface,
                                                      String title, ArrayList<String> optionalStrings){
        // The returned instance is not shown yet; the caller must call show on it.
        return new GenericChooserDialog(listObjects, index, listItemPositionInterface, title, optionalStrings);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Recreated by the system, the dialog has neither list nor listener: it closes, and the
        // chooser's row opens a new one.
        if (listObjects == null) {
            dismiss();
            return null;
        }

        SuperRelativeLayout rootView = (SuperRelativeLayout) inflater.inflate(R.layout.generic_dialog_close_bar, container, false);
        rootView.hideLoadingView();

        TextView title = rootView.findViewById(R.id.dialog_container_toolbar_title_tv);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
        title.setText(this.title);

        LinearLayout closeLayout = rootView.findViewById(R.id.dialog_container_toolbar_close_ll);
        closeLayout.setOnClickListener(v -> dismiss());

        // Only the first optional string is read and taken as the currency; a null or empty list
        // gives an empty currency.
        String currency = (optionalStrings != null && !optionalStrings.isEmpty()) ? optionalStrings.get(0) : "";

        ArrayList<SavingInterestRate> listSavingInterestRates = new ArrayList<>();
        // Copies into a typed list; a ClassCastException here means the caller passed a
        // non-SavingInterestRate object.
        for(Object object : listObjects) {
            listSavingInterestRates.add((SavingInterestRate) object);
        }

        savingInterestRateListFragment = SavingInterestRateListFragment.newInstance(listSavingInterestRates, currency, itemIndex);
        // The dialog registers itself, not the outer listener, so that a click first dismisses the
        // dialog in onItemClicked before it is passed on.
        this.savingInterestRateListFragment.setListItemPositionInterface(this);

        // The child manager is used because the list lives inside this dialog's own layout
        // (container_details_fl).
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container_details_fl, savingInterestRateListFragment);
        fragmentTransaction.commit();

        return rootView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Every touch that starts inside the dialog restarts the session countdown, so time spent
        // choosing does not count as inactivity.
        Dialog dialog = new Dialog(getActivity(), getTheme()) {
            public boolean dispatchTouchEvent(MotionEvent ev) {
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    MobileSessionInformation.getSingleton().getCountDownTimer().cancel();
                    MobileSessionInformation.getSingleton().getCountDownTimer().start();

                }
                // Still delivers the event; the timer reset only observes it.
                return super.dispatchTouchEvent(ev);
            }
        };
        // request a window without the title
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(true);
            Window window = dialog.getWindow();

                // Phones get a full-screen transparent window with no dimming; other devices get a
                // fixed-width centred panel over a half-dimmed background.
                if (MobileApplicationClass.isDeviceTypePhone()) {
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                    window.setGravity(Gravity.CENTER_HORIZONTAL);
                    window.setDimAmount(0.0f);
                    WindowManager.LayoutParams wlp = window.getAttributes();
                    wlp.y = 1;
                    window.setAttributes(wlp);
                } else {
                    // getDimension returns pixels, rounded here to the integer width setLayout
                    // needs.
                    Float width = getResources().getDimension(R.dimen.filters_width_tablet);
                    window.setLayout(Math.round(width), ViewGroup.LayoutParams.MATCH_PARENT);
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                    window.setGravity(Gravity.CENTER);
                    window.setDimAmount(0.5f);

                }
        }
    }

    @Override
    public void onItemClicked(int position) {
        // Dismisses before notifying, so the listener may open other UI without this dialog still
        // on top.
        dismiss();
        listItemPositionInterface.onItemClicked(position);
    }

    @Override
    public void onItemClickedValue(String value) {
        dismiss();
        listItemPositionInterface.onItemClickedValue(value);
    }
}
