// Stand-in for the Samsung Accessory SDK (com.samsung.android.sdk.accessory): the accessory framework is not on this device, so initialising reports why.
package com.samsung.android.sdk.accessory;

import android.content.Context;

import com.samsung.android.sdk.SsdkUnsupportedException;

public class SA {

    public void initialize(Context context) throws SsdkUnsupportedException {
        throw SsdkUnsupportedException.forThisDevice("Samsung Accessory");
    }
}
