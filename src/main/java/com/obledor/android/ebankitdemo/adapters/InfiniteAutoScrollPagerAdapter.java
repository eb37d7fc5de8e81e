package com.obledor.android.ebankitdemo.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pager adapter over a list for an InfiniteAutoScrollViewPager. With shouldLoop and more than one
 * item the pages repeat without end; subclasses inflate and fill each page from the item at the
 * list position.
 */
public abstract class InfiniteAutoScrollPagerAdapter<T> extends PagerAdapter {

    /**
     * Rounds of the list on each side of the start page when looping.
     */
    private static final int LOOP_ROUNDS = 1000;

    protected Context context;
    protected List<T> itemList;
    protected boolean shouldLoop;

    public InfiniteAutoScrollPagerAdapter(Context context, List<T> itemList, boolean shouldLoop) {
        this.context = context;
        this.itemList = itemList;
        this.shouldLoop = shouldLoop;
    }

    /**
     * @param position     position of the item in itemList
     * @param realPosition position of the page in the pager
     */
    protected abstract View inflateView(int position, ViewGroup container, int realPosition);

    protected abstract void bindView(View view, int position, int realPosition);

    public int getItemCount() {
        return itemList == null ? 0 : itemList.size();
    }

    public boolean isLooping() {
        return shouldLoop && getItemCount() > 1;
    }

    /**
     * Pager position the pager starts at: the first item, in the middle of the range when looping.
     */
    public int getStartPosition() {
        // Example: with 3 items, the start is 3000 and getCount is 6000. 3000 % 3 = 0, so the
        // first page shows the first item. 2 * LOOP_ROUNDS * n passes int range once n is above
        // 1073741.
        return isLooping() ? LOOP_ROUNDS * getItemCount() : 0;
    }

    @Override
    public int getCount() {
        // Without looping, or with one item or none, there is exactly one page per item.
        return isLooping() ? 2 * LOOP_ROUNDS * getItemCount() : getItemCount();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int realPosition) {
        // The pager asks for pages only while getCount() > 0, so the divisor here is never zero.
        int position = realPosition % getItemCount();
        View view = inflateView(position, container, realPosition);
        bindView(view, position, realPosition);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
