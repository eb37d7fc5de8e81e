/*
 * Shows the notifications menu as a RecyclerView list with a divider between rows. An inner
 * adapter binds row i to TITLES[i], and a tap on row i calls the fragment's goToPage with
 * PAGES[i]. The two static arrays are parallel and are the only data; the item count comes from
 * TITLES alone, so both arrays must keep the same length and order.
 */
package com.obledor.android.ebankitdemo.Private.alerts;

import android.obledor.com.uicomponents.dividers.SimpleDividerItemDecoration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;

/**
 * Notifications menu page: one row for each kind of alert the customer can subscribe to; a row
 * opens the alerts page of that kind.
 */
public class NotificationsFragment extends BaseFragment {

    /**
     * Row titles in display order; entry i belongs with PAGES[i]. Example: row 1 shows
     * notifications_accounts and opens NOTIFICATIONS_ACCOUNT_PAGE_TAG.
     */
    private static final int[] TITLES = {
            R.string.notifications_business,
            R.string.notifications_accounts,
            R.string.notifications_transactional,
            R.string.notifications_security,
            R.string.notifications_generic
    };

    /**
     * Target page for each row; the last row, titled notifications_generic, opens
     * NOTIFICATIONS_OTHERS_PAGE_TAG.
     */
    private static final ApplicationPageTag[] PAGES = {
            ApplicationPageTag.NOTIFICATIONS_BUSINESS_PAGE_TAG,
            ApplicationPageTag.NOTIFICATIONS_ACCOUNT_PAGE_TAG,
            ApplicationPageTag.NOTIFICATIONS_TRANSACTIONAL_PAGE_TAG,
            ApplicationPageTag.NOTIFICATIONS_SECURITY_PAGE_TAG,
            ApplicationPageTag.NOTIFICATIONS_OTHERS_PAGE_TAG
    };

    public static NotificationsFragment newInstance() {
        return new NotificationsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_notifications, container, false);
        RecyclerView notificationTypesRv = rootView.findViewById(R.id.notification_types_rv);
        notificationTypesRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        notificationTypesRv.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        notificationTypesRv.setAdapter(new NotificationTypesAdapter());
        return rootView;
    }

    /**
     * An inner, non-static class, so its view holders can reach PAGES and call the fragment's
     * goToPage.
     */
    private class NotificationTypesAdapter extends RecyclerView.Adapter<NotificationTypesAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_notification_type_item, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.titleTv.setText(TITLES[position]);
        }

        @Override
        public int getItemCount() {
            return TITLES.length;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private final TextView titleTv;

            ViewHolder(View itemView) {
                super(itemView);
                titleTv = itemView.findViewById(R.id.notification_type_tv);
                itemView.setOnClickListener(v -> {
                    // Read at tap time rather than captured at bind, because a recycled holder
                    // shows a different row; NO_POSITION means the holder is no longer tied to an
                    // item, and the tap is ignored.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        goToPage(PAGES[position]);
                    }
                });
            }
        }
    }
}
