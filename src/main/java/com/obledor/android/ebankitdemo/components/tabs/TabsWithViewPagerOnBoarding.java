/*
 * Connects a ViewPager and a TabLayout for an onboarding screen. The inner adapter makes one page
 * per tab title, init attaches it and forwards page selections to a listener, and setupTabs or
 * setupRoundTabs links the tab strip to the pager. With exactly one page the strip is hidden and
 * an optional sign-in button is shown; with more pages the button is hidden. Round tabs give each
 * tab a custom view whose layout depends on its position. Once round tabs are on, those views are
 * rebuilt on every page selection.
 */
package com.obledor.android.ebankitdemo.components.tabs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obledor.android.ebankitdemo.R;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class TabsWithViewPagerOnBoarding {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private Context context;
    private TabsWithViewPagerAdapter adapter;
    /**
     * Compared against each tab index in setupViewSelected to decide which custom tab view is
     * marked selected.
     */
    private int selectedPosition;
    /**
     * Set by setRoundTabs and read by the page listener, so the custom views are redrawn only
     * after round tabs have been applied once.
     */
    private Boolean isRoundTabs;
    private int firstPosition;
    private int lastPosition;

    public TabsWithViewPagerOnBoarding(Context context, ViewPager viewPager, List<String> tabs) {
        this.context = context;
        this.viewPager = viewPager;
        isRoundTabs = false;
        adapter = new TabsWithViewPagerAdapter(context, tabs);
        selectedPosition = 0;
        firstPosition = 0;
        lastPosition = 0;
        // lastPosition stays 0 for zero or one tab, so a single tab counts as the first position
        // and gets the left-corner layout; with three tabs, lastPosition becomes 2.
        if (adapter.getCount() > 1) {
            lastPosition = adapter.getCount() - 1;
        }
    }

    public interface TabSelectedListener {
        void onTabSelected(int position);
    }

    private ViewPager.OnPageChangeListener onPageChangeListener(TabSelectedListener tabSelectedListener) {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabSelectedListener.onTabSelected(position);
                // tabLayout is null until setupTabs runs, so selections before then skip the
                // redraw.
                if (isRoundTabs && (tabLayout != null)) {
                    setRoundTabs(tabLayout);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        };
    }

    public TabsWithViewPagerOnBoarding init(final TabSelectedListener tabSelectedListener) {
        this.viewPager.setAdapter(adapter);
        if (tabSelectedListener != null) {
            ViewPager.OnPageChangeListener pageChangeListener = onPageChangeListener(tabSelectedListener);
            viewPager.addOnPageChangeListener(pageChangeListener);
            // Setting the item the pager already shows may not raise onPageSelected, so the
            // listener is called directly to report page 0 at start.
            viewPager.setCurrentItem(0);
            pageChangeListener.onPageSelected(0);
        }
        return this;
    }


    public void setupTabs(TabLayout tabLayout, Button buttonSignIn) {
        this.tabLayout = tabLayout;
        // A lone page needs no tab strip, so it is hidden, though still linked to the pager.
        if (adapter.getCount() == 1) {
            tabLayout.setVisibility(View.GONE);
            tabLayout.setupWithViewPager(viewPager);
            if (buttonSignIn != null) {
                buttonSignIn.setVisibility(View.VISIBLE);
                buttonSignIn.setText("teste");
            }
        } else {
            tabLayout.setVisibility(View.VISIBLE);
            tabLayout.setupWithViewPager(viewPager);
            if (buttonSignIn != null)
                buttonSignIn.setVisibility(View.GONE);
        }

    }

    public void setupRoundTabs(TabLayout tabLayout, Button buttonSignIn) {
        // The strip must be linked first so that its tabs exist before their custom views are set.
        setupTabs(tabLayout, buttonSignIn);
        setRoundTabs(tabLayout);
    }

    private void setRoundTabs(TabLayout tabLayout) {
        isRoundTabs = true;
        LayoutInflater inflater = LayoutInflater.from(context);

        // The layout is chosen per index: first gets the left-corner view, last gets the
        // right-corner view, and any middle tab gets the plain one. With three tabs that gives
        // left, plain, right.
        for (int tab = 0; tab < adapter.getCount(); tab++) {

            CharSequence charSequence = adapter.getPageTitle(tab);
            TabLayout.Tab tabTemp = tabLayout.getTabAt(tab);

            // getTabAt gives null for an index the strip lacks, and such tabs are skipped.
            if (tabTemp != null) {
                View view = null;
                if (tab == firstPosition) {
                    view = inflater.inflate(R.layout.tab_layout_round_left_corner, null);
                } else if (tab == lastPosition) {
                    view = inflater.inflate(R.layout.tab_layout_round_right_corner, null);
                } else {
                    view = inflater.inflate(R.layout.tab_layout, null);
                }

                setupViewSelected(view, tab);
                TextView tabContentTv = view.findViewById(R.id.tab_content);
                tabContentTv.setText(charSequence);
                tabTemp.setCustomView(view);
            }

        }
    }

    private void setupViewSelected(View view, int position) {
        TextView tabContentTv = view.findViewById(R.id.tab_content);
        // Both the container and its text view get the same state, so selector drawables on either
        // can react.
        if (selectedPosition == position) {
            view.setSelected(true);
            tabContentTv.setSelected(true);
        } else {
            view.setSelected(false);
            tabContentTv.setSelected(false);
        }
    }

    private class TabsWithViewPagerAdapter extends PagerAdapter {
        private LayoutInflater mInflater;
        private List<String> mTabs;
        private Context context;

        public TabsWithViewPagerAdapter(Context context, List<String> tabs) {
            mInflater = LayoutInflater.from(context);
            this.mTabs = tabs;
            this.context = context;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Each page object is the inflated view itself, so identity is enough to match them.
            return view == o;
        }

        @Override
        public int getCount() {
            return mTabs.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Every position inflates the same layout, so pages differ only in their tab titles.
            // It is inflated without attaching and then added by hand, which lets destroyItem
            // remove it again.
            View view = mInflater.inflate(R.layout.item_pre_login_widgets, container, false);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // An empty or missing list gives no title rather than an index error.
            if (mTabs != null && mTabs.size() > 0) {
                return (mTabs.get(position));
            } else {
                return null;
            }
        }
    }
}
