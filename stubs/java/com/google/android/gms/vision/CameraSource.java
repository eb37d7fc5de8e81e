// Stand-in for Play Services Vision (com.google.android.gms.vision): the camera is a device, which the host plays: when started, it hands the detector one frame of the picture that the camera sees (the file that the system property device.camera names), if any.
package com.google.android.gms.vision;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.SurfaceHolder;

import java.io.IOException;

public class CameraSource {

    private final Detector<?> detector;
    private int previewWidth;
    private int previewHeight;
    private boolean autoFocus;
    private SurfaceHolder surfaceHolder;

    private CameraSource(Detector<?> detector) {
        this.detector = detector;
    }

    public CameraSource start(SurfaceHolder surfaceHolder) throws IOException {
        this.surfaceHolder = surfaceHolder;
        String seen = System.getProperty("device.camera");
        Bitmap picture = seen == null ? null : BitmapFactory.decodeFile(seen);
        if (picture != null) {
            detector.receiveFrame(new Frame.Builder().setBitmap(picture).build());
        }
        return this;
    }

    public void stop() {
        surfaceHolder = null;
    }

    public static class Builder {

        private final CameraSource source;

        public Builder(Context context, Detector<?> detector) {
            source = new CameraSource(detector);
        }

        /**
         * Stored but unused here; the real source asks the camera for this preview size.
         */
        public Builder setRequestedPreviewSize(int width, int height) {
            source.previewWidth = width;
            source.previewHeight = height;
            return this;
        }

        public Builder setAutoFocusEnabled(boolean enabled) {
            source.autoFocus = enabled;
            return this;
        }

        public CameraSource build() {
            return source;
        }
    }
}
