/*
 * Builds the popup's view and window once, in the constructor, and show only anchors that same
 * window below a view. One instance can therefore be shown again after it closes. A tap on the
 * text itself also closes it, besides a touch outside.
 */
package com.obledor.android.ebankitdemo.components;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obledor.android.ebankitdemo.utils.UnitConverterClass;

/**
 * Small popup with a help text, shown below the view it explains and closed by a touch outside it.
 */
public class HelpPopup {

    private final PopupWindow popupWindow;

    public HelpPopup(Context context, String text) {
        TextView textView = new TextView(context);
        int padding = UnitConverterClass.convertDpToPx(12, context);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setText(text);
        // The text is kept narrower than the screen by twice the padding: if the padding comes to
        // 36 px, a 1080 px wide screen caps the text at 1008 px.
        textView.setMaxWidth(context.getResources().getDisplayMetrics().widthPixels - 2 * padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.argb(230, 33, 33, 33));
        background.setCornerRadius(UnitConverterClass.convertDpToPx(8, context));
        textView.setBackground(background);

        // The final true makes the window focusable, which together with setOutsideTouchable lets
        // a touch outside the popup dismiss it.
        popupWindow = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        textView.setOnClickListener(v -> popupWindow.dismiss());
    }

    public void show(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }
}
