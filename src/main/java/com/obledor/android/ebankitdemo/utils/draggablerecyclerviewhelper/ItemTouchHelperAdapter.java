package com.obledor.android.ebankitdemo.utils.draggablerecyclerviewhelper;

/**
 * Adapter side of drag and swipe: SimpleItemTouchHelperCallback reports the moves and dismissals.
 */
public interface ItemTouchHelperAdapter {

    /**
     * @return true when the item was moved
     */
    boolean onItemMove(int fromPosition, int toPosition);

    /**
     * The position can be RecyclerView.NO_POSITION if the row's data changed meanwhile.
     */
    void onItemDismiss(int position);
}
