/*
 * Connects a ViewPager to a TabLayout for fragments titled with plain strings. When there is only
 * one page, an optional button can be shown in place of the tab strip. Round tabs use left-corner
 * and right-corner layouts for the outer tabs. init attaches the adapter and, when given a
 * listener, reports page selections, starting with page 0. setupTabs or setupRoundTabs then build
 * the tabs, and after round tabs are set up, each page selection rebuilds every tab view.
 */
package com.obledor.android.ebankitdemo.components.tabs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obledor.android.ebankitdemo.R;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class TabsWithViewPager {
    private Context context;
    private ViewPager viewPager;
    private TabsWithViewPagerAdapter adapter;
    private Boolean isRoundTabs;
    /**
     * firstPosition is always 0 and lastPosition is the last index. selectedPosition is set to 0
     * in the constructor.
     */
    private int firstPosition, lastPosition, selectedPosition;
    private TabLayout tabLayout;

    /**
     * lastPosition is derived from the page count: three pages give 2, and one or zero pages give
     * 0. In that case it equals firstPosition, so the left-corner layout is chosen.
     */
    public TabsWithViewPager(Context context, ViewPager viewPager, FragmentManager fragmentManager, List<TabsWithFragment> tabItems) {
        this.context = context;
        this.viewPager = viewPager;
        this.isRoundTabs = false;
        this.adapter = new TabsWithViewPagerAdapter(fragmentManager, tabItems);
        selectedPosition = 0;
        firstPosition = 0;
        if (adapter.getCount() > 1)
            lastPosition = adapter.getCount() - 1;
        else
            lastPosition = 0;
    }

    private ViewPager.OnPageChangeListener onPageChangeListener(TabSelectedListener tabSelectedListener) {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // The fragment for the new page is passed to the caller. When round tabs are
                // active, all tab views are inflated again.
                Fragment fragment = adapter.getItem(i);
                tabSelectedListener.onTabSelected(fragment, i);
                if (isRoundTabs && tabLayout != null)
                    setRoundTabs(tabLayout);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
    }

    public TabsWithViewPager init(TabSelectedListener tabSelectedListener) {
        viewPager.setAdapter(adapter);
        if (tabSelectedListener != null) {
            ViewPager.OnPageChangeListener listener = onPageChangeListener(tabSelectedListener);
            viewPager.addOnPageChangeListener(listener);
            // The listener is also called directly for page 0, so the caller gets the first page
            // even if the pager does not dispatch a change event for it.
            viewPager.setCurrentItem(0);
            listener.onPageSelected(0);
        }
        return this;
    }

    public void setupTabs(TabLayout tabLayout, Button button) {
        this.tabLayout = tabLayout;
        // With a single page the tab strip is hidden but still linked to the pager, and the button
        // shows that page's text. With more pages the strip is shown and the button hidden.
        if (adapter.getCount() == 1) {
            tabLayout.setVisibility(View.GONE);
            tabLayout.setupWithViewPager(viewPager);
            if (button != null) {
                button.setVisibility(View.VISIBLE);
                button.setText(this.adapter.tabs.get(0).text);
            }
        } else {
            tabLayout.setVisibility(View.VISIBLE);
            tabLayout.setupWithViewPager(viewPager);
            if (button != null) {
                button.setVisibility(View.GONE);
            }
        }
    }

    /**
     * setupTabs runs first so the tabs exist before their views are replaced.
     */
    public void setupRoundTabs(TabLayout tabLayout, Button button) {
        this.setupTabs(tabLayout, button);
        setRoundTabs(tabLayout);
    }

    private void setRoundTabs(TabLayout tabLayout) {
        // Setting the flag makes later page selections redo this layout.
        isRoundTabs = true;
        LayoutInflater li = LayoutInflater.from(context);
        for (int i = 0; i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            if (tabAt != null) {
                View view;
                // With four tabs, tab 0 gets the left-corner layout, tab 3 the right-corner
                // layout, and tabs 1 and 2 the plain layout.
                if (i == firstPosition) {
                    view = li.inflate(R.layout.tab_layout_round_left_corner, null);
                } else if (i == lastPosition) {
                    view = li.inflate(R.layout.tab_layout_round_right_corner, null);
                } else
                    view = li.inflate(R.layout.tab_layout, null);
                setupViewSelected(view, i);
                ((TextView) view.findViewById(R.id.tab_content)).setText(title);
                tabAt.setCustomView(view);
            }
        }
    }

    /**
     * Marks both the tab view and its title as selected only at selectedPosition and clears the
     * flag everywhere else.
     */
    private void setupViewSelected(View view, int position) {
        TextView title = (TextView) view.findViewById(R.id.tab_content);
        if (selectedPosition == position) {
            view.setSelected(true);
            title.setSelected(true);
        } else {
            view.setSelected(false);
            title.setSelected(false);
        }
    }

    private class TabsWithViewPagerAdapter extends FragmentPagerAdapter {
        private List<TabsWithFragment> tabs;

        public TabsWithViewPagerAdapter(FragmentManager fm, List<TabsWithFragment> tabs) {
            super(fm);
            this.tabs = tabs;
        }

        /**
         * Returns null when the list is null or empty. getCount reads the list directly, so it
         * must not be null.
         */
        @Override
        public Fragment getItem(int position) {
            if (tabs != null && tabs.size() > 0)
                return tabs.get(position).fragment;
            else
                return null;
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        /**
         * This text becomes the tab label when setupWithViewPager builds the tabs.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            if (tabs != null && tabs.size() > 0)
                return tabs.get(position).text;
            else
                return null;
        }
    }

    /**
     * Pairs a tab title string with its fragment. The outer class reads both fields directly.
     */
    public static class TabsWithFragment {
        private String text;
        private Fragment fragment;

        public TabsWithFragment(String text, Fragment fragment) {
            this.text = text;
            this.fragment = fragment;
        }
    }

    public interface TabSelectedListener {
        void onTabSelected(Fragment fragment, int tabPosition);
    }
}
