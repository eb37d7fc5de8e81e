/*
 * Parses a deep link's query string into key/value pairs. splitQuery cuts the string on "&",
 * splits each pair at its first "=", and URL-decodes both halves as UTF-8. A pair that fails to
 * parse is logged and skipped instead of aborting the whole parse.
 */
package com.obledor.android.ebankitdemo.utils;

import android.util.Log;

import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;

import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class DeepLinkUtils {
    public static final String DEEP_LINK_DATA_OBJ = "deep_link_data_obj";

    private static final String TAG = "DeepLinkUtils";

    private static final String SPECIAL_CHAR_TO_DIVIDE = "&";
    private static final String SPECIAL_CHAR_TO_VALUE = "=";

    public static ApplicationPageTag getDeepLinkApplicationPageTag(DeepLinkObj deepLinkObj) {
        if(deepLinkObj != null){
            if(deepLinkObj.getQueryString() != null){
                splitQuery(deepLinkObj.getQueryString());
            }
        }
        return null;
    }

    /**
     * For example, "a=1&b=x%20y" gives {a=1, b=x y} in input order; a repeated key keeps its first
     * position but takes the last value, and an empty query gives an empty map.
     */
    public static Map<String, String> splitQuery(String query) {
        Map<String, String> query_pairs = new LinkedHashMap<String, String>();
        String[] pairs = query.split(SPECIAL_CHAR_TO_DIVIDE);

        for (String pair : pairs) {
            // A pair with no "=" yields -1 here, so substring(0, -1) throws; the catch then drops
            // only that pair.
            int idx = pair.indexOf(SPECIAL_CHAR_TO_VALUE);
            try {
                query_pairs.put(URLDecoder.decode(pair.substring(0, idx), "UTF-8"), URLDecoder.decode(pair.substring(idx + 1), "UTF-8"));
            } catch (Exception ex) {
                Log.d(TAG, ex.getMessage());
            }
        }

        return query_pairs;
    }
}
