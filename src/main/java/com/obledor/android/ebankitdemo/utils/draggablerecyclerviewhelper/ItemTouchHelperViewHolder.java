package com.obledor.android.ebankitdemo.utils.draggablerecyclerviewhelper;

/**
 * View holder side of drag and swipe: told when its row is picked up and when it is let go.
 */
public interface ItemTouchHelperViewHolder {

    /**
     * Called when a drag or swipe starts on this row.
     */
    void onItemSelected();

    /**
     * Called when the row is released and its view is reset.
     */
    void onItemClear();
}
