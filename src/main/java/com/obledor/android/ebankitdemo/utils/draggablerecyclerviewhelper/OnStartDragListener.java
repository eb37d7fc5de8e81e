package com.obledor.android.ebankitdemo.utils.draggablerecyclerviewhelper;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told when the user starts dragging a row (for example from its drag handle).
 */
public interface OnStartDragListener {

    /**
     * Drags start only through this listener, because long press drag is off in
     * SimpleItemTouchHelperCallback.
     */
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
