/*
 * Draws one dot per page of an attached ViewPager and highlights the dot for the current page.
 * setViewPager reads the pager's adapter and calls updateLayout, which rebuilds the dots and
 * registers a page-change listener. That listener moves the highlight, shows or hides the row,
 * repaints through updateDots, and forwards all three callbacks to an optional outside listener.
 * When shouldShowFirst is false the first page gets no dot: the row is hidden on that page, and
 * each later page maps to the dot one index lower.
 */
package com.obledor.android.ebankitdemo.components.campaigns.banner.preLogin;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.utils.UnitConverterClass;

/**
 * View for the indicator on a view pager.
 * Connects with an existing {@link ViewPager} and dynamically creates a dot based on the number of items in the slider.
 **/
public class PreLoginBottomCarouselCampaignViewPagerIndicatorView extends LinearLayout {

    /**
     * The pager the dots follow; updateLayout does nothing while it is null.
     */
    private ViewPager mViewPager;
    /**
     * Adapter read from the pager when setViewPager is called; if the pager gets a new adapter
     * later, this field still holds the old one.
     */
    private PagerAdapter mAdapter;
    private Context context;
    /**
     * Number of dots built; updateDots relies on it matching the number of children added by the
     * last updateLayout.
     */
    private int mCount = 0;
    /**
     * Index of the highlighted dot. When shouldShowFirst is false it is already shifted down by
     * one for every page after the first.
     */
    private int mSelectedPosition = 0;
    private int dotsPadding = 0;
    /**
     * Inflating with attachToRoot set to true returns the root passed in, so this is the indicator
     * itself, and removeAllViews in updateLayout also clears the inflated layout content.
     */
    private LinearLayout mRootView;
    private ViewPager.OnPageChangeListener mListener;
    private ViewPager.OnPageChangeListener mInternalListener;
    /**
     * The pager that mInternalListener is registered on, kept so the old listener can be removed
     * even after setViewPager switches to a different pager.
     */
    private ViewPager mListenedPager;
    private boolean shouldShowFirst = true; //By default show first, if false - first one is hidden

    public PreLoginBottomCarouselCampaignViewPagerIndicatorView(Context context) {
        super(context);
        init(context);
    }

    public PreLoginBottomCarouselCampaignViewPagerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PreLoginBottomCarouselCampaignViewPagerIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mRootView = (LinearLayout) inflater.inflate(R.layout.item_pre_login_carousel_campaign_indicator, this, true);
        // Padding on each side of every dot, taken from the value 2.5 passed through
        // convertDpToPx.
        dotsPadding = UnitConverterClass.convertDpToPx(Float.parseFloat("2.5"), context);
    }

    private void updateLayout() {

        if (mViewPager != null) {

            Resources res = context.getResources();

            // Hiding the first page removes one dot: an adapter with 4 pages gives 4 dots, or 3
            // when shouldShowFirst is false. With no adapter there are no dots.
            if (shouldShowFirst) {
                mCount = mAdapter != null ? mAdapter.getCount() : 0;
            } else {
                mCount = mAdapter != null ? mAdapter.getCount() - 1 : 0;
            }

            mRootView.removeAllViews();

            for (int i = 0; i < mCount; i++) {
                ImageView imageView = new ImageView(context);
                imageView.setPadding(dotsPadding, 0, dotsPadding, 0);
                if (i == mSelectedPosition) {
                    imageView.setImageDrawable(res.getDrawable(R.drawable.pre_login_carousel_campaign_indicator_selected));
                } else {
                    imageView.setImageDrawable(res.getDrawable(R.drawable.pre_login_carousel_campaign_indicator));
                }
                mRootView.addView(imageView, i);
            }

            // INVISIBLE rather than GONE keeps the row's space, so the surrounding layout does not
            // shift when the first page is shown.
            if (!shouldShowFirst && mSelectedPosition == 0) {
                mRootView.setVisibility(View.INVISIBLE);
            } else {
                mRootView.setVisibility(View.VISIBLE);
            }

            // Each call to updateLayout replaces the previously added listener, so callbacks,
            // including the forwarding to mListener, run once per page event.
            ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    if (mListener != null) {
                        mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    if (mListener != null) {
                        mListener.onPageSelected(position);
                    }

                    if (shouldShowFirst) {
                        mSelectedPosition = position;
                        mRootView.setVisibility(View.VISIBLE);
                        updateDots(res);
                    } else {
                        // With the first page hidden, page 0 hides the row without repainting, and
                        // page p highlights dot p-1; with 4 pages, page 2 highlights dot 1.
                        if (position < 1) {
                            mSelectedPosition = position;
                            mRootView.setVisibility(View.INVISIBLE);
                        } else {
                            mSelectedPosition = position - 1;
                            mRootView.setVisibility(View.VISIBLE);
                            updateDots(res);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    if (mListener != null) {
                        mListener.onPageScrollStateChanged(state);
                    }
                }
            };

            if (mListenedPager != null && mInternalListener != null) {
                mListenedPager.removeOnPageChangeListener(mInternalListener);
            }
            mInternalListener = listener;
            mListenedPager = mViewPager;
            mViewPager.addOnPageChangeListener(listener);
        }
    }

    private void updateDots(Resources res) {
        // Children are cast to ImageView by index, which relies on the dots built in updateLayout.
        for (int i = 0; i < mCount; i++) {
            if (i == mSelectedPosition) {
                ((ImageView) mRootView.getChildAt(i)).setImageDrawable(res.getDrawable(R.drawable.pre_login_carousel_campaign_indicator_selected));
            } else {
                ((ImageView) mRootView.getChildAt(i)).setImageDrawable(res.getDrawable(R.drawable.pre_login_carousel_campaign_indicator));
            }
        }
    }

    public void setViewPager(ViewPager view) {
        mViewPager = view;
        // The pager must already have its adapter at this point; otherwise mAdapter is null and no
        // dots are drawn.
        mAdapter = mViewPager.getAdapter();
        updateLayout();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Only stored here. The internal listener forwards to whichever listener is set when an
        // event arrives, so this can be called before or after setViewPager.
        mListener = listener;
    }

    public void setShouldShowFirst(boolean show) {
        // Has no effect until the next updateLayout, so call it before setViewPager or follow it
        // with setSelectedPosition.
        shouldShowFirst = show;
    }

    public void setSelectedPosition(int position) {
        // The position is treated as a dot index, and the dots are redrawn only if a pager is
        // already attached.
        this.mSelectedPosition = position;
        updateLayout();
    }
}
