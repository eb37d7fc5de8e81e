/*
 * Implements a form field that shows the current choice and, when tapped, opens either a list
 * selection dialog or a date/time dialog. The list dialog can be single or multiple choice and can
 * be fed by a flat list, a grouped list or a custom adapter. Configuration comes from XML
 * attributes read in the constructor or from setters, and formatPickerUI turns that state into
 * label text, floating label position, styles and click targets. Results come back through
 * applySelectedItems for lists or through the date callback built in showPicker, and both end by
 * recomputing the label. The isChecked flags on the shared PickerAdapterItem objects are the
 * selection state, while actualState adds extra drawable states for success, error and disabled
 * styling.
 */
package android.obledor.com.uicomponents.pickerView;

import android.content.Context;
import android.content.res.TypedArray;
import android.obledor.com.uicomponents.R;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertTextObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.pickerView.adapters.BasePickerSelectionAdapter;
import android.obledor.com.uicomponents.pickerView.adapters.PickerAdapterGroupItem;
import android.obledor.com.uicomponents.pickerView.adapters.PickerAdapterItem;
import android.obledor.com.uicomponents.utils.AccessibilityUtils;
import android.obledor.com.uicomponents.utils.BasicViewStates;
import android.obledor.com.uicomponents.utils.ViewState;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.os.ConfigurationCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements PickerDialogInterface so that, when no other callback is set, the view itself
 * receives the list dialog's result. Views, context, listeners and the last selection are
 * transient fields, so Java serialization skips them.
 */
public class EbkPickerView extends LinearLayout implements EbkPickerSelectionDialog.PickerDialogInterface, Serializable {
    public final static String TAG = EbkPickerView.class.getSimpleName();
    /**
     * Kept for inflation, resources and styled attributes, and cast to FragmentActivity when no
     * FragmentManager was supplied.
     */
    private final transient Context context;
    private PickerTypes mPickerType;
    private PickerDateTypes mPickerDateType;
    private String mPickerFloatingLabelText;
    private boolean showSearchBar;
    /**
     * Passed into EbkDatePickerDialog.show and overwritten with its return value, so the dialog
     * can see the flag from the previous call.
     */
    private boolean datePickerDialogOpen = false;
    private boolean showSelectAllButton;
    private String mPickerErrorMessageText;
    private String mPickerDialogToolbarTitle;
    private String mPickerDialogTopLabelText;
    private String mPickerDialogSearchEditTextHint;
    /**
     * Alpha applied to the arrow and calendar icon by disable(). It can be overridden by the
     * disabledAlpha XML attribute and is reset to 1 by cleanAllStates.
     */
    private float disabledAlpha = .4f;
    private String mContentDescription;
    private String mPickerOutsideLabelText;
    /**
     * When null, setPickerLabelTextForDate creates a locale-based formatter for the current date
     * type and keeps it here, so it is reused on later calls.
     */
    private SimpleDateFormat dateFormatter;
    private String mButtonDialogText;
    private String mLabelTextForAllSelection;
    private transient EbkDatePickerDialog.OnDateSelectedListener onDateSelectedListener;

    private int mLabelTextStyle;
    private int mTextStyle;
    private int mBoxBackground;
    /**
     * Layout inflated in initializeView. It must be chosen before inflation, which is why XML
     * attributes are read first.
     */
    private int mPickerLayout = R.layout.picker_view;
    private int datePickerDialogStyle = R.style.DatePickerDialog;

    /**
     * Extra drawable states merged in onCreateDrawableState; null means none are added.
     */
    private ViewState actualState;

    //region GLOBAL VARIABLES
    private transient ImageView pickerArrow;
    private transient ImageButton pickerCalendarIcon;
    private transient TextView pickerFloatingLabelOriginal, pickerOutsideLabel, pickerFloatingLabelFloating, pickerLabel, pickerErrorLabel;
    private transient LinearLayout pickerMainLayout;

    private ArrayList<PickerAdapterItem> listItems;
    /**
     * Last known selection. It is written by getSelectedItems, getPickerLabelText and
     * applySelectedItems, and becomes null when getPickerLabelText finds nothing checked.
     */
    private transient ArrayList<?> selectedItems;
    private ArrayList<PickerAdapterGroupItem> listGroupItems;
    private BasePickerSelectionAdapter customAdapter;
    private Date selectedDate;
    private Date minDate;
    private Date maxDate;
    private EbkDayOfWeekEnum firstDayOfWeekEnum;

    /**
     * Non-null only while a selection dialog created by showPicker is current; applySelectedItems
     * sets it back to null. While it is set, list updates and selection calls are forwarded to it.
     */
    private EbkPickerSelectionDialog ebkPickerSelectionDialog;
    /**
     * Callback handed to the selection dialog; it defaults to this view the first time a dialog is
     * built.
     */
    private EbkPickerSelectionDialog.PickerDialogInterface pickerDialogInterface;
    private transient AttributeSet mAttrs;
    private transient TextWatcher searchBarTextWatcher;
    private transient View.OnClickListener pickerLayoutClickListener;
    private PickerLabelChangeListener pickerLabelChangeListener;
    /**
     * Used to show the selection dialog. When none is set, it is taken from the context's activity
     * on first use and kept.
     */
    private transient FragmentManager fragmentManager;
    private ImageButton tooltipIb;
    //endregion

    //region GETTERS/SETTERS
    public void setPickerLabelChangeListener(PickerLabelChangeListener pickerLabelChangeListener) {
        this.pickerLabelChangeListener = pickerLabelChangeListener;
    }

    public void setOnDateSelectedListener(EbkDatePickerDialog.OnDateSelectedListener onDateSelectedListener) {
        this.onDateSelectedListener = onDateSelectedListener;
    }

    /**
     * refreshUI runs cleanAllStates, which resets the alpha to 1, so the new value only appears on
     * the next disable() call.
     */
    public void setDisabledAlpha(float disabledAlpha) {
        this.disabledAlpha = disabledAlpha;
        refreshUI();
    }

    /**
     * Like most setters here, this only stores the value; call refreshUI to redraw the field.
     */
    public void setPickerType(PickerTypes pickerType) {
        this.mPickerType = pickerType;
    }

    public void setPickerDateType(PickerDateTypes mPickerDateType) {
        this.mPickerDateType = mPickerDateType;
    }

