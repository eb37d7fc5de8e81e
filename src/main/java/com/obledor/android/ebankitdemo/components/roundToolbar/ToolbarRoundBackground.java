package com.obledor.android.ebankitdemo.components.roundToolbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.obledor.android.ebankitdemo.R;

/**
 * Display the background of dashboard with the pinned tree
 */
public class ToolbarRoundBackground extends AppCompatImageView {

    //paint and path to draw the background
    private Paint mPaint;
    private Path mPath;

    //toolbar size
    public final static int TOOLBAR_SIZE = R.dimen.action_bar_size;

    //animation value which represent pinned tree changing state
    public final static int MAX_DEFAULT_TOOLBAR_SIZE = -10000;

    //bezier points and curve radius calculated from background width.
    private Point mFirstCurveStartPoint = new Point();
    private Point mFirstCurveEndPoint = new Point();
    private Point mFirstCurveControlPoint1 = new Point();
    private Point mFirstCurveControlPoint2 = new Point();

    private Point mSecondCurveStartPoint = new Point();
    private Point mSecondCurveEndPoint = new Point();
    private Point mSecondCurveControlPoint1 = new Point();
    private Point mSecondCurveControlPoint2 = new Point();

    private int width, height, initialHeight, toolbarSize, curveRadius;

    // animation helper in order to store the previous Y changing, which happens in scrolling process
    private int previousYChange;

    // store eventually previous background bitmap if background has not been initialized.
    private Bitmap previousBitmap;

    // flag in order to know if the background has a specific background bitmap
    private boolean hasBackground;

    public ToolbarRoundBackground(Context context, AttributeSet attrs) {
        super(context, attrs);

        toolbarSize = getResources().getDimensionPixelSize(TOOLBAR_SIZE);
        hasBackground = false;
        init();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (isInitialized()) {
            drawCubicBezierCurve(canvas);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        width = w;
        initialHeight = h;

        // On the first real layout the width is now known, so init() creates the path and paint
        // and replays any change or bitmap that arrived too early.
        if (oldW == 0 || oldH == 0)
            init();

        super.onSizeChanged(w, h, oldW, oldH);
    }

    /**
     * calculate the new height of background according to scrolling state
     *
     * @param pixelPinnedTree the pinned tree change value
     */
    public void setYChange(int pixelPinnedTree) {
        // This is stored before the width check, so init() can replay the last change once the
        // view has been sized.
        previousYChange = pixelPinnedTree;

        if (width == 0)
            return;

        // A zero height means no scroll has been applied yet, so it starts from the full height;
        // MAX_DEFAULT_TOOLBAR_SIZE or a change that would grow past the full height also resets it
        // to initialHeight.
        if (height == 0 || pixelPinnedTree == MAX_DEFAULT_TOOLBAR_SIZE || (height - pixelPinnedTree) > initialHeight)
            height = initialHeight;
        else {
            // The height shrinks by the change but never goes below toolbarSize. For example, with
            // height 600, a change of 100 and toolbarSize 168, it becomes 500; a change of 500
            // clamps it to 168.
            height = ((height - pixelPinnedTree) > toolbarSize) ? height - pixelPinnedTree : toolbarSize;
        }

        invalidate();
    }

    /**
     * set the appropriate background
     *
     * @param bitmap box background
     */
    public void setToolbarBackground(Bitmap bitmap) {
        if (bitmap == null) {
            hasBackground = false;
            // With no bitmap, the default gradient comes back and the image is cleared.
            setBackground(getResources().getDrawable(R.drawable.shape_obledor_gradient));
            setImageBitmap(null);
        } else {
            hasBackground = true;
            setImageBitmap(scaleBitmap(bitmap));
        }
    }

    /**
     * check if initialization has been done.
     *
     * @return it is true in case the initialization has been done successfully
     */
    public boolean isInitialized() {
        return mPath != null && mPaint != null;
    }

    /**
     * check if a specific background has been set
     *
     * @return it is true in case bitmap (specific background) has been set
     */
    public boolean hasBackground() {
        return hasBackground;
    }

    /**
     * initialize variables (except bezier points, due to the fact that it is calculated in {@link #drawCubicBezierCurve(Canvas) drawCubicBezierCurve},
     * which is shooting in each animation step).
     */
    private void init() {

        // Until the width is known, nothing is created, so isInitialized() stays false and onDraw
        // skips the curve.
        if (width != 0) {
            curveRadius = width / 2;

            mPath = new Path();
            mPaint = getGradient();

            if (previousYChange != 0)
                setYChange(previousYChange);

            if (previousBitmap != null)
                setToolbarBackground(previousBitmap);
        }
    }

    /**
     * sets the gradient drawable as view background.
     *
     * @return white fill paint used to draw the curved shape.
     */
    private Paint getGradient() {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.WHITE);
        setBackground(getResources().getDrawable(R.drawable.shape_obledor_gradient));
        return paint;
    }

