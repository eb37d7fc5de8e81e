/*
 * Connects a ViewPager to a TabLayout for a list of fragment and title entries, and draws each tab
 * from a custom layout whose text can be tinted with a warning colour. Callers construct it, call
 * init to attach the adapter and store the selection callback, and then call setupTabs. setupTabs
 * needs the adapter already on the pager, because setupWithViewPager creates one tab per adapter
 * page. A TabLayout listener reports each newly selected tab's fragment and position to the
 * callback, and changeNotificationVisibility can recolour one tab later.
 */
package com.obledor.android.ebankitdemo.components.tabs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.R;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class GenericTabsWithViewPager {
    private ViewPager viewPager;
    private TabsWithViewPagerAdapter adapter;
    private TabSelectedListener tabSelectedListener;
    private TabLayout tabLayout;

    /**
     * The adapter is built here but is only attached to the pager in init.
     */
    public GenericTabsWithViewPager(ViewPager viewPager, FragmentManager fragmentManager, List<GenricTabSetupInfo> tabItems) {
        this.viewPager = viewPager;
        this.adapter = new TabsWithViewPagerAdapter(fragmentManager, tabItems);
    }

    public GenericTabsWithViewPager init(TabSelectedListener tabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener;
        viewPager.setAdapter(adapter);
        return this;
    }

    /**
     * selectedTap is the index of the tab to select. With three entries and selectedTap 1, tabs 0
     * and 2 go through selectTab(false) and tab 1 is selected.
     */
    public GenericTabsWithViewPager setupTabs(TabLayout tabLayout, int selectedTap) {
        this.tabLayout = tabLayout;
        Context context = MobileApplicationClass.getInstance().getContext();
        //SetUp Tabs
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.setupWithViewPager(viewPager);
        // The listener is registered before the loop so that selecting a tab inside the loop
        // reaches the callback.
        tabLayout.addOnTabSelectedListener(getOnTabSelectedListener());
        //SetUp Tabs Layout
        for (int position = 0; position < adapter.getCount(); position++) {
            GenricTabSetupInfo tabItem = adapter.tabs.get(position);
            TabLayout.Tab tab = tabLayout.getTabAt(position);
            if (tab != null) {
                // The tab layout is inflated with no parent because setCustomView attaches it to
                // the tab.
                LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View rootview = mInflater.inflate(R.layout.include_tab_element_phone, null, false);
                TextView textView = (TextView) rootview.findViewById(R.id.tab_fragment_tv);
                textView.setText(context.getText(tabItem.titleId));
                // Entries flagged with showNotification start with their title in the warning
                // colour.
                if(tabItem.showNotification)
                    ((TextView) rootview.findViewById(R.id.tab_fragment_tv)).setTextColor(context.getResources().getColor(R.color.warningColor));
                // The custom view must be set before selectTab runs, because selectTab does
                // nothing for a tab without one.
                tab.setCustomView(rootview);
                if (position == selectedTap) {
                    // If the tab is already selected, select() triggers a reselect rather than
                    // onTabSelected, so the callback is called directly. Otherwise select() goes
                    // through the listener, which calls the callback.
                    boolean alreadySelected = tab.isSelected();
                    selectTab(true,tab);
                    if (alreadySelected && tabSelectedListener != null)
                        tabSelectedListener.onTabSelected(adapter.getItem(position), position);
                } else
                    selectTab(false, tab);
            }
        }
        return this;
    }

    /**
     * Switches a tab's title between the warning colour and the primary colour. It returns without
     * change when setupTabs has not run, the position has no tab, or the tab has no custom view,
     * and it ignores an IndexOutOfBoundsException.
     */
    public void changeNotificationVisibility(boolean showNotification,int position){
        try{
            if(tabLayout == null){
                return;
            }
            TabLayout.Tab tab = tabLayout.getTabAt(position);
            if(tab ==null){
                return;
            }
            View view = tab.getCustomView();
            if(view == null){
                return;
            }
            if(showNotification){
                ((TextView) view.findViewById(R.id.tab_fragment_tv)).setTextColor(MobileApplicationClass
                        .getInstance()
                        .getContext()
                        .getResources()
                        .getColor(R.color.warningColor));
            }else{
                ((TextView) view.findViewById(R.id.tab_fragment_tv)).setTextColor(MobileApplicationClass
                        .getInstance()
                        .getContext()
                        .getResources()
                        .getColor(R.color.primaryColor));
            }
            tab.setCustomView(view);
        }catch (IndexOutOfBoundsException ex){
        }
    }

    /**
     * Reselecting the current tab is ignored, so only a change of tab reaches the callback.
     */
    private TabLayout.OnTabSelectedListener getOnTabSelectedListener() {
        return new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectTab(true, tab);
                if (tabSelectedListener != null)
                    tabSelectedListener.onTabSelected(adapter.getItem(tab.getPosition()), tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                selectTab(false, tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
    }

    /**
     * Does nothing for a null tab or a tab without a custom view. Inside onTabSelected the tab is
     * already selected, so select() only triggers the empty onTabReselected and does not recurse.
     */
    private void selectTab(boolean selected, TabLayout.Tab tab) {
        if (tab != null) {
            View customView = tab.getCustomView();
            if (customView != null) {
                if (selected) {
                    tab.select();
                }
                tab.setCustomView(customView);
            }
        }
    }

    private class TabsWithViewPagerAdapter extends FragmentPagerAdapter {
        private List<GenricTabSetupInfo> tabs;

        public TabsWithViewPagerAdapter(FragmentManager fm, List<GenricTabSetupInfo> tabs) {
            super(fm);
            this.tabs = tabs;
        }

        /**
         * Returns null when the list is null or empty. getCount reads the list directly, so the
         * list must not be null.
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

        @Override
        public CharSequence getPageTitle(int position) {
            if (tabs != null && tabs.size() > 0) {
                return MobileApplicationClass.getInstance().getContext().getText(tabs.get(position).titleId);
            }
            return null;
        }
    }

    /**
     * Pairs a title string resource with its fragment. showNotification stays false when the
     * two-argument constructor is used.
     */
    public static class GenricTabSetupInfo {
        private Integer titleId;
        private Fragment fragment;
        private boolean showNotification;

        public GenricTabSetupInfo(Integer titleId, Fragment fragment) {
            this.titleId = titleId;
            this.fragment = fragment;
        }
        public GenricTabSetupInfo(Integer titleId,boolean showNotification, Fragment fragment) {
            this.titleId = titleId;
            this.showNotification = showNotification;
            this.fragment = fragment;
        }

        public Fragment getFragment() {
            return fragment;
        }

    }

    /**
     * Receives the fragment and index of a newly selected tab.
     */
    public interface TabSelectedListener {
        void onTabSelected(Fragment fragment, int tabPosition);
    }
}
