/*
 * Shows one toggle per alert channel for a single alert subscription. A toggle starts checked when
 * its channel id is among the subscription's channels or, if the subscription has none, when it
 * equals the default channel id. When a toggle changes, a mandatory alert first asks
 * validateChange, then an accepted change passes the channel to onChangeSubscription, and a
 * rejected one puts the toggle back.
 */
package com.obledor.android.ebankitdemo.adapters.alerts;

import android.obledor.com.uicomponents.toggle.EbkToggle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.alerts.AlertChannel;
import com.obledor.android.core.model.network.objects.alerts.AlertNotificationSubscription;
import com.obledor.android.ebankitdemo.Private.alerts.AlertDetailItemInterface;
import com.obledor.android.ebankitdemo.R;

import java.util.ArrayList;

public class AlertDetailListViewAdapter extends RecyclerView.Adapter<AlertDetailListViewAdapter.ViewHolder> {

    /**
     * Unboxed when a toggle changes, so it must not be null.
     */
    private Boolean alertIsMandatory;

    /**
     * Compared with equals against each channel id, so only a boxed id of the same value matches.
     */
    private Integer alertDefaultChannel;

    private ArrayList<AlertChannel> alertChannelList;

    private AlertNotificationSubscription alertNotificationSubscription;

    private AlertDetailItemInterface alertDetailItemInterface;

    public AlertDetailListViewAdapter(ArrayList<AlertChannel> alertChannelList, Boolean alertIsMandatory, AlertNotificationSubscription alertNotificationSubscription, AlertDetailItemInterface alertDetailItemInterface, Integer alertDefaultChannel) {
        this.alertChannelList = alertChannelList;
        this.alertNotificationSubscription = alertNotificationSubscription;
        this.alertDetailItemInterface = alertDetailItemInterface;
        this.alertIsMandatory = alertIsMandatory;
        this.alertDefaultChannel = alertDefaultChannel;
    }

    @NonNull
    @Override
    public AlertDetailListViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_alert_detail_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AlertDetailListViewAdapter.ViewHolder holder, int position) {
        holder.channelToggle.setLabelText(alertChannelList.get(position).getName());
        // Without subscribed channels, only the default channel is shown as checked
        boolean isChecked = false;
        // The subscription's channel list must not be null; an empty list switches to the default
        // channel rule.
        if (!alertNotificationSubscription.getChannels().isEmpty()) {
            for (AlertChannel channel : alertNotificationSubscription.getChannels()) {
                if (alertChannelList.get(position).getAlertChannelId().equals(channel.getAlertChannelId())) {
                    isChecked = true;
                    break;
                }
            }
        } else {
            isChecked = alertChannelList.get(position).getAlertChannelId().equals(alertDefaultChannel);
        }

        holder.channelToggle.cleanAllStates();
        holder.channelToggle.setChecked(isChecked);
        // The position is stored on the toggle so the listener can look up the channel when the
        // change happens.
        holder.channelToggle.setTag(position);
        // The listener is attached after setChecked, so setting the starting state does not go
        // through this bind's listener.
        holder.channelToggle.setOnCheckedChangeListener((buttonView, isChecked1) -> {
            // Traces: off to on and accepted gives setChecked(true); off to on and rejected gives
            // setChecked(false); on to off and accepted gives setChecked(false).
            boolean isChangeValid = true;
            if (alertIsMandatory) {
                // On mandatory alerts the interface is called here before the null check below, so
                // it must be non-null for them.
                isChangeValid = alertDetailItemInterface.validateChange(isChecked1);
            }
            if (alertDetailItemInterface != null && isChangeValid) {
                alertDetailItemInterface.onChangeSubscription(alertChannelList.get((Integer) holder.channelToggle.getTag()));
            }
            // A rejected change puts the toggle back to its previous state
            buttonView.setChecked(isChangeValid == isChecked1);
        });

    }

    @Override
    public int getItemCount() {
        // A null channel list shows no rows.
        return alertChannelList == null ? 0 : alertChannelList.size();
    }

    @Override
    public long getItemId(int position) {
        // The position itself is used as the item id.
        return position;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private EbkToggle channelToggle;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setClickable(true);
            channelToggle = itemView.findViewById(R.id.toggleChannel);
        }
    }

}
