/*
 * A full-screen DialogFragment lets the user pick entries from a flat list, a grouped list or a
 * caller-supplied adapter, in single or multi selection mode. A static factory packs the
 * configuration into the arguments Bundle, and onCreate unpacks it into fields. onCreateView
 * inflates the layout, and setDialogUI then picks one adapter and wires the search field and the
 * select-all, clear-all and confirm buttons. The chosen items reach the caller through
 * PickerDialogInterface.applySelectedItems, either when a single-mode row is tapped or when
 * confirm is pressed. Search filters group items in place and keeps a snapshot in originalItems,
 * which is restored when the dialog is confirmed or dismissed.
 */
package android.obledor.com.uicomponents.pickerView;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.obledor.com.uicomponents.R;
import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.pickerView.adapters.BasePickerSelectionAdapter;
import android.obledor.com.uicomponents.pickerView.adapters.PickerAdapterGroupItem;
import android.obledor.com.uicomponents.pickerView.adapters.PickerAdapterItem;
import android.obledor.com.uicomponents.pickerView.adapters.PickerGroupSelectionAdapter;
import android.obledor.com.uicomponents.pickerView.adapters.PickerSelectionAdapter;
import android.obledor.com.uicomponents.superRecyclerView.SuperRecyclerView;
import android.obledor.com.uicomponents.utils.DialogUtils;
import android.obledor.com.uicomponents.utils.UserInteractionAwareCallback;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class EbkPickerSelectionDialog extends DialogFragment implements Serializable {

    /**
     * Bundle keys under which newInstance stores the configuration and getBundleArguments reads it
     * back; a key changed on one side must be changed on the other, or the value silently falls
     * back to its Bundle default.
     */
    private static String CUSTOM_ADAPTER_TAG = "CUSTOM_ADAPTER_TAG";
    private static String PICKER_TYPE_TAG = "PICKER_TYPE_TAG";
    private static String SHOW_SEARCH_BAR_TAG = "SHOW_SEARCH_BAR_TAG";
    private static String MIN_SEARCH_BAR_THRESHOLD_CHARS_TAG = "MIN_SEARCH_BAR_THRESHOLD_CHARS_TAG";
    private static String SHOW_SELECT_ALL_BUTTON_TAG = "SHOW_SELECT_ALL_BUTTON_TAG";
    private static String ITEMS_ARRAY_LIST_TAG = "ITEMS_ARRAY_LIST_TAG";
    private static String GROUP_ITEMS_ARRAY_LIST_TAG = "GROUP_ITEMS_ARRAY_LIST_TAG";
    private static String TOOLBAR_TITLE_TAG = "TOOLBAR_TITLE_TAG";
    private static String TOP_LABEL_TAG = "TOP_LABEL_TAG";
    private static String PICKER_DIALOG_INTERFACE_TAG = "PICKER_DIALOG_INTERFACE_TAG";
    private static String EDIT_TEXT_HINT_TAG = "EDIT_TEXT_HINT_TAG";
    private static String BUTTON_TEXT_TAG = "BUTTON_TEXT_TAG";

    /**
     * Field default for minSearchBarThreshold; both factories always put a value into the Bundle,
     * so this default applies only when the fragment has no arguments at all.
     */
    public static final int MIN_SEARCH_BAR_THRESHOLD_CHARS = 3;

    /**
     * In singleOption a row tap delivers the result and closes the dialog, and the three action
     * buttons are hidden. In multiOption rows toggle until confirm is pressed.
     */
    public enum PickerSelectionDialogTypes {
        singleOption(0),
        multiOption(1);

        private int mValue;

        PickerSelectionDialogTypes(int value) {
            mValue = value;
        }

        /**
         * A linear scan over the constants, where an id with no match falls back to singleOption:
         * fromId(1) gives multiOption, while fromId(0) and fromId(7) both give singleOption.
         */
        public static PickerSelectionDialogTypes fromId(int id) {
            for (PickerSelectionDialogTypes val : values()) {
                if (val.mValue == id)
                    return val;
            }
            return singleOption;
        }

        public int id() {
            return mValue;
        }
    }

    /**
     * Assigned in onCreateView and setDialogUI, so these views stay null until the view has been
     * created.
     */
    public transient TextView topLabelTextView;
    public EbkButton selectAllButton;
    public EbkButton clearAllButton;
    public EbkButton confirmSelectionButton;

    public transient EditText searchEditText;

    /**
     * setDialogUI assigns at most one of these three: the custom adapter if one was supplied, else
     * the group adapter when group items exist, else the flat pickerAdapter. The rest of the class
     * null-checks each one in turn.
     */
    private PickerSelectionAdapter pickerAdapter;
    private BasePickerSelectionAdapter customAdapter;
    private PickerGroupSelectionAdapter pickerGroupAdapter;

    /**
     * Read from the Bundle in onCreate, but setDialogUI overwrites it with multiOption whenever
     * the grouped adapter is used.
     */
    private PickerSelectionDialogTypes pickerType;

    /**
     * The full, unfiltered flat list. Search hands new filtered lists to the adapter and keeps
     * this one as the source to restore from. After getBundleArguments it is never null.
     */
    private ArrayList<PickerAdapterItem> listItems;
    /**
     * Null unless the grouped factory was used. Its groups are changed in place by search (items,
     * isEnabled, originalItems) and are put back by restoreGroupOriginalItems.
     */
    private ArrayList<PickerAdapterGroupItem> listGroupItems;

    private String toolbarTitle;
    private String topLabelText;
    private String buttonText;

    private transient View rootView;

    private String editTextHint;
    private boolean showSearchBar;
    /**
     * Number of characters the search text needs before filtering starts; shorter text shows the
     * full list.
     */
    private int minSearchBarThreshold = MIN_SEARCH_BAR_THRESHOLD_CHARS;

    private boolean showSelectAllButton;

    /**
     * An optional external watcher that replaces the built-in search entirely. It has to be set
     * before the view is created, because setDialogUI attaches the listener only at that point.
     */
    private transient TextWatcher searchBarTextWatcher;

    /**
     * Captured in onAttach and used to construct PickerSelectionAdapter.
     */
    private transient Context context;

    /**
     * Set by the factories through the setter and not placed in the Bundle; it receives the
     * selection from the confirm button and from single-mode taps.
     */
    private PickerDialogInterface pickerDialogInterface;

    /**
     * Called with whatever list the active adapter's getSelectedItems returns, so the element type
     * depends on the adapter.
     */
    public interface PickerDialogInterface extends Serializable {
        void applySelectedItems(final ArrayList<?> selectedItems);
    }

    /**
     * Factory for a flat list or a custom adapter. pickerTypeId is unboxed by putInt, so it must
     * not be null. When customAdapter is given, setDialogUI shows it instead of listItems.
     */
    public static EbkPickerSelectionDialog newInstance(final ArrayList<PickerAdapterItem> listItems,
                                                       final String toolbarTitle,
                                                       final String topLabelText,
                                                       final String editTextHint,
                                                       final BasePickerSelectionAdapter customAdapter,
                                                       final boolean showSearchBar,
                                                       final int minSearchBarThreshold,
                                                       final boolean showSelectAllButton,
                                                       final String buttonText,
                                                       final Integer pickerTypeId,
                                                       final PickerDialogInterface pickerDialogInterface) {
	
        EbkPickerSelectionDialog fragment = new EbkPickerSelectionDialog();
        Bundle args = new Bundle();
        args.putSerializable(ITEMS_ARRAY_LIST_TAG, listItems);
        args.putString(TOOLBAR_TITLE_TAG, toolbarTitle);
        args.putString(TOP_LABEL_TAG, topLabelText);
        args.putSerializable(CUSTOM_ADAPTER_TAG, customAdapter);
        args.putBoolean(SHOW_SEARCH_BAR_TAG, showSearchBar);
        args.putInt(MIN_SEARCH_BAR_THRESHOLD_CHARS_TAG, minSearchBarThreshold);
        args.putBoolean(SHOW_SELECT_ALL_BUTTON_TAG, showSelectAllButton);
        args.putInt(PICKER_TYPE_TAG, pickerTypeId);
        args.putString(EDIT_TEXT_HINT_TAG, editTextHint);
        args.putString(BUTTON_TEXT_TAG, buttonText);
        fragment.setArguments(args);
        fragment.setPickerDialogInterface(pickerDialogInterface);
        return fragment;
    }

    /**
     * Factory for grouped lists. It stores no picker type and no custom adapter, so
     * getBundleArguments reads type 0, which is singleOption, and setDialogUI then forces
     * multiOption.
     */
    public static EbkPickerSelectionDialog newInstance(final ArrayList<PickerAdapterGroupItem> listItems,
                                                       final String toolbarTitle,
                                                       final String topLabelText,
                                                       final String editTextHint,
                                                       final boolean showSearchBar,
                                                       final int minSearchBarThreshold,
                                                       final boolean showSelectAllButton,
                                                       final String buttonText,
                                                       final PickerDialogInterface pickerDialogInterface) {
        EbkPickerSelectionDialog fragment = new EbkPickerSelectionDialog();
        Bundle args = new Bundle();
        args.putSerializable(GROUP_ITEMS_ARRAY_LIST_TAG, listItems);
        args.putString(TOOLBAR_TITLE_TAG, toolbarTitle);
        args.putString(TOP_LABEL_TAG, topLabelText);
        args.putBoolean(SHOW_SEARCH_BAR_TAG, showSearchBar);
        args.putInt(MIN_SEARCH_BAR_THRESHOLD_CHARS_TAG, minSearchBarThreshold);
        args.putBoolean(SHOW_SELECT_ALL_BUTTON_TAG, showSelectAllButton);
        args.putString(EDIT_TEXT_HINT_TAG, editTextHint);
        args.putString(BUTTON_TEXT_TAG, buttonText);
        fragment.setArguments(args);
        fragment.setPickerDialogInterface(pickerDialogInterface);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are unpacked here, before onCreateView, because the view setup reads every
        // field they fill.
        Bundle bundle = getArguments();
        if (bundle != null) {
            getBundleArguments(bundle);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.picker_selection_dialog_view, container, false);

        TextView toolbarTitleView = rootView.findViewById(R.id.toolbar_title_tv);
        // A missing title is already replaced with an empty string in getBundleArguments, so this
        // check only matters when the fragment has no arguments.
        if (toolbarTitle != null) {
            toolbarTitleView.setText(toolbarTitle);
        }

        topLabelTextView = rootView.findViewById(R.id.picker_dialog_top_label_tv);
        // A blank label hides the TextView completely (GONE), so it takes no space in the layout.
        if(topLabelText != null && StringUtils.isNotBlank(topLabelText)) {
            topLabelTextView.setText(topLabelText);
            topLabelTextView.setVisibility(View.VISIBLE);
        } else {
            topLabelTextView.setVisibility(View.GONE);
        }

        View closeButton = rootView.findViewById(R.id.menu_close_rl);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // setDialogUI looks its views up through rootView, so it has to run after the inflate
        // above.
        setDialogUI();
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requestFeature only works before any content is set on the window, which is why it is
        // called here right after the Dialog is constructed.
        Dialog dialog = new Dialog(getActivity(), R.style.EbkPickerDialog);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Passes the parent fragment manager to DialogUtils.dismissDuplicatedDialog before this
        // dialog's window is configured.
        DialogUtils.dismissDuplicatedDialog(getParentFragmentManager());
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(true);
            // DialogFragment shows the dialog inside super.onStart, so the window layout set here
            // applies to the dialog that is already showing.
            forceFullScreen(dialog);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams wlp = window.getAttributes();
            // Changes the animation style on the window's attribute object as returned by
            // getAttributes.
            wlp.windowAnimations = R.style.DialogSlideUp;

            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            // Passes the window's current callback and the activity to
            // UserInteractionAwareCallback, and installs the result as the window callback.
            window.setCallback(new UserInteractionAwareCallback(window.getCallback(), getActivity()));
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Restoring before super.onDismiss means the caller's group objects get their full item
        // lists back however the dialog closes: close button, back press or confirm.
        restoreGroupOriginalItems();
        super.onDismiss(dialogInterface);
    }

    /**
     * Only groups holding a snapshot are touched. Clearing originalItems afterwards lets the next
     * search take a fresh snapshot. For example, a group filtered from 4 items down to 1 gets its
     * 4 items back and is enabled again.
     */
    private void restoreGroupOriginalItems() {
        if (listGroupItems != null) {
            for (PickerAdapterGroupItem group : listGroupItems) {
                if (group.originalItems != null) {
                    group.items = group.originalItems;
                    group.isEnabled = true;
                    group.originalItems = null;
                }
            }
        }
    }

    /**
     * Each later check overwrites the earlier result, but setDialogUI sets only one adapter, so
     * this returns that adapter's selection. It returns null before the view exists.
     */
    public ArrayList<?> getSelectedItems() {
        ArrayList<?> selectedItems = null;
        if (customAdapter != null) {
            selectedItems = customAdapter.getSelectedItems();
        }

        if (pickerAdapter != null) {
            selectedItems = pickerAdapter.getSelectedItems();
        }
        if (pickerGroupAdapter != null) {
            selectedItems = pickerGroupAdapter.getSelectedItems();
        }
        return selectedItems;
    }

    public ArrayList<PickerAdapterItem> getListItems() {
        return listItems;
    }

    public ArrayList<PickerAdapterGroupItem> getGroupListItems() {
        return listGroupItems;
    }

    /**
     * Public entry points that delegate to the private format methods below, which also update the
     * enabled state of the select-all and clear-all buttons.
     */
    public void selectAllElements() {
        formatAllItemsSelected();
    }

    public void unSelectAllElements() {
        formatClearAllItems();
    }

    public void selectElementByPosition(Integer position) {
        formatSelectElementByPosition(position);
    }

    public void selectGroupElementByPosition(Integer groupPosition, Integer position) {
        formatSelectGroupElementByPosition(groupPosition, position);
    }

    /**
     * Only takes effect if called before onCreateView, since setSearchEditTextListener reads the
     * field just once.
     */
    public void setSearchBarTextWatcher(TextWatcher searchBarTextWatcher) {
        this.searchBarTextWatcher = searchBarTextWatcher;
    }

    /**
     * A null list is stored as an empty list. The adapter, if it already exists, gets the full new
     * list whatever text is in the search field.
     */
    public void updateListItems(ArrayList<PickerAdapterItem> listItems) {
        if (listItems != null) {
            this.listItems = listItems;
        } else {
            this.listItems = new ArrayList<>();
        }

        if (pickerAdapter != null) {
            pickerAdapter.setList(this.listItems);
            pickerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Unlike updateListItems, a null argument is ignored and the previous group list is kept.
     */
    public void updateGroupListItems(ArrayList<PickerAdapterGroupItem> listGroupItems) {
        if (listGroupItems != null) {
            this.listGroupItems = listGroupItems;
        }

        if (pickerGroupAdapter != null) {
            pickerGroupAdapter.setList(this.listGroupItems);
            pickerGroupAdapter.notifyDataSetChanged();
        }
    }

    private void getBundleArguments(Bundle bundle) {
        if (bundle != null) {
            // These casts are unchecked and rely on the factories storing lists of the matching
            // type. A missing flat list becomes an empty list, so later isEmpty and size calls on
            // listItems are safe.
            if (bundle.getSerializable(ITEMS_ARRAY_LIST_TAG) != null) {
                listItems = (ArrayList<PickerAdapterItem>) bundle.getSerializable(ITEMS_ARRAY_LIST_TAG);
            } else {
                listItems = new ArrayList<>();
            }

            if ((bundle.getSerializable(GROUP_ITEMS_ARRAY_LIST_TAG) != null)) {
                listGroupItems = (ArrayList<PickerAdapterGroupItem>) bundle.getSerializable(GROUP_ITEMS_ARRAY_LIST_TAG);
            }

            if (bundle.getString(TOOLBAR_TITLE_TAG) != null) {
                toolbarTitle = bundle.getString(TOOLBAR_TITLE_TAG);
            } else {
                toolbarTitle = "";
            }
            topLabelText = bundle.getString(TOP_LABEL_TAG);
            if (bundle.getSerializable(CUSTOM_ADAPTER_TAG) != null) {
                customAdapter = (BasePickerSelectionAdapter) bundle.getSerializable(CUSTOM_ADAPTER_TAG);
            }
            editTextHint = bundle.getString(EDIT_TEXT_HINT_TAG);
            showSearchBar = bundle.getBoolean(SHOW_SEARCH_BAR_TAG);
            // The factories always store a value, so this overwrites the field default; a caller
            // passing 0 makes every search text, including an empty one, filter the list.
            minSearchBarThreshold = bundle.getInt(MIN_SEARCH_BAR_THRESHOLD_CHARS_TAG);
            showSelectAllButton = bundle.getBoolean(SHOW_SELECT_ALL_BUTTON_TAG);
            buttonText = bundle.getString(BUTTON_TEXT_TAG);
            // A missing key gives getInt's default of 0, which maps to singleOption.
            pickerType = PickerSelectionDialogTypes.fromId(bundle.getInt(PICKER_TYPE_TAG));
        }
    }

    private void setDialogUI() {
        LinearLayout searchEditTextLayout = rootView.findViewById(R.id.search_layout_ll);
        searchEditText = rootView.findViewById(R.id.search_edit_text);
        selectAllButton = rootView.findViewById(R.id.picker_dialog_select_all_button);
        clearAllButton = rootView.findViewById(R.id.picker_dialog_clear_all_button);
        confirmSelectionButton = rootView.findViewById(R.id.picker_dialog_select_button);

        SuperRecyclerView superRecyclerView = rootView.findViewById(R.id.picker_dialog_super_recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        superRecyclerView.setLayoutManager(linearLayoutManager);

        // A blank or null hint falls back to the generic search string resource.
        if(StringUtils.isNotBlank(editTextHint)) {
            searchEditText.setHint(editTextHint);
        } else {
            searchEditText.setHint(getString(R.string.general_search));
        }

        // The text listener is attached only when the bar is visible, so a hidden bar never
        // filters.
        if (showSearchBar) {
            searchEditTextLayout.setVisibility(View.VISIBLE);
            setSearchEditTextListener();
        } else {
            searchEditTextLayout.setVisibility(View.GONE);
        }

        // The order here decides precedence: the custom adapter wins over group items, and group
        // items win over the flat list.
        if (customAdapter != null) {
            superRecyclerView.setAdapter(customAdapter);
        } else if (listGroupItems != null) {
            // Forced to multiOption before the pickerType check further down, so grouped lists
            // always get the confirm button.
            pickerType = PickerSelectionDialogTypes.multiOption;
            pickerGroupAdapter = new PickerGroupSelectionAdapter(getOnAdapterGroupClick(), getOnAdapterClick());
            pickerGroupAdapter.setList(listGroupItems);
            pickerGroupAdapter.validateGroups();
            superRecyclerView.setAdapter(pickerGroupAdapter);
        } else {
            pickerAdapter = new PickerSelectionAdapter(context, getOnAdapterClick());
            // Stable ids let RecyclerView match rows across the notifyDataSetChanged calls made on
            // search and selection.
            pickerAdapter.setHasStableIds(true);
            pickerAdapter.setList(listItems);
            superRecyclerView.setAdapter(pickerAdapter);
        }

        // Single mode needs no action buttons, because the tap handler in getOnAdapterClick
        // already delivers the result and closes the dialog.
        if (pickerType.equals(PickerSelectionDialogTypes.singleOption)) {
            selectAllButton.setVisibility(View.GONE);
            clearAllButton.setVisibility(View.GONE);
            confirmSelectionButton.setVisibility(View.GONE);
        } else {
            if (showSelectAllButton) {
                selectAllButton.setVisibility(View.VISIBLE);
                selectAllButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        formatAllItemsSelected();
                    }
                });
                clearAllButton.setVisibility(View.VISIBLE);
                clearAllButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        formatClearAllItems();
                    }
                });
                // Initial button state. A non-empty group list and a non-empty flat list take it
                // from the current selection, while an empty flat list disables both buttons. With
                // a custom adapter this choice also goes by listItems.
                if (pickerGroupAdapter != null && !listGroupItems.isEmpty()) {
                    checkAndSetButtonsVisibilityState();
                } else if (listItems.isEmpty()) {
                    disableClearAllButton();
                    disableSelectAllButton();
                } else {
                    checkAndSetButtonsVisibilityState();
                }
            } else {
                selectAllButton.setVisibility(View.GONE);
                clearAllButton.setVisibility(View.GONE);
            }
            if(StringUtils.isNotBlank(buttonText)) {
                confirmSelectionButton.setText(buttonText);
            } else {
                confirmSelectionButton.setText(getString(R.string.dataPickerOptions_confirmSelectionButton));
            }
            confirmSelectionButton.setVisibility(View.VISIBLE);
            // Each non-null adapter is checked, but only one is ever set, so the interface is
            // called once. For groups the snapshots are restored first, so the caller receives
            // group objects with their full item lists.
            confirmSelectionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (customAdapter != null) {
                        pickerDialogInterface.applySelectedItems(customAdapter.getSelectedItems());
                        dismiss();
                    }
                    if (pickerAdapter != null) {
                        pickerDialogInterface.applySelectedItems(pickerAdapter.getSelectedItems());
                        dismiss();
                    }
                    if (pickerGroupAdapter != null) {
                        restoreGroupOriginalItems();
                        pickerDialogInterface.applySelectedItems(pickerGroupAdapter.getSelectedItems());
                        dismiss();
                    }
                }
            });
        }
    }

    /**
     * Does nothing in single mode. The button states are set directly instead of through
     * checkAndSetButtonsVisibilityState, because all items are now selected.
     */
    private void formatAllItemsSelected() {
        if (pickerType == PickerSelectionDialogTypes.multiOption) {
            if (customAdapter != null) {
                List<Object> list = customAdapter.getList();
                for (int i = 0; i < list.size(); i++) {
                    customAdapter.selectItem(list.get(i));
                }
                customAdapter.notifyDataSetChanged();
            }

            if (pickerAdapter != null) {
                for (PickerAdapterItem item : pickerAdapter.getList()) {
                    pickerAdapter.selectItem(item);
                }
                pickerAdapter.notifyDataSetChanged();
            }

            if (pickerGroupAdapter != null) {
                pickerGroupAdapter.selectAll();
                pickerGroupAdapter.notifyDataSetChanged();
            }
            enableClearAllButton();
            disableSelectAllButton();
        }
    }

    /**
     * Runs in both modes, because single-mode selection by position calls it to clear the previous
     * choice before selecting a new one.
     */
    private void formatClearAllItems() {
        if (customAdapter != null) {
            List<Object> list = customAdapter.getList();
            for (int i = 0; i < list.size(); i++) {
                customAdapter.unSelectItem(list.get(i));
            }
            customAdapter.notifyDataSetChanged();
        }

        if (pickerAdapter != null) {
            for (PickerAdapterItem item : pickerAdapter.getList()) {
                pickerAdapter.unSelectItem(item);
            }
            pickerAdapter.notifyDataSetChanged();
        }

        if (pickerGroupAdapter != null) {
            pickerGroupAdapter.unselectAll();
            pickerGroupAdapter.notifyDataSetChanged();
        }
        disableClearAllButton();
        enableSelectAllButton();
    }

    /**
     * Three states: all selected disables select-all, some selected enables both buttons, and none
     * selected disables clear-all. For example, 2 of 5 selected leaves both buttons enabled.
     */
    private void checkAndSetButtonsVisibilityState() {
        if (showSelectAllButton) {
            if (checkSelectedAllItems()) {
                enableClearAllButton();
                disableSelectAllButton();
            } else if (checkSelectedAnyItem()) {
                enableClearAllButton();
                enableSelectAllButton();
            } else {
                disableClearAllButton();
                enableSelectAllButton();
            }
        }
    }

    /**
     * Position must fall within the adapter's list. In single mode everything is cleared first, so
     * at most one item stays selected.
     */
    private void formatSelectElementByPosition(Integer position) {
        if (position != null) {
            if (pickerType == PickerSelectionDialogTypes.multiOption) {
                if (customAdapter != null && position >= 0 & position < customAdapter.getList().size()) {
                    customAdapter.selectItem(customAdapter.getList().get(position));
                }

                if (pickerAdapter != null && position >= 0 & position < pickerAdapter.getList().size()) {
                    pickerAdapter.selectItem(pickerAdapter.getList().get(position));
                }
            } else if (pickerType == PickerSelectionDialogTypes.singleOption) {
                if (customAdapter != null && position >= 0 & position < customAdapter.getList().size()) {
                    formatClearAllItems();
                    customAdapter.selectItem(customAdapter.getList().get(position));
                }

                if (pickerAdapter != null && position >= 0 & position < pickerAdapter.getList().size()) {
                    formatClearAllItems();
                    pickerAdapter.selectItem(pickerAdapter.getList().get(position));
                }
            }
        }
    }

    /**
     * Delegates when position is non-negative and groupPosition is below the adapter's group
     * count. In single mode everything is cleared first.
     */
    private void formatSelectGroupElementByPosition(Integer groupPosition, Integer position) {
        if (position != null) {
            if (pickerType == PickerSelectionDialogTypes.multiOption) {
                if (pickerGroupAdapter != null && position >= 0 & groupPosition < pickerGroupAdapter.getNbOfGroups()) {
                    pickerGroupAdapter.selectItem(groupPosition, position);
                }
            } else if (pickerType == PickerSelectionDialogTypes.singleOption) {
                if (pickerGroupAdapter != null && position >= 0 & groupPosition < pickerGroupAdapter.getNbOfGroups()) {
                    formatClearAllItems();
                    pickerGroupAdapter.selectItem(groupPosition, position);
                }
            }
        }
    }

    /**
     * Uses the same adapter precedence as getSelectedItems, and a null result counts as nothing
     * selected.
     */
    private boolean checkSelectedAnyItem() {
        ArrayList<?> selectedItems = null;
        if (customAdapter != null) {
            selectedItems = customAdapter.getSelectedItems();
        }

        if (pickerAdapter != null) {
            selectedItems = pickerAdapter.getSelectedItems();
        }
        if (pickerGroupAdapter != null) {
            selectedItems = pickerGroupAdapter.getSelectedItems();
        }
        return selectedItems != null && !selectedItems.isEmpty();
    }

    /**
     * The custom adapter's selection count is compared with listItems.size(): 4 selected against a
     * 4-item listItems counts as all selected. The flat and group adapters answer for themselves.
     */
    private boolean checkSelectedAllItems() {
        ArrayList<?> selectedItems = null;
        if (customAdapter != null) {
            selectedItems = customAdapter.getSelectedItems();
        }

        boolean isAllPickerItemsSelected = false;
        if (pickerAdapter != null) {
            isAllPickerItemsSelected = pickerAdapter.areAllItemsSelected();
        }

        boolean isAllGroupsSelected = false;
        if (pickerGroupAdapter != null) {
            isAllGroupsSelected = pickerGroupAdapter.areAllGroupsSelected();
        }

        return (selectedItems != null && selectedItems.size() == listItems.size())
                || (pickerAdapter != null && isAllPickerItemsSelected)
                || (pickerGroupAdapter != null && isAllGroupsSelected);
    }

    /**
     * These four helpers act only in multi mode, because in single mode setDialogUI hides the
     * buttons and attaches no listeners to them.
     */
    private void enableSelectAllButton() {
        if (pickerType == PickerSelectionDialogTypes.multiOption) {
            selectAllButton.enabled();
        }
    }

    private void disableSelectAllButton() {
        if (pickerType == PickerSelectionDialogTypes.multiOption) {
            selectAllButton.disable();
        }
    }

    private void enableClearAllButton() {
        if (pickerType == PickerSelectionDialogTypes.multiOption) {
            clearAllButton.enabled();
        }
    }

    private void disableClearAllButton() {
        if (pickerType == PickerSelectionDialogTypes.multiOption) {
            clearAllButton.disable();
        }
    }

    /**
     * One row-click handler shared by the flat and the group adapter. In multi mode it toggles the
     * item in whichever adapter exists and then refreshes the button states.
     */
    private BasePickerSelectionAdapter.OnViewHolderClick<PickerAdapterItem> getOnAdapterClick() {
        return new BasePickerSelectionAdapter.OnViewHolderClick<PickerAdapterItem>() {
            @Override
            public void onClick(final View v, final int position, PickerAdapterItem item) {
                if (pickerType == PickerSelectionDialogTypes.singleOption) {
                    // Uses pickerAdapter without a null check. Grouped lists force multiOption in
                    // setDialogUI, so this branch runs only for the flat adapter.
                    for (PickerAdapterItem pickerItem : pickerAdapter.getList()) {
                        if (pickerItem.equals(item)) {
                            pickerItem.isChecked = true;
                            // The parameter is pointed at the instance found in the list through
                            // equals; the loop checks that instance and unchecks all the others.
                            item = pickerItem;
                        } else {
                            pickerItem.isChecked = false;
                        }
                    }
                    pickerDialogInterface.applySelectedItems(pickerAdapter.getSelectedItems());
                    dismiss();
                } else {
                    if (item.isChecked) {
                        if (pickerAdapter != null) {
                            pickerAdapter.unSelectItem(item);
                            pickerAdapter.notifyDataSetChanged();
                        }
                        if (pickerGroupAdapter != null) {
                            pickerGroupAdapter.unSelectItem(item);
                            pickerGroupAdapter.notifyDataSetChanged();
                        }
                    } else {
                        if (pickerAdapter != null) {
                            pickerAdapter.selectItem(item);
                            pickerAdapter.notifyDataSetChanged();
                        }
                        if (pickerGroupAdapter != null) {
                            pickerGroupAdapter.selectItem(item);
                            pickerGroupAdapter.notifyDataSetChanged();
                        }
                    }
                    checkAndSetButtonsVisibilityState();
                }
            }
        };
    }

    private BasePickerSelectionAdapter.OnViewHolderClick<PickerAdapterGroupItem> getOnAdapterGroupClick() {
        return new BasePickerSelectionAdapter.OnViewHolderClick<PickerAdapterGroupItem>() {
            @Override
            public void onClick(final View v, final int position, PickerAdapterGroupItem item) {
                // Tapping a group header toggles the whole group, and only in multi mode.
                if (pickerType == PickerSelectionDialogTypes.multiOption) {
                    if (pickerGroupAdapter != null) {
                        if (item.isChecked) {
                            pickerGroupAdapter.unselectGroup(item);
                        } else {
                            pickerGroupAdapter.selectGroup(item);
                        }
                        pickerGroupAdapter.notifyDataSetChanged();
                    }
                    checkAndSetButtonsVisibilityState();
                }
            }
        };
    }

    private void setSearchEditTextListener() {
        if (searchBarTextWatcher != null) {
            searchEditText.addTextChangedListener(searchBarTextWatcher);
        } else {
            searchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    ArrayList<PickerAdapterItem> responseFromSearch;
                    ArrayList<PickerAdapterGroupItem> responseFromGroupSearch;
                    // With a threshold of 3, typing "ab" keeps or restores the full list, while
                    // "abc" filters it.
                    if (s.length() >= minSearchBarThreshold) {
                        // The flat list is used when it has items. The group branch runs only when
                        // the flat list is empty, which is the case after the grouped factory.
                        if (listItems != null && !listItems.isEmpty()) {
                            responseFromSearch = performSearchItems(s, listItems);
                            // The filtered list goes to the adapter only, so listItems stays the
                            // full source for later searches.
                            pickerAdapter.setList(responseFromSearch);
                            pickerAdapter.notifyDataSetChanged();
                        } else if (listGroupItems != null && !listGroupItems.isEmpty()) {
                            responseFromGroupSearch = performSearchGroupItems(s, listGroupItems);
                            pickerGroupAdapter.setList(responseFromGroupSearch);
                            pickerGroupAdapter.notifyDataSetChanged();
                        }
                    } else {
                        if (listItems != null && !listItems.isEmpty()) {
                            pickerAdapter.setList(listItems);
                            pickerAdapter.notifyDataSetChanged();
                        } else if (listGroupItems != null && !listGroupItems.isEmpty()) {
                            // Same restoration as restoreGroupOriginalItems, so dropping below the
                            // threshold shows every group in full again.
                            for (PickerAdapterGroupItem group : listGroupItems) {
                                if (group.originalItems != null) {
                                    group.items = group.originalItems;
                                    group.isEnabled = true;
                                    group.originalItems = null;
                                }
                            }
                            pickerGroupAdapter.setList(listGroupItems);
                            pickerGroupAdapter.notifyDataSetChanged();
                        }
                    }
                    // Button states are recomputed after every edit, because the visible list has
                    // just changed.
                    checkAndSetButtonsVisibilityState();
                }
            });
        }
    }

    /**
     * Two passes. The first pass saves each group's full item list once, so later searches filter
     * that full list and not the result of the previous search.
     */
    private ArrayList<PickerAdapterGroupItem> performSearchGroupItems(Editable s,
                                                                      ArrayList<PickerAdapterGroupItem> groups) {
        ArrayList<PickerAdapterGroupItem> matchingGroups = new ArrayList<>();

        for (PickerAdapterGroupItem group : groups) {
            if (group.originalItems == null) {
                group.originalItems = group.items;
            }
        }

        for (PickerAdapterGroupItem group : groups) {
            // A match on the group title keeps the whole group, enabled and with all its items.
            if (group.title != null && group.title.toLowerCase().contains(s.toString().toLowerCase())) {
                group.isEnabled = true;
                group.items = group.originalItems;
                matchingGroups.add(group);
            } else {
                ArrayList<PickerAdapterItem> matchingItems = performSearchItems(s, group.originalItems);
                // A group stays enabled only when all of its items match. With 4 items and 2
                // matches it is shown disabled with those 2 items, and with 0 matches it is left
                // out of the result.
                group.isEnabled = matchingItems.size() == group.originalItems.size();
                group.items = matchingItems;
                if (!matchingItems.isEmpty()) {
                    matchingGroups.add(group);
                }
            }
        }
        return matchingGroups;
    }

    /**
     * A case-insensitive substring match on description using the default-locale toLowerCase. An
     * item with a null description never matches.
     */
    private ArrayList<PickerAdapterItem> performSearchItems(Editable s, List<PickerAdapterItem> items) {
        ArrayList<PickerAdapterItem> matchingItems = new ArrayList<>();
        for (PickerAdapterItem item : items) {
            if (item.description != null && item.description.toLowerCase()
                    .contains(s.toString().toLowerCase())) {
                matchingItems.add(item);
            }
        }
        return matchingItems;
    }

    private void setPickerDialogInterface(final PickerDialogInterface dialogInterface) {
        pickerDialogInterface = dialogInterface;
    }

    /**
     * Makes the window match the parent in both directions, with a transparent background and no
     * dimming, so the inflated layout covers the whole screen.
     */
    private void forceFullScreen(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.CENTER_HORIZONTAL);
            window.setDimAmount(0.0f);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.y = 1;
            window.setAttributes(layoutParams);
            // Clearing FLAG_FULLSCREEN keeps the status bar visible, and
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS makes this window responsible for drawing the
            // system bar backgrounds.
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }
}
