/*
 * Supplies sticky section headers for a list of alert notifications, showing each row's group
 * name. The rows are taken to be ordered group by group in the same order as alertGroupList.
 * Notification counts per group id are computed once in the constructor. Both header methods find
 * a position's group by walking the groups and adding up their counts. addAll and clear change the
 * group list but do not recompute the counts.
 */
package com.obledor.android.ebankitdemo.adapters.alerts;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.alerts.AlertNotification;
import com.obledor.android.core.model.network.objects.alerts.AlertNotificationGroup;
import com.obledor.android.ebankitdemo.R;
import com.eowise.recyclerview.stickyheaders.StickyHeadersAdapter;

import java.util.ArrayList;
import java.util.List;

public class AlertGroupsListHeaderAdapter implements StickyHeadersAdapter<AlertGroupsListHeaderAdapter.ViewHolder> {

    /**
     * Maps each group id to its number of notifications; SparseIntArray.get returns 0 for ids it
     * lacks.
     */
    private SparseIntArray numberOfAlertsByGroupId;

    private ArrayList<AlertNotificationGroup> alertGroupList;

    private ArrayList<AlertNotification> alertNotificationsList;

    public AlertGroupsListHeaderAdapter(ArrayList<AlertNotificationGroup> alertGroupList, ArrayList<AlertNotification> alertNotificationsList) {
        this.alertGroupList = alertGroupList;
        this.alertNotificationsList = alertNotificationsList;
        // Counts are taken only here, so later changes to either list do not update them.
        createNumberOfAlertsByGroupIdMap();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_alert_group_list_header, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Finds the group whose cumulative alert count range contains the position
        int alertGroupIndexToShow = 0;
        int groupAlertsSum = 0;
        for (int i = 0; i < this.alertGroupList.size(); i++) {
            // With group counts 3 and 2, positions 0-2 fall in group 0 and 3-4 in group 1; for
            // position 4, 4 < 3 fails and the sum becomes 3, then 4 < 2 + 3 holds, giving index 1.
            if (position < numberOfAlertsByGroupId.get(alertGroupList.get(i).getAlertNotificationGroupId()) + groupAlertsSum) {
                // A position past the total count leaves the index at 0, so the first group's name
                // is shown; an empty group list makes the get below throw.
                alertGroupIndexToShow = i;
                break;
            } else {
                groupAlertsSum += numberOfAlertsByGroupId.get(alertGroupList.get(i).getAlertNotificationGroupId());
            }
        }

        holder.groupName.setText(alertGroupList.get(alertGroupIndexToShow).getName());
    }

    @Override
    public long getHeaderId(int position) {
        // Uses the same walk as onBindViewHolder so a row's header id and header text point to the
        // same group.
        int alertGroupIndexToShow = 0;
        int groupAlertsSum = 0;
        for (int i = 0; i < this.alertGroupList.size(); i++) {
            if (position < numberOfAlertsByGroupId.get(alertGroupList.get(i).getAlertNotificationGroupId()) + groupAlertsSum) {
                alertGroupIndexToShow = i;
                break;
            } else {
                groupAlertsSum += numberOfAlertsByGroupId.get(alertGroupList.get(i).getAlertNotificationGroupId());
            }
        }

        int intValue = alertGroupList.get(alertGroupIndexToShow).getAlertNotificationGroupId();
        // Integer.hashCode equals the int value, so the header id is the group id itself and rows
        // of one group share a header.
        return Integer.valueOf(intValue).hashCode();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView groupName;

        public ViewHolder(View itemView) {
            super(itemView);
            groupName = itemView.findViewById(R.id.group_name_tv);

        }
    }

    public void addAll(List<AlertNotificationGroup> alertNotificationGroupList) {
        if (alertGroupList != null) {
            // Appends the groups at the end; nothing happens when the group list is null.
            int insertIndex = alertGroupList.size();
            // New groups get no count entry and so count as 0, which means the header walk never
            // selects them.
            alertGroupList.addAll(insertIndex, alertNotificationGroupList);
        }
    }


    public void clear() {
        // The count map is kept, so ids of cleared groups remain in it.
        alertGroupList.clear();

    }

    private void createNumberOfAlertsByGroupIdMap() {
        numberOfAlertsByGroupId = new SparseIntArray();
        for (AlertNotificationGroup alertNotificationGroup : alertGroupList) {
            // Gives every group an entry of 0, so groups without notifications are present in the
            // map.
            numberOfAlertsByGroupId.append(alertNotificationGroup.getAlertNotificationGroupId(), 0);
        }
        for (AlertNotification alertNotification : alertNotificationsList) {
            // A notification whose group is not in alertGroupList still gets its own entry,
            // counted up from the default 0.
            numberOfAlertsByGroupId.put(alertNotification.getGroup().getAlertNotificationGroupId(),
                    numberOfAlertsByGroupId.get(alertNotification.getGroup().getAlertNotificationGroupId()) + 1);
        }
    }

}
