/*
 * Supplies sticky section headers for a quick-actions list through the stickyheaders library.
 * getHeaderId puts each item into one of two sections according to whether its quick-action object
 * is a Favourite, and onBindViewHolder writes the matching section title. The positions it
 * receives are used directly as indexes into its own QuickAction list, which addAll and clear
 * change in place.
 */
package com.obledor.android.ebankitdemo.adapters.quickActions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.quickActions.QuickAction;
import com.obledor.android.ebankitdemo.R;
import com.eowise.recyclerview.stickyheaders.StickyHeadersAdapter;

import java.util.List;

public class QuickActionHeaderAdapter implements StickyHeadersAdapter<QuickActionHeaderAdapter.ViewHolder> {
    //region private variables
    private Context context;
    private List<QuickAction> quickActionsItemList;
    //endregion

    //region constructors

    public QuickActionHeaderAdapter(Context context, List<QuickAction> quickActionsItemList) {
        this.context = context;
        this.quickActionsItemList = quickActionsItemList;
    }

    //endregion


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Reuses the transactions date header layout; its text view is the one found in
        // ViewHolder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.transactions_date_header, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Uses the same Favourite test as getHeaderId, so the title always matches the section id.
        if (quickActionsItemList.get(position).getQuickActionObject() instanceof Favourite) {
            holder.letter.setText(context.getString(R.string.quick_actions_list_favorites));
        } else {
            holder.letter.setText(context.getString(R.string.quick_actions_list_transfers_and_payments));
        }


    }

    @Override
    public long getHeaderId(int position) {

        // Items next to each other with equal ids share one header. With favourites at positions 0
        // to 2 and a transfer at 3, ids run 100, 100, 100, 200, so a new header starts at 3.
        if (quickActionsItemList.get(position).getQuickActionObject() instanceof Favourite) {
            return 100L;
        } else {
            return 200L;
        }

    }

    //region list functions
    public void addAll(List<QuickAction> quickActionList) {
        // With a null list, the call does nothing. Inserting at size() appends to the end.
        if (this.quickActionsItemList != null) {
            int startPosition = quickActionsItemList.size();
            this.quickActionsItemList.addAll(startPosition, quickActionList);
        }
    }

    public void clear() {
        // Empties the list object given to the constructor, so any other holder of that reference
        // sees it cleared too.
        quickActionsItemList.clear();
    }
    //endregion

    //region subclasses
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView letter;

        public ViewHolder(View itemView) {
            super(itemView);
            letter = (TextView) itemView.findViewById(R.id.transactions_date_tv);

        }
    }
    //endregion
}
