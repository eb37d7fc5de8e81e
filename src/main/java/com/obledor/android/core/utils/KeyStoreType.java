/*
 * Gives each kind of key a name scoped to the application: getName joins the constant's prefix and
 * CoreApplicationClass's app text with a pipe, e.g. FINGERPRINT_KEY gives "fingerprintKey|"
 * followed by that text.
 */
package com.obledor.android.core.utils;

import com.obledor.android.core.CoreApplicationClass;

public enum KeyStoreType {
    AUTHENTICATION_KEY("authenticationKey"),
    FINGERPRINT_KEY("fingerprintKey"),
    FINGERPRINT_OAUTH_KEY("fingerprintOAuthKey"),
    DEVICE_AUTHENTICATION_KEY("deviceAuthenticationKey"),
    DEFAULT_KEY("defaultKey");

    private String prefix;

    KeyStoreType(String prefix) {
        this.prefix = prefix;
    }

    public String getName(){
        return String.format("%s|%s", this.prefix, CoreApplicationClass.getInstance().getAppText());
    }
}
