/*
 * Turns an image reference of type T into raw bytes, reading through the given Context; failures
 * surface as IOException.
 */
package com.obledor.android.ebankitdemo.Private.accountOpening.documentprocessing;

import android.content.Context;

import java.io.IOException;

public interface ImageProcessor<T> {
    byte[] processImage(T pathOrUri, Context context) throws IOException;
}
