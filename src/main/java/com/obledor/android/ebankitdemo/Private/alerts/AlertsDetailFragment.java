/*
 * Edits one alert subscription: which channels receive it, plus an optional amount operator and
 * value and an optional frequency. onCreate reads the source type, channels, notification and
 * existing subscription from the arguments. onCreateView seeds a working channel list from that
 * subscription or from the notification's default channel, creates an empty subscription when none
 * exists, then builds the channel list, amount section and frequency section. The channel adapter
 * calls back through onChangeSubscription and validateChange, which toggle entries in the shared
 * working list and show or hide the two sections. Saving copies the working state into the
 * subscription and hands it to the manager's interface only if the visible sections pass their
 * checks.
 */
package com.obledor.android.ebankitdemo.Private.alerts;

import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
import android.obledor.com.uicomponents.editTextView.validator.GenericValidator;
import android.obledor.com.uicomponents.editTextView.validator.ValidatorConstraint;
import android.obledor.com.uicomponents.editTextView.validator.validationConstraints.NumberValidationConstraint;
import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.obledor.com.uicomponents.pickerView.adapters.PickerAdapterItem;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.features.constants.AlertSourceType;
import com.obledor.android.core.model.network.objects.alerts.AlertChannel;
import com.obledor.android.core.model.network.objects.alerts.AlertFrequency;
import com.obledor.android.core.model.network.objects.alerts.AlertNotification;
import com.obledor.android.core.model.network.objects.alerts.AlertNotificationSubscription;
import com.obledor.android.core.model.network.objects.alerts.AlertOperator;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.alerts.AlertDetailListViewAdapter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;

import java.util.ArrayList;
import java.util.Iterator;

public class AlertsDetailFragment extends BaseFragment implements AlertDetailItemInterface {

    private static final String ALERT_SOURCE_TYPE = "ALERT_SOURCE_TYPE";
    private static final String ALERT_NOTIFICATION = "ALERT_NOTIFICATION";
    private static final String ALERT_CHANNELS = "ALERT_CHANNELS";
    private static final String ALERT_NOTIFICATION_SUBSCRIPTION = "ALERT_NOTIFICATION_SUBSCRIPTION";
    private static final String ALERT_DETAIL_INTERFACE = "ALERT_DETAIL_INTERFACE";

    private RecyclerView channelsRecyclerView;
    private LinearLayout amountLayout;
    private LinearLayout frequencyLayout;
    private EbkPickerView amountEbkPickerView;
    private EbkPickerView frequencyEbkPickerView;
    private EbkEditTextView amountCETV;

    private AlertsManagerFragment.AlertDetailInterface alertDetailInterface;

    private AlertSourceType alertSourceType;
    private AlertNotification alertNotification;
    private ArrayList<AlertChannel> alertChannels;
    private AlertNotificationSubscription alertNotificationSubscription;

    /**
     * Operator and frequency currently chosen. They are seeded from the existing subscription,
     * replaced by the matching notification entry while the pickers are built, and updated by
     * picker changes. The save click copies them into the subscription.
     */
    private AlertOperator updatedOperator;
    private AlertFrequency updatedFrequency;

    /**
     * Set while the amount and frequency sections are built. updateAlertSubscriptionList reads
     * them, so re-adding a channel only reveals a section that has picker entries.
     */
    private boolean hasOperators = false;
    private boolean hasFrequencies = false;
    /**
     * Working set of selected channels, toggled by the adapter callbacks. Whether it is empty
     * decides if the amount and frequency sections are shown, and on save it becomes the
     * subscription's channels.
     */
    private ArrayList<AlertChannel> channelListUpdated = new ArrayList<>();

