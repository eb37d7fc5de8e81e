/*
 * Draws an image view's bitmap clipped to rounded corners. onDraw scales the drawable's bitmap to
 * the measured view size and passes it to the static helper, which paints a rounded-rectangle mask
 * into a new ARGB bitmap and then composites the input through it with SRC_IN, so only pixels
 * inside the mask survive. The radius from onDraw is 5, multiplied by screen density, and the four
 * square flags let a caller keep chosen corners sharp.
 */
package com.obledor.android.ebankitdemo.controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundedCornersImageView extends AppCompatImageView {

    public RoundedCornersImageView(Context context) {
        super(context);
    }

    public RoundedCornersImageView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public RoundedCornersImageView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas){
        Drawable drawable = getDrawable();
        // Only BitmapDrawable sources are handled; any other drawable ends drawing here, and since
        // super.onDraw is never called the view shows nothing.
        BitmapDrawable bitmapDrawable = drawable instanceof BitmapDrawable ? (BitmapDrawable)drawable : null;
        // Nothing to draw without a bitmap drawable.
        if( bitmapDrawable == null){
            return;
        }
        // Bitmap.createScaledBitmap and createBitmap reject a width or height of zero, so an
        // unlaid-out view stops here.
        if(getWidth() == 0 || getHeight() == 0){
            return;
        }

        final Bitmap bitmap = bitmapDrawable.getBitmap();
        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();
        Bitmap scaleBitmap;
        // The source bitmap is reused when it already matches the view, which avoids a copy;
        // otherwise it is stretched to exactly width by height, without regard to aspect ratio.
        if (width == bitmap.getWidth() && height == bitmap.getHeight())
            scaleBitmap = bitmap;
        else {
            scaleBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }

        Context context = getContext();

        // All four corners are rounded; e.g. on a density 3 screen the radius becomes 5 * 3 = 15
        // px.
        canvas.drawBitmap(getRoundedCornerBitmap(context,scaleBitmap, 5, width, height, false, false, false, false), 0, 0, null);
    }

    /**
     * The input is drawn at 0,0 without scaling, so it should already be w by h, which onDraw
     * ensures.
     */
    public static Bitmap getRoundedCornerBitmap(Context context, Bitmap input, int pixels, int w, int h, boolean squareTL, boolean squareTR, boolean squareBL, boolean squareBR) {

        Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final float densityMultiplier = context.getResources().getDisplayMetrics().density;

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, w, h);
        final RectF rectF = new RectF(rect);

        //make sure that our rounded corner is scaled appropriately
        final float roundPx = pixels*densityMultiplier;

        paint.setAntiAlias(true);
        // Clearing to transparent keeps everything outside the mask see-through after SRC_IN.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);

        //draw rounded corners
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        //draw rectangles over the corners we want to be square
        if (squareTL ){
            // Each flag fills one quadrant over its curve; e.g. w=200, h=100 with squareTL fills
            // 0..100 by 0..50.
            canvas.drawRect(0, 0, w/2, h/2, paint);
        }
        if (squareTR ){
            canvas.drawRect(w/2, 0, w, h/2, paint);
        }
        if (squareBL ){
            canvas.drawRect(0, h/2, w/2, h, paint);
        }
        if (squareBR ){
            canvas.drawRect(w/2, h/2, w, h, paint);
        }

        // SRC_IN keeps input pixels only where the mask is opaque, so the mask's grey colour never
        // shows.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(input, 0,0, paint);

        return output;
    }

}
