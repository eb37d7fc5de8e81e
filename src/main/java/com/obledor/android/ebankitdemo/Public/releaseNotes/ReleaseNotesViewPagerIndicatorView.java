/*
 * Custom LinearLayout that draws one dot per pager page, highlights the selected one, and switches
 * the dialog's Go back and Skip buttons as pages change. setViewPager must come after
 * setShouldShowFirst and setAskToUpdate. It runs updateLayout, which sizes the dots from those
 * flags, passes askToUpdate to the adapter and attaches a page listener. When shouldShowFirst is
 * false, the first page has no dot and the indicator is hidden on it, so dot i stands for page
 * i+1. A listener given to setOnPageChangeListener receives every pager event through that
 * internal listener.
 */
package com.obledor.android.ebankitdemo.Public.releaseNotes;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.utils.UnitConverterClass;

public class ReleaseNotesViewPagerIndicatorView extends LinearLayout {

    private ViewPager mViewPager;
    private LinearLayout mRootView;
    private Context context;
    /**
     * Optional outside listener; events reach it through mPageListener, which is the only listener
     * this view attaches to the pager.
     */
    private ViewPager.OnPageChangeListener mListener;
    private ViewPager.OnPageChangeListener mPageListener;
    private PagerAdapter mAdapter;
    /**
     * Number of dots currently drawn: the page count, or one less when the first page has no dot.
     */
    private int mCount = 0;
    /**
     * Index of the highlighted dot, which equals the page index only when shouldShowFirst is true.
     */
    private int mSelectedPosition = 0;
    private int dotsPadding = 0;
    private boolean shouldShowFirst = true;
    private LinearLayout toolbarGoBackLayout;
    private LinearLayout toolbarSkipLayout;
    private boolean askToUpdate = false;
    private ReleaseNotesViewPagerAdapter releaseNotesViewPagerAdapter;

    public ReleaseNotesViewPagerIndicatorView(Context context) {
        super(context);
        init(context);
    }

    public ReleaseNotesViewPagerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ReleaseNotesViewPagerIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true the inflater returns the root passed in, so mRootView is this
        // view itself, and the dots are added to it directly.
        this.mRootView = (LinearLayout) mInflater.inflate(R.layout.item_widgets_pager_indicator, this, true);
        String dotsPaddingConst = "2.5";
        // 2.5 dp converted to pixels, applied to the left and right of each dot.
        dotsPadding = UnitConverterClass.convertDpToPx(Float.parseFloat(dotsPaddingConst), context);
    }

    private void updateLayout() {

        // Does nothing until setViewPager has supplied a pager.
        if (mViewPager != null) {
            Resources res = context.getResources();

            // With four pages, shouldShowFirst true gives four dots and false gives three; without
            // an adapter there are none.
            if (shouldShowFirst) {
                mCount = mAdapter != null ? mAdapter.getCount() : 0;
            } else {
                mCount = mAdapter != null ? (mAdapter.getCount() - 1) : 0;
            }
            // Dots are rebuilt from scratch on each call, so their number follows the adapter's
            // current count.
            mRootView.removeAllViews();
            for (int i = 0; i < mCount; i++) {
                ImageView mDot = new ImageView(context);
                mDot.setPadding(dotsPadding, 0, dotsPadding, 0);

                if (i == mSelectedPosition) {
                    mDot.setImageDrawable(res.getDrawable(R.drawable.release_notes_pager_indicator_selected));
                } else {
                    mDot.setImageDrawable(res.getDrawable(R.drawable.release_notes_pager_indicator));
                }
                mRootView.addView(mDot, i);
            }
            // When the first page has no dot, the indicator is hidden while that page is selected.
            if (!shouldShowFirst && mSelectedPosition == 0) {
                mRootView.setVisibility(INVISIBLE);
            } else {
                mRootView.setVisibility(VISIBLE);
            }

            // Needs the adapter passed to setViewPager; this is where the adapter's update mode is
            // set.
            releaseNotesViewPagerAdapter.setAskForUpdate(askToUpdate);
            // A new listener is added on each call, including each setSelectedPosition. The
            // listener of the previous call is removed first, so only one stays attached.
            if (mPageListener != null) {
                mViewPager.removeOnPageChangeListener(mPageListener);
            }
            mPageListener = new ViewPager.OnPageChangeListener() {
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    if (mListener != null) {
                        mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }
                }

                public void onPageSelected(int position) {
                    if (mListener != null) {
                        mListener.onPageSelected(position);
                    }
                    // In update mode Skip shows and Go back hides on every page, and the dot index
                    // follows the page index directly.
                    if (askToUpdate) {
                        toolbarGoBackLayout.setVisibility(INVISIBLE);
                        toolbarSkipLayout.setVisibility(VISIBLE);
                        mSelectedPosition = position;
                        updateDots(res);
                    } else {
                        if (shouldShowFirst) {
                            mSelectedPosition = position;
                            mRootView.setVisibility(VISIBLE);
                            updateDots(res);
                            // With three pages, page 2 shows Go back and hides Skip, while pages 0
                            // and 1 do the reverse.
                            if (position == mCount - 1) {
                                toolbarGoBackLayout.setVisibility(VISIBLE);
                                toolbarSkipLayout.setVisibility(INVISIBLE);
                            } else {
                                toolbarGoBackLayout.setVisibility(INVISIBLE);
                                toolbarSkipLayout.setVisibility(VISIBLE);
                            }
                        } else if (!shouldShowFirst && position < 1) {
                            // The first page has no dot, so the indicator hides and no dot is
                            // recolored.
                            mSelectedPosition = position;
                            mRootView.setVisibility(INVISIBLE);
                        } else {
                            // Later pages map to the dot one lower; for example, page 3 highlights
                            // dot 2.
                            mSelectedPosition = position - 1;
                            mRootView.setVisibility(VISIBLE);
                            updateDots(res);
                        }
                    }
                }

                public void onPageScrollStateChanged(int state) {
                    if (mListener != null) {
                        mListener.onPageScrollStateChanged(state);
                    }
                }
            };
            mViewPager.addOnPageChangeListener(mPageListener);
        }
    }

    private void updateDots(Resources res) {
        // Recolors the existing dots without rebuilding them, so it relies on updateLayout having
        // added mCount children.
        for (int i = 0; i < mCount; i++) {
            if (i == mSelectedPosition) {
                ((ImageView) mRootView.getChildAt(i)).setImageDrawable(res.getDrawable(R.drawable.release_notes_pager_indicator_selected));
            } else {
                ((ImageView) mRootView.getChildAt(i)).setImageDrawable(res.getDrawable(R.drawable.release_notes_pager_indicator));
            }
        }
    }

    public void setViewPager(ViewPager view, LinearLayout goBackLayout, LinearLayout skipLayout, ReleaseNotesViewPagerAdapter pagerAdapter) {
        mViewPager = view;
        // The adapter is read back from the pager, so the pager needs its adapter before this
        // call; the dialog's adapter is also kept separately for its update flag.
        mAdapter = mViewPager.getAdapter();
        toolbarGoBackLayout = goBackLayout;
        toolbarSkipLayout = skipLayout;
        releaseNotesViewPagerAdapter = pagerAdapter;
        updateLayout();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Can be set after setViewPager as well, because the internal listener reads this field
        // each time an event arrives.
        mListener = listener;
    }


    public void setShouldShowFirst(boolean shouldShowFirst) {
        // Takes effect at the next updateLayout, so it must be set before setViewPager or
        // setSelectedPosition.
        this.shouldShowFirst = shouldShowFirst;
    }

    /**
     * Rebuilds the dots and replaces the page listener.
     */
    public void setSelectedPosition(int selectedPosition) {
        // The pager is not moved here, so callers move it themselves, as the dialog's Go back
        // handler does.
        this.mSelectedPosition = selectedPosition;
        updateLayout();
    }

    public void setAskToUpdate(boolean askToUpdate) {
        // The adapter receives this at the next updateLayout, but page selections read it right
        // away.
        this.askToUpdate = askToUpdate;
    }

}
