/*
 * Shows the platform date picker, time picker, or both in turn, and passes the chosen moment to
 * OnDateSelectedListener. show seeds one Calendar from the selected date, or from the current time
 * kept inside the min and max bounds. The date callback and then the time callback both write into
 * that same Calendar, so a date picked first survives into the time step. A single static field
 * remembers the dialog on screen across all instances; open sets it and the dismiss listener
 * clears it. Call setDialogStyle before show, because each dialog reads the style when it is
 * built.
 */
package android.obledor.com.uicomponents.pickerView;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.text.format.DateFormat;

import java.util.Calendar;
import java.util.Date;

/**
 * Opens the platform date and/or time dialog for an EbkPickerView and reports the chosen moment.
 * For dateAndTime the time dialog follows the date dialog.
 */
public class EbkDatePickerDialog {

    /**
     * The dialog currently shown by any picker, so a second tap does not open another one on top.
     */
    private static Dialog openDialog;

    private final EbkPickerView.PickerDateTypes dateType;
    private final OnDateSelectedListener onDateSelectedListener;
    private final Date selectedDate;
    private final Date minDate;
    private final Date maxDate;
    private final EbkDayOfWeekEnum firstDayOfWeek;
    /**
     * Passed as the theme resource of both dialogs; while it is left at 0 the platform uses the
     * context's default dialog theme.
     */
    private int dialogStyle;

    public interface OnDateSelectedListener {
        void onDateSelected(Date selectedDate);
    }

    public EbkDatePickerDialog(EbkPickerView.PickerDateTypes dateType, OnDateSelectedListener onDateSelectedListener,
                               Date selectedDate, Date minDate, Date maxDate, EbkDayOfWeekEnum firstDayOfWeek) {
        // A null type falls back to date only, so show never takes the time-only branch for it.
        this.dateType = dateType == null ? EbkPickerView.PickerDateTypes.date : dateType;
        this.onDateSelectedListener = onDateSelectedListener;
        this.selectedDate = selectedDate;
        this.minDate = minDate;
        this.maxDate = maxDate;
        this.firstDayOfWeek = firstDayOfWeek;
    }

    public void setDialogStyle(int dialogStyle) {
        this.dialogStyle = dialogStyle;
    }

    /**
     * Opens the dialog unless the caller's one is still showing. Returns whether a dialog is open
     * after the call.
     */
    public boolean show(Context context, boolean isOpen) {
        // The early return needs both the caller's own flag and a showing static dialog; with
        // isOpen false a new dialog opens even if another one is still visible.
        if (isOpen && openDialog != null && openDialog.isShowing()) {
            return true;
        }
        // Seeding order: a given selectedDate wins as it is, even outside the bounds. Otherwise
        // the current time is moved onto minDate when it is earlier, or onto maxDate when it is
        // later.
        Calendar calendar = Calendar.getInstance();
        if (selectedDate != null) {
            calendar.setTime(selectedDate);
        } else if (minDate != null && calendar.getTime().before(minDate)) {
            calendar.setTime(minDate);
        } else if (maxDate != null && calendar.getTime().after(maxDate)) {
            calendar.setTime(maxDate);
        }
        if (dateType == EbkPickerView.PickerDateTypes.time) {
            showTimeDialog(context, calendar);
        } else {
            showDateDialog(context, calendar);
        }
        return true;
    }

    private void showDateDialog(Context context, Calendar calendar) {
        DatePickerDialog dialog = new DatePickerDialog(context, dialogStyle, (view, year, month, dayOfMonth) -> {
            // Writes into the Calendar built by show, so for dateAndTime the time dialog below
            // starts on the chosen day and keeps it.
            calendar.set(year, month, dayOfMonth);
            if (dateType == EbkPickerView.PickerDateTypes.dateAndTime) {
                showTimeDialog(context, calendar);
            } else {
                onDateSelectedListener.onDateSelected(calendar.getTime());
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (minDate != null) {
            // The date picker can only bound whole days, so the exact time bounds are applied
            // again after the time step.
            dialog.getDatePicker().setMinDate(minDate.getTime());
        }
        if (maxDate != null) {
            dialog.getDatePicker().setMaxDate(maxDate.getTime());
        }
        if (firstDayOfWeek != null) {
            // DatePicker expects one of Calendar's day constants here, so id() has to return
            // values in that form.
            dialog.getDatePicker().setFirstDayOfWeek(firstDayOfWeek.id());
        }
        open(dialog);
    }

    private void showTimeDialog(Context context, Calendar calendar) {
        TimePickerDialog dialog = new TimePickerDialog(context, dialogStyle, (view, hourOfDay, minute) -> {
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute);
            // The day bounds cannot stop a time outside the range. Example: minDate is today 10:00
            // and the user picks today at 09:00, so the result becomes exactly minDate. In
            // time-only mode this clamp is the only bound applied.
            if (minDate != null && calendar.getTime().before(minDate)) {
                calendar.setTime(minDate);
            } else if (maxDate != null && calendar.getTime().after(maxDate)) {
                calendar.setTime(maxDate);
            }
            onDateSelectedListener.onDateSelected(calendar.getTime());
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(context));
        open(dialog);
    }

    private static void open(Dialog dialog) {
        // Clears the static only if it still points at this dialog. When the date dialog opens the
        // time dialog from its callback and is then dismissed, openDialog already holds the time
        // dialog and keeps it.
        dialog.setOnDismissListener(d -> {
            if (openDialog == d) {
                openDialog = null;
            }
        });
        // Assigned before show so that the dialog counts as open as soon as it is displayed.
        openDialog = dialog;
        dialog.show();
    }
}
