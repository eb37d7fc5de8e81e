/*
 * Shows groups of picker items in one flat RecyclerView list, where each group contributes a
 * header row followed by one row per item, and keeps each group's checked flag in step with its
 * items. Position helpers walk the group list to map a flat position to a header or an item, and
 * two private holders bind those rows and forward clicks to separate group and item listeners.
 * Selection calls change isChecked on the models and then revalidate the affected groups; none of
 * them call notifyDataSetChanged, so the caller refreshes the view. setList must be called before
 * the adapter is used, since listItems starts null.
 */
package android.obledor.com.uicomponents.pickerView.adapters;

import android.obledor.com.uicomponents.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PickerGroupSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setList is called; nearly every method here iterates it.
     */
    private List<PickerAdapterGroupItem> listItems;
    private BasePickerSelectionAdapter.OnViewHolderClick<PickerAdapterItem> listener;
    private BasePickerSelectionAdapter.OnViewHolderClick<PickerAdapterGroupItem> groupListener;

    private static final int SECTION_HEADER = 1;
    private static final int SECTION_CONTENT = 2;

    public PickerGroupSelectionAdapter(BasePickerSelectionAdapter.OnViewHolderClick<PickerAdapterGroupItem> groupListener, BasePickerSelectionAdapter.OnViewHolderClick<PickerAdapterItem> listener) {
        this.groupListener = groupListener;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Each group adds one header row plus its items; e.g. groups of 2 and 1 items give 3 + 2 =
        // 5 rows.
        int cont = 0;
        for (PickerAdapterGroupItem groupItem : listItems) {
            cont += groupItem.items.size() + 1;
        }
        return cont;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the first group's header.
        if (position == 0)
            return SECTION_HEADER;
        else {
            // pos is the flat position of the current group's header, so size + pos + 1 is the
            // next group's header; with groups of 2 and 1 items, position 3 matches on the first
            // pass.
            int pos = 0;
            for (PickerAdapterGroupItem item : listItems) {
                if (position == item.items.size() + pos + 1) {
                    return SECTION_HEADER;
                }
                pos += item.items.size() + 1;
            }
            return SECTION_CONTENT;
        }
    }

    private PickerAdapterGroupItem getItemGroupFromPosition(int position) {
        if (position == 0)
            return listItems.get(0);
        else {
            int pos = 0;
            int index = 0;
            for (PickerAdapterGroupItem item : listItems) {
                // A match while visiting group index marks the header of group index + 1; with
                // groups of 2 and 1 items, position 3 returns the second group.
                if (position == item.items.size() + pos + 1) {
                    return listItems.get(index + 1);
                }
                pos += item.items.size() + 1;
                index++;
            }
            return null;
        }
    }

    private PickerAdapterItem getItemFromPosition(int position) {
        if (position == 0)
            return null;
        else {
            // pos starts at 1, the first item row after the first header, and each step skips a
            // header; with groups of 2 and 1 items, position 4 gives the second group's item 0,
            // while header positions return null.
            int pos = 1;
            for (PickerAdapterGroupItem item : listItems) {
                for (int i = 0; i < item.items.size(); i++) {
                    if (position == pos + i) {
                        return item.items.get(i);
                    }
                }
                pos += item.items.size() + 1;
            }
            return null;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SECTION_HEADER) {
            return new ViewHolderSectionTitle(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_picker_selection_group_item, parent, false));
        } else {
            return new ViewHolderSectionContent(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_picker_selection_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type set by getItemViewType decides which holder was created, so each cast matches
        // the holder built in onCreateViewHolder.
        if (holder.getItemViewType() == SECTION_HEADER) {
            ViewHolderSectionTitle viewHolderSectionTitle = (ViewHolderSectionTitle) holder;
            viewHolderSectionTitle.bindView(getItemGroupFromPosition(position), position);
        } else {
            ViewHolderSectionContent viewHolderSectionContent = (ViewHolderSectionContent) holder;
            viewHolderSectionContent.bindView(getItemFromPosition(position), position);
        }
    }

    public void setList(ArrayList<PickerAdapterGroupItem> listItems) {
        this.listItems = listItems;
    }

    public void unSelectItem(PickerAdapterItem item) {
        for (PickerAdapterGroupItem groupItem : listItems) {
            for (PickerAdapterItem pickerAdapterItem : groupItem.items) {
                // Matches by textToShow rather than identity, so every item in any group with the
                // same textToShow is changed, and each match revalidates the groups holding that
                // exact object.
                if (pickerAdapterItem.textToShow.equals(item.textToShow)) {
                    pickerAdapterItem.isChecked = false;
                    validateGroup(pickerAdapterItem);
                }
            }
        }
    }

    public void selectItem(PickerAdapterItem item) {
        for (PickerAdapterGroupItem groupItem : listItems) {
            for (PickerAdapterItem pickerAdapterItem : groupItem.items) {
                // Same textToShow matching as unSelectItem, checking every match across all
                // groups.
                if (pickerAdapterItem.textToShow.equals(item.textToShow)) {
                    pickerAdapterItem.isChecked = true;
                    validateGroup(pickerAdapterItem);
                }
            }
        }
    }

    public void selectItem(int groupPosition, int itemPosition) {
        // Both indexes refer to listItems and the group's items, not to flat adapter positions;
        // out-of-range values throw.
        selectItem(listItems.get(groupPosition).items.get(itemPosition));
    }

    public int getNbOfGroups() {
        return listItems.size();
    }

    public void unselectAll() {
        for (PickerAdapterGroupItem groupItem : listItems) {
            // The flag is cleared first, but each unSelectItem call revalidates the group from its
            // items anyway.
            groupItem.isChecked = false;
            for (PickerAdapterItem item : groupItem.items) {
                unSelectItem(item);
            }
        }
    }

    public void selectAll() {
        for (PickerAdapterGroupItem groupItem : listItems) {
            groupItem.isChecked = true;
            for (PickerAdapterItem item : groupItem.items) {
                selectItem(item);
            }
            // Recomputes the flag set above, so the group can end up unchecked when its
            // originalItems holds entries that are still unchecked.
            validateGroup(groupItem);
        }
    }

    /**
     * Method used to check if all the items of a picker are selected
     *
     * @return true if all items are selected
     */
    public boolean areAllGroupsSelected() {
        // Looks at items only, not group flags, and returns true when there are no items.
        for (PickerAdapterGroupItem groupItem : listItems) {
            for (PickerAdapterItem adapterItem : groupItem.items) {
                if (!adapterItem.isChecked)
                    return false;
            }
        }
        return true;
    }

    public void unselectGroup(PickerAdapterGroupItem item) {
        item.isChecked = false;
        for (PickerAdapterItem groupItem : item.items) {
            unSelectItem(groupItem);
        }
    }

    public void selectGroup(PickerAdapterGroupItem item) {
        // Each selectItem call revalidates the group, so this flag ends true only if every item it
        // is judged on is checked.
        item.isChecked = true;
        for (PickerAdapterItem groupItem : item.items) {
            selectItem(groupItem);
        }
    }

    /**
     * Returns all the items selected of all groups
     *
     * @return items selected
     */
    public ArrayList<PickerAdapterItem> getSelectedItems() {
        // Collects in group order; an item object listed in two groups is added twice.
        ArrayList<PickerAdapterItem> selectedItems = new ArrayList<>();
        for (PickerAdapterGroupItem groupItem : listItems) {
            for (PickerAdapterItem item : groupItem.items) {
                if (item.isChecked)
                    selectedItems.add(item);
            }
        }
        return selectedItems;
    }

    private boolean isAllGroupSelected(PickerAdapterGroupItem groupItem) {
        // originalItems takes precedence over items when present; an empty list counts as all
        // selected.
        if (groupItem.originalItems != null)
            for (PickerAdapterItem item : groupItem.originalItems) {
                if (!item.isChecked) {
                    return false;
                }
            }
        else
            for (PickerAdapterItem item : groupItem.items) {
                if (!item.isChecked) {
                    return false;
                }
            }
        return true;
    }

    /**
     * Gets the groups that contain the item to be checked
     *
     * @param item the item that needs to be checked
     * @return the groups where the item is contained, or null if there are none
     */
    private List<PickerAdapterGroupItem> getGroupFromItem(PickerAdapterItem item) {
        // Compares by identity, so a different object with equal text does not count; a group is
        // added once per occurrence of the item in it.
        List<PickerAdapterGroupItem> list = new ArrayList<>();
        for (PickerAdapterGroupItem groupItem : listItems) {
            for (PickerAdapterItem adapterItem : groupItem.items) {
                if (adapterItem == item) {
                    list.add(groupItem);
                }
            }
        }
        // Returns null instead of an empty list, which validateGroup(PickerAdapterItem) checks
        // for.
        if (list.isEmpty())
            return null;
        return list;
    }

    private void validateGroup(PickerAdapterItem item) {
        List<PickerAdapterGroupItem> list = getGroupFromItem(item);
        if (list != null) {
            for (PickerAdapterGroupItem groupItem : list) {
                validateGroup(groupItem);
            }
        }
    }

    private void validateGroup(PickerAdapterGroupItem groupItem) {
        if (groupItem != null) {
            groupItem.isChecked = isAllGroupSelected(groupItem);
        }
    }

    /**
     * Recomputes every group's flag from its items, bringing the flags back in line after an
     * item's isChecked is changed without going through this adapter.
     */
    public void validateGroups() {
        for (PickerAdapterGroupItem item : listItems) {
            validateGroup(item);
        }
    }

    private class ViewHolderSectionTitle extends RecyclerView.ViewHolder {

        ImageView checkBox;
        TextView itemDescription;
        View itemView;

        public ViewHolderSectionTitle(View itemView) {
            super(itemView);
            this.itemView = itemView;
            checkBox = itemView.findViewById(R.id.item_selected_image_view);
            itemDescription = itemView.findViewById(R.id.item_description_text_view);
        }

        void bindView(PickerAdapterGroupItem item, int position) {
            // A disabled view does not report clicks, so disabled groups are shown but do not
            // reach groupListener.
            itemView.setEnabled(item.isEnabled);
            // A new listener is set on each bind so that it captures this bind's position and
            // group.
            itemView.setOnClickListener(getClickListener(position, item));
            itemDescription.setText(item.title);
            if (item.isChecked)
                checkBox.setVisibility(View.VISIBLE);
            else
                checkBox.setVisibility(View.INVISIBLE);
            // Mirrors the checked state into the view's activated state as well as the checkmark
            // visibility.
            itemView.setActivated(item.isChecked);
        }

        private View.OnClickListener getClickListener(int position, PickerAdapterGroupItem item) {
            return (View view) -> {
                // The position passed is the one captured at bind time, not the holder's current
                // adapter position.
                if (groupListener != null)
                    groupListener.onClick(itemView, position, item);
            };
        }
    }

    private class ViewHolderSectionContent extends RecyclerView.ViewHolder {

        ImageView checkBox;
        TextView itemDescription;
        View itemView;

        public ViewHolderSectionContent(View itemView) {
            super(itemView);
            this.itemView = itemView;
            checkBox = itemView.findViewById(R.id.item_selected_image_view);
            itemDescription = itemView.findViewById(R.id.item_description_text_view);
        }

        void bindView(PickerAdapterItem item, int position) {
            itemView.setOnClickListener(getClickListener(position, item));
            // The click listener is set even when item is null, in which case the listener
            // receives a null item.
            if (item != null) {
                itemDescription.setText(item.description);
                if (item.isChecked)
                    checkBox.setVisibility(View.VISIBLE);
                else
                    checkBox.setVisibility(View.INVISIBLE);
                itemView.setActivated(item.isChecked);
            }
        }

        private View.OnClickListener getClickListener(int position, PickerAdapterItem item) {
            return (View view) -> {
                if (listener != null)
                    listener.onClick(itemView, position, item);
            };
        }
    }
}
