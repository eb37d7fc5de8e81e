/*
 * Callback told the position of a clicked list item.
 */
package android.obledor.com.uicomponents.interfaces;

public interface ListItemPositionInterface {
    void onItemClicked(int position);
}
