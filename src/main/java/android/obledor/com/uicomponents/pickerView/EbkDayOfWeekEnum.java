package android.obledor.com.uicomponents.pickerView;

import java.util.Calendar;

/**
 * Day a date picker's weeks start on. The ids are the Calendar day constants, as used by the
 * pickerDateFirstDayOfWeek attribute.
 */
public enum EbkDayOfWeekEnum {
    /**
     * The ids run from 1 for Sunday to 7 for Saturday.
     */
    SUNDAY(Calendar.SUNDAY),
    MONDAY(Calendar.MONDAY),
    TUESDAY(Calendar.TUESDAY),
    WEDNESDAY(Calendar.WEDNESDAY),
    THURSDAY(Calendar.THURSDAY),
    FRIDAY(Calendar.FRIDAY),
    SATURDAY(Calendar.SATURDAY);

    private final int mValue;

    EbkDayOfWeekEnum(int value) {
        mValue = value;
    }

    /**
     * Returns null for an unknown id, such as the -1 of an absent attribute; the picker then keeps
     * the locale's first day.
     */
    public static EbkDayOfWeekEnum fromId(int id) {
        for (EbkDayOfWeekEnum day : values()) {
            if (day.mValue == id) {
                return day;
            }
        }
        return null;
    }

    /**
     * The Calendar day constant for this day.
     */
    public int id() {
        return mValue;
    }
}
