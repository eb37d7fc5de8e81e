/*
 * Draws a horizontal onboarding stepper: one numbered circle per step, joined by lines, with
 * earlier, current and later steps styled differently. setTotalWidth must run first to fix the
 * step count and the element sizes. setSelectedPosition then records the 1-based position and an
 * optional icon name, and rebuilds every step view through updateLayout. setShouldShowFirst lets
 * the whole indicator hide while the first step is selected, and it takes effect on the next
 * updateLayout.
 */
package com.obledor.android.ebankitdemo.Public.onBoarding;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.utils.UnitConverterClass;

public class WidgetsViewStepperIndicatorView extends LinearLayout {

    /**
     * Stays 0 until setTotalWidth runs, so an earlier updateLayout draws no steps.
     */
    private int mCount = 0;
    /**
     * Zero-based index derived in setSelectedPosition; -1 is possible and styles every step as
     * upcoming.
     */
    private int mSelectedPosition = 0;
    /**
     * Name of an Icon constant to show on the selected step; empty or null shows the step number
     * instead.
     */
    private String mGroupIdIcon = "";
    private Context context;
    private LinearLayout mRootView;

    private int elementWidth = 0;
    private int elementHeight = 0;
    private boolean shouldShowFirst = true;

    /**
     * Constructor
     *
     * @param context
     */
    public WidgetsViewStepperIndicatorView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Constructor
     *
     * @param context
     * @param attrs
     */
    public WidgetsViewStepperIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Constructor
     *
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    public WidgetsViewStepperIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Set up components
     *
     * @param context
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns this view itself, so mRootView is this layout.
        // updateLayout's removeAllViews therefore also drops the inflated content, and its
        // visibility change hides the whole widget.
        mRootView = (LinearLayout) mInflater.inflate(R.layout.item_widgets_pager_indicator, this, true);
    }

    /**
     * Updates layout
     */
    public void updateLayout() {
        Resources res = context.getResources();
        // Rebuilds from scratch on every call so that repeated calls do not stack duplicate steps.
        mRootView.removeAllViews();

        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        for (int i = 0; i < mCount; i++) {
            // Not attached here; the view is added explicitly at index i at the end of the loop.
            View mLLView = mInflater.inflate(R.layout.item_stepper_pager_indicator, mRootView, false);
            View line_v = mLLView.findViewById(R.id.line_v);
            RelativeLayout relative_rl = mLLView.findViewById(R.id.relative);
            TextView step_tv = mLLView.findViewById(R.id.step_tv);
            ImageView step_iv = mLLView.findViewById(R.id.step_iv);

            // The size is a raw 39 pixels and is not scaled by screen density.
            step_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, 39);
            step_tv.setText(String.valueOf(i + 1));

            RelativeLayout.LayoutParams layoutParamsNormal = new RelativeLayout.LayoutParams(elementWidth, elementHeight);
            // The first step is a square of elementHeight on both sides because it has no leading
            // line; the other steps are elementWidth wide to include their line.
            RelativeLayout.LayoutParams layoutParamsFirst = new RelativeLayout.LayoutParams(elementHeight, elementHeight);

            line_v.setVisibility(i == 0 ? View.GONE : View.VISIBLE);
            relative_rl.setLayoutParams(i == 0 ? layoutParamsFirst : layoutParamsNormal);

            if (i == mSelectedPosition) {
                // The icon path applies only to the selected step and only when an icon name was
                // supplied.
                if (!TextUtils.isEmpty(mGroupIdIcon)) {
                    step_tv.setVisibility(View.GONE);
                    step_iv.setVisibility(View.VISIBLE);

                    try {
                        // valueOf is case-sensitive and throws IllegalArgumentException for a name
                        // not in Icon; the catch falls back to the number. For example,
                        // "ContractingIcon" shows the documents drawable, while "contractingIcon"
                        // shows the number.
                        switch (Icon.valueOf(mGroupIdIcon)) {
                            case LoginDetailsIcon:
                                step_iv.setImageDrawable(getResources().getDrawable(R.drawable.ic_step_user_data));
                                break;
                            case PersonalInformationIcon:
                                step_iv.setImageDrawable(getResources().getDrawable(R.drawable.ic_step_personal_data));
                                break;
                            case ContractingIcon:
                                step_iv.setImageDrawable(getResources().getDrawable(R.drawable.ic_step_documents));
                                break;
                        }
                    } catch (Exception ex) {
                        step_tv.setVisibility(View.VISIBLE);
                        step_iv.setVisibility(View.GONE);
                    }

                } else {
                    step_tv.setVisibility(View.VISIBLE);
                    step_iv.setVisibility(View.GONE);
                }

                step_tv.setBackground(res.getDrawable(R.drawable.widget_on_boarding_stepper_selected));
                step_iv.setBackground(res.getDrawable(R.drawable.widget_on_boarding_stepper_selected));
                line_v.setBackground(res.getDrawable(R.color.primaryColor));
                step_tv.setTextColor(res.getColor(R.color.white));
            } else if (i < mSelectedPosition) {
                step_tv.setVisibility(View.VISIBLE);
                step_iv.setVisibility(View.GONE);

                step_tv.setBackground(res.getDrawable(R.drawable.widget_on_boarding_stepper_was_selected));
                line_v.setBackgroundColor(getResources().getColor(R.color.primaryColor));
                step_tv.setTextColor(res.getColor(R.color.primaryColor));
            } else {
                step_tv.setVisibility(View.VISIBLE);
                step_iv.setVisibility(View.GONE);

                step_tv.setBackground(res.getDrawable(R.drawable.widget_on_boarding_stepper));
                line_v.setBackgroundColor(getResources().getColor(R.color.light_gray));
                step_tv.setTextColor(res.getColor(R.color.light_gray));
            }
            mRootView.addView(mLLView, i);
        }

        // For example, with shouldShowFirst false, setSelectedPosition(1, ...) hides the widget,
        // and any later position shows it again.
        if (!shouldShowFirst && mSelectedPosition == 0) {
            mRootView.setVisibility(View.GONE);
        } else {
            mRootView.setVisibility(View.VISIBLE);
        }
    }

    public void setShouldShowFirst(boolean shouldShowFirst) {
        this.shouldShowFirst = shouldShowFirst;
    }

    /**
     * Set selected position
     *
     * @param position
     */
    public void setSelectedPosition(int position, String dynamicBusinessItemGroup) {
        // Converts the 1-based position: 1 marks the first circle, and 0 gives -1, which leaves
        // every step styled as upcoming.
        mSelectedPosition = position - 1;
        mGroupIdIcon = dynamicBusinessItemGroup;
        // Redraws immediately, so setTotalWidth must already have set the count and sizes.
        updateLayout();
    }

    /**
     * Set total width and count
     *
     * @param maxWidth
     * @param count
     */
    public void setTotalWidth(int maxWidth, int count) {
        mCount = count;
        // Circle height of 26 dp in pixels, which is also the width of the square first step.
        elementHeight = UnitConverterClass.convertDpToPx(26, context);

        // 48 dp of the total width is kept back for margins.
        int margins = UnitConverterClass.convertDpToPx(48, context);
        int leftoverWidth = maxWidth - elementHeight - margins;
        // The remaining width is split among the count-1 steps after the first. With 1 step the
        // integer division by zero throws ArithmeticException. If the conversions give 78 and 144
        // px, a width of 1080 with 4 steps gives (1080-78-144)/3 = 286.
        elementWidth = leftoverWidth / (count - 1);

    }

    /**
     * The only names mGroupIdIcon can match; any other string takes the numeric fallback in
     * updateLayout.
     */
    enum Icon {
        LoginDetailsIcon,
        PersonalInformationIcon,
        ContractingIcon
    }
}
