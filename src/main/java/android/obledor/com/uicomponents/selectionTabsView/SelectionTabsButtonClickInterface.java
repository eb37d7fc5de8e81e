/*
 * Callback with no arguments that a selection tab button calls when it is tapped.
 */
package android.obledor.com.uicomponents.selectionTabsView;

public interface SelectionTabsButtonClickInterface {
    void buttonClicked();
}
