/*
 * Converts dates between server strings, Joda DateTime or Date values, and display strings, mostly
 * by delegating to GlobalizationDateUtils after checking the input. Empty strings and the
 * placeholder 0001-01-01T00:00:00 are filtered first: methods that return a DateTime give null for
 * them, while display-string methods give "-" for the placeholder. Start and end display dates are
 * widened to the first and last millisecond of their day before being serialised through
 * getDateStringToServer. The comparison helpers return -1 or null on failure instead of throwing.
 */
package com.obledor.android.core.utils;

import android.text.TextUtils;

import com.obledor.android.core.features.presenters.logger.LoggerPresenter;
import com.obledor.android.core.model.network.objects.generic.LanguageRegionDefinition;

import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DateUtils {

    /*
     * 0001-01-01T00:00:00 -> -
     * */

    /**
     *
     * @param months
     *         number of months to subtract from the current date
     *
     * @return current date minus the given number of months, formatted for the server
     * */
    public static String currentDateMinusMonths(int months) {
        // Joda month arithmetic clamps the day to the target month's length, so one month back
        // from the 31st of March lands on the last day of February.
        return getDateStringToServer(new DateTime().minusMonths(months));
    }

    /**
     * Returns the sign of Date.compareTo: -1, 0 or 1 as the server date is before, equal to or
     * after the current moment.
     */
    public static int compareDateWithTodayDate(String expiryDateString) {
        try {
            LanguageRegionDefinition languageRegionDefinition = LocaleUtils.getCurrentLocale();
            org.joda.time.format.DateTimeFormatter fmt = DateTimeFormat.forPattern(languageRegionDefinition.getDateFormat()).withLocale(languageRegionDefinition.getLocale());
            DateTime expiryDate = convertServerDateToDisplayDate(expiryDateString);
            return expiryDate.toDate().compareTo(Calendar.getInstance(languageRegionDefinition.getLocale()).getTime());
        } catch (Exception e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
            // Any failure gives -1, including a null from the conversion above for an empty or
            // placeholder string. This is the same value a past date gives.
            return -1;
        }
    }

    @Deprecated
    public static Boolean compareDateWithTodaysDate(String date) {
        // Null input returns null before delegating, so the helper never receives null.
        if (date == null) {
            return null;
        }
        return GlobalizationDateUtils.compareDateWithTodaysDate(date);
    }

    /**
     * @return comparison between two dates
     * @deprecated
     */
    @Deprecated
    public static Boolean compareDates(String date1, String date2) {
        // If either side is null the result is null, with no delegation.
        if (date1 == null || date2 == null) {
            return null;
        }
        return GlobalizationDateUtils.compareDates(date1, date2);
    }

    /**
     * Returns true only when date1 is strictly later than date2 under the given Joda pattern.
     * Equal or earlier dates give false, so the same day on both sides is false. A parse failure
     * or null input is caught and gives null.
     */
    public static Boolean compareDatesWithSpecificPattern(String date1, String date2, String datePattern) {

        try {
            LanguageRegionDefinition languageRegionDefinition = LocaleUtils.getCurrentLocale();
            org.joda.time.format.DateTimeFormatter fmt = DateTimeFormat.forPattern(datePattern).withLocale(languageRegionDefinition.getLocale());
            Date o1 = fmt.parseDateTime(date1).toDate();
            Date o2 = fmt.parseDateTime(date2).toDate();

            if (o1.compareTo(o2) < 0) {
                return false;
            } else if (o1.compareTo(o2) == 0) {
                return false;
            } else {
                return true;
            }

        } catch (Exception e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
            return null;
        }
    }

    /**
     * @deprecated
     */
    @Deprecated
    public static DateTime convertServerDateToDisplayDate(String serverDate) {

        // Empty input and the placeholder both map to null here. The display-string converters
        // further down return "-" for the placeholder instead.
        if (TextUtils.isEmpty(serverDate)) {
            return null;
        } else if ("0001-01-01T00:00:00".equalsIgnoreCase(serverDate)) {
            return null;
        } else {
            return GlobalizationDateUtils.convertStringToDateTime(serverDate);
        }
    }

    /**
     * @deprecated
     */
    @Deprecated
    public static String convertDisplayDateToServer(String displayDate) {

        // Only emptiness is checked here. A null from the conversion still ends as null through
        // getDateStringToServer's own guard.
        if (TextUtils.isEmpty(displayDate)) {
            return null;
        }

        return getDateStringToServer(
                GlobalizationDateUtils.convertDateStringToDateTime(displayDate));
    }

    /**
     * @deprecated
     */
    @Deprecated
    public static String convertDisplayStartDateToServer(String displayStartDate) {
        if (TextUtils.isEmpty(displayStartDate)) {
            return null;
        }
        DateTime dateTime =
                GlobalizationDateUtils.convertDateStringToDateTime(displayStartDate);
        if (dateTime == null) return null;
        // The time is reset to 00:00:00.000, so the serialised value starts at the first instant
        // of the selected day.
        return getDateStringToServer(dateTime.withTime(0, 0, 0, 0));
    }

    @Deprecated
    public static String convertDisplayEndDateToServer(String displayEndDate) {
        if (TextUtils.isEmpty(displayEndDate)) {
            return null;
        }
        DateTime dateTime =
                GlobalizationDateUtils.convertDateStringToDateTime(displayEndDate);
        if (dateTime == null) return null;
        // 23:59:59.999 is the last millisecond of the day. Paired with the start converter, the
        // pair covers the whole day inclusively.
        return getDateStringToServer(dateTime.withTime(23, 59, 59, 999));
    }

    /**
     * Date before convention input date as date with time 00:00:00.
     *
     * @deprecated
     */
    @Deprecated
    public static String convertDisplayStartDateToServer(Date date) {
        if (date == null) {
            return null;
        }
        DateTime dateTime = GlobalizationDateUtils.convertDateToDateTime(date);
        if (dateTime == null) return null;
        // Applies the same start-of-day widening as the String overload, starting from a
        // java.util.Date.
        return getDateStringToServer(dateTime.withTime(0, 0, 0, 0));
    }

    /**
     * Date before convention output date with time as 23:59:59:999
     *
     * @deprecated
     */
    @Deprecated
    public static String convertDisplayEndDateToServer(Date date) {
        if (date == null) {
            return null;
        }
        DateTime dateTime = GlobalizationDateUtils.convertDateToDateTime(date);
        if (dateTime == null) return null;
        // Applies the same end-of-day widening as the String overload, starting from a
        // java.util.Date.
        return getDateStringToServer(dateTime.withTime(23, 59, 59, 999));
    }

    /**
     * @deprecated
     */
    @Deprecated
    public static String getDateStringToDisplay(DateTime date) {
        if (date == null) {
            return null;
        }
        // Converts to java.util.Date first, because the shared medium format formats Date values.
        return GlobalizationDateUtils.getMediumDateFormat().format(date.toDate());
    }

    /**
     * @deprecated
     */
    @Deprecated
    public static String getDateStringToDisplay(Date date) {
        if (date == null) {
            return null;
        }
        return GlobalizationDateUtils.getMediumDateFormat().format(date);
    }

    /**
     * @deprecated
     */
    @Deprecated
    public static String getDateStringToServer(DateTime date) {
        if (date == null) {
            return null;
        }
        // Every DateTime bound for the server goes through this single conversion.
        return GlobalizationDateUtils.convertDateTimeStringToServer(date);
    }

    /**
     * @deprecated
     */
    @Deprecated
    public static String getDateStringToServer(Date date) {
        if (date == null) {
            return null;
        }
        return GlobalizationDateUtils.convertDateStringToServer(date);
    }

    /**
     * @deprecated
     */
    @Deprecated
    public static Date getDateFromString(String s) {

        // A null input, a null DateTime or any parsing exception all give null.
        if (s == null) return null;
        try {
            DateTime dateTime = GlobalizationDateUtils.convertStringToDateTime(s);
            return dateTime != null ? dateTime.toDate() : null;
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * @deprecated
     */
    @Deprecated
    public static String convertServerDateToDisplay(String date, String datePattern) {
        // Unlike the overload below, parsing uses the caller's Joda pattern. Any failure,
        // including an invalid pattern rejected by DateTimeFormat.forPattern, is caught and
        // returns null.
        try {
            if (TextUtils.isEmpty(date)) {
                return null;
            } else if ("0001-01-01T00:00:00".equalsIgnoreCase(date)) {
                return "-";
            }
            DateTimeFormatter formatter = DateTimeFormat.forPattern(datePattern);
            DateTime dateTime = formatter.parseDateTime(date);
            return GlobalizationDateUtils.getMediumDateFormat().format(dateTime.toDate());
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * @deprecated
     */
    @Deprecated
    public static String convertServerDateToDisplay(String date) {

        if (TextUtils.isEmpty(date)) {
            return null;
        } else if ("0001-01-01T00:00:00".equalsIgnoreCase(date)) {
            return "-";
        }
        // Parsing here relies on GlobalizationDateUtils' own rules rather than a pattern from the
        // caller.
        DateTime dateResult = GlobalizationDateUtils.convertStringToDateTime(date);
        return GlobalizationDateUtils.getMediumDateFormat().format(dateResult.toDate());
    }

    @Deprecated
    public static long getMillisFromDisplayString(String dateToConvert) {
        if (TextUtils.isEmpty(dateToConvert)) {
            // An empty string yields 0, the epoch, rather than an error.
            return 0;
        } else {
            return GlobalizationDateUtils.getMillisFromDisplayString(dateToConvert);
        }
    }

    @Deprecated
    public static DateTime getDateTimeFromDisplayString(String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        return GlobalizationDateUtils.convertStringToDateTime(date);
    }

    @Deprecated
    public static String convertServerDateToDisplayDateTime(String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        } else if ("0001-01-01T00:00:00".equalsIgnoreCase(date)) {
            return "-";
        }
        // Uses medium length with date and time. The date-only and short time-only variants below
        // differ only in these two arguments.
        return GlobalizationDateUtils.getDateStringFromDateType(
                date, DateType.Medium, DateDisplayType.DateAndTime);
    }

    /**
     * Converts date to only get date with medium format.
     *
     * @deprecated
     */
    @Deprecated
    public static String convertServerDateToDisplayOnlyDate(String date) {

        if (TextUtils.isEmpty(date)) {
            return null;
        } else if ("0001-01-01T00:00:00".equalsIgnoreCase(date)) {
            return "-";
        }
        return GlobalizationDateUtils.getDateStringFromDateType(
                date, DateType.Medium, DateDisplayType.Date);
    }

    @Deprecated
    public static String convertServerHourToDisplay(String hour) {
        if (TextUtils.isEmpty(hour)) {
            return null;
        } else if ("0001-01-01T00:00:00".equalsIgnoreCase(hour)) {
            return "-";
        } else {
            // Uses short length with time only, for hour strings from the server.
            return GlobalizationDateUtils.getDateStringFromDateType(
                    hour, DateType.Short, DateDisplayType.Time);
        }
    }

}