    public void setPickerFloatingLabelText(String mPickerFloatingLabelText) {
        this.mPickerFloatingLabelText = mPickerFloatingLabelText;
    }

    public void setShowSearchBar(boolean showSearchBar) {
        this.showSearchBar = showSearchBar;
    }

    public void setDatePickerDialogOpen(boolean datePickerDialogOpen) {
        this.datePickerDialogOpen = datePickerDialogOpen;
    }

    public void setShowSelectAllButton(boolean showSelectAllButton) {
        this.showSelectAllButton = showSelectAllButton;
    }

    /**
     * Overloads, and does not override, View.setContentDescription(CharSequence). The text is only
     * stored for the accessibility strings built in initializeView and setToolTip.
     */
    public void setContentDescription(String contentDescription) {
        this.mContentDescription = contentDescription;
    }

    public String getmContentDescription() {
        return mContentDescription;
    }

    public void setPickerOutsideLabel(String mPickerOutsideLabelText) {
        this.mPickerOutsideLabelText = mPickerOutsideLabelText;
    }

    public void setPickerErrorMessageText(String mPickerErrorMessageText) {
        this.mPickerErrorMessageText = mPickerErrorMessageText;
    }

    public void setPickerDialogToolbarTitle(String mPickerDialogToolbarTitle) {
        this.mPickerDialogToolbarTitle = mPickerDialogToolbarTitle;
    }

    public void setPickerDialogTopLabelText(String mPickerDialogTopLabelText) {
        this.mPickerDialogTopLabelText = mPickerDialogTopLabelText;
    }

    /**
     * Replaces the grouped data and, if a dialog is currently held, pushes the new groups into it
     * as well.
     */
    public void setListGroupItems(ArrayList<PickerAdapterGroupItem> listGroupItems) {
        this.listGroupItems = listGroupItems;
        if (ebkPickerSelectionDialog != null) {
            ebkPickerSelectionDialog.updateGroupListItems(listGroupItems);
        }
    }

    public ArrayList<PickerAdapterItem> getListItems() {
        return listItems;
    }

    /**
     * The same list object is shared with the dialog, so isChecked changes made by either side are
     * seen by the other.
     */
    public void setListItems(ArrayList<PickerAdapterItem> items) {
        this.listItems = items;
        if (ebkPickerSelectionDialog != null) {
            ebkPickerSelectionDialog.updateListItems(items);
        }
    }

    /**
     * Only refreshes a held dialog; this view's own listItems stays as it is.
     */
    public void updateAdapterListItems(ArrayList<PickerAdapterItem> newListItems){
        if (ebkPickerSelectionDialog != null) {
            ebkPickerSelectionDialog.updateListItems(newListItems);
        }
    }

    public void updateAdapterListGroupItems(ArrayList<PickerAdapterGroupItem> newListGroupItems){
        if (ebkPickerSelectionDialog != null) {
            ebkPickerSelectionDialog.updateGroupListItems(newListGroupItems);
        }
    }

    public void setCustomAdapter(BasePickerSelectionAdapter customAdapter) {
        this.customAdapter = customAdapter;
    }

    /**
     * Stores the message and writes it to the error label, then switches to the Error state.
     * showError() shows the label only if its text is non-empty.
     */
    public void showError(String message) {
        mPickerErrorMessageText = message;
        if (null != pickerErrorLabel) {
            pickerErrorLabel.setText(mPickerErrorMessageText);
        }
        // Paint warning stroke
        showError();
    }

    /**
     * cleanAllStates already hides the error label and clears the state; the null check below
     * guards the label when it is missing from a custom layout.
     */
    public void hideError() {
        cleanAllStates();

        if (null != pickerErrorLabel) {
            pickerErrorLabel.setVisibility(View.GONE);
        }
    }

    public void setSearchBarTextWatcher(TextWatcher searchBarTextWatcher) {
        this.searchBarTextWatcher = searchBarTextWatcher;
    }

    public Date getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(Date selectedDate) {
        this.selectedDate = selectedDate;
    }

    public Date getMinDate() {
        return minDate;
    }

    public void setMinDate(Date minDate) {
        this.minDate = minDate;
    }

    public Date getMaxDate() {
        return maxDate;
    }

    public void setMaxDate(Date maxDate) {
        this.maxDate = maxDate;
    }

    /**
     * Prefers a non-empty selection held by the open dialog. Otherwise it scans listItems, or
     * listGroupItems only when listItems is null, for checked items. If the scan finds nothing,
     * the previous selectedItems value is returned unchanged, which may be null.
     */
    public ArrayList<?> getSelectedItems() {
        if (null != ebkPickerSelectionDialog && !ebkPickerSelectionDialog.getSelectedItems().isEmpty()) {
            selectedItems = ebkPickerSelectionDialog.getSelectedItems();
        } else if (null != listItems) {
            ArrayList<PickerAdapterItem> selected = new ArrayList<>();
            for (int i = 0; i < listItems.size(); i++) {
                if (listItems.get(i).isChecked) {
                    selected.add(listItems.get(i));
                }
            }
            if (!selected.isEmpty()) {
                selectedItems = selected;
            }
        } else if (null != listGroupItems) {
            ArrayList<PickerAdapterItem> selected = new ArrayList<>();
            for (int i = 0; i < listGroupItems.size(); i++) {
                for (int j = 0; j < listGroupItems.get(i).items.size(); j++) {
                    if (listGroupItems.get(i).items.get(j).isChecked) {
                        selected.add(listGroupItems.get(i).items.get(j));
                    }
                }
            }
            if (!selected.isEmpty()) {
                selectedItems = selected;
            }
        }
        return selectedItems;
    }

    public ArrayList<PickerAdapterGroupItem> getAllGroups() {
        return listGroupItems == null ? null : listGroupItems;
    }

