// Stand-in for SimpleCropView (com.isseiaoki.simplecropview): shows the image and crops the largest centred frame of the chosen ratio; the frame is not drawn and cannot be dragged.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CropImageView extends AppCompatImageView {

    public enum CropMode {
        CUSTOM, CIRCLE
    }

    private Bitmap bitmap;
    private CropMode cropMode = CropMode.CUSTOM;
    private int ratioX = 1;
    private int ratioY = 1;
    /** Smallest frame a user could drag to; the fixed frame here is always the largest. */
    private int minFrameSizeDp;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        super.setImageBitmap(bitmap);
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
    }

    public void setCustomRatio(int ratioX, int ratioY) {
        // The crop mode is left as it is here; the real call also switches it to CUSTOM.
        this.ratioX = ratioX;
        this.ratioY = ratioY;
    }

    public void setMinFrameSizeInDp(int minDp) {
        minFrameSizeDp = minDp;
    }

    /** The crop in image pixels; a circle crop is square with the outside made transparent. Null without an image. */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float ratio = cropMode == CropMode.CIRCLE || ratioX <= 0 || ratioY <= 0 ? 1f : (float) ratioX / ratioY;
        int frameWidth = width;
        int frameHeight = Math.round(width / ratio);
        if (frameHeight > height) {
            frameHeight = height;
            frameWidth = Math.round(height * ratio);
        }
        frameWidth = Math.max(frameWidth, 1);
        frameHeight = Math.max(frameHeight, 1);
        Bitmap cropped = Bitmap.createBitmap(bitmap, (width - frameWidth) / 2, (height - frameHeight) / 2, frameWidth, frameHeight);
        if (cropMode != CropMode.CIRCLE) {
            return cropped;
        }
        Bitmap circle = Bitmap.createBitmap(frameWidth, frameHeight, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(cropped, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(circle).drawOval(0, 0, frameWidth, frameHeight, paint);
        return circle;
    }
}
