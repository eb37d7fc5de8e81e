// Stand-in for SwipeLayout (com.daimajia.swipe): the RecyclerView adapter base whose rows hold a swipe layout.
package com.daimajia.swipe.adapters;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /** Id of the swipe layout inside the row at this position. */
    public abstract int getSwipeLayoutResourceId(int position);
}