    /**
     * Builds new group objects that carry only their checked items and skips groups with none
     * checked. For example, groups A{x✓,y} and B{z} yield [A{x}]. It returns null when there are
     * no groups.
     */
    public ArrayList<PickerAdapterGroupItem> getSelectedGroups() {
        if (listGroupItems != null) {
            ArrayList<PickerAdapterGroupItem> selectedGroups = new ArrayList<>();

            for (PickerAdapterGroupItem itemGroup : listGroupItems) {
                List<PickerAdapterItem> selectedGroupItems = getSelectedGroupItems(itemGroup);
                if (!selectedGroupItems.isEmpty()) {
                    selectedGroups.add(new PickerAdapterGroupItem(itemGroup.title, itemGroup.isChecked, selectedGroupItems));
                }
            }

            return selectedGroups;
        }
        return null;
    }

    /**
     * Collects the checked items of one group, keeping their order; the result is empty when none
     * is checked.
     */
    private ArrayList<PickerAdapterItem> getSelectedGroupItems(PickerAdapterGroupItem itemGroup) {
        ArrayList<PickerAdapterItem> selectedItems = new ArrayList<>();

        for (int i = 0; i < itemGroup.items.size(); i++) {
            if (itemGroup.items.get(i).isChecked) {
                selectedItems.add(itemGroup.items.get(i));
            }
        }

        return selectedItems;
    }

    /**
     * With a dialog held and a known selection, matches items by description against the dialog's
     * list. A position is added once for each selected item with an equal description, so
     * duplicate descriptions can repeat it. Without a dialog, it returns the indexes of checked
     * entries in listItems.
     */
    public ArrayList<Integer> getSelectedPositions() {
        ArrayList<Integer> selectedPositions = new ArrayList<>();

        // Both the dialog and selectedItems must be non-null here; otherwise control falls to the
        // listItems scan, even if a dialog exists.
        if (null != ebkPickerSelectionDialog && null != selectedItems) {

            ArrayList<PickerAdapterItem> picks = ebkPickerSelectionDialog.getListItems();
            if (null != picks && !ebkPickerSelectionDialog.getListItems().isEmpty()) {
                for (int j = 0; j < picks.size(); j++) {
                    for (int i = 0; i < selectedItems.size(); i++) {
                        if (((PickerAdapterItem) selectedItems.get(i)).description.equals(picks.get(j).description)) {
                            selectedPositions.add(j);
                        }
                    }
                }
            }
        } else if (null != listItems) {
            for (int i = 0; i < listItems.size(); i++) {
                if (listItems.get(i).isChecked) {
                    selectedPositions.add(i);
                }
            }
        }

        return selectedPositions;
    }

    public void refreshUI() {
        formatPickerUI();
    }

    public void setDateFormatter(SimpleDateFormat sdf) {
        this.dateFormatter = sdf;
    }

    /**
     * Unchecks every flat and grouped item and clears the date. formatPickerUI then empties the
     * label and returns the floating label to its resting position.
     */
    public void resetUI() {
        if (listItems != null) {
            for (PickerAdapterItem item : listItems) {
                item.isChecked = false;
            }
        }
        if (listGroupItems != null) {
            for (PickerAdapterGroupItem group : listGroupItems) {
                for (PickerAdapterItem item : group.items) {
                    item.isChecked = false;
                }
            }
        }
        selectedDate = null;
        formatPickerUI();
    }


    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * The main layout gets the listener at once. The calendar icon only picks it up on the next
     * formatPickerUI.
     */
    public void setPickerLayoutClickListener(View.OnClickListener pickerLayoutClickListener) {
        this.pickerLayoutClickListener = pickerLayoutClickListener;
        updateMainLayoutClickListener();
    }

    /**
     * In singleOption mode each item is set to whether its index equals i, so i = 2 leaves only
     * item 2 checked. A value matching no index, such as -1, unchecks every item. In multiOption
     * mode only item i is checked and the others are left alone. The boxed Integers are compared
     * with equals, so a null i matches nothing. This needs listItems to be non-null.
     */
    public void selectOption(final Integer i) {
        for (Integer j = 0; j < listItems.size(); j++) {
            if (mPickerType == PickerTypes.singleOption) {
                listItems.get(j).isChecked = j.equals(i);
            } else if (j.equals(i)) {
                listItems.get(j).isChecked = true;
            }
        }
        formatPickerUI();
    }

    /**
     * Checks the one item at (parentPosition, i) without unchecking any other, then redraws the
     * label.
     */
    public void selectGroupOption(final Integer parentPosition, final Integer i) {
        for (Integer j = 0; j < listGroupItems.size(); j++) {
            for (Integer k = 0; k < listGroupItems.get(j).items.size(); k++) {
                if (j.equals(parentPosition) && k.equals(i)) {
                    listGroupItems.get(j).items.get(k).isChecked = true;
                }
            }
        }
        formatPickerUI();
    }

    public TextView getPickerLabel() {
        return pickerLabel;
    }
    //endregion

    //region CONSTRUCTORS
    public EbkPickerView(final Context context) {
        super(context);
        this.context = context;
        initializeView();
    }

