/*
 * Draws a row of page dots for a ViewPager and keeps the highlighted dot in step with the selected
 * page. setViewPager and setSelectedPosition both rebuild the dots through updateLayout, which
 * also attaches an inner page listener. That listener forwards every callback to the optional
 * external listener and then repaints the dots through updateDots. When the page count reaches
 * minVisibleDotCount, only that many dots are drawn, with a small dot at each end; the highlight
 * moves between the inner dots, and at an edge the row plays a short slide animation instead. The
 * count, the selected position and the last highlighted dot are fields that both the rebuild and
 * the listener read and write.
 */
package com.obledor.android.ebankitdemo.components;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.InfinitePagerAdapter;

public class GenericPagerIndicatorView extends LinearLayout {

    private ViewPager mViewPager;
    private PagerAdapter mAdapter;

    private Context context;
    private LinearLayout mRootView;
    private OnPageChangeListener mListener;
    private OnPageChangeListener mPageListener;

    /**
     * Number of child views actually drawn: mCount when it is below minVisibleDotCount, otherwise
     * minVisibleDotCount.
     */
    private int dotsNumber2Display;
    /**
     * Threshold and cap for the small-dot mode. It changes only through setVisibleDotCount, which
     * rejects values under 7.
     */
    private int minVisibleDotCount = DEFAULT_MIN_VISIBLE_DOT_COUNT;
    private static int MIN_VISIBLE_DOT_COUNT = 7;
    private static int DEFAULT_MIN_VISIBLE_DOT_COUNT = 7;

    private DotsColorTypes dotsColorTypes;

    /**
     * Selected position at the end of the last rebuild or page change, compared with
     * mSelectedPosition to work out the scroll direction.
     */
    private int previousPosition = 0;
    /**
     * Child index of the highlighted dot in small-dot mode. Index 0 is the leading small dot, so
     * this index sits one past the page position.
     */
    private int previousSelectedPosition = 1;
    /**
     * Direction flags written by watchViewPagerMoves. They keep their old values when the position
     * did not change.
     */
    private boolean goToLeft = false;
    private boolean goToRight = false;

    /**
     * Number of pages the dots stand for, set in updateLayout.
     */
    private int mCount = 0;
    private int mSelectedPosition = 0;

    private int dotsPadding = 0;

    /**
     * When false, the first adapter page gets no dot: the count drops by one, positions shift down
     * by one and the indicator is hidden on page 0.
     */
    private boolean shouldShowFirst = true;

    public enum DotsColorTypes {
        blue(0), white(1);
        private int mValue;

        DotsColorTypes(int Value) {
            this.mValue = Value;
        }

        /**
         * Linear search over the constants. Any id that matches none, such as an out-of-range
         * attribute value, falls back to blue.
         */
        public static DotsColorTypes fromId(int value) {
            for (DotsColorTypes status : DotsColorTypes.values()) {
                if (status.mValue == value) {
                    return status;
                }
            }
            return blue;
        }

        public int id() {
            return mValue;
        }
    }

    public GenericPagerIndicatorView(Context context) {
        super(context);
        dotsColorTypes = DotsColorTypes.blue;
        init(context);
    }