    /**
     * The four data objects travel as serializable arguments, but the callback interface is set on
     * the instance directly. A fragment the system recreates from its arguments therefore has a
     * null interface, and its save button only stores the channel list.
     */
    public static AlertsDetailFragment newInstance(AlertSourceType alertSourceType, ArrayList<AlertChannel> alertChannels, AlertNotification alertNotification, AlertNotificationSubscription alertNotificationSubscription, AlertsManagerFragment.AlertDetailInterface alertDetailInterface) {
        AlertsDetailFragment fragment = new AlertsDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(ALERT_SOURCE_TYPE, alertSourceType);
        args.putSerializable(ALERT_CHANNELS, alertChannels);
        args.putSerializable(ALERT_NOTIFICATION, alertNotification);
        args.putSerializable(ALERT_NOTIFICATION_SUBSCRIPTION, alertNotificationSubscription);
        fragment.setArguments(args);
        fragment.setAlertDetailInterface(alertDetailInterface);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            alertSourceType = (AlertSourceType) bundle.getSerializable(ALERT_SOURCE_TYPE);
            alertChannels = (ArrayList<AlertChannel>) bundle.getSerializable(ALERT_CHANNELS);
            alertNotification = (AlertNotification) bundle.getSerializable(ALERT_NOTIFICATION);
            alertNotificationSubscription = (AlertNotificationSubscription) bundle.getSerializable(ALERT_NOTIFICATION_SUBSCRIPTION);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.fragment_alert_detail, container, false);

        channelsRecyclerView = layout.findViewById(R.id.channels_LV);
        channelsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        amountLayout = layout.findViewById(R.id.amount_LV);
        amountEbkPickerView = layout.findViewById(R.id.amount_limit_picker);

        frequencyLayout = layout.findViewById(R.id.frequency_LV);
        frequencyEbkPickerView = layout.findViewById(R.id.frequency_picker);

        amountCETV = layout.findViewById(R.id.amount_cetv);

        EbkButton alertSaveChanges = layout.findViewById(R.id.alert_save_changes);

        if (alertNotificationSubscription != null) {
            // An existing subscription supplies the starting channels, operator and frequency. Its
            // channels are added to the separate working list, so toggling doesn't change the
            // subscription's own list until save.
            channelListUpdated.addAll(alertNotificationSubscription.getChannels());
            updatedOperator = alertNotificationSubscription.getOperator();
            updatedFrequency = alertNotificationSubscription.getFrequency();
        } else {
            // With no subscription yet, the working list starts with every channel whose id equals
            // the notification's default channel. It stays empty when there is no default.
            if (alertNotification.getDefaultChannel() != null) {
                for (AlertChannel channel :
                        alertChannels) {
                    if (channel.getAlertChannelId().equals(alertNotification.getDefaultChannel())) {
                        channelListUpdated.add(channel);
                    }
                }
            }
        }

        // The listener reads the field when clicked, so it sees the empty subscription created
        // further down when none was passed in. Each visible section that fails shows the same
        // fill-all error, and the subscription is passed on only when no section failed.
        alertSaveChanges.setOnClickListener(view -> {
            // Channels are stored on the subscription even when a later check fails or no
            // interface is set.
            alertNotificationSubscription.setChannels(channelListUpdated);
            if (alertDetailInterface != null) {
                boolean error = false;
                if (amountLayout.getVisibility() == View.VISIBLE) {
                    if (amountCETV.validateText()) {
                        alertNotificationSubscription.setOperator(updatedOperator);
                        // An empty but valid field clears the value; otherwise the text is parsed,
                        // e.g. "150" becomes 150.0.
                        if (!amountCETV.getText().isEmpty()) {
                            alertNotificationSubscription.setValue(Double.valueOf(amountCETV.getText()));
                        } else {
                            alertNotificationSubscription.setValue(null);
                        }
                    } else {
                        showDialogTopErrorMessage(getResources().getString(R.string.error_fill_all));
                        error = true;
                    }

                }
                // A visible frequency section needs a chosen frequency, while the amount section
                // has no matching check on the operator.
                if (frequencyLayout.getVisibility() == View.VISIBLE) {
                    if (updatedFrequency == null) {
                        showDialogTopErrorMessage(getResources().getString(R.string.error_fill_all));
                        error = true;
                    } else {
                        alertNotificationSubscription.setFrequency(updatedFrequency);
                    }
                }
                if (!error) {
                    alertDetailInterface.onSaveClick(alertNotificationSubscription);
                }
            }
        });

        // Created after the working list was seeded, so a new subscription starts with no
        // channels, operator or frequency of its own. The three format methods below rely on this
        // field being non-null.
        if (alertNotificationSubscription == null) {
            alertNotificationSubscription = new AlertNotificationSubscription(null, alertNotification.getAlertNotificationId(), new ArrayList<>(), null, null);
        }

