// Stand-in for the Samsung Rich Notification SDK (com.samsung.android.sdk.richnotification): the Gear notification service is not on this device, so initialising reports why.
package com.samsung.android.sdk.richnotification;

import android.content.Context;

import com.samsung.android.sdk.SsdkUnsupportedException;

public class Srn {

    public void initialize(Context context) throws SsdkUnsupportedException {
        throw SsdkUnsupportedException.forThisDevice("Samsung Rich Notification");
    }
}
