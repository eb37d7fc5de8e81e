/*
 * Carries the full state of the pending-operations filter screen as one Serializable object. That
 * state covers the status choice and whether its picker shows, and the creation and expiration
 * date ranges with their allowed bounds. It also holds the amount range text and the currency,
 * source account, beneficiary, creator, corporate group and transaction type choices, plus a
 * callback interface. The class has no logic beyond storage: the constructor takes every value
 * positionally, each getter returns the stored reference and each setter replaces it. Nothing is
 * checked, copied or defaulted.
 */
package com.obledor.android.ebankitdemo.Private.bulkOperation;

import android.obledor.com.uicomponents.pickerView.adapters.PickerAdapterGroupItem;

import com.obledor.android.core.model.network.objects.operations.OperationCreator;
import com.obledor.android.core.model.network.objects.operations.TransactionType;
import com.obledor.android.ebankitdemo.Private.bulkOperation.PendingOperationsFilterFragment.BulkOperationFilterInterface;
import com.obledor.android.ebankitdemo.utils.ConstantsClass.PendingOperationsStatusFilterOperators;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Java serialization writes every non-transient field, so each object held here, including the
 * filterInterface implementation and list contents, must itself be serializable; otherwise writing
 * this object throws NotSerializableException.
 */
public class PendingOperationsFilterFragmentArgs implements Serializable {

    /**
     * The only field typed as an interface rather than as data; the caller's implementation object
     * is kept by reference and handed back unchanged by the getter.
     */
    private BulkOperationFilterInterface filterInterface;
    /**
     * The status list and the index list are held as two separate fields. This class keeps no link
     * between them, so keeping them consistent is left to the callers.
     */
    private List<PendingOperationsStatusFilterOperators> statusToFilter;
    private List<Integer> statusIndex;
    /**
     * Boxed, so it may hold null. Unboxing a null from getShowStatusPicker in an if test or a
     * boolean assignment throws NullPointerException.
     */
    private Boolean showStatusPicker;
    /**
     * The from and to dates for creation and expiration are stored independently. Nothing here
     * checks that from is not after to, or that either lies within the allowed bounds further
     * down.
     */
    private Date operationsCreationDateFromPicker;
    private Date operationsCreationDateToPicker;
    private Date operationsExpirationDateFromPicker;
    private Date operationsExpirationDateToPicker;
    /**
     * Amounts are kept as text and never parsed here, so "", "abc" or "1,50" are all stored and
     * returned exactly as given.
     */
    private String operationsAmountFrom;
    private String operationsAmountTo;
    /**
     * Selection lists are stored by reference. A caller that mutates its list after passing it in
     * changes what this object returns.
     */
    private List<String> selectedOperationsAmountCurrency;
    private List<String> selectedOperationsAccountSource;
    private String operationsAccountsBeneficiary;
    /**
     * Keeps the full set of creators next to the selected creator strings, so one object carries
     * both the available choices and the chosen values.
     */
    private List<OperationCreator> allOperationCreators;
    private List<String> selectedOperationsCreators;
    private List<PickerAdapterGroupItem> selectedCorporateGroupsEntries;
    private List<TransactionType> selectedOperationsTransactionTypePicker;
    /**
     * The allowed bounds are separate from the chosen dates, and a chosen date outside them is
     * accepted without complaint.
     */
    private Date minimumCreationAllowedDate;
    private Date maximumCreationAllowedDate;
    private Date minimumExpirationAllowedDate;
    private Date maximumExpirationAllowedDate;

