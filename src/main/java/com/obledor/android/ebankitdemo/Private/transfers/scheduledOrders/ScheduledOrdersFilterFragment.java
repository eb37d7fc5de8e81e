/*
 * Shows a filter screen for scheduled orders with six pickers: transfer type, start date, end
 * date, schedule type, periodicity and state. onCreate reads the callback, the periodicity names
 * and the initial selections from ScheduledOrdersFilterPageArgs. onCreateView then inflates the
 * layout and calls constructView, which fills each picker and checks the preselected item. Date
 * choices are kept as display strings that picker listeners update. Pressing apply collects the
 * choices with getDataFromFilter and runs dateValidations. Only if validation passes is the list
 * handed to the callback and the dialog closed.
 */
package com.obledor.android.ebankitdemo.Private.transfers.scheduledOrders;

import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.obledor.com.uicomponents.pickerView.adapters.PickerAdapterItem;
import android.obledor.com.uicomponents.topAlertView.EbkTopAlertTextObject;
import android.obledor.com.uicomponents.topAlertView.EbkTopAlertView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.core.utils.GlobalizationDateUtils;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import org.joda.time.DateTime;

public class ScheduledOrdersFilterFragment extends BaseFragment {

    private SuperRelativeLayout rootView;
    private ScheduledOrderFilterDialogInterface scheduledOrderFilterDialogInterface;
    private EbkPickerView scheduledTypePicker;
    private static ArrayList<PickerAdapterItem> scheduledTypeList;
    private ArrayList<PickerAdapterItem> stateList;
    private ArrayList<String> periodicityListNames;
    private ArrayList<PickerAdapterItem> periodicityPickerListNames = new ArrayList<>();
    private ArrayList<PickerAdapterItem> transferTypeList;
    private EbkTopAlertView ebkTopAlertView;
    /**
     * Preselected positions in the transfer-type, schedule-type, periodicity and state lists.
     * These initial values are replaced in onCreate by getArguments, and each of the three fixed
     * lists accepts only 0 to 2.
     */
    private int filterScheduleTypeIndex = 0, filterTransferStatusIndex = 1, filterPeriodicityIndex = 0,
            filterTransferTypeIndex = 2;
    private EbkPickerView stateTypePicker;
    private EbkPickerView periodicityTypePicker;
    private EbkPickerView startDatePicker;
    private EbkPickerView endDatePicker;
    private EbkPickerView transferTypePicker;
    /**
     * Dates held as DateUtils display strings, where null means no date chosen. A missing date
     * skips date validation and is sent as a null entry in the date pair.
     */
    private String startDate = null, endDate = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // pageArgs comes from BaseFragment and must be a ScheduledOrdersFilterPageArgs, otherwise
        // this cast throws. Reading it here sets the fields before onCreateView builds the
        // pickers.
        getArguments((ScheduledOrdersFilterPageArgs) pageArgs);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_scheduled_orders_filter, container, false);
        rootView.hideLoadingView();
        applicationPage.getToolbarPageConfigs().setCustomTitle(getString(R.string.filter_generic_title));
        updateToolbarMenuForExistingFragment();

        EbkButton btApply = (EbkButton) rootView.findViewById(R.id.generic_filter_dialog_apply_bt);
        // The filter list is built before validation. On invalid dates the handler returns early,
        // so the callback is not called and the screen stays open showing the alert.
        btApply.setOnClickListener(view -> {
            ArrayList<GenericFilterResult> data = getDataFromFilter();
            if (dateValidations()) {
                return;
            }
            scheduledOrderFilterDialogInterface.onSearchClicked(data);
            closeBaseDialog();
        });

        constructView();
        return rootView;
    }

    /**
     * Copies every value from the args into fields without checking them, so an out-of-range index
     * only surfaces when constructView indexes the lists.
     */
    private void getArguments(ScheduledOrdersFilterPageArgs args) {
        scheduledOrderFilterDialogInterface = args.getScheduledOrderFilterDialogInterface();
        periodicityListNames = args.getPeriodicityListNames();
        filterScheduleTypeIndex = args.getScheduleTypeIndex();
        filterTransferStatusIndex = args.getStateIndex();
        filterPeriodicityIndex = args.getPeriodicityIndex();
        filterTransferTypeIndex = args.getTransferTypeIndex();
        startDate = args.getStartDate();
        endDate = args.getEndDate();
    }

    private void constructView() {
        transferTypePicker = (EbkPickerView) rootView.findViewById(R.id.transfer_type_picker);
        transferTypeList = new ArrayList<>();
        transferTypeList.add(new PickerAdapterItem(getString(R.string.general_all)));
        transferTypeList.add(new PickerAdapterItem(getString(R.string.filter_account_search_internal_transfer)));
        transferTypeList.add(new PickerAdapterItem(getString(R.string.filter_account_search_external_transfer)));

        // ArrayList.get throws for an index outside 0 to 2, so filterTransferTypeIndex must be in
        // range. The item at that index starts checked.
        if (transferTypeList.get(filterTransferTypeIndex) != null) {
            transferTypeList.get(filterTransferTypeIndex).isChecked = true;
        }
        transferTypePicker.setListItems(transferTypeList);
        transferTypePicker.setFragmentManager(getChildFragmentManager());
        transferTypePicker.refreshUI();

        startDatePicker = (EbkPickerView) rootView.findViewById(R.id.filter_start_date_picker);
        // A saved date is applied only when it converts to a nonzero millisecond value. Otherwise
        // the picker gets no preset date, while startDate still holds the original string and is
        // still sent by getDataFromFilter.
        if (startDate != null && DateUtils.getMillisFromDisplayString(startDate) != 0) {
            startDatePicker.setSelectedDate(new Date(DateUtils.getMillisFromDisplayString(startDate)));
        }
        // Each change rewrites startDate in display format from the picked date. A null selection
        // leaves the previous string in place.
        startDatePicker.setPickerLabelChangeListener(() -> {
            if (startDatePicker.getSelectedDate() != null) {
                startDate = DateUtils.getDateStringToDisplay(new DateTime(startDatePicker.getSelectedDate()));
            }
        });
        startDatePicker.setFragmentManager(getChildFragmentManager());
        startDatePicker.refreshUI();

        endDatePicker = (EbkPickerView) rootView.findViewById(R.id.filter_end_date_picker);
        if (endDate != null && DateUtils.getMillisFromDisplayString(endDate) != 0) {
            endDatePicker.setSelectedDate(new Date(DateUtils.getMillisFromDisplayString(endDate)));
        }
        // Mirrors the start-date listener, keeping endDate in step with the end picker.
        endDatePicker.setPickerLabelChangeListener(() -> {
            if (endDatePicker.getSelectedDate() != null) {
                endDate = DateUtils.getDateStringToDisplay(new DateTime(endDatePicker.getSelectedDate()));
            }
        });
        endDatePicker.setFragmentManager(getChildFragmentManager());
        endDatePicker.refreshUI();

        scheduledTypePicker = (EbkPickerView) rootView.findViewById(R.id.scheduled_type_picker);

        scheduledTypeList = new ArrayList<>();
        scheduledTypeList.add(new PickerAdapterItem(getString(R.string.scheduled_transfers_periodicity_all)));
        scheduledTypeList.add(new PickerAdapterItem(getString(R.string.transfers_choose_type_eventual)));
        scheduledTypeList.add(new PickerAdapterItem(getString(R.string.transfers_choose_type_permanent)));

        // The same 0 to 2 range rule applies to filterScheduleTypeIndex, and the item at that
        // index starts checked.
        if (scheduledTypeList.get(filterScheduleTypeIndex) != null) {
            scheduledTypeList.get(filterScheduleTypeIndex).isChecked = true;
        }
        scheduledTypePicker.setListItems(scheduledTypeList);
        scheduledTypePicker.setFragmentManager(getChildFragmentManager());
        scheduledTypePicker.refreshUI();

        // The periodicity picker is only shown for permanent orders
        scheduledTypePicker.setPickerLabelChangeListener(() -> {
            // Visibility is decided by comparing the selected item's text with the permanent
            // label, not its position. getDataFromFilter later reads this visibility to decide
            // whether a periodicity is sent.
            if (scheduledTypeList.get(scheduledTypePicker.getSelectedPositions().get(0)).description.equalsIgnoreCase(getString(R.string.transfers_choose_type_permanent))) {
                periodicityTypePicker.setVisibility(View.VISIBLE);
            } else {
                periodicityTypePicker.setVisibility(View.GONE);
            }
        });

        periodicityTypePicker = (EbkPickerView) rootView.findViewById(R.id.periodicity_type_picker);

        periodicityPickerListNames = new ArrayList<>();
        // Each periodicity name becomes an item that is checked only where i equals
        // filterPeriodicityIndex. With three names and index 1 the second item is checked. An
        // index outside the list checks none and does not throw.
        for (int i = 0; i < periodicityListNames.size(); i++) {
            periodicityPickerListNames.add(new PickerAdapterItem(periodicityListNames.get(i), i == filterPeriodicityIndex));
        }
        periodicityTypePicker.setListItems(periodicityPickerListNames);
        periodicityTypePicker.setFragmentManager(getChildFragmentManager());
        periodicityTypePicker.refreshUI();

        stateTypePicker = (EbkPickerView) rootView.findViewById(R.id.state_type_picker);

        stateList = new ArrayList<>();
        stateList.add(new PickerAdapterItem(getString(R.string.scheduled_transfers_status_all)));
        stateList.add(new PickerAdapterItem(getString(R.string.scheduled_transfers_status_processing)));
        stateList.add(new PickerAdapterItem(getString(R.string.scheduled_transfers_status_processed)));

        // filterTransferStatusIndex must lie in 0 to 2. Its field default of 1 points at the
        // processing entry rather than the all entry.
        if (stateList.get(filterTransferStatusIndex) != null) {
            stateList.get(filterTransferStatusIndex).isChecked = true;
        }
        stateTypePicker.setListItems(stateList);
        stateTypePicker.setFragmentManager(getChildFragmentManager());
        stateTypePicker.refreshUI();
    }

    /**
     * Builds five results in a fixed order that the receiver depends on. They are: the transfer
     * type text, a two-item list of start and end date strings (either may be null), the schedule
     * type text, the periodicity name or null, and the state text. Every picker read here must
     * have at least one selected position, since get(0) is taken from its selection.
     */
    private ArrayList<GenericFilterResult> getDataFromFilter() {
        ArrayList<GenericFilterResult> data = new ArrayList<>();

        data.add(new GenericFilterResult(transferTypeList.get(transferTypePicker.getSelectedPositions().get(0)).description));

        ArrayList<String> strings = new ArrayList<>();
        strings.add(startDate);
        strings.add(endDate);
        data.add(new GenericFilterResult(strings));
        data.add(new GenericFilterResult(scheduledTypeList.get(scheduledTypePicker.getSelectedPositions().get(0)).description));
        // A hidden periodicity picker still yields a null placeholder, so the state result stays
        // in fifth place.
        if (periodicityTypePicker.getVisibility() == View.VISIBLE) {
            data.add(new GenericFilterResult(periodicityListNames.get(periodicityTypePicker.getSelectedPositions().get(0))));
        } else {
            data.add(new GenericFilterResult(null));
        }

        data.add(new GenericFilterResult(stateList.get(stateTypePicker.getSelectedPositions().get(0)).description));
        return data;
    }

    // Returns true and shows an error alert when the selected dates are invalid
    private Boolean dateValidations() {
        boolean dateValidations = false;
        // With either date missing no check runs and the result is false. Same-date is checked
        // first, and the !dateValidations guard in the second check stops a second alert from
        // replacing the first, so at most one error shows per call.
        if (startDate != null && endDate != null) {
            if (startDate.equals(endDate)) {
                dateValidations = true;

                // Any alert still on screen is dismissed before a new one is created, so alerts do
                // not stack.
                if (ebkTopAlertView != null) {
                    ebkTopAlertView.dismiss();
                }
                ebkTopAlertView = EbkTopAlertView.createTopAlert(EbkTopAlertView.TopAlertType.ERROR.id(), new EbkTopAlertTextObject(getResources().getString(R.string.filter_error_same_date)));
                ebkTopAlertView.show(getChildFragmentManager(), EbkTopAlertView.TAG);
            }
            // compareDates works directly on the two display strings, and a true result is
            // reported with the start-after-end message.
            if (GlobalizationDateUtils.compareDates(startDate, endDate) && !dateValidations) {
                dateValidations = true;
                if (ebkTopAlertView != null) {
                    ebkTopAlertView.dismiss();
                }
                ebkTopAlertView = EbkTopAlertView.createTopAlert(EbkTopAlertView.TopAlertType.ERROR.id(), new EbkTopAlertTextObject(getResources().getString(R.string.filter_error_start_date_bigger_than_end_date)));
                ebkTopAlertView.show(getChildFragmentManager(), EbkTopAlertView.TAG);
            }
        }
        return dateValidations;
    }

    /**
     * Resets the fields to a window from today to six months ahead. Transfer and schedule type go
     * to their all entry, periodicity to the first name and state to index 1. Only fields change
     * here, and constructView is what reads them into the pickers.
     */
    private void setDefaultValues() {
        // withTime(0, 0, 0, 0) puts both dates on a day boundary. Joda's plusMonths clamps to the
        // last valid day, so a start on the 31st ends on the 30th when the target month has 30
        // days.
        DateTime today = new DateTime().withTime(0, 0, 0, 0);
        DateTime todayAfterSixMonths = today.plusMonths(6);

        startDate = DateUtils.getDateStringToDisplay(today);
        endDate = DateUtils.getDateStringToDisplay(todayAfterSixMonths);

        filterTransferTypeIndex = 0;
        filterScheduleTypeIndex = 0;
        filterPeriodicityIndex = 0;
        filterTransferStatusIndex = 1;
    }

    /**
     * Wraps one filter value as a plain Object. The receiver must infer from the entry's position
     * whether it holds a String, an ArrayList of date strings, or null. As an inner class, each
     * instance keeps a reference to the fragment.
     */
    public class GenericFilterResult {

        private Object result;

        public GenericFilterResult(Object result) {
            this.result = result;
        }

        public Object getResult() {
            return result;
        }

        public void setResult(Object result) {
            this.result = result;
        }
    }

    /**
     * Extends Serializable so the callback can be stored in the Serializable
     * ScheduledOrdersFilterPageArgs. onSearchClicked receives the five-entry list from
     * getDataFromFilter only after the dates pass validation.
     */
    public interface ScheduledOrderFilterDialogInterface extends Serializable {
        void onSearchClicked(ArrayList<GenericFilterResult> data);
    }
}
