package com.obledor.android.core.utils;

import android.content.Context;

import com.scottyab.rootbeer.RootBeer;

public class EBKPictureUtils {
    /**
     * Reports whether RootBeer finds signs of root on this device.
     */
    public boolean isDeviceRooted(Context context){
        RootBeer rootBeer = new RootBeer(context);
        return rootBeer.isRooted();
    }
}
