/*
 * Builds a filter dialog from a list of GenericFilterObject descriptions and hands the user's
 * choices back as GenericFilterResult entries. A caller picks a showGenericFilter factory, which
 * stores the descriptions in the fragment arguments and attaches the callback; onCreate reads them
 * back, and onCreateView inflates one row per description through constructFilter. When the apply
 * button is pressed, getDataFromFilter walks the descriptions again by index and reads each row's
 * widgets. It also fills the startDate and endDate fields, which dateValidations checks before the
 * callback fires and the dialog closes. The row order in the container must therefore match the
 * description order.
 */
package com.obledor.android.ebankitdemo.controller;

import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.obledor.com.uicomponents.pickerView.adapters.PickerAdapterItem;
import android.obledor.com.uicomponents.topAlertView.EbkTopAlertTextObject;
import android.obledor.com.uicomponents.topAlertView.EbkTopAlertView;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.core.utils.GlobalizationDateUtils;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.components.DialogContainer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

/**
 * titleTextView and containerViewGroup, used in onCreateView, are not declared here and are
 * inherited from DialogContainer, whose onCreateView also supplies the view this class returns.
 */
public class GenericFilterDialog extends DialogContainer {

    public static String TAG = "GenericFilterDialog";

    /**
     * Argument keys shared by the showGenericFilter factories and onCreate; a key written by a
     * factory must match the key read back, or that value comes back null.
     */
    private static final String FILTER_OBJECTS_TAG = "FILTER_OBJECTS_TAG";
    private static final String FILTER_DIALOG_INTERFACE_TAG = "FILTER_DIALOG_INTERFACE_TAG";
    private static final String TITLE_TAG = "TITLE_TAG";
    private static final String IS_SCHEDULED_ORDERS_TAG = "IS_SCHEDULED_ORDERS_TAG";
    private static final String DEFAULT_FILTER_OBJECTS_TAG = "DEFAULT_FILTER_OBJECTS_TAG";

    /**
     * Row descriptions in display order; description i pairs with child i of
     * filterObjectsContainerLL, because getDataFromFilter matches them by position.
     */
    private List<GenericFilterObject> filterObjects;
    private LinearLayout filterObjectsContainerLL;
    private String title;
    /**
     * Set directly on the instance by the factories rather than stored in the arguments Bundle, so
     * onCreate does not restore it.
     */
    private GenericFilterDialogInterface genericFilterDialogInterface;
    /**
     * The alert currently shown, kept so that showDialogTopErrorMessage can dismiss it before
     * showing the next one.
     */
    private EbkTopAlertView ebkTopAlertView;
    /**
     * onCreate overwrites this with Bundle.getBoolean, which yields false when the key is absent,
     * as with the two factories that never store it.
     */
    private Boolean isScheduledOrders = false;
    /**
     * Display-formatted dates written only by the INPUT_TYPE_DATE_RANGE branch of
     * getDataFromFilter and read by dateValidations; without a date-range row they stay null and
     * every date check is skipped.
     */
    private String startDate = null;
    private String endDate = null;
    private List<GenericFilterObject> defaultFilterObjects;

    /**
     * Row type codes: each selects a branch in constructFilter and getDataFromFilter and is copied
     * into GenericFilterResult's filterType; within this class the values are only compared, never
     * computed.
     */
    public static final int INPUT_TYPE_STRING = 136598;
    public static final int INPUT_TYPE_SECTION = 216670;
    public static final int INPUT_TYPE_MULTICHOICE = 216679;
    public static final int INPUT_TYPE_RADIO_GROUP = 235341;
    public static final int INPUT_TYPE_DATE_RANGE = 654986;
    public static final int INPUT_TYPE_DATE = 654987;
    public static final int INPUT_TYPE_SPINNER = 659874;
    public static final int INPUT_TYPE_AMOUNT_RANGE = 678968;
    public static final int INPUT_TYPE_AMOUNT = 678969;
    public static final int INPUT_TYPE_PICKER = 679023;
    public static final int INPUT_TYPE_SECTION_TITLE = 679025;

    /**
     * One entry per non-null description, holding the row's type code, the value read from its
     * widgets and, for some types, the selected positions. It is a non-static inner class, so each
     * instance needs an enclosing dialog; in this class only getDataFromFilter creates them.
     */
    public class GenericFilterResult {
        private int filterType;
        /**
         * Shape depends on the type: amount range and date range give a two-element list, amount
         * and date a one-element list, multichoice a list of ids or null, spinner and string a
         * String, radio group the Integer 0 or 1, sections their label text, picker a String, a
         * Date or null.
         */
        private Object result;
        /**
         * An Integer array of checked positions for multichoice rows, a single Integer position
         * for spinner and single-option picker rows, and null for all other types.
         */
        private Object resultIndex;

        public GenericFilterResult(int filterType, Object result, Object resultIndex) {
            this.filterType = filterType;
            this.result = result;
            this.resultIndex = resultIndex;
        }

        public int getFilterType() {
            return filterType;
        }

        void setFilterType(int filterType) {
            this.filterType = filterType;
        }

        public Object getResult() {
            return result;
        }

        public void setResult(Object result) {
            this.result = result;
        }

        public Object getResultIndex() {
            return resultIndex;
        }

        void setResultIndex(Object resultIndex) {
            this.resultIndex = resultIndex;
        }

    }

