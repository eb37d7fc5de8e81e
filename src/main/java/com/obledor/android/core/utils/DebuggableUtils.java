/*
 * Reports whether the app's ApplicationInfo flags carry FLAG_DEBUGGABLE, by masking that bit out
 * of the flags read through the application singleton's context.
 */
package com.obledor.android.core.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.obledor.android.core.CoreApplicationClass;

public class DebuggableUtils {

    public static boolean checkDebuggable() {
        Context ctx = CoreApplicationClass.getInstance().getContext();

        int flags = ctx.getApplicationInfo().flags;
        boolean isDebuggable = (flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;

        return isDebuggable;
    }
}
