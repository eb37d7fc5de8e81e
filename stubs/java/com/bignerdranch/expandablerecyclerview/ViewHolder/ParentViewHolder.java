// Stand-in for expandablerecyclerview (com.bignerdranch.expandablerecyclerview): holder of a parent row; a click on the row expands or collapses it.
package com.bignerdranch.expandablerecyclerview.ViewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ParentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /** Told of expansions and collapses made by a click; takes the adapter position of the row. */
    public interface ParentListItemExpandCollapseListener {
        void onParentListItemExpanded(int position);

        void onParentListItemCollapsed(int position);
    }

    private boolean expanded;
    private ParentListItemExpandCollapseListener listener;

    public ParentViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    public void setParentListItemExpandCollapseListener(ParentListItemExpandCollapseListener listener) {
        this.listener = listener;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /** Sets the state shown by the row, without animation. */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /** Called after a click has changed the state; expanded is the new state. */
    public void onExpansionToggled(boolean expanded) {
    }

    @Override
    public void onClick(View v) {
        int position = getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        boolean expand = !expanded;
        setExpanded(expand);
        onExpansionToggled(expand);
        if (listener != null) {
            if (expand) {
                listener.onParentListItemExpanded(position);
            } else {
                listener.onParentListItemCollapsed(position);
            }
        }
    }
}
