/*
 * Holds one picker section: its title, whether it is checked and enabled, and its items. When
 * originalItems is set, the group adapter judges the group's checked state from it instead of from
 * items.
 */
package android.obledor.com.uicomponents.pickerView.adapters;

import java.io.Serializable;
import java.util.List;

public class PickerAdapterGroupItem implements Serializable {

    public String title;
    public boolean isChecked = false;
    public boolean isEnabled = true;
    public List<PickerAdapterItem> items;
    public List<PickerAdapterItem> originalItems;

    public PickerAdapterGroupItem(String title, List<PickerAdapterItem> items) {
        this.title = title;
        this.items = items;
    }

    public PickerAdapterGroupItem(String title, Boolean isChecked, List<PickerAdapterItem> items) {
        this.title = title;
        this.isChecked = isChecked;
        this.items = items;
    }

}
