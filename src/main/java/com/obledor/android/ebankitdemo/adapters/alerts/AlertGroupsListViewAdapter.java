/*
 * Lists alert notifications in a RecyclerView, one row per notification, with its name and a
 * summary of how it is delivered. The summary comes from the account subscription whose
 * notification id matches the row. It lists the subscription's channels sorted by id, plus an
 * operator and an EUR amount for account alerts. With no subscription it falls back to the
 * notification's default channel, or to a none-set message. A mandatory label in the warning color
 * can come first, and row clicks report the notification and its position to the fragment's
 * callback.
 */
package com.obledor.android.ebankitdemo.adapters.alerts;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.features.constants.AlertSourceType;
import com.obledor.android.core.model.network.objects.alerts.AlertAccountSubscription;
import com.obledor.android.core.model.network.objects.alerts.AlertChannel;
import com.obledor.android.core.model.network.objects.alerts.AlertNotification;
import com.obledor.android.core.model.network.objects.alerts.AlertNotificationSubscription;
import com.obledor.android.core.utils.CurrencyUtils;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.Private.alerts.AlertsManagerFragment;
import com.obledor.android.ebankitdemo.R;

import java.util.ArrayList;
import java.util.Collections;

public class AlertGroupsListViewAdapter extends RecyclerView.Adapter<AlertGroupsListViewAdapter.ViewHolder> {
	/**
	 * Layout resource inflated for every row, supplied by the caller.
	 */
	private int layout;

	private AlertsManagerFragment.AlertListItemInterface alertListItemInterface;

	private ArrayList<AlertChannel> channels;
	private ArrayList<AlertNotification> alertNotifications;
	private AlertSourceType alertSourceType;
	private AlertAccountSubscription alertAccountSubscription;

	/**
	 * Position of the last clicked row, also handed back to the fragment's callback on each click.
	 */
	private int selectedPosition;

	public AlertGroupsListViewAdapter(int layout, AlertSourceType alertSourceType, ArrayList<AlertNotification> alertNotifications, ArrayList<AlertChannel> channels, AlertAccountSubscription alertAccountSubscription, int selectedPosition, AlertsManagerFragment.AlertListItemInterface alertListItemInterface) {
		this.channels = channels;
		this.layout = layout;
		this.alertSourceType = alertSourceType;
		this.alertNotifications = alertNotifications;
		this.alertAccountSubscription = alertAccountSubscription;
		this.selectedPosition = selectedPosition;
		this.alertListItemInterface = alertListItemInterface;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder viewHolder, int position) {
		// Rows follow the order of alertNotifications, and position must be below getItemCount().
		AlertNotification alertNotification = alertNotifications.get(position);

		viewHolder.typeNameTV.setText(alertNotification.getName());

		AlertNotificationSubscription alertNotificationSubscription = getSubscriptionForNotificationId(alertNotification.getAlertNotificationId());

		viewHolder.typeValuesTV.setTag(alertNotificationSubscription);


		StringBuilder channelsStringsForPrimaryCurrencyAmount = new StringBuilder();

		int primaryColor = MobileApplicationClass.getInstance().getTopActivity().getResources().getColor(R.color.secondaryTextColor);

		// The text is cleared first because the code below builds it with append, so a reused
		// holder would otherwise keep the previous row's summary.
		viewHolder.typeValuesTV.setText("");

		if (alertNotification.getMandatory()) {
			StringBuilder mandatoryStringBuilder = new StringBuilder();
			String mandatoryTV = MobileApplicationClass.getInstance().getTopActivity().getResources().getString(R.string.mandatoryNotifications_editSubscriptionLabel);
			int secondaryColor = MobileApplicationClass.getInstance().getTopActivity().getResources().getColor(R.color.warningColor);
			mandatoryStringBuilder.append(mandatoryTV).append(", ");
			SpannableString mandatorySS = new SpannableString(mandatoryStringBuilder);
			// Only the label is colored, so the trailing comma and space keep the default color
			// and separate it from the channel names appended below.
			mandatorySS.setSpan(new ForegroundColorSpan(secondaryColor), 0, mandatoryTV.length(), 0);
			viewHolder.typeValuesTV.setText(mandatorySS);
		}

		if (alertNotificationSubscription != null) {
			// Channels are put in ascending id order before joining, so ids 3, 1, 2 are shown as
			// 1, 2, 3.
			Collections.sort(alertNotificationSubscription.getChannels(), (channel1, channel2) -> channel1.getAlertChannelId() - channel2.getAlertChannelId());
			int i;
			// Every channel but the last is followed by ", ", and the last is appended after the
			// loop when the channel list is not empty.
			for (i = 0; i < alertNotificationSubscription.getChannels().size() - 1; i++) {
				channelsStringsForPrimaryCurrencyAmount.append(alertNotificationSubscription.getChannels().get(i).getName()).append(", ");
			}
			if (!alertNotificationSubscription.getChannels().isEmpty()) {
				channelsStringsForPrimaryCurrencyAmount.append(alertNotificationSubscription.getChannels().get(i).getName());
			}

			// The threshold part is added only for account-sourced alerts that have an operator
			// whose id is not 0, giving for example "Email, SMS, <operator name> <amount formatted
			// as EUR>".
			if (alertSourceType == AlertSourceType.Account && alertNotificationSubscription.getOperator() != null && alertNotificationSubscription.getOperator().getAlertOperatorId() != 0) {
				channelsStringsForPrimaryCurrencyAmount.append(", ")
						.append(alertNotificationSubscription.getOperator().getName())
						.append(" ").append(CurrencyUtils.formatCurrencyWithPattern("EUR", alertNotificationSubscription.getValue()));
			}
			SpannableString ss1;
			ss1 = new SpannableString(channelsStringsForPrimaryCurrencyAmount);
			// The whole summary gets the secondary text color, and append keeps any mandatory
			// prefix already in the view.
			ss1.setSpan(new ForegroundColorSpan(primaryColor), 0, channelsStringsForPrimaryCurrencyAmount.length(), 0);
			viewHolder.typeValuesTV.append(ss1);
		} else {
			// With no subscription, the default channel id is matched against the channels this
			// notification has templates for.
			if (alertNotification.getDefaultChannel() != null) {
				ArrayList<AlertChannel> channels = getChannelListForNotification(alertNotification);

				for (AlertChannel channel : channels) {
					if (channel.getAlertChannelId().equals(alertNotification.getDefaultChannel())) {
						// Names of every matching channel are appended with no separator. With no
						// match, the summary stays empty apart from any mandatory prefix.
						channelsStringsForPrimaryCurrencyAmount.append(channel.getName());
					}
				}

				SpannableString ss1;
				ss1 = new SpannableString(channelsStringsForPrimaryCurrencyAmount);
				ss1.setSpan(new ForegroundColorSpan(primaryColor), 0, channelsStringsForPrimaryCurrencyAmount.length(), 0);
				viewHolder.typeValuesTV.append(ss1);
			} else {
				// setText replaces the whole text, so the mandatory prefix set above is not shown
				// in this case.
				viewHolder.typeValuesTV.setText(MobileApplicationClass.getInstance().getTopActivity().getResources().getString(R.string.notifications_subscription_none_set));
			}
		}
	}

