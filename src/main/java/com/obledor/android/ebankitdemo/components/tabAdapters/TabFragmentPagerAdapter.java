/*
 * Turns a list of TabSetupInfo entries into pager pages: each position takes its fragment from the
 * entry and its title from the entry's string resource, resolved through the application context.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed state.
 */
package com.obledor.android.ebankitdemo.components.tabAdapters;

import android.obledor.com.uicomponents.viewpager2.TabSetupInfo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obledor.android.ebankitdemo.MobileApplicationClass;

import java.util.List;

public class TabFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * The list is kept by reference, so getCount reports its current size.
     */
    private List<? extends TabSetupInfo> tabsInfo;

    public TabFragmentPagerAdapter(FragmentManager fm, List<? extends TabSetupInfo> tabSetupInfo) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabsInfo = tabSetupInfo;
    }

    @Override
    public Fragment getItem(int position) {
        return tabsInfo.get(position).getFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return MobileApplicationClass.getInstance().getContext().getString(tabsInfo.get(position).getTitleId());
    }

    @Override
    public int getCount() {
        return tabsInfo.size();
    }
}
