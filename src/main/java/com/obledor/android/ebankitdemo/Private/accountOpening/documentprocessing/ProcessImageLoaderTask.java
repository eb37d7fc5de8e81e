/*
 * Loads and encodes an image off the main thread for a Loader. loadInBackground picks a processor
 * from the input's source, gets JPEG bytes, Base64-encodes them and pairs the result with the
 * input's file name.
 */
package com.obledor.android.ebankitdemo.Private.accountOpening.documentprocessing;

import android.content.Context;
import android.util.Base64;

import androidx.loader.content.AsyncTaskLoader;

public class ProcessImageLoaderTask extends AsyncTaskLoader<ImageData> {

    private ProcessImageInput input;

    public ProcessImageLoaderTask(Context context, ProcessImageInput initializationData) {
        super(context);
        this.input = initializationData;
    }

    @Override
    public ImageData loadInBackground() {

        try {

            // Any source without a case below keeps this empty array.
            byte[] imageBytes = new byte[0];
            switch (input.getImageSource()) {
                case SYSTEM_CAMERA:
                    imageBytes = new SystemImageProcessor().processImage(input.getSystemImageUri(), getContext());
                    break;

            }
            // Base64.DEFAULT wraps output lines and appends a newline, so the text is not a
            // single-line string.
            String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
            return new ImageData(encodedImage, input.getFileName());
        } catch (Throwable t) {
            //TODO handle
        }
        // Reached only when something was thrown above, so callers receive null on failure.
        return null;
    }
}
