package com.obledor.android.ebankitdemo.Private.accountOpening;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.booking.rtlviewpager.RtlViewPager;

/**
 * A right-to-left aware pager whose height follows the current page instead of the tallest page.
 */
public class AccountOpeningWrapContentViewPagerRTL extends RtlViewPager {
    public AccountOpeningWrapContentViewPagerRTL(Context context) {
        super(context);
        initPageChangeListener();
    }

    public AccountOpeningWrapContentViewPagerRTL(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initPageChangeListener();
    }

    private void initPageChangeListener()
    {
        addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position)
            {
                // Forces a new measure pass so the height changes to the newly selected page.
                requestLayout();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Child index is assumed to equal the page index; with recycled or off-screen pages the
        // child found may be another page.
        View view = getChildAt(getCurrentItem());
        if (view != null)
        {
            // Measures the page with unlimited height to get its natural size, then fixes the
            // pager to exactly that height.
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
