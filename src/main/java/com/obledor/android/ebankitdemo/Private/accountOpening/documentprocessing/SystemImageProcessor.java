/*
 * Reads the image behind a content Uri and re-encodes it as JPEG bytes. It opens a read-only
 * descriptor through the ContentResolver, decodes a full-size Bitmap from it, closes the
 * descriptor, and compresses the bitmap into memory.
 */
package com.obledor.android.ebankitdemo.Private.accountOpening.documentprocessing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.IOException;

public class SystemImageProcessor implements ImageProcessor<Uri> {
    @Override
    public byte[] processImage(Uri imageUri, Context context) throws IOException {

        // The "r" mode opens the content for reading only.
        ParcelFileDescriptor parcelFileDescriptor =
                context.getContentResolver().openFileDescriptor(imageUri, "r");
        //TODO handle parcelFileDescriptor != null
        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        Bitmap bMap = BitmapFactory.decodeFileDescriptor(fileDescriptor);

        // Closing is possible here because the decoded Bitmap holds its own pixel data.
        parcelFileDescriptor.close();

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Quality 80 on the 0 to 100 scale trades some detail for smaller output.
        bMap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
        byte[] imageBytes = outputStream.toByteArray();
        outputStream.flush();
        outputStream.close();
        return imageBytes;
    }
}
