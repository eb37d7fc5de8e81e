/*
 * Shows a filter form for pending operations and hands the chosen criteria back to the caller
 * through a callback. onCreateView reads the previous selections and allowed date bounds from the
 * page arguments, then builds every picker from what is already known. Next it asks the presenters
 * for operation creators, transaction types, and either corporate groups or customer products;
 * each success callback rebuilds its pickers with the fetched options. The filtered fields do two
 * jobs: they pre-check the pickers, and on apply they are overwritten from the pickers, checked,
 * and packed into a FilteredValues object. The picker lists stay index-aligned with the pickers,
 * so a selected position maps straight back to its value.
 */
package com.obledor.android.ebankitdemo.Private.bulkOperation;

import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.obledor.com.uicomponents.pickerView.adapters.PickerAdapterGroupItem;
import android.obledor.com.uicomponents.pickerView.adapters.PickerAdapterItem;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obledor.android.core.features.presenters.corporate.CorporateGroupsPresenter;
import com.obledor.android.core.features.presenters.operation.OperationsFilterPresenter;
import com.obledor.android.core.features.presenters.operation.pendingOperations.PendingOperationsFilterPresenter;
import com.obledor.android.core.features.presenters.products.ProductsPresenter;
import com.obledor.android.core.features.views.operation.OperationsFilterView;
import com.obledor.android.core.features.views.operation.pendingOperations.PendingOperationsFilterView;
import com.obledor.android.core.features.views.products.ProductsView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.products.ProductsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.operations.CorporateGroups;
import com.obledor.android.core.model.network.objects.operations.OperationCreator;
import com.obledor.android.core.model.network.objects.operations.TransactionType;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;
import com.obledor.android.core.model.output.operations.GetCorporateGroupsOutput;
import com.obledor.android.core.model.output.operations.GetOperationsCreatorsOutput;
import com.obledor.android.core.model.output.operations.pendingOperations.PendingTransactionTypesOutput;
import com.obledor.android.core.utils.collections.CollectionUtils;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.utils.ConstantsClass;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;

import moxy.presenter.InjectPresenter;

/**
 * Implements three presenter view interfaces, so the same fragment receives the creators,
 * transaction types, corporate groups and products callbacks that fill its pickers.
 */
public class PendingOperationsFilterFragment extends BaseFragment implements OperationsFilterView, PendingOperationsFilterView, ProductsView {

    @InjectPresenter
    OperationsFilterPresenter operationsFilterPresenter;

    @InjectPresenter
    PendingOperationsFilterPresenter pendingOperationsFilterPresenter;

    @InjectPresenter
    ProductsPresenter productsPresenter;

    /**
     * Derived from the class hash code, so every instance in a run shares it; it tags each
     * presenter request made by requestFiltersData and getProducts.
     */
    private static final Integer COMPONENT_TAG = PendingOperationsFilterFragment.class.hashCode();

    private EbkPickerView operationsStatusPicker;
    private EbkPickerView operationsCreationDateFromPicker;
    private EbkPickerView operationsCreationDateToPicker;
    private EbkPickerView operationsExpirationDateFromPicker;
    private EbkPickerView operationsExpirationDateToPicker;
    private EbkEditTextView operationsAmountFrom;
    private EbkEditTextView operationsAmountTo;
    private EbkPickerView operationsAmountCurrency;
    private EbkPickerView operationsAccountsSource;
    private EbkEditTextView operationsAccountsBeneficiary;
    private EbkPickerView operationsCreatorPicker;
    private EbkPickerView operationsTransactionTypePicker;
    private EbkButton applyFilterButton;

    /**
     * The filtered fields start as the previous selections read from the page arguments and are
     * overwritten with the current picker state each time Apply is pressed.
     */
    private Date filteredCreationFromDate;
    private Date filteredCreationToDate;
    private Date filteredExpirationFromDate;
    private Date filteredExpirationToDate;
    private String filteredRangeFrom;
    private String filteredRangeTo;
    private List<String> filteredAmountCurrencyList;
    private List<String> filteredSourceAccountList;
    /**
     * In corporate-group mode this holds the whole group list read back from the source picker,
     * not only the checked entries, and on reopen it replaces the freshly built groups.
     */
    private List<PickerAdapterGroupItem> filteredCorporateGroupsEntriesList;
    private String filteredBeneficiaryAccount;
    private List<String> filteredOperationsCreatorsList;

    /**
     * Option lists as received from the presenters; they stay null until the matching success
     * callback runs, so the first build of those pickers returns early with an empty adapter list.
     */
    private List<String> amountCurrencyList;
    private List<String> sourceAccountList;
    /**
     * Seeded from the page arguments before the creators request returns, so the creator picker
     * can show entries at once; the success callback then replaces it.
     */
    private List<OperationCreator> operationsCreatorsList;
    private List<CorporateGroups> corporateGroupsList;
    private List<TransactionType> transactionTypeList;

    /**
     * Adapter items in the same order as the picker rows; getDataFromPickers turns selected
     * positions back into values by indexing these lists.
     */
    private ArrayList<PickerAdapterItem> pickerAmountCurrencyList;
    private ArrayList<PickerAdapterItem> pickerSourceAccountList;
    private ArrayList<PickerAdapterGroupItem> pickerCorporateGroupsList;
    private ArrayList<PickerAdapterItem> pickerOperatorCreatorList;
    private ArrayList<PickerAdapterItem> pickerTransactionTypesList;
    /**
     * Holds the TransactionType objects themselves rather than names, and is read back by indexing
     * transactionTypeList, which shares the picker's row order.
     */
    private List<TransactionType> filteredTransactionTypeList;

