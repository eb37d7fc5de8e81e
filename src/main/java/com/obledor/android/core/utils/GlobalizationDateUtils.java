/*
 * Converts between server date strings, Joda DateTime, java.util.Date and display text, using
 * patterns from the app configuration. Display formatting goes through getDateFormatFromDateType,
 * which takes a pattern from getDatePattern and, if building a SimpleDateFormat from it throws,
 * rebuilds one from the platform's locale styles. Display strings are parsed with the short date
 * pattern first and then the medium one. The comparison helpers build on that parser and return
 * true only when the first date is strictly later. Server strings are read with Joda's ISO parser
 * and written with a fixed millisecond pattern that has no zone offset.
 */
package com.obledor.android.core.utils;

import android.text.TextUtils;

import com.obledor.android.core.features.presenters.logger.LoggerPresenter;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.DateAndTimePatterns;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public class GlobalizationDateUtils {
    public static String convertServerDateToDisplay(String date) {
        return convertServerDateToDisplay(date, "-");
    }

    /**
     * Empty, unparsable and year-zero strings all count as empty and return the placeholder.
     * Anything else is shown as a medium date with a short time.
     */
    public static String convertServerDateToDisplay(String date, String nullPlaceHolder) {
        if (isEmptyDate(date)) {
            return nullPlaceHolder;
        }
        return getDateStringFromDateType(date, DateType.Medium, DateDisplayType.DateAndTime);
    }

    /**
     * Uses Joda's ISO parser, which accepts a date with an optional time and offset. Any parse
     * failure returns null instead of throwing.
     */
    public static DateTime convertStringToDateTime(String dateString) {
        try {
            DateTimeFormatter dtf = ISODateTimeFormat.dateTimeParser();
            return dtf.parseDateTime(dateString);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The configured pattern is tried first. If the config lookup or the SimpleDateFormat
     * constructor throws, for example on an illegal pattern letter, a pattern is rebuilt from the
     * platform DateFormat styles for the same locale.
     */
    public static SimpleDateFormat getDateFormatFromDateType(DateType dateType, DateDisplayType dateDisplayType) {
        try {
            return new SimpleDateFormat(getDatePattern(dateType, dateDisplayType), LocaleUtils.getCurrentLocale().getLocale());
        } catch (Exception e) {
            Locale locale = LocaleUtils.getCurrentLocale().getLocale();

            // Starting value kept if either enum reaches a default branch below.
            String pattern = getLocalizedDatePattern(DateFormat.SHORT, locale);

            switch (dateType) {
                case Full:
                    switch (dateDisplayType) {
                        case DateAndTime:
                            pattern = String.format("%1$s%2$s%3$s", getLocalizedDatePattern(DateFormat.FULL, locale), " ", getLocalizedTimePattern(DateFormat.FULL, locale));
                            break;
                        case Date:
                            pattern = getLocalizedDatePattern(DateFormat.FULL, locale);
                            break;
                        case Time:
                            pattern = getLocalizedTimePattern(DateFormat.FULL, locale);
                            break;
                        default:
                            break;
                    }
                    break;
                case Long:
                    switch (dateDisplayType) {
                        case DateAndTime:
                            pattern = String.format("%1$s%2$s%3$s", getLocalizedDatePattern(DateFormat.LONG, locale), " ", getLocalizedTimePattern(DateFormat.LONG, locale));
                            break;
                        case Date:
                            pattern = getLocalizedDatePattern(DateFormat.LONG, locale);
                            break;
                        case Time:
                            pattern = getLocalizedTimePattern(DateFormat.LONG, locale);
                            break;
                        default:
                            break;
                    }
                    break;
                // Medium pairs a medium date with a short time, matching the Medium case of
                // getDatePattern, so both paths give the same shape.
                case Medium:
                    switch (dateDisplayType) {
                        case DateAndTime:
                            pattern = String.format("%1$s%2$s%3$s", getLocalizedDatePattern(DateFormat.MEDIUM, locale), " ", getLocalizedTimePattern(DateFormat.SHORT, locale));
                            break;
                        case Date:
                            pattern = getLocalizedDatePattern(DateFormat.MEDIUM, locale);
                            break;
                        case Time:
                            pattern = getLocalizedTimePattern(DateFormat.SHORT, locale);
                            break;
                        default:
                            break;
                    }
                    break;
                case Short:
                    switch (dateDisplayType) {
                        case DateAndTime:
                            pattern = String.format("%1$s%2$s%3$s", getLocalizedDatePattern(DateFormat.SHORT, locale), " ", getLocalizedTimePattern(DateFormat.SHORT, locale));
                            break;
                        case Date:
                            pattern = getLocalizedDatePattern(DateFormat.SHORT, locale);
                            break;
                        case Time:
                            pattern = getLocalizedTimePattern(DateFormat.SHORT, locale);
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }

            return new SimpleDateFormat(pattern, LocaleUtils.getCurrentLocale().getLocale());
        }
    }

    public static String getLocalizedDatePattern(int dateStyle, Locale locale){
        // Relies on the platform returning a SimpleDateFormat for the style; any other DateFormat
        // subclass would throw ClassCastException on the cast.
        SimpleDateFormat defaultFormat = (SimpleDateFormat) DateFormat.getDateInstance(dateStyle, locale);
        return defaultFormat.toPattern();
    }

    /**
     * For DateAndTime, date and time are joined with the configured separator. Any enum value
     * outside the handled cases yields an empty pattern.
     */
    public static String getDatePattern(DateType dateType, DateDisplayType dateDisplayType) {
        DateAndTimePatterns dateAndTimePatterns = ConfigData.getDatePatterns();

        switch (dateType) {
            case Full:
                switch (dateDisplayType) {
                    case DateAndTime:
                        return String.format("%1$s%2$s%3$s", dateAndTimePatterns.getFullDate(), dateAndTimePatterns.getDateAndTimeSeparator(), dateAndTimePatterns.getFullTime());
                    case Date:
                        return String.format("%1$s", dateAndTimePatterns.getFullDate());
                    case Time:
                        return String.format("%1$s", dateAndTimePatterns.getFullTime());
                    default:
                        return "";
                }
            case Long:
                switch (dateDisplayType) {
                    case DateAndTime:
                        return String.format("%1$s%2$s%3$s", dateAndTimePatterns.getLongDate(), dateAndTimePatterns.getDateAndTimeSeparator(), dateAndTimePatterns.getLongTime());
                    case Date:
                        return String.format("%1$s", dateAndTimePatterns.getLongDate());
                    case Time:
                        return String.format("%1$s", dateAndTimePatterns.getLongTime());
                    default:
                        return "";
                }
            case Medium:
                switch (dateDisplayType) {
                    case DateAndTime:
                        return String.format("%1$s%2$s%3$s", dateAndTimePatterns.getMediumDate(), dateAndTimePatterns.getDateAndTimeSeparator(), dateAndTimePatterns.getShortTime());
                    case Date:
                        return String.format("%1$s", dateAndTimePatterns.getMediumDate());
                    case Time:
                        return String.format("%1$s", dateAndTimePatterns.getShortTime());
                    default:
                        return "";
                }
            case Short:
                switch (dateDisplayType) {
                    case DateAndTime:
                        return String.format("%1$s%2$s%3$s", dateAndTimePatterns.getShortDate(), dateAndTimePatterns.getDateAndTimeSeparator(), dateAndTimePatterns.getShortTime());
                    case Date:
                        return String.format("%1$s", dateAndTimePatterns.getShortDate());
                    case Time:
                        return String.format("%1$s", dateAndTimePatterns.getShortTime());
                    default:
                        return "";
                }
            default:
                return "";
        }
    }

    /**
     * new DateTime(String) parses ISO text. If parsing or formatting throws, the original string
     * is returned unchanged, so the raw value is displayed instead.
     */
    public static String getDateStringFromDateType(String date, DateType dateType, DateDisplayType dateDisplayType) {
        String dateString = date;
        SimpleDateFormat formatter = getDateFormatFromDateType(dateType, dateDisplayType);
        try {
            dateString = formatter.format((new DateTime(date)).toDate());
        } catch (Exception ignored) {
        }
        return dateString;
    }

    public static SimpleDateFormat getMediumDateFormat() {
        return getDateFormatFromDateType(DateType.Medium, DateDisplayType.Date);
    }

    public static SimpleDateFormat getShortDateFormat() {
        return getDateFormatFromDateType(DateType.Short, DateDisplayType.Date);
    }

    public static String getLocalizedTimePattern(int timeStyle, Locale locale){
        SimpleDateFormat defaultFormat = (SimpleDateFormat) DateFormat.getTimeInstance(timeStyle, locale);
        return defaultFormat.toPattern();
    }

    /**
     * A parsed year of 0 is also treated as empty, so a string such as "0000-01-01" counts as
     * empty.
     */
    public static boolean isEmptyDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return true;
        } else {
            DateTime dateTime = convertStringToDateTime(date);
            if (dateTime == null) {
                return true;
            }
            return dateTime.year().get() == 0;
        }
    }

    /**
     * Returns 0 when neither the short nor the medium display pattern matches.
     */
    public static long getMillisFromDisplayString(String dateDisplay) {
        DateTime dateTime = GlobalizationDateUtils.convertDateStringToDateTime(dateDisplay);
        if (dateTime == null) {
            return 0;
        }
        return dateTime.toDate().getTime();
    }

    /**
     * Printing with the short date pattern and parsing back drops every field the pattern lacks.
     * With a date-only pattern the result is midnight of that day in the default zone, which lets
     * compareDateWithTodaysDate compare whole days.
     */
    public static DateTime convertDateToDateTime(Date date) {
        SimpleDateFormat formatter = getShortDateFormat();
        DateTimeFormatter jodaFormatter = DateTimeFormat.forPattern(formatter.toPattern());
        try {
            return jodaFormatter.parseDateTime(jodaFormatter.print(date.getTime()));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Tries the short pattern first, then the medium one. The second attempt sets the app locale
     * on the formatter, which medium patterns with month names need to parse. Returns null when
     * both fail.
     */
    public static DateTime convertDateStringToDateTime(String dateString) {
        SimpleDateFormat formatter = getShortDateFormat();
        DateTimeFormatter jodaFormatter = DateTimeFormat.forPattern(formatter.toPattern());
        try {
            return jodaFormatter.parseDateTime(dateString);
        } catch (Exception e) {
            formatter = getMediumDateFormat();
            jodaFormatter = DateTimeFormat.forPattern(formatter.toPattern()).withLocale(LocaleUtils.getCurrentLocale().getLocale());
            try {
                return jodaFormatter.parseDateTime(dateString);
            } catch (Exception e2) {
                return null;
            }
        }
    }

    public static String convertDateTimeStringToServer(DateTime dateTime) {
        return convertDateStringToServer(dateTime.toDate());
    }

    /**
     * Uses a fixed pattern with milliseconds and no offset, printed in the JVM's default time
     * zone.
     */
    public static String convertDateStringToServer(Date date) {
        String dateDisplay;
        DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");

        dateDisplay = dateTimeFormatter.print(date.getTime());
        return dateDisplay;
    }

    /**
     * Formats with the short display pattern; returns null if formatting throws.
     */
    public static String convertDateToString(Date date) {
        SimpleDateFormat formatter = getShortDateFormat();
        String dateStr;
        try {
            dateStr = formatter.format(date);
        } catch (Exception e) {
            return null;
        }
        return dateStr;
    }

    /**
     * True only when fromDate is strictly later than todate; equal or earlier dates give false. If
     * either string fails to parse, toDate on the null result throws, and the catch logs it and
     * returns false.
     */
    public static Boolean compareDates(String fromDate, String todate){
        try {
            Date FromDate = convertDateStringToDateTime(fromDate).toDate();
            Date ToDate = convertDateStringToDateTime(todate).toDate();

            if (FromDate.compareTo(ToDate) < 0) {
                return false;
            }
            else if (FromDate.compareTo(ToDate) == 0) {
                return false;
            }
            else{
                return true;
            }
        }
        catch (Exception ex){
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), ex.getMessage(), ex);
            return false;
        }
    }

    /**
     * Today is reduced to the short pattern's fields through convertDateToDateTime. So a date-only
     * input equal to today returns false, and only a later day returns true.
     */
    public static Boolean compareDateWithTodaysDate(String dateToCompare){
        try {
            Date dateToBeCompared = convertDateStringToDateTime(dateToCompare).toDate();
            Date todayDate = convertDateToDateTime(new Date()).toDate();

            if (dateToBeCompared.compareTo(todayDate) < 0) {
                return false;
            }
            else if (dateToBeCompared.compareTo(todayDate) == 0) {
                return false;
            }
            else{
                return true;
            }
        }
        catch (Exception ex){
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), ex.getMessage(), ex);
            return false;
        }
    }

}
