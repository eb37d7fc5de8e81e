package com.obledor.android.ebankitdemo.utils.draggablerecyclerviewhelper;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager for lists whose rows are moved and removed while they are laid out (drag,
 * swipe, reloads): a layout pass that finds the adapter changed under it is skipped instead of
 * ending the app, and the next pass lays out the new data.
 */
public class LinearLayoutManager extends androidx.recyclerview.widget.LinearLayoutManager {

    /**
     * Vertical and not reversed.
     */
    public LinearLayoutManager(Context context) {
        super(context);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // The failed pass lays out nothing and only prints the trace.
            e.printStackTrace();
        }
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // Returning false skips the pre-layout pass that predictive animations need, so added or
        // removed rows get simple animations.
        return false;
    }
}
