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
    /** The view of the current page, which the adapter hands over as its primary item. */
    private View currentPage;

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

    public void setCurrentPage(View currentPage)
    {
        this.currentPage = currentPage;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // The child index is not the page index once pages were dropped or added out of order, so
        // the page is the one that the adapter handed over.
        View view = currentPage;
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
