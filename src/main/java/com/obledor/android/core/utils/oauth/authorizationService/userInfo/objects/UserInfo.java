/*
 * Wraps a userinfo JSON response and exposes its claims as strings. The constructor parses once;
 * if parsing fails, json stays null and every getter returns null instead of throwing. Each getter
 * reads one fixed key through JSONUtils.jsonGetString, so how a missing or non-string claim comes
 * back depends on that helper.
 */
package com.obledor.android.core.utils.oauth.authorizationService.userInfo.objects;

import com.obledor.android.core.utils.JSONUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {

    public JSONObject json = null;

    public UserInfo(String jsonString) {
        try {
            this.json = new JSONObject(jsonString);
        } catch (JSONException e) {
            // The exception is printed and swallowed, so callers learn of bad input only through
            // null getters.
            e.printStackTrace();
            json = null;
        }
    }

    public String getAmr() {
        if(json != null)
            return JSONUtils.jsonGetString(json, "amr");
        else
            return null;
    }

    public String getAuthTime() {
        if(json != null)
            return JSONUtils.jsonGetString(json, "auth_time");
        else
            return null;
    }

    public String getAuthType() {
        if(json != null)
            return JSONUtils.jsonGetString(json, "auth_type");
        else
            return null;
    }

    /**
     * Keys are case sensitive: client_Channel and client_UserType must match these exact
     * mixed-case names.
     */
    public String getClientChannel() {
        if(json != null)
            return JSONUtils.jsonGetString(json, "client_Channel");
        else
            return null;
    }

    public String getClientUserType() {
        if(json != null)
            return JSONUtils.jsonGetString(json, "client_UserType");
        else
            return null;
    }

    public String getContactId() {
        if(json != null)
            return JSONUtils.jsonGetString(json, "contactId");
        else
            return null;
    }

    public String getCorpId() {
        if(json != null)
            return JSONUtils.jsonGetString(json, "corpId");
        else
            return null;
    }

    public String getEmail() {
        if(json != null)
            return JSONUtils.jsonGetString(json, "email");
        else
            return null;
    }

    public String getIDP() {
        if(json != null)
            return JSONUtils.jsonGetString(json, "idp");
        else
            return null;
    }

    /**
     * sub is the OpenID Connect subject identifier of the user.
     */
    public String getSUB() {
        if(json != null)
            return JSONUtils.jsonGetString(json, "sub");
        else
            return null;
    }

    public String getUserAlias() {
        if(json != null)
            return JSONUtils.jsonGetString(json, "alias");
        else
            return null;
    }

    public String getUserName() {
        if(json != null)
            return JSONUtils.jsonGetString(json, "name");
        else
            return null;
    }

}
