/*
 * Declares five int type codes, 0 through 4, as plain static constants rather than an enum, so
 * they are compared with ==.
 */
package com.obledor.android.core.model.network.objects.voiceNavigation;

public class VoiceCommandType {
    public static final int NONE_TYPE = 0;
    public static final int TRANSFER_TYPE = 1;
    public static final int FAVOURITE_TYPE = 2;
    public static final int BALANCE_TYPE = 3;
    public static final int OTHER_TYPE = 4;
}
