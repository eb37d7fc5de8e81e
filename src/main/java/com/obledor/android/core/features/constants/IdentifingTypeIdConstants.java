/*
 * Identification type ids 1 to 4 as int constants, with OTHER as 4.
 */
package com.obledor.android.core.features.constants;

public class IdentifingTypeIdConstants {
    public static final int BIRTH_DATE = 1;
    public static final int TAX_PAY_NUMBER = 2;
    public static final int PASSPORT = 3;
    public static final int OTHER = 4;
}
