/*
 * Device family codes as the int constants 0, 1, 2 and 4.
 */
package com.obledor.android.core.features.constants;

public class DeviceFamilyConstants {
    public static final int Unknown = 0;
    public static final int Google = 1;
    public static final int Apple = 2;
    public static final int Windows = 4;
}
