package android.obledor.com.uicomponents.superRecyclerView;

/**
 * Implemented by the owner of a SuperRecyclerView to load its next page.
 */
public interface OnMoreListener {
    /**
     * Called when the list has been scrolled to within the threshold of its last item.
     */
    void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition);
}
