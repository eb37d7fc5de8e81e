/*
 * Draws a ticket-shaped background behind a `LinearLayout`'s children: a rounded rectangle with
 * semicircular notches cut into its left and right edges, a line joining the notches, and an
 * optional blurred shadow. `init` reads the styled attributes and prepares the paints.
 * `onFinishInflate` waits for the first layout to measure the bottom of an anchor child, which
 * fixes how far down the notches sit. On every `dispatchDraw` the path is rebuilt from the current
 * size, padding, corner radius and anchor position, then painted before the children. Until the
 * anchor is measured, `anchorYCoord` is 0 and the notches sit at the top edge.
 */
package com.obledor.android.ebankitdemo.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.utils.UnitConverterClass;

public class TicketView extends LinearLayout
{
    private Path viewPath = new Path();
    private Paint backgroundPaint = new Paint();
    private RectF dentCircleRect = new RectF();
    private float dentCircleRadius;
    /**
     * Bottom of the anchor child in this view's coordinates. It stays 0 when there is no anchor.
     */
    private float anchorYCoord;
    private int backgroundColor;
    private int dividerLineColor;
    private int dividerLineWidth;
    private Paint dividerLinePaint = new Paint();
    /**
     * Alpha-only bitmap for the shadow. It is created on first use and erased and reused on later
     * draws.
     */
    private Bitmap shadow;
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Blur radius in pixels, from 0 to 25. It also insets the path so the blur has room; 0
     * disables the shadow.
     */
    private float shadowBlurRadius = 0;
    private float cornerRadius = 0;
    /**
     * Single rectangle reused by all four corner helpers. Each call overwrites it, so its value
     * must be consumed before the next helper runs.
     */
    private RectF rounderCornerArc = new RectF();
    private int anchorViewId = -1;

    /**
     * Skips `init`, so this instance uses the field defaults: zero colours and radii, unconfigured
     * paints and no shadow.
     */
    public TicketView(Context context)
    {
        super(context);
    }