    /**
     * The attributes are stored before initializeView because it reads them to choose the layout
     * and settings.
     */
    public EbkPickerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mAttrs = attrs;
        initializeView();
    }


    public EbkPickerView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        mAttrs = attrs;
        initializeView();
    }
    //endregion

    //region PUBLIC METHODS
    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Asks the superclass for room for the extra states first; mergeDrawableStates needs that
        // space in the array. For example, a ViewState with one state adds one slot.
        final int[] drawableState = super.onCreateDrawableState(extraSpace +
                (actualState != null ? actualState.getrStates().length : 0));
        if (actualState != null) {
            mergeDrawableStates(drawableState, actualState.getrStates());
        }
        return drawableState;
    }

    /**
     * refreshDrawableState triggers onCreateDrawableState, so selectors in the background pick up
     * the new state.
     */
    public void setActualState(ViewState viewState) {
        actualState = viewState;
        refreshDrawableState();
    }

    /**
     * The warning icon is looked up inside the main layout; nothing happens if the layout has no
     * such view.
     */
    public void showWarningIcon(int iconDrawableResId) {
        ImageView componentAccessoryIv = pickerMainLayout.findViewById(R.id.picker_warning_iv);
        if (null != componentAccessoryIv) {
            componentAccessoryIv.setVisibility(View.VISIBLE);
            componentAccessoryIv.setImageResource(iconDrawableResId);
        }
    }

    public void hideWarningIcon() {

        ImageView componentAccessoryIv = pickerMainLayout.findViewById(R.id.picker_warning_iv);
        if (null != componentAccessoryIv) {
            componentAccessoryIv.setVisibility(View.GONE);
        }
    }

    public void showSuccess() {
        actualState = BasicViewStates.Success;
        refreshDrawableState();
    }

    /**
     * Needs pickerErrorLabel to exist, unlike showError(String), which checks it for null.
     */
    public void showError() {
        actualState = BasicViewStates.Error;
        if (pickerErrorLabel.getText().toString().isEmpty()) {
            pickerErrorLabel.setVisibility(GONE);
        } else {
            pickerErrorLabel.setVisibility(VISIBLE);
        }
        refreshDrawableState();
    }

    /**
     * Disables clicks on both the main layout and the calendar icon and dims them; cleanAllStates
     * reverses all of this.
     */
    public void disable() {
        actualState = BasicViewStates.Disabled;
        pickerMainLayout.setEnabled(false);
        pickerCalendarIcon.setEnabled(false);
        pickerArrow.setAlpha(disabledAlpha);
        pickerCalendarIcon.setAlpha(disabledAlpha);
        refreshDrawableState();
    }

    /**
     * Called by every label refresh through hideError, so refreshUI, resetUI and selectOption also
     * clear an error or disabled look. The layout must contain the main layout, calendar icon,
     * error label and arrow views, because none of them is null-checked here.
     */
    public void cleanAllStates() {
        actualState = null;
        pickerMainLayout.setEnabled(true);
        pickerCalendarIcon.setEnabled(true);
        pickerErrorLabel.setVisibility(GONE);
        pickerArrow.setAlpha(1.f);
        pickerCalendarIcon.setAlpha(1.f);
        refreshDrawableState();
    }
    //endregion

    //region PRIVATE METHODS
    private void initializeView() {
        // Default state, which formatPickerUI below immediately replaces with null through
        // cleanAllStates.
        actualState = BasicViewStates.Default;

        // XML attributes and the fixed earliest selectable date are applied only when the view
        // comes from XML. Views built in code start with no minDate.
        if (mAttrs != null) {
            getAttributesFromXmlAndStoreLocally();
            setContentDescription();
            setMinDate(new GregorianCalendar(1915, Calendar.JANUARY, 1).getTime());
        }

        // With attachToRoot true, inflate returns this view, so lookups on v and on this find the
        // same children.
        View v = LayoutInflater.from(context).inflate(mPickerLayout, this, true);
        // setup layout
        pickerMainLayout = v.findViewById(R.id.picker_main_layout);
        pickerFloatingLabelOriginal = v.findViewById(R.id.picker_floating_label_original_tv);
        pickerOutsideLabel = v.findViewById(R.id.picker_outside_label_tv);
        tooltipIb = findViewById(R.id.tooltip_ib);
        pickerFloatingLabelFloating = v.findViewById(R.id.picker_floating_label_floating_tv);
        pickerLabel = v.findViewById(R.id.picker_label_tv);
        pickerArrow = v.findViewById(R.id.picker_arrow_iv);
        pickerErrorLabel = v.findViewById(R.id.picker_error_label_tv);
        pickerCalendarIcon = v.findViewById(R.id.calendar_ib);
        // Runs before the click listener below is attached, so the calendar icon gets the default
        // listener at this point.
        formatPickerUI();

        if (pickerMainLayout != null) {
            if (pickerLayoutClickListener != null) {
                pickerMainLayout.setOnClickListener(pickerLayoutClickListener);
            } else {
                pickerMainLayout.setOnClickListener(getPickerLayoutDefaultClickListener());
            }
        }

        // Checked once at construction, so enabling accessibility later does not add the delegate
        // or the calendar icon description.
        if (AccessibilityUtils.isAccessibilityEnable(getContext())) {
            pickerCalendarIcon.setContentDescription(mContentDescription + System.lineSeparator() + context.getResources().getString(R.string.accessibilityGeneral_calendar));

            AccessibilityDelegate accessibilityDelegate = new AccessibilityDelegate() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);

                    // The spoken text combines the description, the current label, a generic
                    // picker hint, and the error message while in the Error state.
                    String pickerMessageDescription = mContentDescription;
                    if (pickerLabel != null && !pickerLabel.getText().toString().isEmpty()) {
                        pickerMessageDescription += System.lineSeparator() + pickerLabel.getText().toString();
                    }

                    pickerMessageDescription += System.lineSeparator() + getResources().getString(R.string.accessibilityGeneral_picker);
                    if (actualState == BasicViewStates.Error) {
                        pickerMessageDescription += System.lineSeparator() + mPickerErrorMessageText;
                    }

                    info.setText(pickerMessageDescription);
                }
            };

            v.findViewById(R.id.picker_main_layout).setAccessibilityDelegate(accessibilityDelegate);
        }
    }


    /**
     * Every attribute has a fallback. Missing enum ids become 0, which fromId maps to singleOption
     * and date. Missing style resources stay 0, which applyNewStyles treats as unset.
     */
    private void getAttributesFromXmlAndStoreLocally() {
        //Get the attributes specified in attrs.xml using the name we included
        TypedArray typedArray = context.obtainStyledAttributes(mAttrs, R.styleable.EbkPickerView);
        //Get attributes values
        mPickerType = PickerTypes.fromId(typedArray.getInt(R.styleable.EbkPickerView_pickerType, 0));
        mPickerDateType = PickerDateTypes.fromId(typedArray.getInt(R.styleable.EbkPickerView_pickerDateType, 0));
        mPickerFloatingLabelText = typedArray.getString(R.styleable.EbkPickerView_pickerFloatingLabelText);
        showSearchBar = typedArray.getBoolean(R.styleable.EbkPickerView_showSearchBar, false);
        showSelectAllButton = typedArray.getBoolean(R.styleable.EbkPickerView_showSelectAllButton, false);
        mPickerErrorMessageText = typedArray.getString(R.styleable.EbkPickerView_pickerErrorMessageText);
        mPickerDialogToolbarTitle = typedArray.getString(R.styleable.EbkPickerView_pickerDialogToolbarTitle);
        mPickerDialogTopLabelText = typedArray.getString(R.styleable.EbkPickerView_pickerDialogTopLabelText);
        mPickerDialogSearchEditTextHint = typedArray.getString(R.styleable.EbkPickerView_pickerDialogSearchEditTextHint);
        mPickerLayout = typedArray.getResourceId(R.styleable.EbkPickerView_pickerLayout, R.layout.picker_view);
        disabledAlpha = typedArray.getFloat(R.styleable.EbkPickerView_disabledAlpha, .4f);
        mLabelTextStyle = typedArray.getResourceId(R.styleable.EbkPickerView_pickerViewLabelTextStyle, 0);
        mTextStyle = typedArray.getResourceId(R.styleable.EbkPickerView_pickerViewTextStyle, 0);
        mBoxBackground = typedArray.getResourceId(R.styleable.EbkPickerView_pickerViewBoxBackground, 0);
        datePickerDialogStyle = typedArray.getResourceId(R.styleable.EbkPickerView_pickerDateDialogStyle, R.style.DatePickerDialog);
        mContentDescription = typedArray.getString(R.styleable.EbkPickerView_pickerContentDescription);
        mPickerOutsideLabelText = typedArray.getString(R.styleable.EbkPickerView_pickerOutsideLabel);
        mButtonDialogText = typedArray.getString(R.styleable.EbkPickerView_pickerDialogButtonText);
        mLabelTextForAllSelection = typedArray.getString(R.styleable.EbkPickerView_pickerLabelTextForAllSelection);
        firstDayOfWeekEnum = EbkDayOfWeekEnum.fromId(typedArray.getInt(R.styleable.EbkPickerView_pickerDateFirstDayOfWeek, -1));

        // The TypedArray must be recycled after reading so it can be reused by the framework.
        typedArray.recycle();
    }

    public void showPicker() {
        // The list source is chosen by priority: listItems first, then listGroupItems, then
        // customAdapter. An empty list opens nothing and does not fall through to the next source.
        if (mPickerType == PickerTypes.singleOption || mPickerType == PickerTypes.multiOption) {
            if (listItems != null) {
                if (!listItems.isEmpty()) {
                    formatSelectionDialog();
                }
            } else if (listGroupItems != null) {
                if (!listGroupItems.isEmpty()) {
                    formatSelectionGroupDialog();
                }
            } else if (customAdapter != null) {
                formatSelectionDialog();
            }
        } else if (mPickerType == PickerTypes.date) {
            // Refreshes the label before opening, so the field shows the current date while the
            // dialog is up.
            setPickerLabelTextForDate();
            EbkDatePickerDialog ebkDatePickerDialog = new EbkDatePickerDialog(mPickerDateType,
                    selectedDate -> {
                        this.selectedDate = selectedDate;
                        if (minDate != null && selectedDate.before(minDate)) {
                            this.selectedDate = minDate;
                        }
                        if (maxDate != null && this.selectedDate.after(maxDate)) {
                            this.selectedDate = maxDate;
                        }
                        setPickerLabelTextForDate();

                        // The listener receives the date exactly as the dialog delivered it, while
                        // the stored and displayed value is the clamped one.
                        if (onDateSelectedListener != null) {
                            onDateSelectedListener.onDateSelected(selectedDate);
                        }
                    }, selectedDate, minDate, maxDate, getFirstDayOfWeekEnum());
            ebkDatePickerDialog.setDialogStyle(datePickerDialogStyle);
            // The dialog's return value replaces the flag, and that stored value is passed back on
            // the next call.
            datePickerDialogOpen = ebkDatePickerDialog.show(context, datePickerDialogOpen);
        }
    }

    public void setTextStyle(int textStyle) {
        this.mTextStyle = textStyle;

        applyNewStyles();
    }

    public void setLabelTextStyle(int labelTextStyle) {
        this.mLabelTextStyle = labelTextStyle;

        applyNewStyles();
    }

    public void setBoxBackground(int boxBackground) {
        this.mBoxBackground = boxBackground;

        applyNewStyles();
    }

    /**
     * Every type other than singleOption, including date, maps to the multiOption dialog type
     * here. In practice only single and multi reach this method.
     */
    private void formatSelectionDialog() {
        EbkPickerSelectionDialog.PickerSelectionDialogTypes pickerSelectionDialogType;
        if (mPickerType == PickerTypes.singleOption) {
            pickerSelectionDialogType = EbkPickerSelectionDialog.PickerSelectionDialogTypes.singleOption;
        } else {
            pickerSelectionDialogType = EbkPickerSelectionDialog.PickerSelectionDialogTypes.multiOption;
        }

        // An interface set through setPickerDialogInterface takes precedence and the view is only
        // the fallback. Either way, the result goes to whichever callback is stored.
        if (pickerDialogInterface == null) {
            pickerDialogInterface = this;
        }
        ebkPickerSelectionDialog = EbkPickerSelectionDialog.newInstance(listItems,
                mPickerDialogToolbarTitle,
                mPickerDialogTopLabelText,
                mPickerDialogSearchEditTextHint,
                customAdapter,
                showSearchBar,
                3,
                showSelectAllButton,
                mButtonDialogText,
                pickerSelectionDialogType.id(),
                pickerDialogInterface);

        ebkPickerSelectionDialog.setSearchBarTextWatcher(searchBarTextWatcher);

        // Without a supplied manager, the context must be a FragmentActivity or the cast throws
        // ClassCastException.
        if (fragmentManager == null) {
            fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        }
        ebkPickerSelectionDialog.show(fragmentManager, TAG);
    }


    /**
     * Grouped variant: there is no custom adapter or dialog type argument, and the search watcher
     * and manager fallback work as in the flat case.
     */
    private void formatSelectionGroupDialog() {
        if (pickerDialogInterface == null) {
            pickerDialogInterface = this;
        }
        ebkPickerSelectionDialog = EbkPickerSelectionDialog.newInstance(listGroupItems,
                mPickerDialogToolbarTitle,
                mPickerDialogTopLabelText,
                mPickerDialogSearchEditTextHint,
                showSearchBar,
                3,
                showSelectAllButton,
                mButtonDialogText,
                pickerDialogInterface);

        ebkPickerSelectionDialog.setSearchBarTextWatcher(searchBarTextWatcher);

        if (fragmentManager == null) {
            fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        }
        ebkPickerSelectionDialog.show(fragmentManager, TAG);

    }

    /**
     * Central redraw. It clears state and reapplies styles, sets the floating and outside labels,
     * rebuilds the selection label and copies the error text. For date pickers it then swaps the
     * arrow for the calendar icon and clamps the date.
     */
    private void formatPickerUI() {
        cleanAllStates();
        applyNewStyles();
        // A null or empty floating text hides the resting label. The floating copy keeps its
        // visibility and is only swapped by showLabel and hideLabel.
        if (pickerFloatingLabelOriginal!= null && pickerFloatingLabelFloating!= null) {
            if (mPickerFloatingLabelText != null) {
                if (!mPickerFloatingLabelText.isEmpty()) {
                    pickerFloatingLabelOriginal.setText(mPickerFloatingLabelText);
                    pickerFloatingLabelFloating.setText(mPickerFloatingLabelText);
                    pickerFloatingLabelOriginal.setVisibility(View.VISIBLE);
                } else {
                    pickerFloatingLabelOriginal.setVisibility(View.GONE);
                }
            } else {
                pickerFloatingLabelOriginal.setVisibility(View.GONE);
            }
        }
        if (pickerOutsideLabel != null) {
            if (mPickerOutsideLabelText != null) {
                if (!mPickerOutsideLabelText.isEmpty()) {
                    pickerOutsideLabel.setVisibility(View.VISIBLE);
                    pickerOutsideLabel.setText(mPickerOutsideLabelText);
                } else {
                    pickerOutsideLabel.setVisibility(View.GONE);
                }
            } else {
                pickerOutsideLabel.setVisibility(View.GONE);
            }
        }

        // Runs before the date branch, so for date pickers the list label is computed first and
        // then replaced by the formatted date.
        checkAndSetLabelText();

        if (pickerErrorLabel != null && mPickerErrorMessageText != null) {
            pickerErrorLabel.setText(mPickerErrorMessageText);
        }

        // The calendar icon opens the same picker as the main layout, using the custom listener
        // when one is set.
        if (mPickerType == PickerTypes.date) {
            setPickerLabelTextForDate();
            if (pickerArrow != null) {
                pickerArrow.setVisibility(View.GONE);
            }
            if (pickerCalendarIcon != null) {
                pickerCalendarIcon.setVisibility(View.VISIBLE);
                if (pickerLayoutClickListener != null) {
                    pickerCalendarIcon.setOnClickListener(pickerLayoutClickListener);
                } else {
                    pickerCalendarIcon.setOnClickListener(getPickerLayoutDefaultClickListener());
                }
            }
            // The label is formatted again after each correction so the text matches the clamped
            // date.
            if (selectedDate != null) {
                if (minDate != null && selectedDate.before(minDate)) {
                    selectedDate = minDate;
                    setPickerLabelTextForDate();
                }
                if (maxDate != null && selectedDate.after(maxDate)) {
                    selectedDate = maxDate;
                    setPickerLabelTextForDate();
                }
            }
        }
    }

    /**
     * Returns the text for the field. It is null when nothing is checked, one item's textToShow
     * for a single selection, the multiple label for two or more, and the "all" text when every
     * item is checked. As a side effect it stores the checked items in selectedItems, or null when
     * none is checked.
     */
    private String getPickerLabelText(ArrayList<PickerAdapterItem> currentLisItems) {
        StringBuilder pickerLabelText = null;
        ArrayList<PickerAdapterItem> selected = null;
        ArrayList<String> labelSelected = new ArrayList<>();

        // A non-null list wins. The caller passes null to route grouped data to the second branch,
        // and when both are null the custom adapter's list is used.
        if (currentLisItems != null) {
            //get all selected items
            for (PickerAdapterItem item : currentLisItems) {
                if (item.isChecked) {
                    if (selected == null) {
                        selected = new ArrayList<>();
                    }
                    selected.add(item);
                    labelSelected.add(item.textToShow);
                }
            }
            selectedItems = selected;

            // Example for a flat list: with 5 items and 2 checked the text is the multiple label.
            // With all 5 checked it is mLabelTextForAllSelection when non-blank, else the "all"
            // string. A one-item list that is checked shows that item's own text instead of "all".
            if (!labelSelected.isEmpty()) {

                //If all selected then set the pickerLabelText to all
                if (currentLisItems.size() == selected.size()) {
                    //if there is only one option, picker label MUST display that option
                    pickerLabelText = currentLisItems.size() == 1 ? new StringBuilder(labelSelected.get(0)) :
                            StringUtils.isNotBlank(mLabelTextForAllSelection) ? new StringBuilder(mLabelTextForAllSelection) :
                                    new StringBuilder(getResources().getString(R.string.general_pickerAllLabel));
                } else {
                    if (labelSelected.size() > 1) {
                        pickerLabelText = new StringBuilder(getResources().getString(R.string.general_pickerMultipleLabel));
                        //if selected are 1, there is no need to concat ", " at the beginning
                    } else {
                        pickerLabelText = new StringBuilder(labelSelected.remove(0));
                        if (!labelSelected.isEmpty()) {
                            for (String s : labelSelected) {
                                pickerLabelText.append(", ").append(s);
                            }
                        }
                    }
                }
            }
        } else if (listGroupItems != null) {
            // The total counts items across all groups, so "all" means every item in every group
            // is checked, not every group.
            int totalCount = 0;
            for (PickerAdapterGroupItem itemGroup : listGroupItems) {
                for (PickerAdapterItem item : itemGroup.items) {
                    totalCount++;
                    if (item.isChecked) {
                        if (selected == null) {
                            selected = new ArrayList<>();
                        }
                        selected.add(item);
                        labelSelected.add(item.textToShow);
                    }
                }
            }
            selectedItems = selected;
            // Unlike the flat case, a single item that is fully selected shows the "all" text
            // rather than its own.
            if (!labelSelected.isEmpty()) {
                //If all selected then set the pickerLabelText to all
                if (totalCount == selected.size()) {
                    pickerLabelText = StringUtils.isNotBlank(mLabelTextForAllSelection) ? new StringBuilder(mLabelTextForAllSelection) :
                            new StringBuilder(getResources().getString(R.string.general_pickerAllLabel));
                } else {
                    if (labelSelected.size() > 1) {

                        pickerLabelText = new StringBuilder(getResources().getString(R.string.general_pickerMultipleLabel));
                    } else {
                        //if selected are 1, there is no need to concat ", " at the beginning
                        pickerLabelText = new StringBuilder(labelSelected.remove(0));
                        if (!labelSelected.isEmpty()) {
                            for (String s : labelSelected) {
                                pickerLabelText.append(", ").append(s);
                            }
                        }
                    }

                }

            }
        } else if (customAdapter != null) {
            // Expects getList to return PickerAdapterItem objects. Any exception, including a bad
            // cast or null list, is printed and leaves the label null.
            try {
                ArrayList<PickerAdapterItem> items = (ArrayList<PickerAdapterItem>) customAdapter.getList();
                for (PickerAdapterItem item : items) {
                    if (item.isChecked) {
                        if (selected == null) {
                            selected = new ArrayList<>();
                        }
                        selected.add(item);
                        labelSelected.add(item.textToShow);
                    }
                }

                selectedItems = selected;
                if (!labelSelected.isEmpty()) {
                    //If all selected then set the pickerLabelText to all
                    if (items.size() == selected.size()) {
                        pickerLabelText = StringUtils.isNotBlank(mLabelTextForAllSelection) ? new StringBuilder(mLabelTextForAllSelection) :
                                new StringBuilder(getResources().getString(R.string.general_pickerAllLabel));
                    } else {
                        if (labelSelected.size() > 1) {
                            pickerLabelText = new StringBuilder(getResources().getString(R.string.general_pickerMultipleLabel));
                            //if selected are 1, there is no need to concat ", " at the beginning
                        } else {
                            pickerLabelText = new StringBuilder(labelSelected.remove(0));
                            if (!labelSelected.isEmpty()) {
                                for (String s : labelSelected) {
                                    pickerLabelText.append(", ").append(s);
                                }
                            }
                        }
                    }
                }

            } catch (Exception e) {
                System.out.println(e.getLocalizedMessage());
            }

        }

        return pickerLabelText != null ? pickerLabelText.toString() : null;
    }

    public void setPickerDialogInterface(EbkPickerSelectionDialog.PickerDialogInterface pickerDialogInterface) {
        this.pickerDialogInterface = pickerDialogInterface;
    }

    /**
     * Shows the value label and, if the floating label sits in its resting position, moves it to
     * the floating copy.
     */
    private void showLabel() {
        if (pickerLabel != null) {
            pickerLabel.setVisibility(View.VISIBLE);
        }

        if (pickerFloatingLabelOriginal != null && pickerFloatingLabelFloating != null) {
            if (pickerFloatingLabelOriginal.getVisibility() == View.VISIBLE) {
                pickerFloatingLabelOriginal.setVisibility(View.GONE);
                pickerFloatingLabelFloating.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Hides the value label and moves a floating label back to its resting position; a floating
     * label that was never shown stays hidden.
     */
    private void hideLabel() {
        if (pickerLabel != null) {
            pickerLabel.setVisibility(View.GONE);
        }

        if (pickerFloatingLabelOriginal != null && pickerFloatingLabelFloating != null) {
            if (pickerFloatingLabelFloating.getVisibility() == View.VISIBLE) {
                pickerFloatingLabelOriginal.setVisibility(View.VISIBLE);
                pickerFloatingLabelFloating.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Also clears any error through hideError. When grouped data exists it is used even if
     * listItems is set, because null is passed to getPickerLabelText. The change listener fires
     * whenever the label view exists, even when the text did not change.
     */
    private void checkAndSetLabelText() {
        hideError();
        String pickerLabelText = null;
        if (listGroupItems != null) {
            pickerLabelText = getPickerLabelText(null);
        } else {
            pickerLabelText = getPickerLabelText(listItems);

        }

        if (pickerLabel != null) {
            if (pickerLabelText == null) {
                pickerLabel.setText("");
                hideLabel();
            } else {
                pickerLabel.setText(pickerLabelText);
                showLabel();
            }
            if (pickerLabelChangeListener != null) {
                pickerLabelChangeListener.onTextChanged();
            }
        }
    }

    /**
     * Does nothing when no date is selected, so the label keeps its previous text in that case.
     */
    private void setPickerLabelTextForDate() {
        hideError();
        if (selectedDate != null) {
            // Uses the first locale of the current configuration so the short date and time
            // formats follow the device language.
            Locale current = ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0);
            String dateText = "";
            // A formatter set through setDateFormatter, or one cached by an earlier call, is
            // reused. A later change of mPickerDateType therefore keeps the earlier format unless
            // a formatter is set again.
            if (dateFormatter != null) {
                dateText = dateFormatter.format(selectedDate);
            } else {
                switch (mPickerDateType) {
                    case date:

                        dateFormatter = (SimpleDateFormat) SimpleDateFormat.getDateInstance(DateFormat.SHORT,

                                current);
                        dateText = dateFormatter.format(selectedDate);
                        break;

                    case dateAndTime:
                        dateFormatter = (SimpleDateFormat) SimpleDateFormat.getDateTimeInstance(DateFormat.SHORT,
                                DateFormat.SHORT,
                                current);
                        dateText = dateFormatter.format(selectedDate);
                        break;

                    case time:
                        dateFormatter = (SimpleDateFormat) SimpleDateFormat.getTimeInstance(DateFormat.SHORT,

                                current);
                        dateText = dateFormatter.format(selectedDate);
                        break;
                }
            }
            if (pickerLabel != null) {
                pickerLabel.setText(dateText);
                showLabel();
            }
            // Fires after every formatted date, including the reformatting done by formatPickerUI
            // while clamping.
            if (pickerLabelChangeListener != null) {
                pickerLabelChangeListener.onTextChanged();
            }
        }
    }

    /**
     * Reapplies the main layout's listener, choosing the custom one when present and the
     * picker-opening default otherwise.
     */
    private void updateMainLayoutClickListener() {
        if (pickerMainLayout != null) {
            if (pickerLayoutClickListener != null) {
                pickerMainLayout.setOnClickListener(pickerLayoutClickListener);
            } else {
                pickerMainLayout.setOnClickListener(getPickerLayoutDefaultClickListener());
            }
        }
    }

    /**
     * Default behavior for a tap is to open the picker that matches mPickerType.
     */
    private OnClickListener getPickerLayoutDefaultClickListener() {
        return (view) -> {
            showPicker();
        };
    }

    /**
     * A value of 0 means unset and leaves the current look. Non-zero values need the main layout,
     * floating label and value label views to exist.
     */
    private void applyNewStyles() {
        if (mBoxBackground != 0) {
            pickerMainLayout.setBackground(context.getDrawable(mBoxBackground));
        }
        if (mLabelTextStyle != 0) {
            pickerFloatingLabelFloating.setTextAppearance(mLabelTextStyle);
        }
        if (mTextStyle != 0) {
            pickerLabel.setTextAppearance(mTextStyle);
        }
    }

    /**
     * Forwarded only while a dialog is held; otherwise the call does nothing and listItems is
     * unchanged.
     */
    public void selectElementByPosition(Integer position) {
        if (ebkPickerSelectionDialog != null) {
            ebkPickerSelectionDialog.selectElementByPosition(position);
        }
    }

    public void selectGroupElementByPosition(Integer groupPosition, Integer itemPosition) {
        if (ebkPickerSelectionDialog != null) {
            ebkPickerSelectionDialog.selectGroupElementByPosition(groupPosition, itemPosition);
        }
    }

    /**
     * Returns the label's current text: the formatted date, the selection summary or an empty
     * string.
     */
    public CharSequence getLabelText() {
        return pickerLabel.getText();
    }

    /**
     * Dismisses the held dialog but keeps the reference, so forwarding calls still reach it until
     * applySelectedItems runs.
     */
    public void closeDialog() {
        if (ebkPickerSelectionDialog != null) {
            ebkPickerSelectionDialog.dismiss();
        }
    }

    /**
     * When no description came from XML, the outside label text is used first and then the
     * floating label text. If both are null, the description stays null.
     */
    private void setContentDescription() {
        if (mContentDescription == null) { //If contentDescription was not set, check if label or floatingLabel exist and use text as contentDescription
            if (mPickerOutsideLabelText != null) {
                mContentDescription = mPickerOutsideLabelText;
            } else if (mPickerFloatingLabelText != null) {
                mContentDescription = mPickerFloatingLabelText;
            }
        }
    }

    public void setTooltipImage(Drawable image) {
            tooltipIb.setImageDrawable(image);
    }

    /**
     * An empty description leaves the tooltip button as it is. Otherwise the button is shown and,
     * on tap, opens an alert with the text centered and a single OK button.
     */
    public void setToolTip(String tooltipDescription, FragmentManager fragmentManager) {
        if (!tooltipDescription.isEmpty()) {
            if (tooltipIb != null) {
                tooltipIb.setVisibility(View.VISIBLE);
                tooltipIb.setContentDescription(
                        mContentDescription + System.lineSeparator() +
                                getResources().getString(R.string.accessibilityGeneral_tooltip));
                tooltipIb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The OK button needs a listener object; its body is empty, so tapping it
                        // does nothing beyond what the alert itself does.
                        EbkAlertButtonClickInterface clickFirstListener = new EbkAlertButtonClickInterface() {
                            @Override
                            public void buttonClicked() {

                            }
                        };


                        // Uses the manager passed to setToolTip, not the view's own
                        // fragmentManager field.
                        EbkAlertView alertView = EbkAlertView.createAlert(
                                EbkAlertView.AlertType.OTHER.id());
                        EbkAlertTextObject textObject = new EbkAlertTextObject(tooltipDescription);
                        textObject.setTextGravity(Gravity.CENTER);
                        alertView.mMessageInfo = textObject;
                        alertView.mFirstButton = new EbkAlertButtonObject(getResources().getString(R.string.general_ok),
                                clickFirstListener);
                        alertView.show(fragmentManager, EbkAlertView.TAG);
                    }
                });
            }
        }
    }

    public EbkDayOfWeekEnum getFirstDayOfWeekEnum() {
        return firstDayOfWeekEnum;
    }

    public void setFirstDayOfWeekEnum(EbkDayOfWeekEnum firstDayOfWeekEnum) {
        this.firstDayOfWeekEnum = firstDayOfWeekEnum;
    }
    //endregion

    @Override
    public void applySelectedItems(final ArrayList<?> returnedItems) {
        // Dialog callback. Dropping the dialog reference makes later getSelectedItems and
        // getSelectedPositions calls read from the item lists.
        selectedItems = returnedItems;
        ebkPickerSelectionDialog = null;
        // For single choice on a flat list, the returned item is looked up by indexOf and
        // re-selected so only it stays checked. If it is not found, index -1 unchecks everything.
        // Every other case just rebuilds the label from the current isChecked flags.
        if (returnedItems.size() > 0 && mPickerType == PickerTypes.singleOption && listItems != null) {
            //region GET INDEX OF SELECTED ITEM
            int index = listItems.indexOf(returnedItems.get(0));
            selectOption(index);
            //endregion
        } else {
            checkAndSetLabelText();
        }
    }

    //region INNER CLASSES
    public enum PickerTypes {
        /**
         * Ids match the integer values read from the pickerType XML attribute.
         */
        singleOption(0),
        multiOption(1),
        date(2);

        private final int mValue;

        PickerTypes(int val) {
            mValue = val;
        }

        /**
         * Unknown ids fall back to singleOption; for example, 7 gives singleOption.
         */
        public static PickerTypes fromId(int id) {
            for (PickerTypes type : values()) {
                if (type.id() == id) {
                    return type;
                }
            }
            return singleOption;
        }

        public int id() {
            return mValue;
        }
    }

    public enum PickerDateTypes {
        date(0),
        dateAndTime(1),
        time(2);

        private final int mValue;

        PickerDateTypes(int val) {
            mValue = val;
        }

        /**
         * Unknown ids fall back to date; the ids follow the pickerDateType XML attribute.
         */
        public static PickerDateTypes fromId(int id) {
            for (PickerDateTypes type : values()) {
                if (type.id() == id) {
                    return type;
                }
            }
            return date;
        }

        public int id() {
            return mValue;
        }
    }

    /**
     * Called after each label update from checkAndSetLabelText or setPickerLabelTextForDate. It
     * extends Serializable because the view keeps it in a non-transient field.
     */
    public interface PickerLabelChangeListener extends Serializable {
        public void onTextChanged();
    }
    //endregion
}
