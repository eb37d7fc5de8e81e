package android.obledor.com.uicomponents.pickerView.adapters;

import java.io.Serializable;

/**
 * The model that should be given to PickerSelectionAdapter to fill the list
 * description - the text shown in the list
 * textToShow - the text used to match items when selecting or unselecting
 * isChecked - check or uncheck the item in the list
 */

public class PickerAdapterItem implements Serializable {
    public String description;
    public String textToShow;
    public String itemId;
    public boolean isChecked = false;

    /**
     * Single text is used both for display and for matching.
     */
    public PickerAdapterItem(String text) {
        description = text;
        textToShow = text;
        isChecked = false;
    }

    /**
     * The first argument becomes description (shown) and the second textToShow (used for
     * matching).
     */
    public PickerAdapterItem(String pickerDescription, String description) {
        this.description = pickerDescription;
        this.textToShow = description;
        isChecked = false;
    }

    public PickerAdapterItem(String pickerDescription, String description, String id) {
        this.description = pickerDescription;
        this.textToShow = description;
        this.itemId = id;
        isChecked = false;
    }

    /**
     * Same argument order as the two-string constructor, with an explicit initial check state.
     */
    public PickerAdapterItem(String pickerDescription, String description, boolean isChecked) {
        this.description = pickerDescription;
        this.textToShow = description;
        this.isChecked = isChecked;
    }

    public PickerAdapterItem(String text, boolean isChecked) {
        description = text;
        textToShow = text;
        this.isChecked = isChecked;
    }
}
