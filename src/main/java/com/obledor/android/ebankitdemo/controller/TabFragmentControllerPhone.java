/*
 * Builds a row of equal-width tabs from parcelable title items and keeps one tab highlighted. The
 * factories pack the items, a dashboard flag and the starting index into the fragment arguments,
 * but store the listeners in static fields, so the last factory call decides them for every
 * instance. onCreate reads the arguments. onViewCreated inflates one view per item, uses its list
 * position as the view id, and wires clicks: with no click listener a tap selects the tab and
 * reports its index, otherwise the click listener receives the tab view. selectView clears every
 * tab before marking one.
 */
package com.obledor.android.ebankitdemo.controller;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.interfaces.tabFragment.OnTabClickListener;
import com.obledor.android.ebankitdemo.interfaces.tabFragment.OnTabSelectedListener;

import java.util.ArrayList;

public class TabFragmentControllerPhone extends Fragment {

    private static final String TABS_ITEMS = "tabsItems";
    private static final String IS_DASHBOARD_TAB_FRAGMENT = "isDashboardTabFragment";
    private static final String SELECTED_CONTAINER_INDEX_TAG = "selectedContainerIndex";

    public static final String TAG = TabFragmentControllerPhone.class.getSimpleName();

    private boolean isDashboardTabFragment;
    private int selectedContainerIndex;// index of the tab that is selected

    private View fragmentView;
    /**
     * Filled only from the arguments in onCreate.
     */
    private ArrayList<TabFragmentItem> tabFragmentItems;
    /**
     * Tab views in list order, so position i holds the tab whose id is i.
     */
    private ArrayList<View> viewsArrayList;

    /**
     * Static, so each factory call overwrites these for all instances, and a fragment recreated
     * without a factory call uses whatever was stored last.
     */
    private static OnTabSelectedListener onTabSelectedListener;
    private static OnTabClickListener onTabClickListener;

    public TabFragmentControllerPhone() {
    }

    public static TabFragmentControllerPhone newInstance() {
        return new TabFragmentControllerPhone();
    }

    /**
     * Creates the fragment with a selection listener only; any click listener is cleared.
     */
    public static TabFragmentControllerPhone newInstance(ArrayList<TabFragmentItem> tabItems,
                                                         OnTabSelectedListener onTabSelectedListener,
                                                         boolean isDashboardTabFragment,
                                                         int selectedContainerIndex) {

        TabFragmentControllerPhone tabFragment = newInstance();

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(TABS_ITEMS, tabItems);
        bundle.putBoolean(IS_DASHBOARD_TAB_FRAGMENT, isDashboardTabFragment);
        bundle.putInt(SELECTED_CONTAINER_INDEX_TAG, selectedContainerIndex);

        // With the click listener null, onViewCreated gives every tab the select-and-notify
        // behaviour.
        onTabClickListener = null;
        TabFragmentControllerPhone.onTabSelectedListener = onTabSelectedListener;

        tabFragment.setArguments(bundle);
        return tabFragment;
    }

    /**
     * Creates the fragment with both a selection and a click listener.
     */
    public static TabFragmentControllerPhone newInstance(ArrayList<TabFragmentItem> tabItems,
                                                         OnTabSelectedListener onTabSelectedListener,
                                                         OnTabClickListener onTabClickListener,
                                                         boolean isDashboardTabFragment,
                                                         int selectedContainerIndex) {

        TabFragmentControllerPhone tabFragment = newInstance();

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(TABS_ITEMS, tabItems);
        bundle.putBoolean(IS_DASHBOARD_TAB_FRAGMENT, isDashboardTabFragment);
        bundle.putInt(SELECTED_CONTAINER_INDEX_TAG, selectedContainerIndex);

        TabFragmentControllerPhone.onTabSelectedListener = onTabSelectedListener;
        // Both statics are replaced, so a non-null click listener here makes clicks go only to it.
        TabFragmentControllerPhone.onTabClickListener = onTabClickListener;

        tabFragment.setArguments(bundle);
        return tabFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        fragmentView = inflater.inflate(R.layout.fragment_tab_controller_phone, container,
                false);

        return fragmentView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tabFragmentItems = getArguments().getParcelableArrayList(TABS_ITEMS);
            isDashboardTabFragment = getArguments().getBoolean(IS_DASHBOARD_TAB_FRAGMENT,
                    false);
            selectedContainerIndex = getArguments().getInt(SELECTED_CONTAINER_INDEX_TAG, 0);
        }
        // A new empty list on each onCreate; onViewCreated fills it.
        viewsArrayList = new ArrayList<View>();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LayoutInflater inflater = LayoutInflater.from(getActivity());

