package com.obledor.android.ebankitdemo.adapters;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager for an InfinitePagerAdapter: it starts in the middle of the endless range, and
 * getCurrentItem/setCurrentItem use real positions (0 to getRealCount() - 1), so callers index
 * their own lists with them.
 */
public class InfiniteViewPager extends ViewPager {

    public InfiniteViewPager(Context context) {
        super(context);
    }

    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        // Real position 0 maps to the middle of the range. Example: with 3 real pages the offset
        // is 1073741823.
        setCurrentItem(0);
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, false);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        int realCount = getRealCount();
        // Pager positions (the ViewPager's own page moves pass those) are in the middle of the
        // range, far above any real position.
        if (realCount == 0 || item >= getOffset(realCount) / 2) {
            super.setCurrentItem(item, smoothScroll);
            return;
        }
        // The pager moves to the page of the same real position nearest to where it is.
        int base = super.getCurrentItem() - (super.getCurrentItem() % realCount);
        // base is 0 only before the first move into the middle, so the pager jumps there.
        if (base == 0) {
            base = getOffset(realCount);
        }
        super.setCurrentItem(base + item, smoothScroll);
    }

    @Override
    public int getCurrentItem() {
        int realCount = getRealCount();
        // Returns the real position. With no pages or another adapter type, it returns the pager's
        // own position.
        return realCount == 0 ? super.getCurrentItem() : super.getCurrentItem() % realCount;
    }

    private int getRealCount() {
        // Any other adapter counts as 0 real pages, so the pager then behaves as a plain
        // ViewPager.
        return getAdapter() instanceof InfinitePagerAdapter ? ((InfinitePagerAdapter) getAdapter()).getRealCount() : 0;
    }

    /**
     * First page of a full round in the middle of the range, so both directions have room.
     */
    private int getOffset(int realCount) {
        int middle = Integer.MAX_VALUE / 2;
        return middle - (middle % realCount);
    }
}
