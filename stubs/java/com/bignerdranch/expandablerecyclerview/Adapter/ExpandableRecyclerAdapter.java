// Stand-in for expandablerecyclerview (com.bignerdranch.expandablerecyclerview): shows parents and the children of expanded parents as one flat list.
package com.bignerdranch.expandablerecyclerview.Adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;

import java.util.List;

public abstract class ExpandableRecyclerAdapter<PVH extends ParentViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ParentViewHolder.ParentListItemExpandCollapseListener {

    /** Told when a click expands or collapses a parent; takes the parent's index in the parent list. */
    public interface ExpandCollapseListener {
        void onListItemExpanded(int position);

        void onListItemCollapsed(int position);
    }

    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;

    private final List<? extends ParentListItem> parentItemList;
    private final boolean[] expanded;
    private ExpandCollapseListener expandCollapseListener;

    public ExpandableRecyclerAdapter(List<? extends ParentListItem> parentItemList) {
        this.parentItemList = parentItemList;
        expanded = new boolean[parentItemList.size()];
        for (int i = 0; i < expanded.length; i++) {
            expanded[i] = parentItemList.get(i).isInitiallyExpanded();
        }
    }

    public abstract PVH onCreateParentViewHolder(ViewGroup parentViewGroup);

    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup);

    public abstract void onBindParentViewHolder(PVH parentViewHolder, int position, ParentListItem parentListItem);

    public abstract void onBindChildViewHolder(CVH childViewHolder, int position, Object childListItem);

    public void setExpandCollapseListener(ExpandCollapseListener expandCollapseListener) {
        this.expandCollapseListener = expandCollapseListener;
    }

    /** Number of rows shown under a parent. */
    private int shownChildCount(int parentIndex) {
        // The child list is read again on every call, so a changed child list shows at the next
        // layout here; the real adapter copies parents and children into its own flat list when it
        // is built.
        List<?> children = parentItemList.get(parentIndex).getChildItemList();
        return expanded[parentIndex] && children != null ? children.size() : 0;
    }

    private int flatPositionOfParent(int parentIndex) {
        int position = 0;
        for (int i = 0; i < parentIndex; i++) {
            position += 1 + shownChildCount(i);
        }
        return position;
    }

    /** Index of the parent a flat position belongs to (the parent itself or one of its children). */
    private int parentIndexAt(int position) {
        int start = 0;
        for (int i = 0; i < parentItemList.size(); i++) {
            int end = start + 1 + shownChildCount(i);
            if (position < end) {
                return i;
            }
            start = end;
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < parentItemList.size(); i++) {
            count += 1 + shownChildCount(i);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return flatPositionOfParent(parentIndexAt(position)) == position ? TYPE_PARENT : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_PARENT) {
            PVH holder = onCreateParentViewHolder(viewGroup);
            holder.setParentListItemExpandCollapseListener(this);
            return holder;
        }
        return onCreateChildViewHolder(viewGroup);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int parentIndex = parentIndexAt(position);
        int parentPosition = flatPositionOfParent(parentIndex);
        ParentListItem parent = parentItemList.get(parentIndex);
        if (position == parentPosition) {
            PVH parentHolder = (PVH) holder;
            parentHolder.setExpanded(expanded[parentIndex]);
            onBindParentViewHolder(parentHolder, position, parent);
        } else {
            Object child = parent.getChildItemList().get(position - parentPosition - 1);
            onBindChildViewHolder((CVH) holder, position, child);
        }
    }

    @Override
    public void onParentListItemExpanded(int position) {
        setParentExpanded(parentIndexAt(position), true, true);
    }

    @Override
    public void onParentListItemCollapsed(int position) {
        setParentExpanded(parentIndexAt(position), false, true);
    }

    public void collapseParent(int parentIndex) {
        setParentExpanded(parentIndex, false, false);
    }

    public void collapseAllParents() {
        for (int i = 0; i < parentItemList.size(); i++) {
            collapseParent(i);
        }
    }

    private void setParentExpanded(int parentIndex, boolean expand, boolean byClick) {
        if (expanded[parentIndex] == expand) {
            return;
        }
        int parentPosition = flatPositionOfParent(parentIndex);
        List<?> children = parentItemList.get(parentIndex).getChildItemList();
        int childCount = children != null ? children.size() : 0;
        expanded[parentIndex] = expand;
        if (childCount > 0) {
            if (expand) {
                notifyItemRangeInserted(parentPosition + 1, childCount);
            } else {
                notifyItemRangeRemoved(parentPosition + 1, childCount);
            }
        }
        if (!byClick) {
            // The row did not change itself, so it is bound again to show the new state.
            notifyItemChanged(parentPosition);
        } else if (expandCollapseListener != null) {
            if (expand) {
                expandCollapseListener.onListItemExpanded(parentIndex);
            } else {
                expandCollapseListener.onListItemCollapsed(parentIndex);
            }
        }
    }
}
