/*
 * Chooses which parts of a date-time a formatted string shows.
 */
package com.obledor.android.core.utils;

public enum DateDisplayType {
    Date, DateAndTime, Time;
}