    /**
     * Receives the results only after the apply button passes dateValidations; the list follows
     * the order of the non-null descriptions, and section rows are included as plain text entries.
     */
    public interface GenericFilterDialogInterface extends Serializable {

        void onSearchClicked(ArrayList<GenericFilterResult> list);

    }


    /**
     * Stores the descriptions and title in the arguments and returns the instance without showing
     * it, so the caller must still show it. A null title makes onCreateView fall back to the
     * filter_generic_title string.
     */
    public static GenericFilterDialog showGenericFilter(GenericFilterDialogInterface genericFilterDialogInterface, String title, ArrayList<GenericFilterObject> filterObjects) {
        GenericFilterDialog genericFilterDialog = new GenericFilterDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(FILTER_OBJECTS_TAG, filterObjects);
        bundle.putString(TITLE_TAG, title);
        genericFilterDialog.setArguments(bundle);
        genericFilterDialog.setGenericFilterDialogInterface(genericFilterDialogInterface);

        return genericFilterDialog;
    }

    /**
     * Same as above but without a title, so the default title string is used and isScheduledOrders
     * stays false.
     */
    public static GenericFilterDialog showGenericFilter(GenericFilterDialogInterface genericFilterDialogInterface, ArrayList<GenericFilterObject> filterObjects) {
        GenericFilterDialog genericFilterDialog = new GenericFilterDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(FILTER_OBJECTS_TAG, filterObjects);
        genericFilterDialog.setArguments(bundle);
        genericFilterDialog.setGenericFilterDialogInterface(genericFilterDialogInterface);

        return genericFilterDialog;
    }

