/*
 * A barcode camera view that overrides how the viewfinder frame is computed. If a fixed framing
 * size is set, the frame spans the full width, is inset top and bottom by one dimension and loses
 * a further dimension from the bottom. If not, it is inset by the margin fraction of the shorter
 * side and trimmed to a square when it is taller than wide.
 */
package com.obledor.android.ebankitdemo.Private.loyaltyCards.utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.obledor.android.ebankitdemo.R;
import com.journeyapps.barcodescanner.BarcodeView;

public class CustomBarcodeView extends BarcodeView {

    public CustomBarcodeView(Context context) {
        super(context);
    }

    public CustomBarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomBarcodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected Rect calculateFramingRect(Rect container, Rect surface) {
        Rect intersection = new Rect(container);

        // Only whether a framing size is set is checked; its width and height are not used here.
        if (getFramingRectSize() != null) {
            // Fixed top/bottom inset, with extra space removed from the bottom
            int topBottomMargin = getResources().getDimensionPixelSize(R.dimen.general_margin_80);
            intersection.inset(0, topBottomMargin);

            int yPos = intersection.bottom;
            int margin = getResources().getDimensionPixelSize(R.dimen.general_margin_60);
            intersection.bottom = yPos - margin;
        } else {
            // margin as a fraction of the smallest side
            int margin = (int) Math.min(intersection.width() * getMarginFraction(), intersection.height() * getMarginFraction());
            intersection.inset(margin, margin);
            if (intersection.height() > intersection.width()) {
                intersection.inset(0, (intersection.height() - intersection.width()) / 2);
            }
        }

        return intersection;
    }
}
