/*
 * Holds one captured image as encoded text plus its file name; only classes in this package can
 * construct it, as the loader task does.
 */
package com.obledor.android.ebankitdemo.Private.accountOpening.documentprocessing;

public class ImageData {
    private String encodedImage;
    private String filename;

    ImageData(String encodedImage, String filename) {
        this.encodedImage = encodedImage;
        this.filename = filename;
    }

    public String getEncodedImage() {
        return encodedImage;
    }

    public String getFilename() {
        return filename;
    }
}