    public GenericPagerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GenericPagerIndicatorView);

            // The attribute defaults to 0, which fromId maps to blue.
            int color = typedArray.getInt(R.styleable.GenericPagerIndicatorView_dotsColorType, 0);

            dotsColorTypes = DotsColorTypes.fromId(color);
        }


        init(context);
    }

    public GenericPagerIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GenericPagerIndicatorView);

            int color = typedArray.getInt(R.styleable.GenericPagerIndicatorView_dotsColorType, 0);

            dotsColorTypes = DotsColorTypes.fromId(color);
        }

        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns the root passed in, so mRootView is this view
        // itself. The dots are added straight to it, and removeAllViews in updateLayout also
        // clears the inflated content.
        mRootView = (LinearLayout) inflater.inflate(R.layout.item_widgets_pager_indicator, this, true);

        // Horizontal padding applied to each full-size dot. Small dots get none and use a fixed
        // size instead.
        dotsPadding = context.getResources().getDimensionPixelSize(R.dimen.pagerIndicatorPadding);
    }

    /**
     * Rebuilds every dot from the adapter count. It does nothing until a ViewPager is set, and
     * each call replaces the page listener on the pager.
     */
    private void updateLayout() {

        if (mViewPager != null) {
            final Resources res = context.getResources();

            if (mAdapter == null) {
                mCount = 0;
            } else {
                // Example: an InfinitePagerAdapter with a real count of 5 gives 5 dots, or 4 when
                // shouldShowFirst is false, because the first page is then left without a dot.
                if (shouldShowFirst) {
                    if (mAdapter instanceof InfinitePagerAdapter) {
                        mCount = ((InfinitePagerAdapter) mAdapter).getRealCount();
                    } else {
                        mCount = mAdapter.getCount();
                    }
                } else {
                    if (mAdapter instanceof InfinitePagerAdapter) {
                        mCount = ((InfinitePagerAdapter) mAdapter).getRealCount() - 1;
                    } else {
                        mCount = mAdapter.getCount() - 1;
                    }
                }
            }

            mRootView.removeAllViews();
            boolean hasSmallDots = false;
            int firstIterationValue = 0;

            // Example with the default threshold of 7 and mCount 10: seven children are drawn, a
            // small dot at 0, full dots at 1 to 5 and a small dot at 6. Below the threshold every
            // page gets a full dot.
            if (mCount >= minVisibleDotCount) {
                dotsNumber2Display = minVisibleDotCount;
                hasSmallDots = true;
                firstIterationValue = 1;
                drawSmallDot(0);
            } else {
                dotsNumber2Display = mCount;
            }

            int dotsLastIterator = dotsNumber2Display - 1;

            for (int i = firstIterationValue; i < dotsNumber2Display; ++i) {

                // In small-dot mode the last child is the trailing small dot. Child 0 was already
                // drawn above, which is why the loop starts at 1.
                if (i == dotsLastIterator && hasSmallDots) {
                    drawSmallDot(i);
                } else {
                    drawDot(i, hasSmallDots);
                }
            }

            if (!shouldShowFirst && mSelectedPosition == 0) {
                mRootView.setVisibility(View.INVISIBLE);
            } else {
                mRootView.setVisibility(View.VISIBLE);
            }

            if (hasSmallDots) {
                // Maps the position onto a child index, capped at the last full dot. Example with
                // 7 dots: position 2 gives child 3, and position 8 gives min(9, 5) = 5.
                previousSelectedPosition = Math.min(mSelectedPosition + 1, dotsNumber2Display - 2);
            }
            previousPosition = mSelectedPosition;

            // A new listener is added on every rebuild. The listener of the previous rebuild is
            // removed first, so only one stays attached.
            if (mPageListener != null) {
                mViewPager.removeOnPageChangeListener(mPageListener);
            }
            mPageListener = new OnPageChangeListener() {

                @Override
                public void onPageScrolled(int i, float v, int i1) {
                    if (mListener != null) {
                        mListener.onPageScrolled(i, v, i1);
                    }
                }

                @Override
                public void onPageSelected(int i) {

                    if (mListener != null) {
                        mListener.onPageSelected(i);
                    }

                    // The position comes from getCurrentItem rather than i. With shouldShowFirst
                    // false, page 0 hides the indicator and later pages are shifted down by one to
                    // match the dot count.
                    if (shouldShowFirst) {
                        mSelectedPosition = mViewPager.getCurrentItem();
                        mRootView.setVisibility(View.VISIBLE);
                        updateDots();
                    } else {
                        if (i < 1) {
                            mSelectedPosition = i;
                            mRootView.setVisibility(View.INVISIBLE);
                        } else {
                            mSelectedPosition = mViewPager.getCurrentItem() - 1;
                            mRootView.setVisibility(View.VISIBLE);
                            updateDots();
                        }
                    }

                    previousPosition = mSelectedPosition;
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                    if (mListener != null) {
                        mListener.onPageScrollStateChanged(i);
                    }
                }
            };
            mViewPager.addOnPageChangeListener(mPageListener);

        }
    }

    /**
     * Adds an unselected-style dot at the given child index and shrinks it to the small size. The
     * size is set after addView because a new ImageView has no layout params until the parent
     * gives it defaults.
     */
    private void drawSmallDot(int iterator) {

        Resources res = context.getResources();

        ImageView iv = new ImageView(context);

        switch (dotsColorTypes) {
            case blue:
                iv.setImageDrawable(res.getDrawable(R.drawable.widget_pager_indicator));
                break;
            case white:
                iv.setImageDrawable(res.getDrawable(R.drawable.pager_indicator_unselected_white));
                break;
        }

        mRootView.addView(iv, iterator);
        final int smallLayoutParam = context.getResources().getDimensionPixelSize(R.dimen.pagerIndicatorSmallImageSize);
        iv.getLayoutParams().width = smallLayoutParam;
        iv.getLayoutParams().height = smallLayoutParam;
        iv.requestLayout();
    }

    /**
     * @param iterator          current iteration position inside for cycle
     */
    private void drawDot(int iterator, boolean hasSmallDots) {


        // In small-dot mode child 0 is the leading small dot, so page position p is shown by child
        // p + 1. Example: position 0 highlights child 1.
        if (iterator == (hasSmallDots ? mSelectedPosition + 1 : mSelectedPosition)) {
            drawSelectedDot(iterator);
        } else {
            drawUnSelectedDot(iterator);
        }
    }

    private void drawSelectedDot(int iterator) {

        Resources res = context.getResources();

        ImageView iv = new ImageView(context);
        iv.setPadding(dotsPadding, 0, dotsPadding, 0);

        switch (dotsColorTypes) {
            case blue:
                iv.setImageDrawable(res.getDrawable(R.drawable.widget_pager_indicator_selected_blue));
                break;
            case white:
                iv.setImageDrawable(res.getDrawable(R.drawable.pager_indicator_selected_white));
                break;
        }

        mRootView.addView(iv, iterator);
    }

    private void drawUnSelectedDot(int iterator) {

        Resources res = getResources();

        ImageView iv = new ImageView(context);
        iv.setPadding(dotsPadding, 0, dotsPadding, 0);

        switch (dotsColorTypes) {
            case blue:
                iv.setImageDrawable(res.getDrawable(R.drawable.widget_pager_indicator));
                break;
            case white:
                iv.setImageDrawable(res.getDrawable(R.drawable.pager_indicator_unselected_white));
                break;
        }

        mRootView.addView(iv, iterator);
    }

    /**
     * Repaints an existing child in place without rebuilding. The child count and order from
     * updateLayout must therefore still match the index passed in.
     */
    private void updateSelectedDot(int iterator) {

        Resources res = getResources();

        switch (dotsColorTypes) {
            case blue:
                ((ImageView) mRootView.getChildAt(iterator)).setImageDrawable(res.getDrawable(R.drawable.widget_pager_indicator_selected_blue));
                break;
            case white:
                ((ImageView) mRootView.getChildAt(iterator)).setImageDrawable(res.getDrawable(R.drawable.pager_indicator_selected_white));
                break;
        }
    }

    private void updateUnSelectedDot(int iterator) {

        Resources res = getResources();

        switch (dotsColorTypes) {
            case blue:
                ((ImageView) mRootView.getChildAt(iterator)).setImageDrawable(res.getDrawable(R.drawable.widget_pager_indicator));
                break;
            case white:
                ((ImageView) mRootView.getChildAt(iterator)).setImageDrawable(res.getDrawable(R.drawable.pager_indicator_unselected_white));
                break;
        }
    }

    /**
     * Shows the dot as selected or unselected according to the current mSelectedPosition.
     *
     * @param iterator current dot is being updated using current mSelectedPosition
     *                 value
     */
    private void updateDot(int iterator) {

        // Used only when every page has its own dot, so the child index and the position are the
        // same.
        if (iterator == mSelectedPosition) {
            updateSelectedDot(iterator);
        } else {
            updateUnSelectedDot(iterator);
        }

    }

    /**
     * Works out the scroll direction from the previous and the current view pager positions.
     */
    private void watchViewPagerMoves() {

        // Example with mCount 5: going from 0 to 4 counts as a move left, and going from 4 to 0
        // counts as a move right. These are treated as wrap-arounds, not jumps across the row.
        int lastVisibleDot = mCount - 1;
        boolean touchedLimitLeft = previousPosition == 0 && mSelectedPosition == lastVisibleDot;
        boolean touchedLimitRight = previousPosition == lastVisibleDot && mSelectedPosition == 0;

        if (touchedLimitLeft) {
            goToLeft = true;
            goToRight = false;
            return;
        }

        if (touchedLimitRight) {
            goToLeft = false;
            goToRight = true;
            return;
        }

        if (previousPosition > mSelectedPosition) {
            goToLeft = true;
            goToRight = false;
        } else if (previousPosition < mSelectedPosition) {
            goToLeft = false;
            goToRight = true;
        }
    }

    /**
     * previousSelectedPosition must point at the child that is highlighted now, since that child
     * is repainted as unselected before the new one is highlighted.
     */
    private void updateNewAndOldPositions(int newSelectedDot) {
        updateUnSelectedDot(previousSelectedPosition);
        updateSelectedDot(newSelectedDot);
        previousSelectedPosition = newSelectedDot;
    }

    private void updateWithSmallDotLogic() {

        int currentDot = 0;
        watchViewPagerMoves();

        int lastIterDot = dotsNumber2Display - 1;
        // True while the highlight is left of the last full dot, so it can still move right.
        // Example with 7 dots: lastIterDot is 6, so a previous child of 4 or less qualifies while
        // 5 does not.
        boolean selectedMiddlePosition = previousSelectedPosition < lastIterDot - 1;

        // Moving left from child 2 or above shifts the highlight one step. From child 1 the
        // highlight stays, currentDot remains 0 and the row slides instead.
        if (goToLeft && previousSelectedPosition > 1) {

            currentDot = previousSelectedPosition - 1;
            updateNewAndOldPositions(currentDot);
        } else if (goToRight) {
            currentDot = previousSelectedPosition + 1;
            if (selectedMiddlePosition) {
                updateNewAndOldPositions(currentDot);
            } else {
                // At the last full dot the highlight stays, and currentDot is set to the trailing
                // small dot, which triggers the leftward slide below.
                currentDot = lastIterDot;
            }
        }

        // currentDot is also 0 when neither flag is set, so that case plays the rightward slide
        // too.
        if (currentDot == 0) {
            animeFirstToLast();
        } else if (currentDot == lastIterDot) {
            animeLastToFirst();
        }
    }

    private void animeFirstToLast() {

        for (int i = 0; i < dotsNumber2Display; i++) {
            ImageView dotImageView = (ImageView) mRootView.getChildAt(i);
            // Slides every dot 25 pixels to the right over 120 ms. With fillAfter false the dots
            // return to their laid-out place when it ends, so only the motion shows.
            TranslateAnimation animation = new TranslateAnimation(0, 25, 0, 0);
            animation.setDuration(120);
            animation.setFillAfter(false);
            animation.setAnimationListener(new ClearAnimationListener(dotImageView));
            dotImageView.startAnimation(animation);
        }

    }

    private void animeLastToFirst() {

        // Runs down to child 1, so the leading small dot at child 0 stays in place while the rest
        // slide 25 pixels left.
        for (int i = dotsNumber2Display - 1; i > 0; i--) {
            ImageView dotImageView = (ImageView) mRootView.getChildAt(i);
            TranslateAnimation animation = new TranslateAnimation(0, -25, 0, 0);
            animation.setDuration(120);
            animation.setFillAfter(false);
            animation.setAnimationListener(new ClearAnimationListener(dotImageView));
            dotImageView.startAnimation(animation);
        }

    }

    /**
     * Detaches the finished animation from the dot it ran on.
     */
    private class ClearAnimationListener implements Animation.AnimationListener {

        ImageView dotImageView;

        public ClearAnimationListener(ImageView dotImageView) {
            this.dotImageView = dotImageView;
        }

        @Override
        public void onAnimationStart(Animation animation) {


        }

        @Override
        public void onAnimationEnd(Animation animation) {
            dotImageView.clearAnimation();

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

    }

    private void updateDots() {
        // Uses the same threshold test as updateLayout, so the repaint path matches the children
        // that were drawn.
        if (mCount >= minVisibleDotCount) {
            updateWithSmallDotLogic();
        } else {
            updateWithoutSmallDotLogic();
        }
    }

    private void updateWithoutSmallDotLogic() {
        for (int i = 0; i < dotsNumber2Display; ++i) {
            updateDot(i);
        }
    }

    public void setVisibleDotCount(Integer visbleDotCount) {
        // Only stores the value, which takes effect at the next rebuild, so call it before
        // setViewPager or setSelectedPosition. Values under 7 throw a RuntimeException.
        if (visbleDotCount < DEFAULT_MIN_VISIBLE_DOT_COUNT) {
            throw new RuntimeException("Visible Dot count cannot be smaller than " + MIN_VISIBLE_DOT_COUNT);
        }

        minVisibleDotCount = visbleDotCount;
    }

    public void setViewPager(ViewPager viewPager) {
        if (mViewPager != null && mPageListener != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = viewPager;
        // The adapter is read once here, so an adapter set on the pager later is not seen until
        // setViewPager runs again; with no adapter, no dots are drawn. A null pager throws a
        // NullPointerException on this line.
        mAdapter = mViewPager.getAdapter();
        updateLayout();

    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        // Read at callback time, so it may be set before or after setViewPager.
        mListener = listener;
    }

    public void setShouldShowFirst(boolean canShow) {
        // The count and visibility change only at the next rebuild, but the page listener reads
        // this value on every page change.
        shouldShowFirst = canShow;
    }


    public void setSelectedPosition(int position) {
        // The position uses dot numbering, the same numbering the page listener stores, and every
        // dot is rebuilt from it.
        mSelectedPosition = position;
        updateLayout();
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }
}
