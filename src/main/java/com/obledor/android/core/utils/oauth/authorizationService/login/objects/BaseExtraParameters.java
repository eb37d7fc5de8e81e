/*
 * Static helpers that build a string map of extra request parameters, adding an entry only when
 * its key and value are both non-null and non-empty.
 */
package com.obledor.android.core.utils.oauth.authorizationService.login.objects;

import com.obledor.android.core.model.network.NetworkService;

import java.util.HashMap;
import java.util.Map;

public class BaseExtraParameters {

    public static void addLanguage(HashMap<String, String> map)
    {
        putIfPresent(map, "OBLEDOR-LANG", NetworkService.getHeaderLanguage());
    }

    public static void putIfPresent(HashMap<String, String> map, String key, String value)
    {
        if(key != null && !key.isEmpty() && value != null && !value.isEmpty())
            map.put(key, value);
    }

    public static void putAll(HashMap<String, String> map, Map<String, String> extraParameters)
    {
        if(extraParameters != null)
        {
            // Each entry goes through putIfPresent, so a caller's key replaces an earlier value,
            // while an empty caller value is dropped and leaves the earlier one in place.
            for (Map.Entry<String,String> param:extraParameters.entrySet())
                putIfPresent(map, param.getKey(), param.getValue());
        }
    }
}
