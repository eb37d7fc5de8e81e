/*
 * Looks up resource ids by name in the app's own package, as drawable or string type, using the
 * application context. Both methods return 0 when there is no context or no resource of that name,
 * so callers must treat 0 as not found.
 */
package com.obledor.android.ebankitdemo.utils;

import android.content.Context;

import com.obledor.android.ebankitdemo.MobileApplicationClass;

public class ResourcesUtils {

    public static int getDrawableResource(String drawableName) {
        int drawableResourceId = 0;
        Context c = MobileApplicationClass.getInstance().getContext();
        if(c != null)
            drawableResourceId = c.getResources().getIdentifier(drawableName, "drawable", c.getPackageName());
        return drawableResourceId;
    }

    public static int getStringResource(String drawableName) {
        int stringResourceId = 0;
        Context c = MobileApplicationClass.getInstance().getContext();
        if(c != null)
            stringResourceId = c.getResources().getIdentifier(drawableName, "string", c.getPackageName());
        return stringResourceId;
    }

}