    private BulkOperationFilterInterface operationFilterInterface;

    private List<ConstantsClass.PendingOperationsStatusFilterOperators> operationsStatusList;
    /**
     * Status ids selected last time; null means no earlier choice, and every status is then
     * pre-checked.
     */
    private List<Integer> selectedOperationsStatus;
    private ArrayList<PickerAdapterItem> pickerOperationsStatusList;
    /**
     * Rebuilt on every Apply; stays empty when no description matches, and
     * getFilteredDataFromPickers then falls back to all initial status ids.
     */
    private List<Integer> filteredStatusIds;
    private Boolean showOperationsStatusPicker;
    private Date minimumCreationAllowedDate;
    private Date maximumCreationAllowedDate;
    private Date minimumExpirationAllowedDate;
    private Date maximumExpirationAllowedDate;
    /**
     * Chooses which data fills the shared source picker: corporate groups with their grouped
     * accounts, or plain customer account numbers from the products request.
     */
    private boolean isCorporateGroup;

    private SuperRelativeLayout rootView;

    /**
     * The order matters: initViews finds the views and reads the arguments, constructView needs
     * those fields, setListeners wires Apply, and requestFiltersData starts the asynchronous loads
     * whose callbacks rebuild pickers.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_pending_operations_filter, container, false);

        applicationPage.getToolbarPageConfigs().setCustomTitle(getString(R.string.filter_generic_title));
        updateToolbarMenuForExistingFragment();

        isCorporateGroup = CorporateGroupsPresenter.isCorporateGroupUser();

        initViews();
        constructView();
        setListeners();
        requestFiltersData();

        return rootView;
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    /**
     * Copies every value out of the navigation arguments into fields; it must run before
     * constructView, because each set method reads these fields to pre-select values.
     */
    private void getArguments(PendingOperationsFilterFragmentArgs pendingOperationsFilterFragmentArgs){
        operationFilterInterface = pendingOperationsFilterFragmentArgs.getFilterInterface();
        operationsStatusList = pendingOperationsFilterFragmentArgs.getStatusToFilter();
        selectedOperationsStatus = pendingOperationsFilterFragmentArgs.getStatusIndex();
        showOperationsStatusPicker = pendingOperationsFilterFragmentArgs.getShowStatusPicker();
        filteredCreationFromDate = pendingOperationsFilterFragmentArgs.getOperationsCreationDateFromPicker();
        filteredCreationToDate = pendingOperationsFilterFragmentArgs.getOperationsCreationDateToPicker();
        filteredExpirationFromDate = pendingOperationsFilterFragmentArgs.getOperationsExpirationDateFromPicker();
        filteredExpirationToDate = pendingOperationsFilterFragmentArgs.getOperationsExpirationDateToPicker();
        filteredRangeFrom = pendingOperationsFilterFragmentArgs.getOperationsAmountFrom();
        filteredRangeTo = pendingOperationsFilterFragmentArgs.getOperationsAmountTo();
        filteredAmountCurrencyList = pendingOperationsFilterFragmentArgs.getSelectedOperationsAmountCurrency();
        filteredSourceAccountList = pendingOperationsFilterFragmentArgs.getSelectedOperationsAccountSource();
        filteredBeneficiaryAccount = pendingOperationsFilterFragmentArgs.getOperationsAccountsBeneficiary();
        operationsCreatorsList = pendingOperationsFilterFragmentArgs.getAllOperationCreators();
        filteredOperationsCreatorsList = pendingOperationsFilterFragmentArgs.getSelectedOperationsCreators();
        filteredCorporateGroupsEntriesList = pendingOperationsFilterFragmentArgs.getSelectedCorporateGroupsEntries();
        filteredTransactionTypeList = pendingOperationsFilterFragmentArgs.getSelectedOperationsTransactionTypePicker();
        minimumCreationAllowedDate = pendingOperationsFilterFragmentArgs.getMinimumCreationAllowedDate();
        maximumCreationAllowedDate = pendingOperationsFilterFragmentArgs.getMaximumCreationAllowedDate();
        minimumExpirationAllowedDate = pendingOperationsFilterFragmentArgs.getMinimumExpirationAllowedDate();
        maximumExpirationAllowedDate = pendingOperationsFilterFragmentArgs.getMaximumExpirationAllowedDate();
    }