    public TicketView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        //Initialize parameters
        init(attrs);
    }

    public TicketView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        //Initialize parameters
        init(attrs);
    }

    private void init(AttributeSet attrs)
    {
        if (attrs != null)
        {
            // Unset attributes fall back to a 17 dp notch radius, 10 dp corners, a 2 dp white
            // divider and the search-bar background colour.
            TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.TicketView);
            backgroundColor = attributes.getColor(R.styleable.TicketView_ticketBackgroundColor, getResources().getColor(R.color.search_bar_background));
            dentCircleRadius = attributes.getDimensionPixelSize(R.styleable.TicketView_ticketDentCircleRadius,
                    UnitConverterClass.convertDpToPx(17, getContext()));
            cornerRadius = attributes.getDimensionPixelSize(R.styleable.TicketView_ticketCornerRadius,
                    UnitConverterClass.convertDpToPx(10f, getContext()));
            float elevation = 0;
            dividerLineWidth = attributes.getDimensionPixelSize(R.styleable.TicketView_ticketDividerLineWidth,
                    UnitConverterClass.convertDpToPx(2, getContext()));
            dividerLineColor = attributes.getColor(R.styleable.TicketView_ticketDividerLineColor,
                    getResources().getColor(android.R.color.white));
            anchorViewId = attributes.getResourceId(R.styleable.TicketView_ticketAnchor, -1);
            // `ticketElevation` takes precedence over `ticketShadowElevation`. Either one only
            // enables a shadow when it is greater than 0.
            if (attributes.hasValue(R.styleable.TicketView_ticketElevation))
            {
                elevation = attributes.getDimension(R.styleable.TicketView_ticketElevation, 0);
            } else if (attributes.hasValue(R.styleable.TicketView_ticketShadowElevation))
            {
                elevation = attributes.getDimension(R.styleable.TicketView_ticketShadowElevation, 0);
            }
            if (elevation > 0)
                setCustomElevation(elevation);
            attributes.recycle();
        }
        if (attrs == null)
            cornerRadius = UnitConverterClass.convertDpToPx(10f, getContext());
        setBackgroundPaint();
        setDividerLinePaint();
        // `SRC_IN` with black keeps the path's coverage but paints it black. An alpha of 51 out of
        // 255 gives a 20% opaque shadow.
        shadowPaint.setColorFilter(new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN));
        shadowPaint.setAlpha(51);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        invalidate();
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        // The listener removes itself on its first callback, so the anchor is measured once and
        // later layout changes do not move the notches.
        if (anchorViewId != -1)
        {
            final View anchor = findViewById(anchorViewId);
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
            {
                @Override
                public void onGlobalLayout()
                {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    setAnchor(anchor);
                }
            });
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas)
    {
        // Drawing before `super.dispatchDraw` places the ticket shape behind the child views.
        drawLayout(canvas);
        super.dispatchDraw(canvas);
    }

    private void drawLayout(Canvas canvas)
    {
        viewPath.reset();
        // Insets are the blur radius on the left and right, half of it at the top and one and a
        // half times it at the bottom, because the shadow is drawn shifted down by half the
        // radius. With blur 10, no padding and height 200, the shape spans y = 5 to 185.
        float viewStartX = getPaddingLeft() + shadowBlurRadius;
        float viewEndX = getWidth() - getPaddingRight() - shadowBlurRadius;
        float viewStartY = getPaddingTop() + shadowBlurRadius / 2;
        float viewEndY = getHeight() - getPaddingBottom();
        viewEndY -= (shadowBlurRadius + shadowBlurRadius / 2);
        float circleDiameter = 2 * dentCircleRadius;
        float circleYPos = anchorYCoord;
        float circleHeight = circleYPos + circleDiameter;
        // The outline runs clockwise from the top-left corner. `arcTo` with `forceMoveTo` false
        // joins each arc to the previous point with a straight line, so the side edges between the
        // corners and the notches are implicit.
        viewPath.arcTo(getTopLeftCornerRoundedArc(viewStartY, viewStartX), 180, 90, false);
        viewPath.lineTo(viewStartX + cornerRadius, viewStartY);
        viewPath.lineTo(viewEndX - cornerRadius, viewStartY);
        viewPath.arcTo(getTopRightCornerRoundedArc(viewStartY, viewEndX), -90, 90, false);
        // The right notch's box spans y from `anchorYCoord + viewStartY` over one diameter. For
        // anchor 100, start 5 and radius 17, that is y = 105 to 139. Sweeping -180 from 270 turns
        // inward through 180.
        dentCircleRect.set(viewEndX - dentCircleRadius, circleYPos + viewStartY,
                viewEndX + dentCircleRadius, circleHeight + viewStartY);
        viewPath.arcTo(dentCircleRect, 270, -180, false);
        viewPath.arcTo(getBottomRightCornerRoundedArc(viewEndY, viewEndX), 0, 90, false);
        viewPath.lineTo(viewEndX - cornerRadius, viewEndY);
        viewPath.lineTo(viewStartX + cornerRadius, viewEndY);
        viewPath.arcTo(getBottomLeftCornerRoundedArc(viewStartX, viewEndY), 90, 90, false);
        dentCircleRect.set(viewStartX - dentCircleRadius, circleYPos + viewStartY,
                viewStartX + dentCircleRadius, circleHeight + viewStartY);
        // The left notch sweeps -180 from 90 through 0, bulging into the shape, and the `close`
        // call then returns to the top-left corner.
        viewPath.arcTo(dentCircleRect, 90, -180, false);
        viewPath.close();
        // With a shadow enabled, it is rebuilt and blurred on every draw.
        if (shadowBlurRadius > 0)
        {
            generateShadow();
            canvas.drawBitmap(shadow, 0, shadowBlurRadius / 2, null);
        }
        canvas.drawPath(viewPath, backgroundPaint);
        // The divider runs through the notch centres (5 + 17 + 100 = 122 in the example above) and
        // stops at the inner edges of the notches.
        float dividerLineY = viewStartY + dentCircleRadius + circleYPos;
        canvas.drawLine(viewStartX + dentCircleRadius, dividerLineY, viewEndX - dentCircleRadius, dividerLineY, dividerLinePaint);
    }

    private void setAnchor(View anchor)
    {
        Rect headerRect = new Rect();
        // The drawing rectangle is in the anchor's own coordinates. Offsetting it into this view's
        // coordinates makes its bottom directly usable as a y position in `drawLayout`.
        anchor.getDrawingRect(headerRect);
        offsetDescendantRectToMyCoords(anchor, headerRect);
        this.anchorYCoord = headerRect.bottom;
    }

    private void setBackgroundPaint()
    {
        backgroundPaint.setAlpha(0);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.FILL);
    }

    private void setDividerLinePaint()
    {
        dividerLinePaint.setAlpha(0);
        dividerLinePaint.setAntiAlias(true);
        dividerLinePaint.setColor(dividerLineColor);
        dividerLinePaint.setStrokeWidth(dividerLineWidth);
        PathEffect effect = new PathEffect();
        dividerLinePaint.setPathEffect(effect);
    }

    private void generateShadow()
    {

        if (shadowBlurRadius == 0) return;

        // The bitmap is sized from the view's size at the first shadow draw.
        if (shadow == null)
            shadow = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ALPHA_8);
        else
            shadow.eraseColor(Color.TRANSPARENT);

        Canvas shadowCanvas = new Canvas(shadow);
        shadowCanvas.drawPath(viewPath, shadowPaint);
        // The path's coverage is blurred with `ScriptIntrinsicBlur` using a `U8` element, which
        // matches the `ALPHA_8` bitmap, and the result is copied back. A RenderScript context is
        // created and destroyed on each call.
        RenderScript rs = RenderScript.create(getContext());
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8(rs));
        Allocation shadowInAlloc = Allocation.createFromBitmap(rs, shadow);
        Allocation shadowOutAlloc = Allocation.createTyped(rs, shadowInAlloc.getType());
        blur.setRadius(shadowBlurRadius);
        blur.setInput(shadowInAlloc);
        blur.forEach(shadowOutAlloc);
        shadowOutAlloc.copyTo(shadow);
        shadowInAlloc.destroy();
        shadowOutAlloc.destroy();
        blur.destroy();
        rs.destroy();
    }

    private void setCustomElevation(float elevation)
    {
        // Maps elevation linearly so that 24 dp gives the maximum blur of 25. At density 2, an
        // elevation of 12 dp (24 px) gives 24 / 48 × 25 = 12.5, and anything at or above 24 dp is
        // capped at 25.
        float maxElevationDp = UnitConverterClass.convertDpToPx(24f, getContext());
        elevation = Math.min(elevation / maxElevationDp * 25, 25);
        this.shadowBlurRadius = elevation;
    }

    /**
     * Each corner helper returns the 2 × `cornerRadius` square that bounds the quarter arc at that
     * corner. The helpers take their coordinates in differing argument orders.
     */
    private RectF getTopLeftCornerRoundedArc(float startY, float startX)
    {
        rounderCornerArc.set(startX, startY, startX + (2 * cornerRadius), startY + (2 * cornerRadius));
        return rounderCornerArc;
    }

    private RectF getTopRightCornerRoundedArc(float startY, float endX)
    {
        rounderCornerArc.set(endX - (2 * cornerRadius), startY, endX, startY + (2 * cornerRadius));
        return rounderCornerArc;
    }

    private RectF getBottomLeftCornerRoundedArc(float startX, float endY)
    {
        rounderCornerArc.set(startX, endY - (2 * cornerRadius), startX + (2 * cornerRadius), endY);
        return rounderCornerArc;
    }

    private RectF getBottomRightCornerRoundedArc(float endY, float endX)
    {
        rounderCornerArc.set(endX - (2 * cornerRadius), endY - (2 * cornerRadius), endX, endY);
        return rounderCornerArc;
    }
}
