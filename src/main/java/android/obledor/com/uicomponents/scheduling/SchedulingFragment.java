/*
 * Drives a scheduling form made of pickers and a number field. newInstance puts the periodicity
 * rows in the arguments, onCreate reads them back, and onCreateView finds the views, wires the
 * listeners and calls resetUISettings. Changes to the type or end option go through
 * refreshVisibleFields, which shows only the fields that apply; a change of start date moves the
 * end date's lower bound. Callers then use validateFields to mark missing values and getFormData
 * to read the result, both based on the first selected position of each picker.
 */
package android.obledor.com.uicomponents.scheduling;

import android.obledor.com.uicomponents.R;
import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.obledor.com.uicomponents.pickerView.adapters.PickerAdapterItem;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

/**
 * Form that schedules a transaction: once on a chosen date, or permanently with a periodicity, a
 * start date and an end (when cancelled, after a number of times or on a date). The periodicity
 * rows are given to newInstance; their positions index the caller's periodicity list.
 */
public class SchedulingFragment extends Fragment {

    /**
     * Argument key under which newInstance stores the periodicity rows.
     */
    private static final String PERIODICITIES_TAG = "PERIODICITIES_TAG";

    /**
     * Positions of the two rows that resetUISettings puts in the type picker, in that order.
     */
    private static final int TYPE_ONE_OFF = 0;
    private static final int TYPE_PERMANENT = 1;

    /**
     * Positions of the three end rows added by resetUISettings; getFormData hands them out as the
     * typePosition.
     */
    private static final int END_WHEN_CANCELLED = 0;
    private static final int END_AFTER_NUMBER_OF_TIMES = 1;
    private static final int END_ON_DATE = 2;

    private EbkPickerView typePicker;
    private EbkPickerView startDatePicker;
    public EbkPickerView frequencyPicker;
    public EbkPickerView transactionEndOptionsPicker;
    public EbkEditTextView numberOfTransfersCETV;
    public EbkPickerView endDatePicker;

    private View permanentArea;
    /**
     * Never null after onCreate, because an absent or null argument becomes an empty list.
     */
    private ArrayList<PickerAdapterItem> periodicities;

    public static SchedulingFragment newInstance(ArrayList<PickerAdapterItem> periodicities) {
        SchedulingFragment fragment = new SchedulingFragment();
        Bundle args = new Bundle();
        args.putSerializable(PERIODICITIES_TAG, periodicities);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            periodicities = (ArrayList<PickerAdapterItem>) getArguments().getSerializable(PERIODICITIES_TAG);
        }
        // Falls back to an empty list so resetUISettings can loop over it without a null check.
        if (periodicities == null) {
            periodicities = new ArrayList<>();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_scheduling, container, false);
        typePicker = rootView.findViewById(R.id.scheduling_type_picker);
        startDatePicker = rootView.findViewById(R.id.scheduling_start_date_picker);
        permanentArea = rootView.findViewById(R.id.scheduling_permanent_ll);
        frequencyPicker = rootView.findViewById(R.id.scheduling_frequency_picker);
        transactionEndOptionsPicker = rootView.findViewById(R.id.scheduling_end_options_picker);
        numberOfTransfersCETV = rootView.findViewById(R.id.scheduling_number_of_times_cetv);
        endDatePicker = rootView.findViewById(R.id.scheduling_end_date_picker);

        typePicker.setFragmentManager(getChildFragmentManager());
        frequencyPicker.setFragmentManager(getChildFragmentManager());
        transactionEndOptionsPicker.setFragmentManager(getChildFragmentManager());

        // getToday is midnight, so the current day itself is still a valid choice.
        Date today = getToday();
        startDatePicker.setMinDate(today);
        endDatePicker.setMinDate(today);
        startDatePicker.setOnDateSelectedListener(date -> {
            // The end can never come before the start.
            endDatePicker.setMinDate(startDatePicker.getSelectedDate());
            // For example, with an end date of the 5th and a new start date of the 10th, the end
            // date is moved to the 10th; an end date that is still empty stays empty.
            if (endDatePicker.getSelectedDate() != null
                    && endDatePicker.getSelectedDate().before(startDatePicker.getSelectedDate())) {
                endDatePicker.setSelectedDate(startDatePicker.getSelectedDate());
            }
            endDatePicker.refreshUI();
        });

