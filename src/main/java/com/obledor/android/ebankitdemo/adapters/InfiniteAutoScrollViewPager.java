/*
 * Moves the pager forward on a timer driven by a main-looper Handler. scheduleNext always removes
 * the pending run before posting another, so at most one run of scrollRunnable is ever queued. A
 * run is posted only while the view is attached and not being touched. The runnable moves one page
 * and then schedules itself again. A touch down cancels the wait, and lifting or cancelling the
 * touch restarts a full interval. Attaching, setting the adapter and setting the interval each
 * restart the wait as well.
 */
package com.obledor.android.ebankitdemo.adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that moves to the next page every interval while it is attached to a window and not
 * being touched. An InfiniteAutoScrollPagerAdapter starts at its start position.
 */
public class InfiniteAutoScrollViewPager extends ViewPager {

    /**
     * Five seconds, in milliseconds.
     */
    private static final long DEFAULT_INTERVAL = 5000;

    private long interval = DEFAULT_INTERVAL;
    /**
     * Bound to the main looper, so each run changes the page on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean isAttached;
    private boolean isTouching;

    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // Adapters with zero or one page never move, but the loop keeps rescheduling.
            if (adapter != null && adapter.getCount() > 1) {
                int next = getCurrentItem() + 1;
                // A list that does not loop starts over from its first page.
                setCurrentItem(next < adapter.getCount() ? next : 0, true);
            }
            scheduleNext();
        }
    };

    public InfiniteAutoScrollViewPager(Context context) {
        super(context);
    }

    public InfiniteAutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Time between two automatic moves, in milliseconds.
     */
    public void setInterval(long interval) {
        this.interval = interval;
        // Restarts the wait at once with the new interval, rather than after the pending run.
        scheduleNext();
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof InfiniteAutoScrollPagerAdapter) {
            // Jumps without animation, so a looping adapter opens on its first item in the middle
            // of its range.
            setCurrentItem(((InfiniteAutoScrollPagerAdapter<?>) adapter).getStartPosition(), false);
        }
        scheduleNext();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            isTouching = true;
            // Stops the timer while the finger is down, so a manual swipe is not interrupted by an
            // automatic move.
            handler.removeCallbacks(scrollRunnable);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            isTouching = false;
            scheduleNext();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        isAttached = true;
        scheduleNext();
    }

    @Override
    protected void onDetachedFromWindow() {
        isAttached = false;
        // No move is posted while the view is off the window; onAttachedToWindow starts the loop
        // again.
        handler.removeCallbacks(scrollRunnable);
        super.onDetachedFromWindow();
    }

    private void scheduleNext() {
        handler.removeCallbacks(scrollRunnable);
        if (isAttached && !isTouching) {
            handler.postDelayed(scrollRunnable, interval);
        }
    }
}
