package stubs.keys;

import com.obledor.android.core.utils.RootUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for RootUtils' native method in the library keysCore under Robolectric.
 */
@Implements(RootUtils.class)
public class ShadowRootUtils {

    @Implementation
    public String getStringAlert() {
        return ShadowKeysCore.setting("getStringAlert");
    }
}
