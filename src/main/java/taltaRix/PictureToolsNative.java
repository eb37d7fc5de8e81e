package taltaRix;

/**
 * Loading happens once, when the class is first initialised.
 */
public class PictureToolsNative {

    static{
        // Throws UnsatisfiedLinkError if the native library is not packaged for the device ABI.
        System.loadLibrary("tool-checker");
    }
}
