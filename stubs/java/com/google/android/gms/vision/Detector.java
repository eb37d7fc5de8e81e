// Stand-in for Play Services Vision (com.google.android.gms.vision): finds items of type T in a frame; keeps the processor that a running camera source would feed.
package com.google.android.gms.vision;

import android.util.SparseArray;

public abstract class Detector<T> {

    private Processor<T> processor;

    public abstract SparseArray<T> detect(Frame frame);

    public void setProcessor(Processor<T> processor) {
        this.processor = processor;
    }

    /** A camera frame: what is detected in it goes to the processor. */
    public void receiveFrame(Frame frame) {
        // Without a processor the frame is dropped here; the real detector throws
        // IllegalStateException.
        if (processor != null) {
            processor.receiveDetections(new Detections<>(detect(frame)));
        }
    }

    public interface Processor<T> {
        void release();

        void receiveDetections(Detections<T> detections);
    }

    public static class Detections<T> {

        private final SparseArray<T> items;

        public Detections(SparseArray<T> items) {
            this.items = items;
        }

        public SparseArray<T> getDetectedItems() {
            return items;
        }
    }
}
