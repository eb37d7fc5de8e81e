/*
 * Makes a wrapped PagerAdapter look endless. It reports Integer.MAX_VALUE pages and passes every
 * position-based callback to the wrapped adapter with the position taken modulo getRealCount().
 * Page objects, saved state and item positions are passed through unchanged. Data-set observers
 * are registered with both this adapter and the wrapped one, and notifyDataSetChanged calls both.
 * Because of this, a pager watching this wrapper is told of a change announced on either adapter.
 */
package com.obledor.android.ebankitdemo.adapters;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Wraps a PagerAdapter so its pages repeat without end: pager position p shows the wrapped page
 * p % getRealCount(). Shown in an InfiniteViewPager, which reports and takes real positions.
 */
public class InfinitePagerAdapter extends PagerAdapter {

    /**
     * The wrapped adapter; every call below is forwarded to it.
     */
    private final PagerAdapter adapter;

    public InfinitePagerAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Number of pages of the wrapped adapter.
     */
    public int getRealCount() {
        return adapter.getCount();
    }

    @Override
    public int getCount() {
        // An empty wrapped adapter reports zero pages, so the pager never asks for a page, and the
        // modulo below never runs with a zero divisor.
        return getRealCount() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // For example, with 3 real pages, position 1000 asks the wrapped adapter for page 1000 % 3
        // = 1.
        return adapter.instantiateItem(container, position % getRealCount());
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the one instantiateItem returned, handed back as it is, with the same
        // position mapping.
        adapter.destroyItem(container, position % getRealCount(), object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return adapter.isViewFromObject(view, object);
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        adapter.startUpdate(container);
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        adapter.finishUpdate(container);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        adapter.setPrimaryItem(container, position % getRealCount(), object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // The result is the wrapped adapter's answer, returned without any position mapping.
        return adapter.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return adapter.getPageTitle(position % getRealCount());
    }

    @Override
    public float getPageWidth(int position) {
        return adapter.getPageWidth(position % getRealCount());
    }

    @Override
    public Parcelable saveState() {
        return adapter.saveState();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        adapter.restoreState(state, loader);
    }

    @Override
    public void notifyDataSetChanged() {
        // The wrapped adapter notifies its own observers; super then notifies the observers
        // registered on this wrapper.
        adapter.notifyDataSetChanged();
        super.notifyDataSetChanged();
    }

    @Override
    public void registerDataSetObserver(@NonNull DataSetObserver observer) {
        // Registered on both adapters, so a pager watching the wrapper hears changes announced on
        // the wrapped adapter too.
        adapter.registerDataSetObserver(observer);
        super.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(@NonNull DataSetObserver observer) {
        adapter.unregisterDataSetObserver(observer);
        super.unregisterDataSetObserver(observer);
    }
}