    private void initViews() {
        operationsStatusPicker = (EbkPickerView) rootView.findViewById(R.id.status_picker);
        operationsCreationDateFromPicker = (EbkPickerView) rootView.findViewById(R.id.picker_creation_date_from);
        operationsCreationDateToPicker = (EbkPickerView) rootView.findViewById(R.id.picker_creation_date_to);
        operationsExpirationDateFromPicker = (EbkPickerView) rootView.findViewById(R.id.picker_expiration_date_from);
        operationsExpirationDateToPicker = (EbkPickerView) rootView.findViewById(R.id.picker_expiration_date_to);
        operationsAmountFrom = (EbkEditTextView) rootView.findViewById(R.id.etv_amount_from);
        operationsAmountTo = (EbkEditTextView) rootView.findViewById(R.id.etv_amount_to);
        operationsAmountCurrency = (EbkPickerView) rootView.findViewById(R.id.picker_amount_currency);
        operationsAccountsSource = (EbkPickerView) rootView.findViewById(R.id.picker_accounts_source);
        operationsAccountsBeneficiary = (EbkEditTextView) rootView.findViewById(R.id.etv_beneficiary);
        operationsCreatorPicker = (EbkPickerView) rootView.findViewById(R.id.operation_creator_picker);
        operationsTransactionTypePicker = (EbkPickerView) rootView.findViewById(R.id.picker_accounts_transaction_type);
        applyFilterButton = (EbkButton) rootView.findViewById(R.id.generic_filter_dialog_apply_bt);
        // Limits the beneficiary input to 26 characters.
        operationsAccountsBeneficiary.setFilters(new InputFilter[]{new InputFilter.LengthFilter(26)});
        // Reads the arguments only after all views are bound, because constructView runs right
        // after and uses both.
        getArguments((PendingOperationsFilterFragmentArgs) pageArgs);
    }

    private void constructView() {
        setOperationsStatusPickerValues();

        setCreationDatePickerValues();
        setExpirationDatePickerValues();
        setRangeAmountPickerValues();
        setCurrencyPickerValues();
        setBeneficiaryAccountPickerValues();
        setOperationsCreatorsPickerValues();
        setTransactionTypePickerValues();

        // The account-source picker is shared: it becomes a grouped list for corporate-group users
        // and a flat list of account numbers for everyone else.
        if(isCorporateGroup){
            setCorporateGroupsPickerValues();
        }else{
            setSourceAccountPickerValues();
        }

    }

    /**
     * Apply reads the pickers first and validates them; the dialog closes only when validation
     * passes, otherwise it stays open with the fields marked in error.
     */
    private void setListeners() {
        applyFilterButton.setOnClickListener(view -> {
            getDataFromPickers();
            if (isInputValid()) {
                operationFilterInterface.onSearchConfirmClicked(getFilteredDataFromPickers());
                closeBaseDialog();
            }
        });
    }

    /**
     * Turns each selected status row into its id by matching the row text against the enum
     * descriptions.
     */
    private void loopSelectedStatusIds() {
        for (Integer positions : operationsStatusPicker.getSelectedPositions()) {
            loopOperatorsWithStatusId(positions);
        }
    }

    /**
     * Stops at the first operator whose description matches, so one row adds at most one id.
     */
    private void loopOperatorsWithStatusId(Integer positions) {
        for (ConstantsClass.PendingOperationsStatusFilterOperators operator : ConstantsClass.PendingOperationsStatusFilterOperators.values()) {
            if (compareOperatorsWithStatusIds(positions, operator)) {
                break;
            }
        }
    }

    /**
     * The match is by localized description text, not by position. For example, selecting rows 0
     * and 2 adds the ids of the operators whose descriptions equal those two rows' text. With no
     * context nothing is added.
     */
    private Boolean compareOperatorsWithStatusIds(Integer positions, ConstantsClass.PendingOperationsStatusFilterOperators operator) {
        if (getContext() != null
                && pickerOperationsStatusList.get(positions).description
                .equals(operator.getDescription(getContext()))) {

            filteredStatusIds.add(operator.getValueId());
            return true;
        }
        return false;
    }

    /**
     * Snapshots every picker into the filtered fields; isInputValid and getFilteredDataFromPickers
     * then read those fields, so this has to run before both.
     */
    private void getDataFromPickers() {
        filteredStatusIds = new LinkedList<>();
        // When the status picker is hidden the user cannot choose, so every status passed in the
        // arguments is sent.
        if (showOperationsStatusPicker) {
            loopSelectedStatusIds();
        } else {
            filteredStatusIds = getInitialStatusIds();
        }
        filteredCreationFromDate = operationsCreationDateFromPicker.getSelectedDate();
        filteredCreationToDate = operationsCreationDateToPicker.getSelectedDate();
        filteredExpirationFromDate = operationsExpirationDateFromPicker.getSelectedDate();
        filteredExpirationToDate = operationsExpirationDateToPicker.getSelectedDate();
        filteredRangeFrom = operationsAmountFrom.getText();
        filteredRangeTo = operationsAmountTo.getText();
        filteredAmountCurrencyList = new LinkedList<>();
        // Each selected position indexes pickerAmountCurrencyList, which setCurrencyPickerValues
        // built in the picker's row order.
        for (Integer currencyPosition : operationsAmountCurrency.getSelectedPositions()) {
            filteredAmountCurrencyList.add(pickerAmountCurrencyList.get(currencyPosition).description);
        }

        if(isCorporateGroup){
            // For corporate groups the whole group structure is taken from the picker, so the
            // filteredSourceAccountList from the arguments is kept and passed on unchanged.
            filteredCorporateGroupsEntriesList = operationsAccountsSource.getAllGroups();
        }else {
            filteredSourceAccountList = new LinkedList<>();
            for (Integer sourcePosition : operationsAccountsSource.getSelectedPositions()) {
                filteredSourceAccountList.add(pickerSourceAccountList.get(sourcePosition).description);
            }
        }

        filteredBeneficiaryAccount = operationsAccountsBeneficiary.getText();
        filteredOperationsCreatorsList = new LinkedList<>();
        for (Integer creatorPosition : operationsCreatorPicker.getSelectedPositions()) {
            filteredOperationsCreatorsList.add(pickerOperatorCreatorList.get(creatorPosition).description);
        }
        filteredTransactionTypeList = new LinkedList<>();
        for (Integer transactionTypePosition : operationsTransactionTypePicker.getSelectedPositions()) {
            // Indexes transactionTypeList directly, which works because
            // setTransactionTypePickerValues added one row per entry in the same order.
            filteredTransactionTypeList.add(transactionTypeList.get(transactionTypePosition));
        }
    }