        LinearLayout leftMenuLl =
                (LinearLayout) fragmentView.findViewById(R.id.fragment_tab_controller_phone_ll);
        leftMenuLl.setWeightSum(viewsArrayList.size());

        // One tab per item; the view id is the item's position, so tabView.getId() is the index
        // passed to listeners.
        for (int i = 0; i < tabFragmentItems.size(); i++) {
            final View tabView = inflater.inflate(R.layout.include_tab_element_phone, leftMenuLl,
                    false);
            final LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
            params.weight = 1.0f;
            tabView.setLayoutParams(params);
            tabView.setId(i);
            if (onTabClickListener == null) {
                // Records the index, notifies, then highlights; if no selection listener is set
                // the tap does nothing.
                tabView.setOnClickListener(view12 -> {
                    if (onTabSelectedListener != null) {
                        selectedContainerIndex = tabView.getId();
                        onTabSelectedListener.onTabSelected(tabView.getId());
                        selectView(tabView);
                    }
                });
            } else {
                // Only forwards the tab view; selectedContainerIndex and the highlight are left
                // unchanged here.
                tabView.setOnClickListener(view1 -> {
                    if (onTabClickListener != null)
                        onTabClickListener.onTabClick(tabView);
                });
            }
            viewsArrayList.add(tabView);

            TabFragmentItem tabItem = tabFragmentItems.get(i);

            TextView tabTitleTv = tabView.findViewById(R.id.tab_fragment_tv);
            // Keeps each title at least the accessibilityMin dimension tall.
            tabTitleTv.setMinHeight((int) getResources().getDimension(R.dimen.accessibilityMin));
            tabTitleTv.setText(tabItem.getTitle());

            // A flagged item is marked by warning-coloured title text.
            if (tabItem.showNotificationIcon)
                tabTitleTv.setTextColor(view.getResources().getColor(R.color.warningColor));

            leftMenuLl.addView(tabView);
            // The tab is already in viewsArrayList, so selectView can clear the earlier tabs; an
            // index outside 0..size-1 leaves none selected.
            if(i == selectedContainerIndex)
                selectView(tabView);
        }
    }

    /**
     * Clears every tracked tab first so only the given view stays selected; the selectorView child
     * is optional in the tab layout.
     */
    public void selectView(View view) {
        unSelectViews(viewsArrayList);
        view.setSelected(true);
        final View selectorView = view.findViewById(R.id.selectorView);
        if (selectorView != null)
            selectorView.setVisibility(View.VISIBLE);
    }

    public void unSelectViews(ArrayList<View> views) {
        for (int i = 0; i < views.size(); i++) {
            final View tabElement = views.get(i);
            tabElement.setSelected(false);
            final View selectorView = tabElement.findViewById(R.id.selectorView);
            if (selectorView != null)
                selectorView.setVisibility(View.GONE);
        }
    }

    /**
     * Only stores the index; the highlight changes only when onViewCreated builds the tabs again.
     */
    public void setSelectedView(int selectedContainerIndex) {
        this.selectedContainerIndex = selectedContainerIndex;
    }

    public ArrayList<View> getViews() {
        return viewsArrayList;
    }

    /**
     * A string resource id plus a notification flag, made parcelable so a list of them can travel
     * in the fragment arguments.
     */
    public static class TabFragmentItem implements Parcelable {
        private Integer titleId;
        private boolean showNotificationIcon;

        public TabFragmentItem(Integer titleId) {
            this.titleId = titleId;
        }

        public TabFragmentItem(Integer titleId, boolean showNotificationIcon) {
            this.titleId = titleId;
            this.showNotificationIcon = showNotificationIcon;
        }

        protected TabFragmentItem(Parcel in) {
            // Fields are read in the same order writeToParcel writes them; readValue pairs with
            // writeValue, so a null titleId survives the round trip.
            titleId = (Integer) in.readValue(Integer.class.getClassLoader());
            showNotificationIcon = in.readByte() != 0;
        }

        /**
         * The title is resolved at call time through the application-held context rather than
         * stored as text.
         */
        public String getTitle() {
            return MobileApplicationClass.getInstance().getContext().getString(titleId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(titleId);
            // The boolean is written as 1 or 0, and the parcel constructor reads any non-zero byte
            // as true.
            dest.writeByte((byte) (showNotificationIcon ? 1 : 0));
        }

        public static final Creator<TabFragmentItem> CREATOR =
                new Creator<TabFragmentItem>() {
                    @Override
                    public TabFragmentItem createFromParcel(Parcel in) {
                        return new TabFragmentItem(in);
                    }

                    @Override
                    public TabFragmentItem[] newArray(int size) {
                        return new TabFragmentItem[size];
                    }
                };
    }
}
