package taltaRix;

import android.content.Context;
import android.os.Build;

import java.io.File;

/**
 * Checks the device for signs of root: a build signed with test keys or an "su" binary on one of
 * the usual paths.
 */
public class PictureTools {

    /**
     * Each entry is a directory. The check looks for a file named su inside it, so every entry
     * needs its trailing separator or a correct parent path.
     */
    private static final String[] SU_PATHS = {
            "/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/", "/system/bin/failsafe/",
            "/data/local/xbin/", "/data/local/bin/", "/data/local/", "/su/bin/"
    };

    public final Context context;

    public PictureTools(Context context) {
        this.context = context;
    }

    public boolean isPicCropped() {
        // Test keys are checked first, so a match skips the file probes.
        return hasTestKeys() || hasSuBinary();
    }

    private boolean hasTestKeys() {
        String buildTags = Build.TAGS;
        // Build.TAGS can be null; that counts as no test keys.
        return buildTags != null && buildTags.contains("test-keys");
    }

    private boolean hasSuBinary() {
        for (String path : SU_PATHS) {
            // Any file named su counts, whatever its permissions, and the first hit ends the loop.
            if (new File(path, "su").exists()) {
                return true;
            }
        }
        return false;
    }
}