    /**
     * Each range is checked only when both ends are set. Equal ends pass, because the test is only
     * "to is not before from". All three checks run, so several fields and messages can show at
     * once.
     */
    private Boolean isInputValid() {
        boolean dateRangeCreationIsValid = true;
        if (filteredCreationFromDate != null
                && filteredCreationToDate != null) {
            // For example, a from-date in March and a to-date in February make to.before(from)
            // true, so the creation range is invalid.
            dateRangeCreationIsValid = !filteredCreationToDate.before(filteredCreationFromDate);
        }
        boolean dateRangeExpirationIsValid = true;
        if (filteredExpirationFromDate != null
                && filteredExpirationToDate != null) {
            dateRangeExpirationIsValid = !filteredExpirationToDate.before(filteredExpirationFromDate);
        }
        boolean amountRangeIsValid = true;
        if (filteredRangeFrom != null
                && filteredRangeTo != null
                && !filteredRangeFrom.isEmpty()
                && !filteredRangeTo.isEmpty()) {
            // BigDecimal compares by numeric value, so "10" and "10.00" count as equal. Text that
            // is not a number counts as an invalid range.
            try {
                // For example, from "100" and to "50" give compareTo = 1, which is greater than 0,
                // so the range is rejected.
                amountRangeIsValid = new BigDecimal(filteredRangeFrom).compareTo(new BigDecimal(filteredRangeTo)) <= 0;
            } catch (NumberFormatException e) {
                amountRangeIsValid = false;
            }
        }

        // Marks both ends of a failing range, because either end may be the wrong one, and shows
        // the shared range message at the top of the dialog.
        if (!dateRangeCreationIsValid) {
            operationsCreationDateFromPicker.showError();
            operationsCreationDateToPicker.showError();
            showDialogTopErrorMessage(getString(R.string.general_dateRangeErrorMessage));
        }
        if (!dateRangeExpirationIsValid) {
            operationsExpirationDateFromPicker.showError();
            operationsExpirationDateToPicker.showError();
            showDialogTopErrorMessage(getString(R.string.general_dateRangeErrorMessage));
        }
        if (!amountRangeIsValid) {
            operationsAmountFrom.showErrorMessage();
            operationsAmountTo.showErrorMessage();
            showDialogTopErrorMessage(getString(R.string.general_valueRangeErrorMessage));
        }

        return dateRangeCreationIsValid && dateRangeExpirationIsValid && amountRangeIsValid;
    }

    /**
     * Both pickers' requests use the same BaseInput tagged with COMPONENT_TAG; source data comes
     * from only one of the two endpoints, chosen by isCorporateGroup.
     */
    private void requestFiltersData() {
        BaseInput baseInput = new BaseInput(COMPONENT_TAG, null);
        getOperationsCreators(baseInput);
        getTransactionTypes(baseInput);

        if(isCorporateGroup){
            getCorporateGroups(baseInput);
        }else{
            getProducts();
        }
    }

    /**
     * Builds the ids of every status passed in the arguments, in argument order; this is what is
     * sent when the user narrows nothing.
     */
    private List<Integer> getInitialStatusIds() {
        List<Integer> initialStatusIds = new LinkedList<>();
        for (ConstantsClass.PendingOperationsStatusFilterOperators status : operationsStatusList) {
            initialStatusIds.add(status.getValueId());
        }
        return initialStatusIds;
    }

    /**
     * Null selection counts as all selected. Otherwise the sizes must match and every status id
     * must be present. For example, three statuses with selection [id1, id2] gives sizes 3 and 2,
     * so the result is false.
     */
    private boolean isAllInitialValuesSelected() {
        if (selectedOperationsStatus == null) {
            return true;
        } else if (operationsStatusList.size() == selectedOperationsStatus.size()) {
            for (ConstantsClass.PendingOperationsStatusFilterOperators status : operationsStatusList) {
                if (!selectedOperationsStatus.contains(status.getValueId())) {
                    return false;
                }
            }
            return true;

        } else {
            return false;
        }
    }

    /**
     * A row is checked when its id is among the earlier selection. With no earlier selection, the
     * isAllInitialValuesSelected result sets the check on every row, which is true when the
     * selection is null.
     */
    private void setOperationsStatusPickerValues() {
        if (showOperationsStatusPicker) {
            operationsStatusPicker.setVisibility(View.VISIBLE);
            pickerOperationsStatusList = new ArrayList<>();
            boolean isAllSelected = isAllInitialValuesSelected();
            for (ConstantsClass.PendingOperationsStatusFilterOperators status : operationsStatusList) {
                PickerAdapterItem item =
                        new PickerAdapterItem(status.getDescription(getContext()));
                if (selectedOperationsStatus != null && !selectedOperationsStatus.isEmpty()) {
                    for (Integer value : selectedOperationsStatus) {
                        if (value == status.getValueId()) {
                            item.isChecked = true;
                        }
                    }
                } else {
                    item.isChecked = isAllSelected;
                }
                pickerOperationsStatusList.add(item);
            }
            operationsStatusPicker.setListItems(pickerOperationsStatusList);
            operationsStatusPicker.setFragmentManager(getChildFragmentManager());
            operationsStatusPicker.refreshUI();
        } else {
            operationsStatusPicker.setVisibility(View.GONE);
        }
    }

