/*
 * Builds the extra parameters for a login request: language, username, provider id, location, user
 * agent, device info and a random nonce, each added only when present. Caller-supplied entries are
 * merged last, so they replace any built-in value under the same key.
 */
package com.obledor.android.core.utils.oauth.authorizationService.login.objects;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.login.DeviceInfo;
import com.obledor.android.core.utils.LocationService;
import com.obledor.android.core.utils.oauth.authorizationService.ServiceUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginExtraParameters extends BaseExtraParameters
{
    public static Map<String, String> getParams(String username, Map<String, String> extraParameters)
    {
        HashMap<String, String> extraParams = new HashMap<>();

        addLanguage(extraParams);

        putIfPresent(extraParams, "X-Username", username);

        // The provider id is sent only alongside a non-empty username.
        if(username != null && !username.isEmpty())
            putIfPresent(extraParams, "X-ExternalProvider", ConfigData.getExternalProviderId());

        // Latitude and longitude are skipped when the location service returns null or empty
        // strings.
        LocationService locationService = LocationService.getLocationManager(CoreApplicationClass.getInstance().getContext());

        putIfPresent(extraParams, "X-Latitude", locationService.getLatitude());
        putIfPresent(extraParams, "X-Longitude", locationService.getLongitude());

        putIfPresent(extraParams, "X-UserAgent", NetworkService.getNewUserAgent());

        putIfPresent(extraParams, "X-DeviceInfo", DeviceInfo.createDeviceInfoFromSession().jsonSerializable());

        putIfPresent(extraParams, "nonce", ServiceUtils.generateRandomState());

        // Merged last, so a caller's nonce or any other key replaces the generated value.
        putAll(extraParams, extraParameters);

        return extraParams;
    }
}