    /**
     * The only factory that stores isScheduledOrders and the default descriptions; true skips the
     * end-date-against-today check in dateValidations, while a null Boolean reads back as false.
     */
    public static GenericFilterDialog showGenericFilter(GenericFilterDialogInterface genericFilterDialogInterface, ArrayList<GenericFilterObject> filterObjects, Boolean isScheduledOrders, ArrayList<GenericFilterObject> defaultFilterObjects) {
        GenericFilterDialog genericFilterDialog = new GenericFilterDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(FILTER_OBJECTS_TAG, filterObjects);
        bundle.putSerializable(IS_SCHEDULED_ORDERS_TAG, isScheduledOrders);
        bundle.putSerializable(DEFAULT_FILTER_OBJECTS_TAG, defaultFilterObjects);
        genericFilterDialog.setArguments(bundle);
        genericFilterDialog.setGenericFilterDialogInterface(genericFilterDialogInterface);

        return genericFilterDialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getDialog() is used here, after the dialog exists, to set the window's animation style
        // from R.style.DialogSlideUp.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogSlideUp;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // Without arguments every field keeps its default, leaving filterObjects null, and
        // constructFilter needs a non-null list; every factory here supplies arguments.
        if (getArguments() == null)
            return;

        if (bundle.getString(TITLE_TAG) != null)
            title = bundle.getString(TITLE_TAG);

        // Unchecked cast; the factories store an ArrayList of GenericFilterObject under this key.
        if (bundle.getSerializable(FILTER_OBJECTS_TAG) != null)
            filterObjects = (List<GenericFilterObject>) bundle.getSerializable(FILTER_OBJECTS_TAG);

        // getBoolean returns false when the key is missing or its stored value is null.
        isScheduledOrders = bundle.getBoolean(IS_SCHEDULED_ORDERS_TAG);

        if (bundle.getSerializable(DEFAULT_FILTER_OBJECTS_TAG) != null)
            defaultFilterObjects = (List<GenericFilterObject>) bundle.getSerializable(DEFAULT_FILTER_OBJECTS_TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The superclass view, not the inflated layout, is what this method returns; the layout is
        // placed inside the inherited containerViewGroup below.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        SuperRelativeLayout layout = (SuperRelativeLayout) inflater.inflate(R.layout.generic_filter_dialog_layout, container, false);
        layout.hideLoadingView();

        if (title == null) {
            titleTextView.setText(getString(R.string.filter_generic_title));
        } else {
            titleTextView.setText(title);
        }


        EbkButton applyButton = layout.findViewById(R.id.generic_filter_dialog_apply_bt);
        // getDataFromFilter must run before dateValidations because it refreshes startDate and
        // endDate. The callback and dismiss run only when dateValidations returns false; on an
        // error the dialog stays open with an alert.
        applyButton.setOnClickListener((v) -> {

            ArrayList<GenericFilterResult> results = getDataFromFilter();

            if (!dateValidations()) {
                genericFilterDialogInterface.onSearchClicked(results);
                dismiss();
            }

        });

        // Must be looked up before constructFilter, which clears this container and inflates the
        // rows into it.
        filterObjectsContainerLL = layout.findViewById(R.id.generic_filter_dialog_container_ll);

        containerViewGroup.addView(layout);
        containerViewGroup.invalidate();


        // Runs on every onCreateView; the removeAllViews call inside constructFilter keeps rows
        // from being added twice.
        constructFilter(filterObjects);
        return view;
    }

    /**
     * Inflates one LinearLayout row per description, sets up its widgets from that description and
     * appends it, so child i belongs to description i. An input type with no case returns at once,
     * so that description and all later ones get no row.
     */
    private void constructFilter(List<GenericFilterObject> filterList) {

        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        filterObjectsContainerLL.removeAllViews();

        for (int i = 0; i < filterList.size(); i++) {
            GenericFilterObject filterObject = filterList.get(i);
            LinearLayout container;


            switch (filterObject.inputType) {

                // The minimum field uses firstOptionLabel and startValue, the maximum field
                // secondOptionLabel and endValue, as filled by the six-string or ten-argument
                // constructor.
                case INPUT_TYPE_AMOUNT_RANGE:
                    //inflate range layout on the container
                    container = (LinearLayout) layoutInflater.inflate(R.layout.generic_filter_dialog_amount_range_layout, filterObjectsContainerLL, false);

                    EbkEditTextView cetv_min = container.findViewById(R.id.generic_filter_dialog_amount_min_cetv);
                    cetv_min.setLabelText(filterObject.firstOptionLabel);
                    cetv_min.setText(filterObject.startValue);

                    EbkEditTextView cetv_max = container.findViewById(R.id.generic_filter_dialog_amount_max_cetv);
                    cetv_max.setLabelText(filterObject.secondOptionLabel);
                    cetv_max.setText(filterObject.endValue);
                    break;

                case INPUT_TYPE_AMOUNT:
                    //inflate amount layout on the container
                    container = (LinearLayout) layoutInflater.inflate(R.layout.generic_filter_dialog_amount_layout, filterObjectsContainerLL, false);

                    EbkEditTextView cetv = container.findViewById(R.id.generic_filter_dialog_amount_cetv);

                    cetv.setLabelText(filterObject.firstOptionLabel);
                    cetv.setText(filterObject.startValue);
                    break;

                case INPUT_TYPE_MULTICHOICE:
                    //inflate picker layout on the container
                    container = (LinearLayout) layoutInflater.inflate(R.layout.generic_filter_dialog_picker_default_layout, filterObjectsContainerLL, false);

                    EbkPickerView picker = container.findViewById(R.id.generic_filter_dialog_picker);

                    ArrayList<PickerAdapterItem> pickerAdapterItems = new ArrayList<>();
                    // Items follow itemsNameList order, so a picker position is also the index
                    // into itemsNameList and, when results are read, into itemsIdList.
                    for (int counter = 0; counter < filterObject.itemsNameList.size(); counter++) {
                        pickerAdapterItems.add(new PickerAdapterItem(filterObject.itemsNameList.get(counter)));
                    }
                    // Preselected indexes beyond the item list are ignored; for example, with
                    // three names the indexes {0, 5} check only the first item.
                    if (!(filterObject.selectedItemsIndexArray == null || filterObject.selectedItemsIndexArray.length == 0)) {

                        for (Integer integer:
                                filterObject.selectedItemsIndexArray) {
                            if(pickerAdapterItems.size()>integer)
                                pickerAdapterItems.get(integer).isChecked = true;
                        }
                    }

                    picker.setPickerType(EbkPickerView.PickerTypes.multiOption);
                    picker.setListItems(pickerAdapterItems);
                    picker.setPickerFloatingLabelText(filterObject.titleText);
                    picker.setPickerDialogToolbarTitle(filterObject.titleText);
                    picker.refreshUI();
                    break;

                case INPUT_TYPE_SPINNER:
                    //inflate single-option picker layout on the container
                    container = (LinearLayout) layoutInflater.inflate(R.layout.generic_filter_dialog_picker_default_layout, filterObjectsContainerLL, false);

                    EbkPickerView pickerSpinner = container.findViewById(R.id.generic_filter_dialog_picker);

                    ArrayList<PickerAdapterItem> pickerAdapterItems2 = new ArrayList<>();
                    // Items are added only when selectedItemIndex is non-null, so a spinner built
                    // with a null index gets an empty list. For example, names [A, B, C] with
                    // index 1 produce A, then B checked, then C.
                    for (int counter = 0; counter < filterObject.itemsNameList.size(); counter++) {
                        if(filterObject.selectedItemIndex != null) {
                            if (filterObject.selectedItemIndex == counter) {
                                pickerAdapterItems2.add(new PickerAdapterItem(filterObject.itemsNameList.get(counter), true) );
                            }else{
                                pickerAdapterItems2.add(new PickerAdapterItem(filterObject.itemsNameList.get(counter)));
                            }
                        }
                    }

                    pickerSpinner.setPickerType(EbkPickerView.PickerTypes.singleOption);
                    pickerSpinner.setListItems(pickerAdapterItems2);
                    pickerSpinner.setPickerFloatingLabelText(filterObject.titleText);
                    pickerSpinner.setPickerDialogToolbarTitle(filterObject.titleText);
                    pickerSpinner.refreshUI();
                    break;
                case INPUT_TYPE_DATE:
                    //inflate date picker layout on the container
                    container = (LinearLayout) layoutInflater.inflate(R.layout.generic_filter_dialog_picker_default_layout, filterObjectsContainerLL, false);

                    EbkPickerView pickerDate = container.findViewById(R.id.generic_filter_dialog_picker);

                    pickerDate.setPickerType(EbkPickerView.PickerTypes.date);
                    // Only a non-zero millisecond value is applied; zero leaves the picker without
                    // a selected date. The string is parsed a second time to build the Date.
                    if (DateUtils.getMillisFromDisplayString(filterObject.startValue) != 0)
                        pickerDate.setSelectedDate(new Date(DateUtils.getMillisFromDisplayString(filterObject.startValue)));
                    pickerDate.setPickerFloatingLabelText(filterObject.firstOptionLabel);
                    pickerDate.refreshUI();
                    break;
                case INPUT_TYPE_DATE_RANGE:
                    //inflate date range layout on the container

                    container = (LinearLayout) layoutInflater.inflate(R.layout.generic_filter_dialog_date_range_layout, filterObjectsContainerLL, false);

                    // Values are parsed with GlobalizationDateUtils here, while getDataFromFilter
                    // formats them with DateUtils. An empty value leaves the picker unset, and a
                    // null bound skips setMinDate or setMaxDate.
                    EbkPickerView pickerDateStart = container.findViewById(R.id.generic_filter_dialog_date_start_date_picker);
                    if (!TextUtils.isEmpty(filterObject.startValue)) {
                        pickerDateStart.setSelectedDate(new Date(GlobalizationDateUtils.getMillisFromDisplayString(filterObject.startValue)));
                    }
                    if (filterObject.startMinDate != null)
                        pickerDateStart.setMinDate(filterObject.startMinDate);
                    if (filterObject.startMaxDate != null)
                        pickerDateStart.setMaxDate(filterObject.startMaxDate);
                    pickerDateStart.setPickerFloatingLabelText(filterObject.firstOptionLabel);
                    pickerDateStart.refreshUI();

                    EbkPickerView pickerDateEnd = container.findViewById(R.id.generic_filter_dialog_date_end_date_picker);
                    if (!TextUtils.isEmpty(filterObject.endValue)) {
                        pickerDateEnd.setSelectedDate(new Date(GlobalizationDateUtils.getMillisFromDisplayString(filterObject.endValue)));
                    }
                    if (filterObject.endMinDate != null)
                        pickerDateEnd.setMinDate(filterObject.endMinDate);
                    if (filterObject.endMaxDate != null)
                        pickerDateEnd.setMaxDate(filterObject.endMaxDate);
                    pickerDateEnd.setPickerFloatingLabelText(filterObject.secondOptionLabel);
                    pickerDateEnd.refreshUI();
                    break;
                case INPUT_TYPE_RADIO_GROUP:
                    //inflate radio group layout on the container
                    container = (LinearLayout) layoutInflater.inflate(R.layout.generic_filter_dialog_radio_group_layout, filterObjectsContainerLL, false);

                    // This local title hides the dialog's title field inside this case.
                    TextView title = container.findViewById(R.id.generic_filter_dialog_radio_title_tv);
                    title.setText(filterObject.titleText);
                    title.setVisibility(View.VISIBLE);

                    RadioButton rb1 = container.findViewById(R.id.generic_filter_dialog_radio_first_rb);
                    RadioButton rb2 = container.findViewById(R.id.generic_filter_dialog_radio_second_rb);

                    // An empty label keeps the radio button's text from the layout; both labels
                    // must be non-null because equals is called on them.
                    if (!filterObject.firstOptionLabel.equals("")) {
                        rb1.setText(filterObject.firstOptionLabel);
                    }

                    if (!filterObject.secondOptionLabel.equals("")) {
                        rb2.setText(filterObject.secondOptionLabel);
                    }


                    // Index 0 checks the first button; any other value, such as 1 or 7, checks the
                    // second, which getDataFromFilter later reads back as 1.
                    if (filterObject.selectedOptionIndex == 0) {
                        rb1.setChecked(true);
                        rb2.setChecked(false);
                    } else {
                        rb1.setChecked(false);
                        rb2.setChecked(true);
                    }
                    break;
                case INPUT_TYPE_SECTION:
                    //inflate section layout on the container
                    container = (LinearLayout) layoutInflater.inflate(R.layout.generic_filter_dialog_section_layout, filterObjectsContainerLL, false);

                    View whiteHeaderView = container.findViewById(R.id.generic_filter_dialog_section_white_header_view);
                    View grayHeaderView = container.findViewById(R.id.generic_filter_dialog_section_gray_header_view);

                    // A section in the first position shows only the white header view; a section
                    // in any later position also shows the gray header view.
                    if (i == 0) {
                        whiteHeaderView.setVisibility(View.VISIBLE);
                        grayHeaderView.setVisibility(View.GONE);
                    } else {
                        whiteHeaderView.setVisibility(View.VISIBLE);
                        grayHeaderView.setVisibility(View.VISIBLE);
                    }

                    // color comes from the (int, int, String) constructor; every other constructor
                    // leaves it 0.
                    container.setBackgroundColor(filterObject.color);

                    TextView sectionLabel = container.findViewById(R.id.generic_filter_dialog_section_label_tv);
                    // An empty or null title hides the label, but getDataFromFilter still reads
                    // its text, which is then whatever the layout holds.
                    if (TextUtils.isEmpty(filterObject.titleText))
                        sectionLabel.setVisibility(View.GONE);
                    else
                        sectionLabel.setText(filterObject.titleText);
                    break;
                case INPUT_TYPE_SECTION_TITLE:
                    container = (LinearLayout) layoutInflater.inflate(R.layout.generic_filter_dialog_section_title_layout, filterObjectsContainerLL, false);
                    TextView titleLabel = container.findViewById(R.id.generic_filter_dialog_section_title_label_tv);
                    if (TextUtils.isEmpty(filterObject.titleText))
                        titleLabel.setVisibility(View.GONE);
                    else
                        titleLabel.setText(filterObject.titleText);
                    break;
                case INPUT_TYPE_STRING:
                    //inflate string layout on the container
                    container = (LinearLayout) layoutInflater.inflate(R.layout.generic_filter_dialog_string_layout, filterObjectsContainerLL, false);

                    // titleText becomes the field label and firstOptionLabel its initial text, as
                    // filled by the (int, String, String) constructor.
                    EbkEditTextView cetvString = container.findViewById(R.id.generic_filter_dialog_string_cetv);
                    cetvString.setLabelText(filterObject.titleText);
                    cetvString.setText(filterObject.firstOptionLabel);
                    break;
                case INPUT_TYPE_PICKER:
                    //inflate generic picker layout on the container
                    container = (LinearLayout) layoutInflater.inflate(R.layout.generic_filter_dialog_picker_default_layout, filterObjectsContainerLL, false);

                    // The picker type comes from the description; items and a preselected date are
                    // applied only when non-null. The floating label uses pickerLabel, while the
                    // dialog toolbar uses titleText.
                    EbkPickerView pickerGeneric = container.findViewById(R.id.generic_filter_dialog_picker);
                    pickerGeneric.setPickerType(filterObject.pickerType);
                    if (filterObject.pickerAdapterItemsNameList != null)
                        pickerGeneric.setListItems(filterObject.pickerAdapterItemsNameList);
                    if (filterObject.date != null)
                        pickerGeneric.setSelectedDate(filterObject.date);
                    pickerGeneric.setPickerFloatingLabelText(filterObject.pickerLabel);
                    pickerGeneric.setPickerDialogToolbarTitle(filterObject.titleText);
                    pickerGeneric.refreshUI();
                    break;
                default:
                    return;
            }

            // Appending in loop order keeps each child index equal to its description index.
            filterObjectsContainerLL.addView(container);
        }
    }

    /**
     * Describes one row. Each constructor fills only the fields its row types read and leaves the
     * rest at their defaults: empty startValue, endValue and pickerLabel, empty item lists, null
     * dates and indexes, color 0 and selectedOptionIndex 0. The inputType passed in, not the
     * constructor chosen, decides how the row is built and read. Instances travel in the arguments
     * Bundle inside a serialized ArrayList.
     */
    public static class GenericFilterObject implements Serializable {

        public int inputType;
        public int color;
        String titleText, firstOptionLabel, secondOptionLabel;
        /**
         * Parallel lists: picker position p shows itemsNameList[p] and reports itemsIdList[p], so
         * both lists need the same order.
         */
        List<String> itemsNameList = new ArrayList<>();
        List<String> itemsIdList = new ArrayList<>();
        ArrayList<PickerAdapterItem> pickerAdapterItemsNameList =new ArrayList<>();
        ArrayList<PickerAdapterItem> pickerAdapterItemsIdList =new ArrayList<>();
        /**
         * Used only by spinner rows; when it is null the spinner is built with no items.
         */
        Integer selectedItemIndex = null;
        /**
         * For radio groups, 0 checks the first button and any other value checks the second.
         */
        int selectedOptionIndex;
        Integer[] selectedItemsIndexArray;
        /**
         * Empty by default, which the date-range row treats as no preselected date.
         */
        String startValue = "", endValue = "";
        EbkPickerView.PickerTypes pickerType;
        String pickerDialogToolbarTitle;
        String pickerLabel = "";
        /**
         * date is read only by picker rows; the four bounds only by date-range rows.
         */
        Date date, startMinDate = null, startMaxDate = null, endMinDate = null, endMaxDate = null;

        /**
         * Suits amount-range and unbounded date-range rows: labels for the two fields plus their
         * start and end values.
         */
        public GenericFilterObject(int inputType, String titleText, String firstOptionLabel, String secondOptionLabel, String startValue, String endValue) {
            this.inputType = inputType;
            this.titleText = titleText;
            this.firstOptionLabel = firstOptionLabel;
            this.secondOptionLabel = secondOptionLabel;
            this.startValue = startValue;
            this.endValue = endValue;
        }

        /**
         * Date-range rows with optional bounds for each picker; a null bound is not applied.
         */
        public GenericFilterObject(int inputType, String titleText, String firstOptionLabel, String secondOptionLabel, String startValue, Date startMinDate, Date startMaxDate, String endValue, Date endMinDate, Date endMaxDate) {
            this.inputType = inputType;
            this.titleText = titleText;
            this.firstOptionLabel = firstOptionLabel;
            this.secondOptionLabel = secondOptionLabel;
            this.startValue = startValue;
            this.startMinDate = startMinDate;
            this.startMaxDate = startMaxDate;
            this.endValue = endValue;
            this.endMinDate = endMinDate;
            this.endMaxDate = endMaxDate;
        }

        /**
         * Single-field rows such as amount and date, which read firstOptionLabel as the label and
         * startValue as the value.
         */
        public GenericFilterObject(int inputType, String titleText, String firstOptionLabel, String startValue) {
            this.inputType = inputType;
            this.titleText = titleText;
            this.firstOptionLabel = firstOptionLabel;
            this.startValue = startValue;
        }

        /**
         * Spinner rows: names are shown, ids reported, and selectedItemIndex is the preselected
         * position.
         */
        public GenericFilterObject(int inputType, String titleText, List<String> itemsNameList, List<String> itemsIdList, Integer selectedItemIndex) {
            this.inputType = inputType;
            this.titleText = titleText;
            this.itemsNameList = itemsNameList;
            this.itemsIdList = itemsIdList;
            this.selectedItemIndex = selectedItemIndex;
        }

        /**
         * Multichoice rows; the preselection is kept only when both it and itemsNameList are
         * non-null, otherwise it stays null and nothing is checked.
         */
        public GenericFilterObject(int inputType, String titleText, List<String> itemsNameList, List<String> itemsIdList, Integer[] selectedItemsIndexArray) {
            this.inputType = inputType;
            this.titleText = titleText;
            this.itemsNameList = itemsNameList;
            this.itemsIdList = itemsIdList;
            if(selectedItemsIndexArray != null && itemsNameList != null) {
                this.selectedItemsIndexArray = selectedItemsIndexArray;
            }
        }

        /**
         * Radio-group rows: the two button labels plus the index of the button that starts
         * checked.
         */
        public GenericFilterObject(int inputType, String titleText, String firstOptionLabel, String secondOptionLabel, int selectedOptionIndex) {
            this.inputType = inputType;
            this.titleText = titleText;
            this.firstOptionLabel = firstOptionLabel;
            this.secondOptionLabel = secondOptionLabel;
            this.selectedOptionIndex = selectedOptionIndex;
        }

        /**
         * String rows, and section-title rows, which read only titleText.
         */
        public GenericFilterObject(int inputType, String titleText, String firstOptionLabel) {
            this.inputType = inputType;
            this.titleText = titleText;
            this.firstOptionLabel = firstOptionLabel;
        }

        /**
         * Section rows: the background color and the label text.
         */
        public GenericFilterObject(int inputType, int color, String titleText){
            this.inputType = inputType;
            this.color = color;
            this.titleText = titleText;
        }

        /**
         * inputType is the fourth parameter here, unlike the other constructors. Used for picker
         * rows with items, with the label in pickerLabel.
         */
        public GenericFilterObject(String titleText, String startValue, EbkPickerView.PickerTypes pickerType, int inputType, String pickerLabel, ArrayList<PickerAdapterItem> pickerAdapterItemsNameList, ArrayList<PickerAdapterItem> pickerAdapterItemsIdList) {
            this.inputType = inputType;
            this.titleText = titleText;
            this.startValue = startValue;
            this.pickerType = pickerType;
            this.pickerLabel = pickerLabel;
            this.pickerAdapterItemsNameList = pickerAdapterItemsNameList;
            this.pickerAdapterItemsIdList = pickerAdapterItemsIdList;
        }

        /**
         * Picker rows with a preselected date; the item lists keep their empty defaults.
         */
        public GenericFilterObject(String titleText, String startValue, EbkPickerView.PickerTypes pickerType, int inputType, String pickerLabel, Date date) {
            this.inputType = inputType;
            this.titleText = titleText;
            this.startValue = startValue;
            this.pickerType = pickerType;
            this.pickerLabel = pickerLabel;
            this.date = date;
        }
    }

    private void setGenericFilterDialogInterface(GenericFilterDialogInterface genericFilterDialogInterface) {
        this.genericFilterDialogInterface = genericFilterDialogInterface;
    }

    /**
     * Walks filterObjects by index and reads child i of the container for description i, so it
     * relies on constructFilter having built a row for each description. Null descriptions add no
     * entry, so the result can be shorter than the description list. As a side effect it
     * overwrites startDate and endDate.
     */
    private ArrayList<GenericFilterResult> getDataFromFilter() {

        ArrayList<GenericFilterResult> list = new ArrayList<>();
        List<GenericFilterObject> filterObjectList = filterObjects;

        for (int i = 0; i < filterObjectList.size(); i++) {
            GenericFilterObject filterObject = filterObjectList.get(i);

            if (filterObject != null) {

                View view = filterObjectsContainerLL.getChildAt(i);
                // Starts with type 0 and nulls; every case overwrites the type, and only some set
                // resultIndex.
                GenericFilterResult genericFilterResult = new GenericFilterResult(0,null,null);
                Object result = null;

                switch (filterObject.inputType) {
                    case INPUT_TYPE_AMOUNT_RANGE:
                        EbkEditTextView cetv_min = view.findViewById(R.id.generic_filter_dialog_amount_min_cetv);
                        String value1 = cetv_min.getText();
                        EbkEditTextView cetv_max = view.findViewById(R.id.generic_filter_dialog_amount_max_cetv);
                        String value2 = cetv_max.getText();

                        ArrayList<String> valueList = new ArrayList<>();
                        // Empty text is reported as null, and the list always holds two entries
                        // with the minimum first; for example, an empty minimum and a maximum of
                        // 500 give [null, "500"].
                        if (value1.isEmpty()) {
                            value1 = null;
                        }
                        if (value2.isEmpty()) {
                            value2 = null;
                        }
                        valueList.add(value1);
                        valueList.add(value2);
                        result = valueList;

                        genericFilterResult.setFilterType(INPUT_TYPE_AMOUNT_RANGE);
                        genericFilterResult.setResult(result);

                        break;

                    case INPUT_TYPE_AMOUNT:
                        EbkEditTextView cetv = view.findViewById(R.id.generic_filter_dialog_amount_cetv);
                        String value = cetv.getText();

                        // A one-element list, holding null when the field is empty.
                        if (value.isEmpty()) {
                            value = null;
                        }
                        ArrayList<String> valueList2 = new ArrayList<>();
                        valueList2.add(value);
                        result = valueList2;

                        genericFilterResult.setFilterType(INPUT_TYPE_AMOUNT);
                        genericFilterResult.setResult(result);

                        break;

                    case INPUT_TYPE_MULTICHOICE:
                        EbkPickerView pickerView = view.findViewById(R.id.generic_filter_dialog_picker);
                        ArrayList<String> valueList4 = null;

                        // A selection is accepted only when it is non-empty and no larger than
                        // itemsIdList; each position is then mapped to its id. For example,
                        // positions [0, 2] with ids [x, y, z] give result [x, z] and resultIndex
                        // {0, 2}. Otherwise both stay null.
                        if(pickerView.getSelectedPositions()!= null && !pickerView.getSelectedPositions().isEmpty()
                                && pickerView.getSelectedPositions().size() <= filterObject.itemsIdList.size()) {
                            valueList4 = new ArrayList<>();
                            Integer integerArray[] =  new Integer[pickerView.getSelectedPositions().size()];
                            for (int counter = 0; counter < pickerView.getSelectedPositions().size(); counter++) {
                                integerArray[counter] = pickerView.getSelectedPositions().get(counter);
                                valueList4.add(filterObject.itemsIdList.get(pickerView.getSelectedPositions().get(counter)));
                            }
                            result = integerArray;
                        }

                        // resultIndex takes the Integer array before result is reused for the id
                        // list.
                        genericFilterResult.setResultIndex(result);

                        result = valueList4;
                        genericFilterResult.setResult(result);

                        genericFilterResult.setFilterType(INPUT_TYPE_MULTICHOICE);
                        break;

                    case INPUT_TYPE_SPINNER:
                        EbkPickerView pickerSpinner = view.findViewById(R.id.generic_filter_dialog_picker);

                        // Ids take priority over names, and with no selection the first entry is
                        // reported at index 0. For example, a selected position 2 with ids [a, b,
                        // c] gives "c" and index 2. If both lists are empty, result and index stay
                        // null.
                        if (filterObject.itemsIdList != null && !filterObject.itemsIdList.isEmpty()) {
                            result = filterObject.itemsIdList.get(0);
                            genericFilterResult.setResultIndex(0);

                            if(pickerSpinner.getSelectedPositions()!= null && !pickerSpinner.getSelectedPositions().isEmpty()) {
                                result = filterObject.itemsIdList.get(pickerSpinner.getSelectedPositions().get(0));

                                genericFilterResult.setResultIndex(pickerSpinner.getSelectedPositions().get(0));
                            }
                        } else if (filterObject.itemsNameList != null && !filterObject.itemsNameList.isEmpty()) {
                            result = filterObject.itemsNameList.get(0);
                            genericFilterResult.setResultIndex(0);

                            if(pickerSpinner.getSelectedPositions()!= null && !pickerSpinner.getSelectedPositions().isEmpty()){
                                result = filterObject.itemsNameList.get(pickerSpinner.getSelectedPositions().get(0));
                                genericFilterResult.setResultIndex(pickerSpinner.getSelectedPositions().get(0));
                            }
                        }

                        genericFilterResult.setResult(result);
                        genericFilterResult.setFilterType(INPUT_TYPE_SPINNER);
                        break;

                    case INPUT_TYPE_DATE:
                        EbkPickerView pickerDate = view.findViewById(R.id.generic_filter_dialog_picker);
                        // A missing date gives a one-element list holding null, not an empty list.
                        result = null;
                        if (pickerDate.getSelectedDate() != null)
                            result = DateUtils.getDateStringToDisplay(new DateTime(pickerDate.getSelectedDate()));

                        ArrayList<String> valueList5 = new ArrayList<>();
                        valueList5.add((String) result);
                        result = valueList5;

                        genericFilterResult.setFilterType(INPUT_TYPE_DATE);
                        genericFilterResult.setResult(result);
                        break;
                    case INPUT_TYPE_DATE_RANGE:

                        EbkPickerView pickerDateStart = view.findViewById(R.id.generic_filter_dialog_date_start_date_picker);
                        // Reset on every pass, so a cleared picker also clears the shared value
                        // that dateValidations reads.
                        startDate = null;
                        if(pickerDateStart.getSelectedDate() != null) {
                            startDate = DateUtils.getDateStringToDisplay(new DateTime(pickerDateStart.getSelectedDate()));
                        }

                        EbkPickerView pickerDateEnd = view.findViewById(R.id.generic_filter_dialog_date_end_date_picker);
                        endDate = null;
                        if (pickerDateEnd.getSelectedDate() != null){
                            endDate = DateUtils.getDateStringToDisplay(new DateTime(pickerDateEnd.getSelectedDate()));
                        }

                        // Two entries, start then end, either of which may be null.
                        ArrayList<String> valueListDate = new ArrayList<>();
                        valueListDate.add(startDate);
                        valueListDate.add(endDate);

                        genericFilterResult.setFilterType(INPUT_TYPE_DATE_RANGE);
                        genericFilterResult.setResult(valueListDate);

                        break;
                    case INPUT_TYPE_RADIO_GROUP:
                        // Only the first button is read: 0 when it is checked, 1 otherwise, even
                        // if neither button is checked.
                        RadioButton rb = view.findViewById(R.id.generic_filter_dialog_radio_first_rb);
                        if (rb.isChecked()) {
                            result = 0;
                        } else {
                            result = 1;
                        }

                        genericFilterResult.setResult(result);
                        genericFilterResult.setFilterType(INPUT_TYPE_RADIO_GROUP);
                        break;
                    case INPUT_TYPE_SECTION:
                        // Section rows report their label text, taken from the view even when the
                        // label is hidden.
                        result = (((TextView) view.findViewById(R.id.generic_filter_dialog_section_label_tv)).getText().toString());
                        genericFilterResult.setResult(result);
                        genericFilterResult.setFilterType(INPUT_TYPE_SECTION);
                        break;
                    case INPUT_TYPE_STRING:
                        EbkEditTextView cetvString = view.findViewById(R.id.generic_filter_dialog_string_cetv);

                        // Empty text becomes null; unlike the amount rows, the result is a bare
                        // String rather than a list.
                        String stringValue = cetvString.getText();
                        if (stringValue.isEmpty()) {
                            stringValue = null;
                        }
                        result = stringValue;

                        genericFilterResult.setFilterType(INPUT_TYPE_STRING);
                        genericFilterResult.setResult(result);

                        break;

                    case INPUT_TYPE_PICKER:
                        EbkPickerView ebkPickerView = view.findViewById(R.id.generic_filter_dialog_picker);

                        // For single-option pickers, a non-empty id list or name list is enough to
                        // report the text from getLabelText and the first selected position. Date
                        // pickers report the selected Date itself, which may be null; other picker
                        // types leave the result null.
                        if(filterObject.pickerType == EbkPickerView.PickerTypes.singleOption) {

                            if (filterObject.pickerAdapterItemsIdList != null && !filterObject.pickerAdapterItemsIdList.isEmpty()) {
                                result = ebkPickerView.getLabelText().toString();
                                genericFilterResult.setResultIndex(ebkPickerView.getSelectedPositions().get(0));
                            } else if (filterObject.pickerAdapterItemsNameList != null && !filterObject.pickerAdapterItemsNameList.isEmpty()) {
                                result = ebkPickerView.getLabelText().toString();
                                genericFilterResult.setResultIndex(ebkPickerView.getSelectedPositions().get(0));
                            }

                        } else if(filterObject.pickerType == EbkPickerView.PickerTypes.date){
                            result = ebkPickerView.getSelectedDate();
                        }

                        genericFilterResult.setFilterType(INPUT_TYPE_PICKER);
                        genericFilterResult.setResult(result);
                        break;

                    case INPUT_TYPE_SECTION_TITLE:
                        // Section-title rows report their label text, read the same way as
                        // sections.
                        result = (((TextView) view.findViewById(R.id.generic_filter_dialog_section_title_label_tv)).getText().toString());
                        genericFilterResult.setResult(result);
                        genericFilterResult.setFilterType(INPUT_TYPE_SECTION_TITLE);
                        break;

                    default:
                        // An unrecognised input type discards every result collected so far and
                        // returns an empty list.
                        return new ArrayList<>();
                }
                list.add(genericFilterResult);
            }
        }
        return list;
    }

    /**
     * Dismisses any alert left from an earlier failed attempt, then shows a new error alert
     * through the child fragment manager, so the field always refers to the latest alert.
     */
    private void showDialogTopErrorMessage(String errorMessage) {
        if (ebkTopAlertView != null) {
            ebkTopAlertView.dismiss();
        }
        ebkTopAlertView = EbkTopAlertView.createTopAlert(EbkTopAlertView.TopAlertType.ERROR.id(), new EbkTopAlertTextObject(errorMessage));
        ebkTopAlertView.show(getChildFragmentManager(), EbkTopAlertView.TAG);
    }

    /**
     * Returns true when an error was found, which keeps the dialog open. The checks run only when
     * both dates are set, and only the first failure is reported: identical strings, then
     * compareDates, then, unless isScheduledOrders, compareDateWithTodaysDate on the end date. For
     * example, equal start and end strings show only the same-date message.
     */
    private Boolean dateValidations() {
        boolean hasError = false;

        if (startDate != null && endDate != null) {
            // Compares the formatted strings, so two dates count as equal when DateUtils produced
            // the same text for them.
            if (startDate.equals(endDate)) {
                showDialogTopErrorMessage(getResources().getString(R.string.filter_error_same_date));
                hasError = true;
            }
            if (GlobalizationDateUtils.compareDates(startDate, endDate) && !hasError) {
                showDialogTopErrorMessage(getResources().getString(R.string.filter_error_start_date_bigger_than_end_date));
                hasError = true;
            }
            // When isScheduledOrders is true this check is skipped, and an end date that passed
            // the earlier checks is accepted whatever compareDateWithTodaysDate would return.
            if (GlobalizationDateUtils.compareDateWithTodaysDate(endDate) && !hasError && !isScheduledOrders) {
                showDialogTopErrorMessage(getResources().getString(R.string.filter_error_end_date_bigger_than_todays_date));
                hasError = true;
            }
        }
        return hasError;
    }
}