    /**
     * The min and max bounds go on both ends so neither can leave the allowed window. With no
     * earlier value, the to-date defaults to today and the from-date stays empty.
     */
    private void setCreationDatePickerValues() {
        Date date = new Date();
        if (minimumCreationAllowedDate != null) {
            operationsCreationDateFromPicker.setMinDate(minimumCreationAllowedDate);
            operationsCreationDateToPicker.setMinDate(minimumCreationAllowedDate);
        }
        if (maximumCreationAllowedDate != null) {
            operationsCreationDateFromPicker.setMaxDate(maximumCreationAllowedDate);
            operationsCreationDateToPicker.setMaxDate(maximumCreationAllowedDate);
        }
        if (filteredCreationFromDate != null) {
            operationsCreationDateFromPicker.setSelectedDate(filteredCreationFromDate);
        }
        if (filteredCreationToDate != null) {
            operationsCreationDateToPicker.setSelectedDate(filteredCreationToDate);
        } else {
            operationsCreationDateToPicker.setSelectedDate(date);
        }
        operationsCreationDateFromPicker.refreshUI();
        operationsCreationDateToPicker.refreshUI();
    }

    /**
     * Unlike the creation range, there is no default here, so both expiration dates stay empty
     * until the user or the arguments set them.
     */
    private void setExpirationDatePickerValues() {
        if (minimumExpirationAllowedDate != null) {
            operationsExpirationDateFromPicker.setMinDate(minimumExpirationAllowedDate);
            operationsExpirationDateToPicker.setMinDate(minimumExpirationAllowedDate);
        }
        if (maximumExpirationAllowedDate != null) {
            operationsExpirationDateFromPicker.setMaxDate(maximumExpirationAllowedDate);
            operationsExpirationDateToPicker.setMaxDate(maximumExpirationAllowedDate);
        }
        if (filteredExpirationFromDate != null) {
            operationsExpirationDateFromPicker.setSelectedDate(filteredExpirationFromDate);
        }
        if (filteredExpirationToDate != null) {
            operationsExpirationDateToPicker.setSelectedDate(filteredExpirationToDate);
        }
        operationsExpirationDateFromPicker.refreshUI();
        operationsExpirationDateToPicker.refreshUI();
    }

    private void setRangeAmountPickerValues() {
        if (filteredRangeFrom != null) {
            operationsAmountFrom.setText(filteredRangeFrom);
        }
        if (filteredRangeTo != null) {
            operationsAmountTo.setText(filteredRangeTo);
        }
    }

    /**
     * Called once at construction with a null list and again by the products or corporate-groups
     * callback. Each call starts a fresh adapter list, re-checking only the currencies that were
     * filtered before.
     */
    private void setCurrencyPickerValues() {
        pickerAmountCurrencyList = new ArrayList<>();
        if (CollectionUtils.isEmpty(amountCurrencyList)) {
            return;
        }
        for (String s : amountCurrencyList) {
            PickerAdapterItem item = new PickerAdapterItem(s);
            // An empty or null earlier selection leaves every currency unchecked.
            if (CollectionUtils.isNotEmpty(filteredAmountCurrencyList)) {
                item.isChecked = filteredAmountCurrencyList.contains(s);
            } else {
                item.isChecked = false;
            }
            pickerAmountCurrencyList.add(item);
        }

        if (CollectionUtils.isNotEmpty(pickerAmountCurrencyList)) {
            operationsAmountCurrency.setListItems(pickerAmountCurrencyList);
            operationsAmountCurrency.setFragmentManager(getChildFragmentManager());
            operationsAmountCurrency.refreshUI();
        } else {
            operationsAmountCurrency.disable();
        }
    }

    /**
     * Same pattern as the currency picker: rebuilt from scratch once products arrive, keeping
     * earlier selections checked by account number.
     */
    private void setSourceAccountPickerValues() {
        pickerSourceAccountList = new ArrayList<>();

        if (CollectionUtils.isEmpty(sourceAccountList)) {
            return;
        }
        for (String s : sourceAccountList) {
            PickerAdapterItem item = new PickerAdapterItem(s);
            if (CollectionUtils.isNotEmpty(filteredSourceAccountList)) {
                item.isChecked = filteredSourceAccountList.contains(s);
            } else {
                item.isChecked = false;
            }
            pickerSourceAccountList.add(item);
        }


        if (CollectionUtils.isNotEmpty(pickerSourceAccountList)) {
            operationsAccountsSource.setListItems(pickerSourceAccountList);
            operationsAccountsSource.setFragmentManager(getChildFragmentManager());
            operationsAccountsSource.refreshUI();
        } else {
            operationsAccountsSource.disable();
        }
    }

    private void setBeneficiaryAccountPickerValues() {
        if (filteredBeneficiaryAccount != null) {
            operationsAccountsBeneficiary.setText(filteredBeneficiaryAccount);
        }
    }