    /**
     * Takes all 21 values in field order. Eight parameters are Date, three are List<String> and
     * three are String, so swapping two of the same type still compiles and silently fills the
     * wrong field. A null argument is stored as null.
     */
    public PendingOperationsFilterFragmentArgs(BulkOperationFilterInterface filterInterface,
                                               List<PendingOperationsStatusFilterOperators> statusToFilter,
                                               List<Integer> statusIndex,
                                               Boolean showStatusPicker,
                                               Date operationsCreationDateFromPicker,
                                               Date operationsCreationDateToPicker,
                                               Date operationsExpirationDateFromPicker,
                                               Date operationsExpirationDateToPicker,
                                               String operationsAmountFrom,
                                               String operationsAmountTo,
                                               List<String> selectedOperationsAmountCurrency,
                                               List<String> selectedOperationsAccountSource,
                                               String operationsAccountsBeneficiary,
                                               List<OperationCreator> allOperationCreators,
                                               List<String> selectedOperationsCreators,
                                               List<PickerAdapterGroupItem> selectedCorporateGroupsEntries,
                                               List<TransactionType> selectedOperationsTransactionTypePicker,
                                               Date minimumCreationAllowedDate,
                                               Date maximumCreationAllowedDate,
                                               Date minimumExpirationAllowedDate,
                                               Date maximumExpirationAllowedDate) {

        // Every assignment is a plain reference copy; no list or Date is duplicated, so the caller
        // and this object share them.
        this.filterInterface = filterInterface;
        this.statusToFilter = statusToFilter;
        this.statusIndex = statusIndex;
        this.showStatusPicker = showStatusPicker;
        this.operationsCreationDateFromPicker = operationsCreationDateFromPicker;
        this.operationsCreationDateToPicker = operationsCreationDateToPicker;
        this.operationsExpirationDateFromPicker = operationsExpirationDateFromPicker;
        this.operationsExpirationDateToPicker = operationsExpirationDateToPicker;
        this.operationsAmountFrom = operationsAmountFrom;
        this.operationsAmountTo = operationsAmountTo;
        this.selectedOperationsAmountCurrency = selectedOperationsAmountCurrency;
        this.selectedOperationsAccountSource = selectedOperationsAccountSource;
        this.operationsAccountsBeneficiary = operationsAccountsBeneficiary;
        this.allOperationCreators = allOperationCreators;
        this.selectedOperationsCreators = selectedOperationsCreators;
        this.selectedCorporateGroupsEntries = selectedCorporateGroupsEntries;
        this.selectedOperationsTransactionTypePicker = selectedOperationsTransactionTypePicker;
        this.minimumCreationAllowedDate = minimumCreationAllowedDate;
        this.maximumCreationAllowedDate = maximumCreationAllowedDate;
        this.minimumExpirationAllowedDate = minimumExpirationAllowedDate;
        this.maximumExpirationAllowedDate = maximumExpirationAllowedDate;
    }

    public BulkOperationFilterInterface getFilterInterface() {
        return filterInterface;
    }

    public void setFilterInterface(BulkOperationFilterInterface filterInterface) {
        this.filterInterface = filterInterface;
    }

    public List<PendingOperationsStatusFilterOperators> getStatusToFilter() {
        return statusToFilter;
    }

    public void setStatusToFilter(List<PendingOperationsStatusFilterOperators> statusToFilter) {
        this.statusToFilter = statusToFilter;
    }

    public List<Integer> getStatusIndex() {
        return statusIndex;
    }

    public void setStatusIndex(List<Integer> statusIndex) {
        this.statusIndex = statusIndex;
    }

    /**
     * May return null when the picker flag was never set; check it before unboxing.
     */
    public Boolean getShowStatusPicker() {
        return showStatusPicker;
    }

    public void setShowStatusPicker(Boolean showStatusPicker) {
        this.showStatusPicker = showStatusPicker;
    }

    /**
     * Date is mutable and is returned without a copy, so calling setTime on the result changes the
     * date stored in this object. The same holds for every Date getter below.
     */
    public Date getOperationsCreationDateFromPicker() {
        return operationsCreationDateFromPicker;
    }

    public void setOperationsCreationDateFromPicker(Date operationsCreationDateFromPicker) {
        this.operationsCreationDateFromPicker = operationsCreationDateFromPicker;
    }

    public Date getOperationsCreationDateToPicker() {
        return operationsCreationDateToPicker;
    }

    public void setOperationsCreationDateToPicker(Date operationsCreationDateToPicker) {
        this.operationsCreationDateToPicker = operationsCreationDateToPicker;
    }

    public Date getOperationsExpirationDateFromPicker() {
        return operationsExpirationDateFromPicker;
    }

    public void setOperationsExpirationDateFromPicker(Date operationsExpirationDateFromPicker) {
        this.operationsExpirationDateFromPicker = operationsExpirationDateFromPicker;
    }

    public Date getOperationsExpirationDateToPicker() {
        return operationsExpirationDateToPicker;
    }

    public void setOperationsExpirationDateToPicker(Date operationsExpirationDateToPicker) {
        this.operationsExpirationDateToPicker = operationsExpirationDateToPicker;
    }

    /**
     * Returns the raw text, which may be null, empty or non-numeric.
     */
    public String getOperationsAmountFrom() {
        return operationsAmountFrom;
    }

    public void setOperationsAmountFrom(String operationsAmountFrom) {
        this.operationsAmountFrom = operationsAmountFrom;
    }

    public String getOperationsAmountTo() {
        return operationsAmountTo;
    }

    public void setOperationsAmountTo(String operationsAmountTo) {
        this.operationsAmountTo = operationsAmountTo;
    }

    /**
     * The returned list is the stored one; adding to it changes this object's selection directly.
     */
    public List<String> getSelectedOperationsAmountCurrency() {
        return selectedOperationsAmountCurrency;
    }

    public void setSelectedOperationsAmountCurrency(List<String> selectedOperationsAmountCurrency) {
        this.selectedOperationsAmountCurrency = selectedOperationsAmountCurrency;
    }

    public List<String> getSelectedOperationsAccountSource() {
        return selectedOperationsAccountSource;
    }

