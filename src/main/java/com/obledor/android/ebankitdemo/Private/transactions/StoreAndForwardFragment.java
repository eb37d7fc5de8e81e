/*
 * Presents a screen where the user chooses whether a pending transaction runs as soon as possible
 * or on a picked date, then passes that choice to the step-4 transaction fragment carried in the
 * page arguments. onCreate casts the generic page arguments into a field, and onCreateView and
 * onResume then read it, relying on the fragment lifecycle to call onCreate first. The two radio
 * buttons are kept mutually exclusive by their listeners. The continue button validates the
 * selection before calling addToStoreAndForward with either a date or null. The root layout's
 * loading overlay stays visible while that call is pending.
 */
package com.obledor.android.ebankitdemo.Private.transactions;

import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;

import java.util.ArrayList;
import java.util.Date;

import org.apache.commons.lang3.ObjectUtils;

public class StoreAndForwardFragment extends BaseFragment implements BaseView {

    public StoreAndForwardFragment() {
    }

    public static StoreAndForwardFragment newInstance() {
        return new StoreAndForwardFragment();
    }

    /*
    *
    * ==========================================================================================================
    *    [START] REGION Class Components
    * ==========================================================================================================
    */
    private SuperRelativeLayout rootView;
    private RadioButton executeSoonRb;
    private RadioButton newDateRb;
    private EbkPickerView pickerDate;
    private TextView errorNoOptionSelected;
    /* ==========================================================================================================
     *   [END] REGION Class Components
     * ==========================================================================================================
     */


     /*
      *
      * ==========================================================================================================
      *   [START]  REGION Class and Global Device Arguments
      * ==========================================================================================================
      */
    private StoreAndForwardPageArgs storeAndForwardPageArgs = null;
    /* ==========================================================================================================
     *     [END] REGION  Class and Global Device Arguments
     * ==========================================================================================================
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast throws ClassCastException if pageArgs holds any other type, so this page must
        // be opened with StoreAndForwardPageArgs; every later read of the title and the step-4
        // fragment goes through this field.
        storeAndForwardPageArgs = (StoreAndForwardPageArgs) pageArgs;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_store_and_forward, container, false);
        // The overlay starts hidden and is shown again only while addToStoreAndForward is pending
        // after a valid continue press.
        rootView.hideLoadingView();

        initializeViewsFromUI();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // An empty menu id list leaves this page with no toolbar menu items, and the title comes
        // from the page args, before updateToolbarMenuForExistingFragment is called.
        applicationPage.getToolbarPageConfigs().setListMenuIds(new ArrayList<>());
        applicationPage.getToolbarPageConfigs().setCustomTitle(storeAndForwardPageArgs.getTitle());
        updateToolbarMenuForExistingFragment();
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    /*
     *
     * ==========================================================================================================
     *   [START] REGION UI  Components
     * ==========================================================================================================
     */
    private void initializeViewsFromUI() {
        LottieAnimationView animationView = rootView.findViewById(R.id.lottieAnimationWarning);
        // Plays the warning animation at 0.4 times its normal speed.
        animationView.setSpeed(0.4f);
        animationView.playAnimation();

        executeSoonRb = (RadioButton) rootView.findViewById(R.id.storeAndForward_radioButton_option1);
        newDateRb = (RadioButton) rootView.findViewById(R.id.storeAndForward_radioButton_option2);
        pickerDate = (EbkPickerView) rootView.findViewById(R.id.storeAndForward_pickerDate);
        // The bound is the time when the view was built, so it does not move forward while the
        // screen stays open.
        pickerDate.setMinDate(new Date());
        pickerDate.setFragmentManager(getChildFragmentManager());
        errorNoOptionSelected = (TextView) rootView.findViewById(R.id.storeAndForward_error);
        EbkButton continueStoreAndForwardBtn = rootView.findViewById(R.id.storeAndForward_continue_button);
        EbkButton cancelStoreAndForwardBtn = rootView.findViewById(R.id.storeAndForward_cancel_button);

        // When the step-4 fragment refuses scheduling, the date option is hidden and execute-soon
        // is pre-checked, so validation passes on the first press; with no step-4 fragment, both
        // options stay visible.
        if(storeAndForwardPageArgs.getBaseTransactionStep4Fragment() != null && !storeAndForwardPageArgs.getBaseTransactionStep4Fragment().allowSchedule()){
            newDateRb.setVisibility(View.GONE);
            executeSoonRb.setChecked(true);
        }

        // Each listener unchecks the other button, so at most one stays checked. Checking
        // execute-soon unchecks new-date, which fires this listener with false and hides the
        // picker again.
        newDateRb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                pickerDate.setVisibility(View.VISIBLE);
                executeSoonRb.setChecked(false);
            }
            else {
                pickerDate.setVisibility(View.GONE);
            }
        });

        executeSoonRb.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (isChecked) {
                newDateRb.setChecked(false);
            }
        });

        continueStoreAndForwardBtn.setOnClickListener(continueStoreAndForwardEventListener);

        // Returns to the root page and, when a current base dialog fragment exists, dismisses it
        // as well.
        cancelStoreAndForwardBtn.setOnClickListener(view -> {
            navigateToRoot();
            if (getCurrentBaseDialogFragment() != null)
                getCurrentBaseDialogFragment().dismiss();
        });
    }

    /**
     * Returns true only when an option is selected and, for the new-date option, a date has been
     * picked. Errors from an earlier attempt are cleared first so only the current failure shows.
     * Example: new-date checked with no date picked shows the picker error and returns false.
     */
    private boolean validateAll() {
        boolean valid = false;
        errorNoOptionSelected.setVisibility(View.GONE);
        pickerDate.hideError();
        if (!executeSoonRb.isChecked() && !newDateRb.isChecked()) {
            errorNoOptionSelected.setVisibility(View.VISIBLE);
        }
        else if (newDateRb.isChecked() && pickerDate.getSelectedDate() == null) {
            pickerDate.showError();
        }
        else {
            valid = true;
        }
        return valid;
    }
    /* ==========================================================================================================
     *  [END] REGION UI  Components
     * ==========================================================================================================
     */

    /*
     *
     * ==========================================================================================================
     *   [START] REGION Observers  Components
     * ==========================================================================================================
     */
    private View.OnClickListener continueStoreAndForwardEventListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Nothing happens when validation fails or there is no step-4 fragment; the overlay is
            // shown only when the call is actually made.
            if (validateAll())
                if(storeAndForwardPageArgs.getBaseTransactionStep4Fragment() != null) {
                    Date executionDate = pickerDate.getSelectedDate();
                    if (executeSoonRb.isChecked()) {
                        // A date picked before switching to execute-soon is discarded, so the
                        // step-4 fragment receives null for that option.
                        executionDate = null;
                    }
                    showLoading();
                    // Both callbacks only hide the overlay; the result and any error are ignored,
                    // and this fragment does not navigate on its own.
                    storeAndForwardPageArgs.getBaseTransactionStep4Fragment().addToStoreAndForward(executionDate, new ResponseManagerResult<ObjectUtils.Null>() {
                        @Override
                        public void onInterfaceResultSuccess(ObjectUtils.Null aNull) {
                            hideLoading();
                        }

                        @Override
                        public void onInterfaceResultFailed(String message, ErrorObj errorObj) {
                            hideLoading();
                        }
                    });
                }
        }
    };
    /* ==========================================================================================================
     *  [END] REGION OBSERVERS COMPONENTS
     * ==========================================================================================================
     */


}