        // The amount and frequency sections read the working channel list to decide their
        // visibility.
        formatChannelsListView();
        formatAmountView();
        formatFrequencyView();

        return layout;
    }

    private void formatChannelsListView() {
        // The adapter gets only the channels this notification has templates for, along with the
        // mandatory flag, the subscription and the default channel. It reports toggles back to
        // this fragment.
        AlertDetailListViewAdapter adapterChannelsRecycler = new AlertDetailListViewAdapter(getChannelListForNotification(), alertNotification.getMandatory(), alertNotificationSubscription, this, alertNotification.getDefaultChannel());
        adapterChannelsRecycler.setHasStableIds(true);
        channelsRecyclerView.setAdapter(adapterChannelsRecycler);
    }

    private void formatAmountView() {
        // Only account alerts get an amount section; other source types hide it. If the
        // notification has no operators, the section keeps the visibility set by the layout.
        if (alertSourceType.getTypeId() == AlertSourceType.Account.getTypeId()) {
            if (alertNotification.getOperators() != null && !alertNotification.getOperators().isEmpty()) {
                ArrayList<PickerAdapterItem> amountPickerValues = new ArrayList<>();
                for (AlertOperator operator : alertNotification.getOperators()
                ) {
                    // With a saved operator, the entry whose id matches is pre-selected and
                    // becomes updatedOperator, so the notification's own instance replaces the
                    // saved object. Without a saved operator, operators lacking a name are left
                    // out of the picker.
                    if (alertNotificationSubscription.getOperator() != null) {
                        if (operator.getAlertOperatorId().equals(alertNotificationSubscription.getOperator().getAlertOperatorId())) {
                            updatedOperator = operator;
                            amountPickerValues.add(new PickerAdapterItem(operator.getName(), true));
                        } else {
                            amountPickerValues.add(new PickerAdapterItem(operator.getName()));
                        }
                    } else {
                        if (operator.getName() != null)
                            amountPickerValues.add(new PickerAdapterItem(operator.getName()));
                    }
                }

                hasOperators = !amountPickerValues.isEmpty();

                amountEbkPickerView.setListItems(amountPickerValues);
                amountEbkPickerView.refreshUI();
                // The first selected picker position is used as an index into the notification's
                // operator list.
                amountEbkPickerView.setPickerLabelChangeListener(() -> {
                    if (!amountEbkPickerView.getSelectedPositions().isEmpty()) {
                        updatedOperator = alertNotification.getOperators().get(amountEbkPickerView.getSelectedPositions().get(0));
                    }
                });

                // The amount must be zero or greater
                NumberValidationConstraint vc = new NumberValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.GreaterThanOrEqual, 0.0, null);
                ArrayList<ValidatorConstraint> constraints = new ArrayList<>();
                constraints.add(vc);
                amountCETV.setGenericValidator(new GenericValidator(constraints));

                // A saved value is shown as Double text, e.g. 100 becomes "100.0".
                if (alertNotificationSubscription.getValue() != null) {
                    amountCETV.setText(String.valueOf(alertNotificationSubscription.getValue()));
                }

                // Shown only when at least one channel is selected and the picker has entries.
                if (!channelListUpdated.isEmpty() && hasOperators) {
                    amountLayout.setVisibility(View.VISIBLE);
                } else {
                    amountLayout.setVisibility(View.GONE);
                }
            }
        } else {
            amountLayout.setVisibility(View.GONE);
        }
    }

    private void formatFrequencyView() {
        // The frequency section appears only when the notification explicitly includes
        // frequencies; a null flag counts as false.
        if (alertNotification.getIncludeFrequency() != null && alertNotification.getIncludeFrequency()) {
            if (alertNotification.getFrequencies() != null && !alertNotification.getFrequencies().isEmpty()) {
                hasFrequencies = true;
                ArrayList<PickerAdapterItem> frequencyPickerValues = new ArrayList<>();
                for (AlertFrequency frequency : alertNotification.getFrequencies()
                ) {

                    // A saved frequency pre-selects the entry with the same id and swaps in the
                    // notification's instance as updatedFrequency.
                    if (alertNotificationSubscription.getFrequency() != null) {
                        if (frequency.getId().equals(alertNotificationSubscription.getFrequency().getId())) {
                            updatedFrequency = frequency;
                            frequencyPickerValues.add(new PickerAdapterItem(frequency.getName(), true));
                        } else {
                            frequencyPickerValues.add(new PickerAdapterItem(frequency.getName()));
                        }
                    } else {
                        frequencyPickerValues.add(new PickerAdapterItem(frequency.getName()));
                    }
                }

                frequencyEbkPickerView.setListItems(frequencyPickerValues);
                frequencyEbkPickerView.refreshUI();
                // As with the amount picker, the first selected position indexes the
                // notification's frequency list.
                frequencyEbkPickerView.setPickerLabelChangeListener(() -> {
                    if (!frequencyEbkPickerView.getSelectedPositions().isEmpty()) {
                        updatedFrequency = alertNotification.getFrequencies().get(frequencyEbkPickerView.getSelectedPositions().get(0));
                    }
                });

                // With no channel selected the section is hidden; a later toggle can reveal it
                // through updateAlertSubscriptionList.
                if (channelListUpdated.isEmpty()) {
                    frequencyLayout.setVisibility(View.GONE);
                } else {
                    frequencyLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            frequencyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps each channel whose id is a key of the notification's template map, in the order of
     * alertChannels, and drops channels without a template. For example, channels 1, 2 and 3 with
     * template keys 1 and 3 give [1, 3].
     */
    private ArrayList<AlertChannel> getChannelListForNotification() {
        ArrayList<AlertChannel> tempChannelList = new ArrayList<>();
        for (AlertChannel channel :
                alertChannels) {
            for (Integer channelId :
                    alertNotification.getChannelNotificationTemplate().keySet()
            ) {
                if (channel.getAlertChannelId().equals(channelId)) {
                    tempChannelList.add(channel);
                }
            }
        }
        return tempChannelList;
    }

    /**
     * Toggles a channel by id: entries with that id are removed, and if there were none the
     * channel is added. Adding reveals the amount section for account alerts with operators, and
     * the frequency section when frequencies are included and present. Removing the last channel
     * hides both. For example, toggling 3 in [1, 3] leaves [1] with the sections unchanged, then
     * toggling 1 leaves [] and hides both.
     */
    private void updateAlertSubscriptionList(AlertChannel alertChannel) {
        boolean hasThisChannelAlready = false;
        // An iterator lets matching entries be removed inside the loop without a
        // ConcurrentModificationException.
        Iterator<AlertChannel> iterator = channelListUpdated.iterator();
        while (iterator.hasNext()) {
            AlertChannel channel = iterator.next();
            if (alertChannel.getAlertChannelId().equals(channel.getAlertChannelId())) {
                iterator.remove();
                hasThisChannelAlready = true;
            }
        }
        if (!hasThisChannelAlready) {
            channelListUpdated.add(alertChannel);
            if (alertSourceType.getTypeId() == AlertSourceType.Account.getTypeId() && hasOperators) {
                amountLayout.setVisibility(View.VISIBLE);
            }
            if (alertNotification.getIncludeFrequency() != null && alertNotification.getIncludeFrequency() && hasFrequencies) {
                frequencyLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (channelListUpdated.isEmpty()) {
                amountLayout.setVisibility(View.GONE);
                frequencyLayout.setVisibility(View.GONE);
            }
        }
    }

    private void setAlertDetailInterface(AlertsManagerFragment.AlertDetailInterface alertDetailInterface) {
        this.alertDetailInterface = alertDetailInterface;
    }

    @Override
    public void onChangeSubscription(AlertChannel alertChannel) {
        updateAlertSubscriptionList(alertChannel);
    }

    /**
     * Returns true when the flag is set or when at least two channels are selected, since size
     * minus one must be one or more. With exactly one channel selected and the flag false, it
     * returns false.
     */
    @Override
    public boolean validateChange(boolean isMandatory) {
        return isMandatory || channelListUpdated.size()-1 >= 1;
    }
}
