/*
 * Wires a ViewPager2 to a TabLayout from a list of tab descriptions, and later recolours a tab's
 * title to flag or clear a notification. setupGenericViewPager builds a fragment adapter over the
 * list and a mediator that inflates a custom title view for each tab. changeNotificationVisibility
 * then looks up that same title view by id, so it only has an effect on tabs created by the setup
 * method.
 */
package android.obledor.com.uicomponents.viewpager2;

import android.content.Context;
import android.obledor.com.uicomponents.R;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;
import java.util.Objects;

public final class EbkViewPagerSetup {

    private EbkViewPagerSetup() {

    }

    /**
     * The list is read on demand rather than copied, so its order is the page and tab order and
     * its size is the page count.
     */
    public static void setupGenericViewPager(Fragment fragment, List<? extends TabSetupInfo> tabs, ViewPager2 viewPager2, TabLayout tabLayout) {
        // Passing the fragment ties the pages to its child fragment manager and lifecycle.
        FragmentStateAdapter fragmentStateAdapter = new FragmentStateAdapter(fragment) {
            @Override
            public Fragment createFragment(int position) {
                return tabs.get(position).getFragment();
            }

            @Override
            public int getItemCount() {
                return tabs.size();
            }
        };

        // Keeps the pager from saving and restoring its own state, so pages are built through
        // createFragment rather than restored.
        viewPager2.setSaveEnabled(false);
        viewPager2.setAdapter(fragmentStateAdapter);
        new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> {
            tab.setCustomView(R.layout.generic_viewpager2_custom_view);
            TextView titleTextView = Objects.requireNonNull(tab.getCustomView()).findViewById(R.id.genericViewPager2CustomViewTitle);
            // A title id of 0 (the release notes' dot tabs) is a tab without a title.
            String title = tabs.get(position).getTitleId() == 0 ? "" : fragment.getString(tabs.get(position).getTitleId());
            titleTextView.setText(title);
            titleTextView.setContentDescription(title);
            // Tabs without the flag keep the colour from the custom layout.
            if(Boolean.TRUE.equals(tabs.get(position).getShowNotification())) {
                titleTextView.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.warningColor));
            }
        }).attach();

    }

    /**
     * Colours the title with the warning colour when activate is true and the primary colour
     * otherwise. A null layout, a missing tab or a tab with no custom view leaves everything
     * unchanged.
     */
    public static void changeNotificationVisibility(Context context, TabLayout tabLayout, boolean activate, int index) {
        try {
            if (tabLayout != null) {
                TabLayout.Tab tab = tabLayout.getTabAt(index);
                if (tab != null) {
                    View tabCustomView = tab.getCustomView();
                    if(tabCustomView != null) {
                        if (activate)
                            ((TextView) tabCustomView.findViewById(R.id.genericViewPager2CustomViewTitle)).setTextColor(
                                    ContextCompat.getColor(context, R.color.warningColor));
                        else
                            ((TextView) tabCustomView.findViewById(R.id.genericViewPager2CustomViewTitle)).setTextColor(
                                    ContextCompat.getColor(context, R.color.primaryColor));
                        tab.setCustomView(tabCustomView);
                    }
                }
            }
        } catch (IndexOutOfBoundsException ignored){}
    }
}