    /**
     * take the height and curve's radius, which calculated from the box width to draw path and bezier curve.
     */
    private void drawCubicBezierCurve(Canvas canvas) {

        // Calculates the bezier points of animated bezier curve.
        int firstHalf = width / 2;
        int secondHalf = (width / 2) + curveRadius;

        mFirstCurveStartPoint.set(firstHalf - curveRadius, toolbarSize);

        mFirstCurveEndPoint.set(width / 2, height);

        // This shares the same Point instance, so the second curve always starts exactly where the
        // first one ends.
        mSecondCurveStartPoint = mFirstCurveEndPoint;

        mSecondCurveEndPoint.set(secondHalf, toolbarSize);

        // The control points sit about 4/3 of the radius from the curve's lowest point, pulled
        // back toward it by initialHeight. For width 900 (radius 450) and initialHeight 300, the
        // first is 450 - 600 + 300 = 150.
        int firstControlPoint = mFirstCurveEndPoint.x - (curveRadius + (curveRadius / 3)) + initialHeight;
        int secondControlPoint = mSecondCurveStartPoint.x + (curveRadius + (curveRadius / 3)) - initialHeight;

        mFirstCurveControlPoint1.set(mFirstCurveStartPoint.x, mFirstCurveStartPoint.y);
        mFirstCurveControlPoint2.set(firstControlPoint, mFirstCurveEndPoint.y);

        mSecondCurveControlPoint1.set(secondControlPoint, mSecondCurveStartPoint.y);
        mSecondCurveControlPoint2.set(mSecondCurveEndPoint.x, mSecondCurveEndPoint.y);

        mPath.reset();

        // Start point of path
        mPath.moveTo(0, 0);

        // First half of animated bezier curve.
        mPath.lineTo(mFirstCurveStartPoint.x, mFirstCurveStartPoint.y);
        mPath.cubicTo(mFirstCurveControlPoint1.x, mFirstCurveControlPoint1.y, mFirstCurveControlPoint2.x, mFirstCurveControlPoint2.y, mFirstCurveEndPoint.x, mFirstCurveEndPoint.y);

        // Second half of animated bezier curve.
        mPath.cubicTo(mSecondCurveControlPoint1.x, mSecondCurveControlPoint1.y, mSecondCurveControlPoint2.x, mSecondCurveControlPoint2.y, mSecondCurveEndPoint.x, mSecondCurveEndPoint.y);

        // The outline runs back along the top and then down to initialHeight, so the white fill
        // covers everything except the gradient area above the curve.
        mPath.lineTo(width, 0);
        mPath.lineTo(width, initialHeight);
        mPath.lineTo(0, initialHeight);
        mPath.close();

        canvas.drawPath(mPath,mPaint);

    }

    /**
     * transform the returned bitmap in order to fit in this component
     *
     * @param bitmap box background
     * @return the new background scaled to this component dimensions
     */
    private Bitmap scaleBitmap(Bitmap bitmap) {
        if (isInitialized()) {
            previousBitmap = null;

            // This uses the current animated height, or initialHeight before any scroll change,
            // so the bitmap fits the view at the moment it is set.
            int bitmapHeight = (height == 0) ? initialHeight : height;
            Bitmap scaledBitmap = Bitmap.createBitmap(width, bitmapHeight, Bitmap.Config.ARGB_8888);
            float originalWidth = bitmap.getWidth();
            float originalHeight = bitmap.getHeight();
            Canvas canvas = new Canvas(scaledBitmap);

            float scale = width / originalWidth;
            // The bitmap is scaled to fit the width and centred vertically. A negative translation
            // crops the top and bottom equally.
            float yTranslation = (bitmapHeight - originalHeight * scale) / 2.0f;

            Matrix transformation = new Matrix();
            transformation.postTranslate(0, yTranslation);

            // preScale is applied before the earlier postTranslate, so the translation is in
            // unscaled view pixels.
            transformation.preScale(scale, scale);

            Paint paint = new Paint();
            paint.setFilterBitmap(true);

            canvas.drawBitmap(bitmap, transformation, paint);

            return scaledBitmap;
        } else
            previousBitmap = bitmap;

        return null;
    }

}
