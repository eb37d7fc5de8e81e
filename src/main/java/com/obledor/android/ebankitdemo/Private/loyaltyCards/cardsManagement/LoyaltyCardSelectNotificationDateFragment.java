/*
 * Lists the loyalty card's preset expiry-notification options as a single-choice list, with a
 * separate specific-date row that reveals a date picker. The card comes from the parent manager
 * fragment, which is captured in onCreate and read when the view is built, so the initial check
 * mark reflects the card's current notification value. Tapping the specific-date row clears the
 * list's selection and shows the picker and its check mark. Tapping any list row hides them again.
 */
package com.obledor.android.ebankitdemo.Private.loyaltyCards.cardsManagement;

import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.obledor.com.uicomponents.pickerView.adapters.BasePickerSelectionAdapter;
import android.obledor.com.uicomponents.pickerView.adapters.PickerAdapterItem;
import android.obledor.com.uicomponents.pickerView.adapters.PickerSelectionAdapter;
import android.obledor.com.uicomponents.superRecyclerView.SuperRecyclerView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCard;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.LoyaltyCardsManagerFragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.utils.draggablerecyclerviewhelper.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LoyaltyCardSelectNotificationDateFragment extends BaseFragment {

    /**
     * The parent fragment, which owns the loyalty card being edited; it is set in onCreate before
     * any view setup reads it.
     */
    private LoyaltyCardsManagerFragment managerFragment;

    private SuperRecyclerView notificationDateSrv;
    private RelativeLayout specificDateRl;
    private EbkPickerView specificiDatePicker;
    private ImageView specificDateSelectedIV;
    private PickerSelectionAdapter notificationDateAdapter;

    public static LoyaltyCardSelectNotificationDateFragment newInstance() {
        Bundle args = new Bundle();
        LoyaltyCardSelectNotificationDateFragment fragment = new LoyaltyCardSelectNotificationDateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires this fragment to be nested in a LoyaltyCardsManagerFragment. Any other
        // parent throws a ClassCastException here, and a missing parent leaves the field null.
        managerFragment = (LoyaltyCardsManagerFragment) getParentFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentRootView = inflater.inflate(R.layout.fragment_loyalty_cards_select_notification_date, container, false);

        notificationDateSrv = fragmentRootView.findViewById(R.id.notification_date_options_srv);
        specificDateRl = fragmentRootView.findViewById(R.id.specific_date_rl);
        specificiDatePicker = fragmentRootView.findViewById(R.id.specific_date_picker);
        specificDateSelectedIV = fragmentRootView.findViewById(R.id.specific_date_selected_iv);

        // Both setup calls use the views looked up just above, so they must stay after the
        // findViewById calls.
        setupOptionsList();
        setupViewsActions();

        return fragmentRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, so the title is restored when returning to this screen from another
        // one.
        setActionBarTitle(getString(R.string.loyaltyCards_notificationDateLabel));
    }

    private void setupOptionsList() {
        notificationDateAdapter = new PickerSelectionAdapter(getContext(), getOnAdapterClick());
        List<PickerAdapterItem> items = new ArrayList<>();

        // Only this card's stored notification date and its matching preset value decide which row
        // starts checked.
        LoyaltyCard loyaltyCard = managerFragment.getLoyaltyCardNonNull();
        Date loyaltyExpiryNotificationDate = loyaltyCard.getDateExpiryNotification();
        boolean isSelected;

        // One row per enum constant in declaration order, except Unknown, which never appears as a
        // choice.
        for (LoyaltyCardsManagerFragment.NotificationDateValues value : LoyaltyCardsManagerFragment.NotificationDateValues.values()) {
            if(value != LoyaltyCardsManagerFragment.NotificationDateValues.Unknown) {
                // A row starts checked only if the card has a notification date and its derived
                // preset equals this constant. A card with no date gets no checked row, so at most
                // one row starts checked.
                isSelected = loyaltyExpiryNotificationDate != null &&
                        LoyaltyCardsManagerFragment.NotificationDateValues.getValueCurrentLoyalty(loyaltyCard) == value;

                // The row label is the localized string for the constant's resource, and the check
                // state travels with the item.
                items.add(new PickerAdapterItem(getString(value.getResValue()), isSelected));
            }
        }

        notificationDateAdapter.setList(items);
        notificationDateSrv.setLayoutManager(new LinearLayoutManager(getActivity()));
        notificationDateSrv.setAdapter(notificationDateAdapter);
    }

    /**
     * Tapping the specific-date row reveals the date picker and its check mark and unmarks the
     * preset rows. Tapping a preset row hides them again, so the two choices stay mutually
     * exclusive on screen.
     */
    private void setupViewsActions() {
        specificDateRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every selected row is unselected, and notifyDataSetChanged then redraws the list
                // so the check marks disappear.
                for (PickerAdapterItem item : notificationDateAdapter.getSelectedItems()) {
                    notificationDateAdapter.unSelectItem(item);
                }
                notificationDateAdapter.notifyDataSetChanged();
                specificDateSelectedIV.setVisibility(View.VISIBLE);
                specificiDatePicker.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The position and data arguments are ignored. Any row tap only hides the specific-date
     * picker, and the adapter handles the row's own selection.
     */
    private BasePickerSelectionAdapter.OnViewHolderClick getOnAdapterClick() {
        return new BasePickerSelectionAdapter.OnViewHolderClick() {
            @Override
            public void onClick(View view, int position, Object data) {
                specificDateSelectedIV.setVisibility(View.GONE);
                specificiDatePicker.setVisibility(View.GONE);
            }
        };
    }
}
