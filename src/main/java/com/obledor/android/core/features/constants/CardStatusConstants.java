/*
 * Card status codes as plain int constants from 0 to 5, with no lookup or validation.
 */
package com.obledor.android.core.features.constants;

public class CardStatusConstants {
    public static final int INACTIVE = 0;
    public static final int ACTIVE = 1;
    public static final int NEW = 2;
    public static final int SUSPENDED = 3;
    public static final int DISABLED = 4;
    public static final int CANCELED = 5;
}
