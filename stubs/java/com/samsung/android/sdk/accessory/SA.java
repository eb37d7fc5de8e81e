// Stand-in for the Samsung Accessory SDK (com.samsung.android.sdk.accessory): the accessory framework, through which a paired Samsung watch (a device, which the host plays) reaches the app's agent.
package com.samsung.android.sdk.accessory;

import android.content.Context;

import com.samsung.android.sdk.SsdkUnsupportedException;

public class SA {

    /**
     * Always succeeds here; the real call throws SsdkUnsupportedException where it is unsupported.
     */
    public void initialize(Context context) throws SsdkUnsupportedException {
    }
}
