/*
 * Extends ShadowKeysCore and reuses its setting lookup, so the core getters and these mobile
 * getters all read from one set of system properties.
 */
package stubs.keys;

import com.obledor.android.ebankitdemo.MobileApplicationClass;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native library keysMobile under Robolectric: each native method answers the
 * system property "keys.&lt;method name&gt;" (set by the pom), or null where none is set.
 */
@Implements(MobileApplicationClass.class)
public class ShadowKeysMobile extends ShadowKeysCore {

    @Implementation
    public String getStorePackageName() {
        return setting("getStorePackageName");
    }

    @Implementation
    public String getGoogleProjectNumber() {
        return setting("getGoogleProjectNumber");
    }

    @Implementation
    public String getRsaServerAdress() {
        return setting("getRsaServerAdress");
    }

    @Implementation
    public String getSignatureKey() {
        return setting("getSignatureKey");
    }

    @Implementation
    public String getRsaPublicKey() {
        return setting("getRsaPublicKey");
    }

    @Implementation
    public String getObledorTextKey() {
        return setting("getObledorTextKey");
    }

    @Implementation
    public String getEncryptTextKey() {
        return setting("getEncryptTextKey");
    }

    @Implementation
    public String getSecurityBreachRootAlert() {
        return setting("getSecurityBreachRootAlert");
    }

    @Implementation
    public String getProjectEndpointRelease() {
        return setting("getProjectEndpointRelease");
    }

    @Implementation
    public String getProjectIdsEndpointRelease() {
        return setting("getProjectIdsEndpointRelease");
    }

    @Implementation
    public String getOauthClientKeyQA() {
        return setting("getOauthClientKeyQA");
    }
}
