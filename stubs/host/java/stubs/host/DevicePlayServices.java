package stubs.host;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the phone's Google Play services (a part of the device, not of the app): the phone
 * has them, so the availability check that the app makes before it draws on a map answers that
 * they are there. Nothing else of Play services is played; the map itself is the stand-in of
 * com.google.android.gms.maps.
 */
@Implements(GoogleApiAvailability.class)
public class DevicePlayServices {

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        // Fixed SUCCESS; the real check varies.
        return ConnectionResult.SUCCESS;
    }
}