        // Both listeners point at the same method, so a label change in either picker recomputes
        // all of the visibility.
        typePicker.setPickerLabelChangeListener(this::refreshVisibleFields);
        transactionEndOptionsPicker.setPickerLabelChangeListener(this::refreshVisibleFields);

        // The pickers are filled only now, because resetUISettings returns early while typePicker
        // is still null.
        resetUISettings();
        return rootView;
    }

    /**
     * Puts the form back to a one-off schedule with no date chosen. Does nothing before the view
     * is created, which starts from that state anyway.
     */
    public void resetUISettings() {
        if (typePicker == null || !isAdded()) {
            return;
        }
        ArrayList<PickerAdapterItem> types = new ArrayList<>();
        types.add(new PickerAdapterItem(getString(R.string.lib_scheduling_typeOneOff)));
        types.add(new PickerAdapterItem(getString(R.string.lib_scheduling_typePermanent)));
        typePicker.setListItems(types);
        // Selecting position 0 makes the form start as one-off, so refreshVisibleFields at the end
        // hides the permanent area.
        typePicker.selectOption(TYPE_ONE_OFF);

        // Unchecks each periodicity row so no frequency stays chosen from an earlier use of the
        // form.
        for (PickerAdapterItem item : periodicities) {
            item.isChecked = false;
        }
        frequencyPicker.setListItems(periodicities);
        frequencyPicker.refreshUI();

        ArrayList<PickerAdapterItem> endOptions = new ArrayList<>();
        endOptions.add(new PickerAdapterItem(getString(R.string.lib_scheduling_endWhenCancelled)));
        endOptions.add(new PickerAdapterItem(getString(R.string.lib_scheduling_endAfterNumberOfTimes)));
        endOptions.add(new PickerAdapterItem(getString(R.string.lib_scheduling_endOnDate)));
        transactionEndOptionsPicker.setListItems(endOptions);
        transactionEndOptionsPicker.selectOption(END_WHEN_CANCELLED);

        startDatePicker.resetUI();
        // Resets the end date's lower bound to today, undoing any bound that a start date set.
        endDatePicker.setMinDate(getToday());
        endDatePicker.resetUI();
        numberOfTransfersCETV.setText("");
        numberOfTransfersCETV.hideErrorMessage();
        // Must come after the selections above, since it reads the type and end option just set.
        refreshVisibleFields();
    }

    /**
     * Visibility in each case: one-off hides the whole permanent area; permanent shows it, plus
     * the number field only for the end option after a number of times and the end date only for
     * the end option on a date.
     */
    private void refreshVisibleFields() {
        // Null until onCreateView has run, so early listener calls do nothing.
        if (permanentArea == null) {
            return;
        }
        boolean isPermanent = isPermanentSelected();
        permanentArea.setVisibility(isPermanent ? View.VISIBLE : View.GONE);
        int endOption = getEndOptionPosition();
        numberOfTransfersCETV.setVisibility(isPermanent && endOption == END_AFTER_NUMBER_OF_TIMES ? View.VISIBLE : View.GONE);
        endDatePicker.setVisibility(isPermanent && endOption == END_ON_DATE ? View.VISIBLE : View.GONE);
    }

    /**
     * Marks every field that still needs a value and returns whether the form can be sent. A
     * one-off schedule needs nothing: without a date the transaction is not scheduled.
     */
    public boolean validateFields() {
        if (!isPermanentSelected()) {
            return true;
        }
        // Checks every field instead of returning at the first miss, so all missing values are
        // marked at once.
        boolean isValid = true;
        String requiredMessage = getString(R.string.lib_scheduling_errorRequiredField);
        if (startDatePicker.getSelectedDate() == null) {
            startDatePicker.showError(requiredMessage);
            isValid = false;
        }
        // A position below zero means no frequency is selected.
        if (getSelectedPosition(frequencyPicker) < 0) {
            frequencyPicker.showError(requiredMessage);
            isValid = false;
        }
        switch (getEndOptionPosition()) {
            case END_AFTER_NUMBER_OF_TIMES:
                // Blank, non-numeric or overflowing text reads as 0 and so fails here; for example
                // "0" and "-2" both fail, while "3" passes.
                if (getNumberOfTimes() < 1) {
                    numberOfTransfersCETV.showErrorMessage(getString(R.string.lib_scheduling_errorNumberOfTimes));
                    isValid = false;
                }
                break;
            case END_ON_DATE:
                if (endDatePicker.getSelectedDate() == null) {
                    endDatePicker.showError(requiredMessage);
                    isValid = false;
                }
                break;
            case END_WHEN_CANCELLED:
                break;
            // Reached when no end option is selected, since getSelectedPosition then gives -1.
            default:
                transactionEndOptionsPicker.showError(requiredMessage);
                isValid = false;
                break;
        }
        return isValid;
    }

    /**
     * Returns null when the transaction is not scheduled (one-off with no date) or the view is not
     * created yet.
     */
    public SchedulingFormData getFormData() {
        if (typePicker == null) {
            return null;
        }
        // One-off: only the start date matters, and the periodicity and end option are reported as
        // -1.
        if (!isPermanentSelected()) {
            Date startDate = startDatePicker.getSelectedDate();
            if (startDate == null) {
                return null;
            }
            return new SchedulingFormData(false, -1, -1, startDate, null, 0);
        }
        int endOption = getEndOptionPosition();
        // For a permanent schedule the end date is kept only for the on-date option and the count
        // only for the after-a-number-of-times option; otherwise they are null and 0.
        return new SchedulingFormData(true,
                getSelectedPosition(frequencyPicker),
                endOption,
                startDatePicker.getSelectedDate(),
                endOption == END_ON_DATE ? endDatePicker.getSelectedDate() : null,
                endOption == END_AFTER_NUMBER_OF_TIMES ? getNumberOfTimes() : 0);
    }

    private boolean isPermanentSelected() {
        return getSelectedPosition(typePicker) == TYPE_PERMANENT;
    }

    private int getEndOptionPosition() {
        return getSelectedPosition(transactionEndOptionsPicker);
    }

    private int getSelectedPosition(EbkPickerView pickerView) {
        ArrayList<Integer> positions = pickerView.getSelectedPositions();
        // Gives -1 when nothing is selected, otherwise the first of the selected positions.
        return positions.isEmpty() ? -1 : positions.get(0);
    }

    private int getNumberOfTimes() {
        String text = numberOfTransfersCETV.getText();
        // StringUtils.isNumeric accepts only digits, so signs, decimal points and spaces inside
        // the text give 0.
        if (StringUtils.isBlank(text) || !StringUtils.isNumeric(text.trim())) {
            return 0;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Drops the time of day in the default time zone, so the date compares as the start of the
     * current day.
     */
    private static Date getToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * What the form holds. typePosition is the end option (0 when cancelled, 1 after a number of
     * times, 2 on a date), or -1 for a one-off schedule; periodicityPosition is -1 then too.
     */
    public static class SchedulingFormData {
        private final boolean permanent;
        private final int periodicityPosition;
        private final int typePosition;
        private final Date startDate;
        private final Date endDate;
        private final int numberOfTimes;

        public SchedulingFormData(boolean permanent, int periodicityPosition, int typePosition, Date startDate,
                                  Date endDate, int numberOfTimes) {
            this.permanent = permanent;
            this.periodicityPosition = periodicityPosition;
            this.typePosition = typePosition;
            this.startDate = startDate;
            this.endDate = endDate;
            this.numberOfTimes = numberOfTimes;
        }

        public boolean isPermanent() {
            return permanent;
        }

        public int getPeriodicityPosition() {
            return periodicityPosition;
        }

        public int getTypePosition() {
            return typePosition;
        }

        public Date getStartDate() {
            return startDate;
        }

        public Date getEndDate() {
            return endDate;
        }

        public int getNumberOfTimes() {
            return numberOfTimes;
        }
    }
}