    public void setSelectedOperationsAccountSource(List<String> selectedOperationsAccountSource) {
        this.selectedOperationsAccountSource = selectedOperationsAccountSource;
    }

    public String getOperationsAccountsBeneficiary() {
        return operationsAccountsBeneficiary;
    }

    public void setOperationsAccountsBeneficiary(String operationsAccountsBeneficiary) {
        this.operationsAccountsBeneficiary = operationsAccountsBeneficiary;
    }

    /**
     * Returns the same list that was passed to the constructor or setter, not a snapshot.
     */
    public List<OperationCreator> getAllOperationCreators() {
        return allOperationCreators;
    }

    public void setAllOperationCreators(List<OperationCreator> allOperationCreators) {
        this.allOperationCreators = allOperationCreators;
    }

    public List<String> getSelectedOperationsCreators() {
        return selectedOperationsCreators;
    }

    public void setSelectedOperationsCreators(List<String> selectedOperationsCreators) {
        this.selectedOperationsCreators = selectedOperationsCreators;
    }

    public List<PickerAdapterGroupItem> getSelectedCorporateGroupsEntries() {
        return selectedCorporateGroupsEntries;
    }

    public void setSelectedCorporateGroupsEntries(List<PickerAdapterGroupItem> selectedCorporateGroupsEntries) {
        this.selectedCorporateGroupsEntries = selectedCorporateGroupsEntries;
    }

    public List<TransactionType> getSelectedOperationsTransactionTypePicker() {
        return selectedOperationsTransactionTypePicker;
    }

    public void setSelectedOperationsTransactionTypePicker(List<TransactionType> selectedOperationsTransactionTypePicker) {
        this.selectedOperationsTransactionTypePicker = selectedOperationsTransactionTypePicker;
    }

    public Date getMinimumCreationAllowedDate() {
        return minimumCreationAllowedDate;
    }

    /**
     * Setting a bound does not touch chosen dates that are already stored, even if they now fall
     * outside it.
     */
    public void setMinimumCreationAllowedDate(Date minimumCreationAllowedDate) {
        this.minimumCreationAllowedDate = minimumCreationAllowedDate;
    }

    public Date getMaximumCreationAllowedDate() {
        return maximumCreationAllowedDate;
    }

    public void setMaximumCreationAllowedDate(Date maximumCreationAllowedDate) {
        this.maximumCreationAllowedDate = maximumCreationAllowedDate;
    }

    public Date getMinimumExpirationAllowedDate() {
        return minimumExpirationAllowedDate;
    }

    public void setMinimumExpirationAllowedDate(Date minimumExpirationAllowedDate) {
        this.minimumExpirationAllowedDate = minimumExpirationAllowedDate;
    }

    public Date getMaximumExpirationAllowedDate() {
        return maximumExpirationAllowedDate;
    }

    public void setMaximumExpirationAllowedDate(Date maximumExpirationAllowedDate) {
        this.maximumExpirationAllowedDate = maximumExpirationAllowedDate;
    }

    @Override
    public String toString() {
        // Lists all 21 fields in declaration order. The three String fields are wrapped in single
        // quotes, nulls print as null, and nested objects print through their own toString; for
        // example, an amount of "10" appears as operationsAmountFrom='10'.
        return "BulkOperationFilterFragmentArgs{" +
                "filterInterface=" + filterInterface +
                ", statusToFilter=" + statusToFilter +
                ", statusIndex=" + statusIndex +
                ", showStatusPicker=" + showStatusPicker +
                ", operationsCreationDateFromPicker=" + operationsCreationDateFromPicker +
                ", operationsCreationDateToPicker=" + operationsCreationDateToPicker +
                ", operationsExpirationDateFromPicker=" + operationsExpirationDateFromPicker +
                ", operationsExpirationDateToPicker=" + operationsExpirationDateToPicker +
                ", operationsAmountFrom='" + operationsAmountFrom + '\'' +
                ", operationsAmountTo='" + operationsAmountTo + '\'' +
                ", selectedOperationsAmountCurrency=" + selectedOperationsAmountCurrency +
                ", selectedOperationsAccountSource=" + selectedOperationsAccountSource +
                ", operationsAccountsBeneficiary='" + operationsAccountsBeneficiary + '\'' +
                ", allOperationCreators=" + allOperationCreators +
                ", selectedOperationsCreators=" + selectedOperationsCreators +
                ", selectedCorporateGroupsEntries=" + selectedCorporateGroupsEntries +
                ", selectedOperationsTransactionTypePicker=" + selectedOperationsTransactionTypePicker +
                ", minimumCreationAllowedDate=" + minimumCreationAllowedDate +
                ", maximumCreationAllowedDate=" + maximumCreationAllowedDate +
                ", minimumExpirationAllowedDate=" + minimumExpirationAllowedDate +
                ", maximumExpirationAllowedDate=" + maximumExpirationAllowedDate +
                '}';
    }
}
