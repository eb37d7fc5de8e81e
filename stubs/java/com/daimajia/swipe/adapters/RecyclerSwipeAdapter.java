// Stand-in for SwipeLayout (com.daimajia.swipe): a RecyclerView adapter that keeps which rows are swiped open, one at a time.
package com.daimajia.swipe.adapters;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final Set<Integer> openItems = new HashSet<>();

    /** Id of the swipe layout inside the row at this position. */
    public abstract int getSwipeLayoutResourceId(int position);

    /** Opens a row and closes any other open row. */
    public void openItem(int position) {
        openItems.clear();
        openItems.add(position);
    }

    public void closeItem(int position) {
        openItems.remove(position);
    }

    public void closeAllItems() {
        openItems.clear();
    }

    public boolean isOpen(int position) {
        return openItems.contains(position);
    }
}
