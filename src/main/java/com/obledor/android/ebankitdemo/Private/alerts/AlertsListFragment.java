/*
 * Shows an alert source's notifications as a grouped list, with group headers above their
 * notifications. The arguments carry the source type, notifications, groups, channels, account
 * subscription and a selected position. The item callback is set directly by newInstance or, after
 * recreation, taken from the parent manager. onCreateView builds the recycler view, and
 * formatAlertsListView attaches the adapter and the header and divider decorations, then sets the
 * list's height from its row count.
 */
package com.obledor.android.ebankitdemo.Private.alerts;

import android.obledor.com.uicomponents.dividers.SimpleDividerItemDecorationCustomDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.features.constants.AlertSourceType;
import com.obledor.android.core.model.network.objects.alerts.AlertAccountSubscription;
import com.obledor.android.core.model.network.objects.alerts.AlertChannel;
import com.obledor.android.core.model.network.objects.alerts.AlertNotification;
import com.obledor.android.core.model.network.objects.alerts.AlertNotificationGroup;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.alerts.AlertGroupsListHeaderAdapter;
import com.obledor.android.ebankitdemo.adapters.alerts.AlertGroupsListViewAdapter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.utils.draggablerecyclerviewhelper.LinearLayoutManager;
import com.eowise.recyclerview.stickyheaders.StickyHeadersBuilder;
import com.eowise.recyclerview.stickyheaders.StickyHeadersItemDecoration;

import java.util.ArrayList;

public class AlertsListFragment extends BaseFragment {

    private static final String ALERT_SOURCE_TYPE = "ALERT_SOURCE_TYPE";
    private static final String ALERT_NOTIFICATIONS_LIST = "ALERT_NOTIFICATIONS_LIST";
    private static final String ALERT_GROUPS_LIST = "ALERT_GROUPS_LIST";
    private static final String ALERT_CHANNELS_LIST = "ALERT_CHANNELS_LIST";
    private static final String ALERT_ACCOUNT_SUBSCRIPTION = "ALERT_ACCOUNT_SUBSCRIPTION";
    private static final String SELECTED_LIST_POSITION = "SELECTED_LIST_POSITION";
    private static final String ALERT_LIST_ITEM_INTERFACE = "ALERT_LIST_ITEM_INTERFACE";

    private AlertsManagerFragment.AlertListItemInterface alertListItemInterface;

    private RecyclerView subscriptionsDetailSRV;

    private AlertAccountSubscription alertAccountSubscription;

    private AlertSourceType alertSourceType;
    private int selectedPosition;
    private ArrayList<AlertNotification> alertNotifications;
    private ArrayList<AlertNotificationGroup> alertGroups;
    private ArrayList<AlertChannel> alertChannels;

    private StickyHeadersItemDecoration stickyHeadersBuilder;

