/*
 * Payment type ids held as plain int constants with no lookup; the values are not contiguous.
 */
package com.obledor.android.core.features.constants;

public class PaymentTypesIdConstants {
    public static final int GENERIC = 0;
    public static final int RECHARGE = 10;
    public static final int PHONE_BILL = 80;
    public static final int PARAMETERIZED = 81;
}
