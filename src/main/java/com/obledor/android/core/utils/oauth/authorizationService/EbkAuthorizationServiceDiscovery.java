/*
 * Extends AppAuth's discovery document so the end-session endpoint is read straight from the raw
 * JSON. It returns the parsed URI when end_session_endpoint is present, and null when the key is
 * absent or reading it throws.
 */
package com.obledor.android.core.utils.oauth.authorizationService;

import android.net.Uri;

import net.openid.appauth.AuthorizationServiceDiscovery;

import org.json.JSONException;
import org.json.JSONObject;

public class EbkAuthorizationServiceDiscovery extends AuthorizationServiceDiscovery {

    public EbkAuthorizationServiceDiscovery(JSONObject docJson) throws MissingArgumentException, JSONException {
        super(docJson);
    }

    @Override
    public Uri getEndSessionEndpoint() {
        if (docJson.has("end_session_endpoint")) {
            try {
                return Uri.parse(docJson.getString("end_session_endpoint"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