    /**
     * Everything but the callback goes into the arguments bundle, and selectedPosition is passed
     * to the adapter unchanged.
     */
    public static AlertsListFragment newInstance(AlertSourceType alertSourceType, ArrayList<AlertNotification> alertNotifications, ArrayList<AlertNotificationGroup> alertNotificationGroups, ArrayList<AlertChannel> alertChannels, AlertAccountSubscription alertAccountSubscription, int selectedPosition, AlertsManagerFragment.AlertListItemInterface alertListItemInterface) {
        AlertsListFragment fragment = new AlertsListFragment();
        Bundle args = new Bundle();
        args.putSerializable(ALERT_SOURCE_TYPE, alertSourceType);
        args.putSerializable(ALERT_NOTIFICATIONS_LIST, alertNotifications);
        args.putSerializable(ALERT_GROUPS_LIST, alertNotificationGroups);
        args.putSerializable(ALERT_CHANNELS_LIST, alertChannels);
        args.putSerializable(ALERT_ACCOUNT_SUBSCRIPTION, alertAccountSubscription);
        args.putInt(SELECTED_LIST_POSITION, selectedPosition);
        fragment.setArguments(args);
        fragment.setAlertListItemInterface(alertListItemInterface);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment recreated by the system has no interface set, so it takes a new handler
        // from its manager.
        if (alertListItemInterface == null && getParentFragment() instanceof AlertsManagerFragment) {
            alertListItemInterface = ((AlertsManagerFragment) getParentFragment()).getAlertListItemHandler();
        }
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            alertSourceType = (AlertSourceType) bundle.getSerializable(ALERT_SOURCE_TYPE);
            alertNotifications = (ArrayList<AlertNotification>) bundle.getSerializable(ALERT_NOTIFICATIONS_LIST);
            alertGroups = (ArrayList<AlertNotificationGroup>) bundle.getSerializable(ALERT_GROUPS_LIST);
            alertChannels = (ArrayList<AlertChannel>) bundle.getSerializable(ALERT_CHANNELS_LIST);
            alertAccountSubscription = (AlertAccountSubscription) bundle.getSerializable(ALERT_ACCOUNT_SUBSCRIPTION);
            selectedPosition = bundle.getInt(SELECTED_LIST_POSITION);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.fragment_alert_list, container, false);
        subscriptionsDetailSRV = layout.findViewById(R.id.alerts_recycler_view);
        subscriptionsDetailSRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Fixed size is declared because formatAlertsListView sets the height explicitly instead
        // of letting it follow the content.
        subscriptionsDetailSRV.setHasFixedSize(true);
        formatAlertsListView();

        return layout;
    }

    private void formatAlertsListView() {
        // The adapter receives the item callback, so that callback has to be resolved in onCreate
        // before the view is built.
        AlertGroupsListViewAdapter adapter = new AlertGroupsListViewAdapter(R.layout.adapter_alert_group_list_item, alertSourceType, alertNotifications, alertChannels, alertAccountSubscription, selectedPosition, alertListItemInterface);
        adapter.setHasStableIds(true);
        subscriptionsDetailSRV.setAdapter(adapter);
        // Any earlier header decoration is removed before a new one is built, so repeated calls
        // don't draw headers twice.
        if (stickyHeadersBuilder != null)
            subscriptionsDetailSRV.removeItemDecoration(stickyHeadersBuilder);
        // Headers come from the groups and notifications and are built with stickiness turned off.
        stickyHeadersBuilder = new StickyHeadersBuilder()
                .setAdapter(adapter)
                .setRecyclerView(subscriptionsDetailSRV)
                .setStickyHeadersAdapter(new AlertGroupsListHeaderAdapter(alertGroups, alertNotifications))
                .setSticky(false)
                .build();
        // The divider needs an Activity context, so it is skipped when the fragment isn't
        // attached.
        if (getActivity() != null) {
            SimpleDividerItemDecorationCustomDrawable itemDecoration = new SimpleDividerItemDecorationCustomDrawable(getActivity(), R.drawable.shape_generic_list_divider);
            subscriptionsDetailSRV.addItemDecoration(itemDecoration);
        }
        subscriptionsDetailSRV.addItemDecoration(stickyHeadersBuilder);
        // Height allows 60 dp per row for every notification and every group header, converted to
        // pixels by screen density and truncated. For example, 5 notifications and 2 groups give 7
        // × 60 = 420 dp, which at density 2.0 is 840 px.
        int listSize = alertNotifications.size() + alertGroups.size();
        float scale = getResources().getDisplayMetrics().density;
        int px = (int) ((listSize * 60) * scale);
        subscriptionsDetailSRV.getLayoutParams().height = px;
    }

    /**
     * Set only through newInstance; onCreate falls back to the parent manager when it is null.
     */
    private void setAlertListItemInterface(AlertsManagerFragment.AlertListItemInterface alertListItemInterface) {
        this.alertListItemInterface = alertListItemInterface;
    }
}