	@Override
	public int getItemCount() {
		// A null list is treated as empty.
		return alertNotifications == null ? 0 : alertNotifications.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// Each position is its own view type, so RecyclerView reuses a holder only for a row with
		// the same type, which here is the same position.
		return position;
	}

	public class ViewHolder extends RecyclerView.ViewHolder{

		private TextView typeNameTV;
		private TextView typeValuesTV;
		public ViewHolder(View itemView) {
			super(itemView);
			itemView.setClickable(true);
			typeNameTV = itemView.findViewById(R.id.alert_type_name_tv);
			typeValuesTV = itemView.findViewById(R.id.alert_type_values_tv);

			itemView.setOnClickListener(v -> {
				// Clicks that arrive while the adapter position is unresolved, such as during a
				// layout change, are ignored.
				if (getAdapterPosition() == RecyclerView.NO_POSITION) {
					return;
				}
				selectedPosition = getAdapterPosition();
				alertListItemInterface.onItemClick(alertNotifications.get(selectedPosition));
				alertListItemInterface.selectedPosition(selectedPosition);
				// Every row is rebound after the callback has been told of the new selection.
				notifyDataSetChanged();
			});
		}

	}

	/**
	 * A linear search over the account's subscriptions returns the first one whose notification id
	 * equals the given id, or null. alertAccountSubscription must not be null.
	 */
	private AlertNotificationSubscription getSubscriptionForNotificationId(Integer alertNotificationId) {
		for (AlertNotificationSubscription subscription : alertAccountSubscription.getSubscriptions()) {
			if (subscription.getNotificationId().equals(alertNotificationId)) {
				return subscription;
			}
		}
		return null;
	}

	/**
	 * Collects the known channels whose id is a key of the notification's channel template map,
	 * ordered by key iteration and then by the channels list. Duplicate ids in channels give
	 * duplicate entries.
	 */
	private ArrayList<AlertChannel> getChannelListForNotification(AlertNotification notification) {
		ArrayList<AlertChannel> channelsList = new ArrayList<>();

		for (Integer channelKey : notification.getChannelNotificationTemplate().keySet()) {
			for (AlertChannel channel : channels) {
				if (channel.getAlertChannelId().equals(channelKey)) {
					channelsList.add(channel);
				}
			}
		}

		return channelsList;
	}
}
