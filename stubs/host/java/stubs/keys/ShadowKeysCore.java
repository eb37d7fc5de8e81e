package stubs.keys;

import com.obledor.android.core.CoreApplicationClass;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;

/**
 * Stand-in for the native library keysCore under Robolectric: each native method answers the
 * system property "keys.&lt;method name&gt;" (set by the pom), or null where none is set.
 */
@Implements(CoreApplicationClass.class)
public class ShadowKeysCore extends ShadowApplication {

    static String setting(String method) {
        return System.getProperty("keys." + method);
    }

    @Implementation
    public String getCoreAppText() {
        return setting("getCoreAppText");
    }

    @Implementation
    public String getCoreEncryptKeyText() {
        return setting("getCoreEncryptKeyText");
    }

    @Implementation
    public String getOauthClientKey() {
        return setting("getOauthClientKey");
    }
}
