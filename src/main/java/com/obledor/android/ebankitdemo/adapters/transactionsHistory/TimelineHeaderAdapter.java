/*
 * Supplies month-and-year sticky headers for a timeline list of operations, grouping rows by the
 * month and year of each creation date through getHeaderId. The constructor works out a side
 * margin on non-phone devices that centres the timeline column, and binding applies it as padding.
 * Binding also shifts the first header around the circle icon and adjusts layout for right-to-left
 * languages. The operations list is shared with the caller; addAll and clear change it without
 * notifying, so the owning list adapter has to refresh.
 */
package com.obledor.android.ebankitdemo.adapters.transactionsHistory;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.utils.LocaleUtils;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.R;
import com.eowise.recyclerview.stickyheaders.StickyHeadersAdapter;

import java.util.List;

import org.joda.time.DateTime;

public class TimelineHeaderAdapter implements StickyHeadersAdapter<TimelineHeaderAdapter.ViewHolder> {
    private List<Operation> latestTransactionsList;
    /**
     * Stays 0 on phones; on other devices it is set by the constructor, and setHorizontalMargin
     * can override it.
     */
    private int horizontalMargin = 0;
    /**
     * Set in onCreateViewHolder and read in onBindViewHolder's tablet right-to-left branch, so a
     * holder must be created before any bind.
     */
    private Context context;

    public TimelineHeaderAdapter(List<Operation> latestTransactionsList) {
        this.latestTransactionsList = latestTransactionsList;
        if (!MobileApplicationClass.isDeviceTypePhone()) {
            int timelineItemWidth;
            // SW600 tablets use timeline_item_width and other non-phone devices use
            // timeline_item_width_tab_720.
            if (MobileApplicationClass.isDeviceTypeTabletSW600()) {
                timelineItemWidth = MobileApplicationClass.getInstance().getTopActivity().getResources().getDimensionPixelSize(R.dimen.timeline_item_width);
            } else {
                timelineItemWidth = MobileApplicationClass.getInstance().getTopActivity().getResources().getDimensionPixelSize(R.dimen.timeline_item_width_tab_720);
            }
            Point size = new Point();
            MobileApplicationClass.getInstance().getTopActivity().getWindowManager().getDefaultDisplay().getSize(size);
            // Half the leftover width goes to each side; for example, a 1280 px display with an
            // 800 px item gives 240 px per side.
            horizontalMargin = (size.x - timelineItemWidth) / 2;
        }
    }


    @Override
    public TimelineHeaderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View v =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.transactions_timeline_header, parent, false);
        context = parent.getContext();
        return new TimelineHeaderAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(TimelineHeaderAdapter.ViewHolder holder, int position) {

        //this margin must be added to the first item to adjust the circle
        //in the image which is above the margin
        if (position == 0) {
            // The line moves down by circleIconSize inside the header while the whole header moves
            // up by the same amount, so the line's top stays put on screen.
            if (holder.lineView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) holder.lineView.getLayoutParams();
                p.setMargins(0, holder.itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.circleIconSize), 0, 0);
                holder.lineView.setLayoutParams(p);
            }

            if (holder.itemView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
                p.setMargins(0, -holder.itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.circleIconSize), 0, 0);
                holder.itemView.setLayoutParams(p);
            }
        }

        // On right-to-left phones the header content is aligned to the end side.
        if (MobileApplicationClass.isDeviceTypePhone() && MobileApplicationClass.isRtl()) {
            holder.mainLayoutLl.setGravity(Gravity.END);
        }

        //if it is a tablet with Right to Left language
        //and a screen at least 1280 pixels wide
        if (MobileApplicationClass.isDeviceTypeTabletSW600() && MobileApplicationClass.isRtl()) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            float width = metrics.widthPixels;
            // The check uses the context's pixel width, and only widths of 1280 or more change the
            // empty view's width to timeline_date_width.
            if (width >= 1280) {
                ViewGroup.LayoutParams layoutParams = holder.emptyView.getLayoutParams();
                layoutParams.width = (int) context.getResources().getDimension(R.dimen.timeline_date_width);
                holder.emptyView.setLayoutParams(layoutParams);
            }
        }

        // Only non-phone devices get side padding equal to horizontalMargin.
        if (!MobileApplicationClass.isDeviceTypePhone()) {
            holder.itemView.setPadding(horizontalMargin, 0, horizontalMargin, 0);
        }
        DateTime time = new DateTime(latestTransactionsList.get(position).getCreationDate());
        // MMM gives the short month name and yyyy the four-digit year, both in the app's current
        // locale.
        holder.month.setText(time.toString("MMM", LocaleUtils.getCurrentLocale().getLocale()));
        holder.year.setText(time.toString("yyyy", LocaleUtils.getCurrentLocale().getLocale()));

    }

    @Override
    public long getHeaderId(int position) {
        // All operations created in the same month and year hash the same "MMM yyyy" text, so they
        // share one header; this text uses the default locale, not the display locale.
        return new DateTime(latestTransactionsList.get(position).getCreationDate()).toString("MMM yyyy").hashCode();
    }


    /**
     * Items are appended after the current ones, and no notification is sent.
     */
    public void addAll(List<Operation> operation) {
        int initialSize = latestTransactionsList.size();
        latestTransactionsList.addAll(initialSize, operation);
    }

    public void clear() {
        latestTransactionsList.clear();
    }

    public void setHorizontalMargin(int horizontalMargin) {
        this.horizontalMargin = horizontalMargin;
    }

    /**
     * Holds one header's views; lineView and emptyView are only resized in special cases during
     * binding.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView year;
        TextView month;
        LinearLayout mainLayoutLl;
        View emptyView;
        View lineView;

        public ViewHolder(View itemView) {
            super(itemView);
            mainLayoutLl = itemView.findViewById(R.id.activity_main_layout_ll);
            emptyView = itemView.findViewById(R.id.empty_view);
            month = itemView.findViewById(R.id.month_tv);
            year = itemView.findViewById(R.id.year_tv);
            lineView = itemView.findViewById(R.id.timeLineLineView);
        }
    }
}
