/*
 * Gathers device descriptors: a display name built from the build manufacturer and model, the
 * screen size in pixels as "WIDTHxHEIGHT", a phone or tablet type string, and a random install
 * identifier. The identifier is cached in a static field and persisted in private shared
 * preferences. It is pushed to ConfigData on every call, so later calls in this install return the
 * same value.
 */
package com.obledor.android.core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.model.database.ConfigData;

import java.util.UUID;

public class DeviceIdentificationUtils {

    /**
     * Caches the identifier once it is loaded or generated. Because the field is public and
     * static, any assignment to it changes what generateUniqueDeviceId returns.
     */
    public static String uniqueDeviceId;

    public static String getDeviceName() {

        String manufacturer = android.os.Build.MANUFACTURER;
        String model = android.os.Build.MODEL;
        // When the model already begins with the manufacturer string, the model alone is used so
        // the name does not repeat. Otherwise the manufacturer and model are joined with a space.
        if (model.startsWith(manufacturer)) {
            return StringUtils.capitalize(model);
        } else {
            return StringUtils.capitalize(manufacturer) + " " + model;
        }
    }

    public static String getDeviceResolution() {

        int width;
        int height;
        WindowManager wm = (WindowManager) CoreApplicationClass.getInstance().getContext().getSystemService(Context.WINDOW_SERVICE);
        // API 30 and above read the current window bounds. Older releases use Display.getRealSize
        // on the default display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            width = wm.getCurrentWindowMetrics().getBounds().width();
            height = wm.getCurrentWindowMetrics().getBounds().height();
        } else {
            Display display = wm.getDefaultDisplay();
            Point point = new Point();
            display.getRealSize(point);
            width = point.x;
            height = point.y;
        }
        // Formats with the current locale, so digits follow that locale's numbering. For example,
        // 1080 by 2400 gives "1080x2400" in a Latin-digit locale.
        return String.format(LocaleUtils.getCurrentLocale().getLocale(), "%dx%d", width, height);
    }

    public static String generateUniqueDeviceId() {
        // Lookup order is memory, then preferences, then a new random UUID written back with
        // apply(), which saves asynchronously. The same string serves as both the preferences file
        // name and the entry key.
        if (uniqueDeviceId == null) {
            SharedPreferences sharedPrefs = CoreApplicationClass.getInstance().getSharedPreferences("PREF_UNIQUE_ID", Context.MODE_PRIVATE);
            uniqueDeviceId = sharedPrefs.getString("PREF_UNIQUE_ID", null);
            if (uniqueDeviceId == null) {
                uniqueDeviceId = UUID.randomUUID().toString();
                SharedPreferences.Editor editor = sharedPrefs.edit();
                editor.putString("PREF_UNIQUE_ID", uniqueDeviceId);
                editor.apply();
            }
        }
        // Runs even when the cached value is reused, so ConfigData stays in step on each call.
        ConfigData.setDeviceId(uniqueDeviceId);
        return uniqueDeviceId;
    }

    public static String getDeviceType() {
        // Whether the device counts as a phone or a tablet comes only from
        // CoreApplicationClass.isDeviceTypePhone().
        boolean isDeviceTypePhone = CoreApplicationClass.isDeviceTypePhone();

        if (isDeviceTypePhone) {
            return "ANDROIDPHONE";
        } else {
            return "ANDROIDTABLET";
        }
    }
}
