package com.obledor.android.core.utils;

import android.content.Context;

import taltaRix.PictureTools;

public class EBKPictureUtils {
    /**
     * Reports whether PictureTools considers a picture cropped for this context.
     */
    public boolean isPictureCropped(Context context){
        PictureTools ptools = new PictureTools(context);
        return ptools.isPicCropped();
    }
}