    /**
     * Runs at construction with the creators from the arguments and again after the creators
     * response. Items are keyed by alias, so earlier selections are matched by alias text.
     */
    private void setOperationsCreatorsPickerValues() {
        pickerOperatorCreatorList = new ArrayList<>();
        PickerAdapterItem item;
        if (CollectionUtils.isNotEmpty(operationsCreatorsList)) {
            for (OperationCreator operation : operationsCreatorsList) {
                item = new PickerAdapterItem(operation.getAliasValue());
                if (CollectionUtils.isNotEmpty(filteredOperationsCreatorsList)) {
                    item.isChecked = filteredOperationsCreatorsList.contains(operation.getAliasValue());
                } else {
                    item.isChecked = false;
                }
                pickerOperatorCreatorList.add(item);
            }
        }
        // Disables the picker when there are no creators with an alias to offer.
        if (CollectionUtils.isNotEmpty(pickerOperatorCreatorList)) {
            operationsCreatorPicker.setListItems(pickerOperatorCreatorList);
            operationsCreatorPicker.setFragmentManager(getChildFragmentManager());
            operationsCreatorPicker.refreshUI();
        } else {
            operationsCreatorPicker.disable();
        }
    }

    /**
     * Removes duplicate groups by equals while keeping first-seen order. It then turns each group
     * into a header whose children are the account ids of that group, also de-duplicated in order
     * through LinkedHashSet.
     */
    private void setCorporateGroupsPickerValues() {
        pickerCorporateGroupsList = new ArrayList<>();
        if(CollectionUtils.isEmpty(corporateGroupsList)){
            return;
        }
        List<CorporateGroups> corporateGroupsUniqueValues = new ArrayList<>();
        for (CorporateGroups cg : corporateGroupsList){
            if(corporateGroupsUniqueValues.isEmpty()){
                corporateGroupsUniqueValues.add(cg);
            }else {
                if(!corporateGroupsUniqueValues.contains(cg)){
                    corporateGroupsUniqueValues.add(cg);
                }
            }
        }
        for (CorporateGroups cGroups : corporateGroupsUniqueValues) {
            ArrayList<PickerAdapterItem> groupItems = new ArrayList<>();
            for (CustomerProduct cProduct : cGroups.getLstAccounts()) {
                groupItems.add(new PickerAdapterItem(cProduct.getId()));
            }
            ArrayList<PickerAdapterItem> uniqueGroupItems = new ArrayList<>(new LinkedHashSet<>(groupItems));
            pickerCorporateGroupsList.add(new PickerAdapterGroupItem(cGroups.getName(), uniqueGroupItems));
        }

        // An earlier group selection from the arguments replaces the freshly built list entirely,
        // so the user sees the group items exactly as they left them.
        if(CollectionUtils.isNotEmpty(filteredCorporateGroupsEntriesList)){
            pickerCorporateGroupsList = new ArrayList<>(filteredCorporateGroupsEntriesList);
        }

        if (CollectionUtils.isNotEmpty(pickerCorporateGroupsList)) {
            operationsAccountsSource.setListGroupItems(pickerCorporateGroupsList);
            operationsAccountsSource.setFragmentManager(getChildFragmentManager());
            operationsAccountsSource.refreshUI();
        } else {
            operationsAccountsSource.disable();
        }
    }

    /**
     * Items show the type name, but checks are restored by TransactionType equality against the
     * earlier selection, not by name.
     */
    private void setTransactionTypePickerValues() {
        pickerTransactionTypesList = new ArrayList<>();

        if (CollectionUtils.isNotEmpty(transactionTypeList)) {
            for (TransactionType operation : transactionTypeList) {
                PickerAdapterItem item;
                item = new PickerAdapterItem(operation.getName());
                if (CollectionUtils.isNotEmpty(filteredTransactionTypeList)) {
                    item.isChecked = filteredTransactionTypeList.contains(operation);
                } else {
                    item.isChecked = false;
                }
                pickerTransactionTypesList.add(item);
            }

        }

        if (CollectionUtils.isNotEmpty(pickerTransactionTypesList)) {
            operationsTransactionTypePicker.setListItems(pickerTransactionTypesList);
            operationsTransactionTypePicker.setFragmentManager(getChildFragmentManager());
            operationsTransactionTypePicker.refreshUI();
        } else {
            operationsTransactionTypePicker.disable();
        }
    }

    /**
     * An empty or null status list is widened to every initial status, so the caller always
     * receives at least the statuses it passed in. The full creator list travels along so the
     * filter can be reopened with it.
     */
    private FilteredValues getFilteredDataFromPickers() {
        FilteredValues filteredValues;

        List<Integer> filteredStatusIdss;
        if (filteredStatusIds == null || filteredStatusIds.isEmpty()) {
            filteredStatusIdss = getInitialStatusIds();
        } else {
            filteredStatusIdss = filteredStatusIds;
        }
        filteredValues = new FilteredValues(
                filteredStatusIdss,
                filteredCreationFromDate,
                filteredCreationToDate,
                filteredExpirationFromDate,
                filteredExpirationToDate,
                filteredRangeFrom,
                filteredRangeTo,
                filteredAmountCurrencyList,
                filteredSourceAccountList,
                filteredBeneficiaryAccount,
                operationsCreatorsList,
                filteredOperationsCreatorsList,
                filteredCorporateGroupsEntriesList,
                filteredTransactionTypeList
        );

        return filteredValues;
    }

    public void getOperationsCreators(BaseInput baseInput) {
        operationsFilterPresenter.getOperationsCreators(baseInput);
    }

