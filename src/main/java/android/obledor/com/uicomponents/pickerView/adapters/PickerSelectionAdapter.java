/*
 * Makes the base picker adapter concrete for PickerAdapterItem rows: it inflates the item layout,
 * keeps selection as the isChecked flag on each item, and reports selection by scanning the
 * current list. Binding looks up views through the holder's id cache and shows the checkmark and
 * activated state from isChecked. Selection changes do not notify the RecyclerView, so the caller
 * must refresh the rows.
 */
package android.obledor.com.uicomponents.pickerView.adapters;

import android.content.Context;
import android.obledor.com.uicomponents.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class PickerSelectionAdapter extends BasePickerSelectionAdapter<PickerAdapterItem> {

    public PickerSelectionAdapter(Context context, OnViewHolderClick<PickerAdapterItem> listener) {
        super(context, listener);
    }

    @Override
    protected View createView(Context context, ViewGroup parent, int type) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return inflater.inflate(R.layout.adapter_picker_selection_item, parent, false);
    }

    @Override
    public void selectItem(PickerAdapterItem item) {
        // Changes only the given object, unlike the group adapter, which matches other items by
        // textToShow.
        item.isChecked = true;
    }

    @Override
    public void unSelectItem(PickerAdapterItem item) {
        item.isChecked = false;
    }

    @Override
    public ArrayList<PickerAdapterItem> getSelectedItems() {
        ArrayList<PickerAdapterItem> selectedItems = new ArrayList<>();
        // Keeps the list's order.
        for (PickerAdapterItem item : getList()) {
            if (item.isChecked)
                selectedItems.add(item);
        }
        return selectedItems;
    }

    /**
     * Method used to check if all the items of a picker are selected
     *
     * @return true if all items are selected
     */
    public boolean areAllItemsSelected() {
        // An empty list counts as all selected.
        for (PickerAdapterItem item : getList()) {
            if (!item.isChecked)
                return false;
        }
        return true;
    }

    @Override
    protected void bindView(PickerAdapterItem item, BasePickerSelectionAdapter.ViewHolder holder) {
        // getItem returns null for positions outside the list, and such a row keeps whatever it
        // showed from its previous bind.
        if (item != null) {
            ImageView checkBox = (ImageView) holder.getView(R.id.item_selected_image_view);
            TextView itemDescription = (TextView) holder.getView(R.id.item_description_text_view);
            // The activated state goes on the item_selected_view child, not on the row's root
            // view.
            View itemView = holder.getView(R.id.item_selected_view);
            itemDescription.setText(item.description);
            if (item.isChecked)
                checkBox.setVisibility(View.VISIBLE);
            else
                checkBox.setVisibility(View.INVISIBLE);
            itemView.setActivated(item.isChecked);
        }
    }
}
