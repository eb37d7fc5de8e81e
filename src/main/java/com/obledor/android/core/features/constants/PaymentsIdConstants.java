/*
 * Payment ids as int constants; each is a distinct power of two: 1, 2, 4 and 8.
 */
package com.obledor.android.core.features.constants;

public class PaymentsIdConstants {
    public static final int UTILITY_PAYMENT = 1;
    public static final int UTILITY_TOP_UP = 2;
    public static final int CONFIGURABLE_PAYMENT = 4;
    public static final int MOBILE_TOP_UP = 8;
}