    @Override
    public void onGetOperationsCreatorsSuccess(GetOperationsCreatorsOutput output) {
        // Only creators with a non-null alias are kept, because the picker rows and the selection
        // matching both use the alias.
        operationsCreatorsList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(output.getOperationCreatorList())) {
            for (OperationCreator i : output.getOperationCreatorList()) {
                if (i.getAliasValue() != null) {
                    operationsCreatorsList.add(i);
                }
            }
        }
        setOperationsCreatorsPickerValues();
    }

    @Override
    public void onGetOperationsCreatorsFailed(String message, ErrorObj error) {
    }

    public void getCorporateGroups(BaseInput baseInput) {
        operationsFilterPresenter.getCorporateGroups(baseInput);
    }

    @Override
    public void onGetCorporateGroupsSuccess(GetCorporateGroupsOutput output) {
        // Collects the currency of every account in every group, then removes duplicates in
        // first-seen order. For example, EUR, USD, EUR becomes EUR, USD. With an empty response
        // the pickers are not rebuilt.
        amountCurrencyList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(output.getCorporateGroupsList())) {
            corporateGroupsList = output.getCorporateGroupsList();
            for(CorporateGroups cg : corporateGroupsList){
                for(CustomerProduct cp : cg.getLstAccounts()){
                    amountCurrencyList.add(cp.getCurrency());
                }
            }
            amountCurrencyList = new ArrayList<>(new LinkedHashSet<>(amountCurrencyList));
            // The group picker is rebuilt before the currency picker, so both reflect the same
            // response.
            setCorporateGroupsPickerValues();
            setCurrencyPickerValues();
        }
    }

    @Override
    public void onGetCorporateGroupsFailed(String errorMessage, ErrorObj errorObj) {
    }

    /**
     * Requests customer products using fixed group-id and product-id lists, tagged like the other
     * filter requests.
     */
    public void getProducts() {
        ArrayList<Integer> groupIds = new ArrayList<>();
        ArrayList<Integer> productIds = new ArrayList<>();
        groupIds.add(1);
        productIds.add(18);
        ProductsInput configurationsInput = new ProductsInput(COMPONENT_TAG, null,
                productIds, groupIds, false, null);
        productsPresenter.getProducts(configurationsInput);
    }

    @Override
    public void onGetProductsSuccess(ResponseCustomerProducts responseCustomerProducts) {
        sourceAccountList = new ArrayList<>();
        amountCurrencyList = new ArrayList<>();
        // Account numbers and currencies are gathered from the same products and each is
        // de-duplicated in order. An empty result leaves both lists empty and the pickers as they
        // were.
        if (CollectionUtils.isNotEmpty(responseCustomerProducts.getResult().getListCustomerProducts())) {
            for (CustomerProduct product : responseCustomerProducts.getResult().getListCustomerProducts()) {
                sourceAccountList.add(product.getNumber());
                amountCurrencyList.add(product.getCurrency());
            }
            sourceAccountList = new ArrayList<>(new LinkedHashSet<>(sourceAccountList));
            amountCurrencyList = new ArrayList<>(new LinkedHashSet<>(amountCurrencyList));
            setSourceAccountPickerValues();
            setCurrencyPickerValues();
        }
    }

    @Override
    public void onGetProductsFailed(String errorMessage, ErrorObj errorObj) {
    }

    /**
     * Serializable so it can travel through page arguments or saved state along with the callback.
     * Any field a constructor does not set stays null.
     */
    public static class FilteredValues implements Serializable{
        private List<Integer> filteredOperationsStatusIds;
        private Date filteredFromCreationDate;
        private Date filteredToCreationDate;
        private Date filteredFromExpirationDate;
        private Date filteredToExpirationDate;
        private String filteredRangeFrom;
        private String filteredRangeTo;
        private List<String> filteredCurrency;
        private List<String> filteredSource;
        private String filteredBeneficiary;
        private List<OperationCreator> allOperatorCreators;
        private List<String> filteredOperatorCreators;
        private List<PickerAdapterGroupItem> filteredCorporateGroups;
        private List<TransactionType> filteredTransactionType;

        /**
         * Sets only the status and date criteria; amounts, accounts, creators, groups and
         * transaction types stay null.
         */
        public FilteredValues(List<Integer> filteredOperationsStatusIds, Date filteredFromCreationDate, Date filteredToCreationDate, Date filteredFromExpirationDate,
                              Date filteredToExpirationDate) {
            this.filteredOperationsStatusIds = filteredOperationsStatusIds;
            this.filteredFromCreationDate = filteredFromCreationDate;
            this.filteredToCreationDate = filteredToCreationDate;
            this.filteredFromExpirationDate = filteredFromExpirationDate;
            this.filteredToExpirationDate = filteredToExpirationDate;
        }

        /**
         * Used by getFilteredDataFromPickers with every criterion. The last parameter is stored in
         * filteredTransactionType.
         */
        public FilteredValues(List<Integer> filteredOperationsStatusIds,
                              Date filteredFromCreationDate,
                              Date filteredToCreationDate,
                              Date filteredFromExpirationDate,
                              Date filteredToExpirationDate,
                              String filteredRangeFrom,
                              String filteredRangeTo,
                              List<String> filteredCurrency,
                              List<String> filteredSource,
                              String filteredBeneficiary,
                              List<OperationCreator> allOperatorCreators,
                              List<String> filteredOperatorCreators,
                              List<PickerAdapterGroupItem> filteredCorporateGroups,
                              List<TransactionType> transactionType) {
            this.filteredOperationsStatusIds = filteredOperationsStatusIds;
            this.filteredFromCreationDate = filteredFromCreationDate;
            this.filteredToCreationDate = filteredToCreationDate;
            this.filteredFromExpirationDate = filteredFromExpirationDate;
            this.filteredToExpirationDate = filteredToExpirationDate;
            this.filteredRangeFrom = filteredRangeFrom;
            this.filteredRangeTo = filteredRangeTo;
            this.filteredCurrency = filteredCurrency;
            this.filteredSource = filteredSource;
            this.filteredBeneficiary = filteredBeneficiary;
            this.allOperatorCreators = allOperatorCreators;
            this.filteredOperatorCreators = filteredOperatorCreators;
            this.filteredCorporateGroups = filteredCorporateGroups;
            this.filteredTransactionType = transactionType;
        }

        public List<Integer> getFilteredOperationsStatusIds() {
            return filteredOperationsStatusIds;
        }

        public void setFilteredOperationsStatusIds(List<Integer> filteredOperationsStatusIds) {
            this.filteredOperationsStatusIds = filteredOperationsStatusIds;
        }

        public Date getFilteredFromCreationDate() {
            return filteredFromCreationDate;
        }

        public void setFilteredFromCreationDate(Date filteredFromCreationDate) {
            this.filteredFromCreationDate = filteredFromCreationDate;
        }

        public Date getFilteredToCreationDate() {
            return filteredToCreationDate;
        }

        public void setFilteredToCreationDate(Date filteredToCreationDate) {
            this.filteredToCreationDate = filteredToCreationDate;
        }

        public Date getFilteredFromExpirationDate() {
            return filteredFromExpirationDate;
        }

        public void setFilteredFromExpirationDate(Date filteredFromExpirationDate) {
            this.filteredFromExpirationDate = filteredFromExpirationDate;
        }

        public Date getFilteredToExpirationDate() {
            return filteredToExpirationDate;
        }

        public void setFilteredToExpirationDate(Date filteredToExpirationDate) {
            this.filteredToExpirationDate = filteredToExpirationDate;
        }

        public String getFilteredRangeFrom() {
            return filteredRangeFrom;
        }

        public void setFilteredRangeFrom(String filteredRangeFrom) {
            this.filteredRangeFrom = filteredRangeFrom;
        }

        public String getFilteredRangeTo() {
            return filteredRangeTo;
        }

        public void setFilteredRangeTo(String filteredRangeTo) {
            this.filteredRangeTo = filteredRangeTo;
        }

        public List<String> getFilteredCurrency() {
            return filteredCurrency;
        }

        public void setFilteredCurrency(List<String> filteredCurrency) {
            this.filteredCurrency = filteredCurrency;
        }

        public List<String> getFilteredSource() {
            return filteredSource;
        }

        public void setFilteredSource(List<String> filteredSource) {
            this.filteredSource = filteredSource;
        }

        public String getFilteredBeneficiary() {
            return filteredBeneficiary;
        }

        public void setFilteredBeneficiary(String filteredBeneficiary) {
            this.filteredBeneficiary = filteredBeneficiary;
        }

        public List<OperationCreator> getAllOperatorCreators() {
            return allOperatorCreators;
        }

        public void setAllOperatorCreators(List<OperationCreator> allOperatorCreators) {
            this.allOperatorCreators = allOperatorCreators;
        }

        public List<String> getFilteredOperatorCreators() {
            return filteredOperatorCreators;
        }

        public void setFilteredOperatorCreators(List<String> filteredOperatorCreators) {
            this.filteredOperatorCreators = filteredOperatorCreators;
        }

        public List<PickerAdapterGroupItem> getFilteredCorporateGroups() {
            return filteredCorporateGroups;
        }

        public void setFilteredCorporateGroups(List<PickerAdapterGroupItem> filteredCorporateGroups) {
            this.filteredCorporateGroups = filteredCorporateGroups;
        }

        public List<TransactionType> getFilteredTransactionType() {
            return filteredTransactionType;
        }

        public void setFilteredTransactionType(List<TransactionType> filteredTransactionType) {
            this.filteredTransactionType = filteredTransactionType;
        }
    }

    public void getTransactionTypes(BaseInput baseInput) {
        pendingOperationsFilterPresenter.getTransactionTypes(baseInput);
    }

    /**
     * Guards against a null output. On an empty result transactionTypeList becomes an empty list
     * and the picker keeps its earlier build.
     */
    @Override
    public void onGetPendingTransactionTypesSuccess(PendingTransactionTypesOutput output) {
        transactionTypeList = new ArrayList<>();
        if (output != null && CollectionUtils.isNotEmpty(output.getPendingTransactionTypes())) {
            transactionTypeList = output.getPendingTransactionTypes();
            setTransactionTypePickerValues();
        }
    }

    @Override
    public void onGetPendingTransactionTypesFailed(String message, ErrorObj error) {
    }

    /**
     * Callback that receives the confirmed criteria when Apply passes validation; it extends
     * Serializable so it can be passed in the page arguments.
     */
    public interface BulkOperationFilterInterface extends Serializable {
        void onSearchConfirmClicked(FilteredValues filteredValues);
    }
}
