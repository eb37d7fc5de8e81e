/*
 * Abstract base for the tabs of a bulk pending-operations screen. It builds a pending-operations
 * query from the subclass's default creation and expiration date windows, overlays any user filter
 * values, and passes the query to the owning manager fragment together with a response handler the
 * subclass supplies. The manager fragment and root view are injected through setters. The manager
 * must be set before applyFilter, the status lookups or the toolbar methods run, because those
 * dereference it without a null check. Loading indicators, the tab badge and the toolbar menu are
 * all driven through these two shared references.
 */
package com.obledor.android.ebankitdemo.Private.bulkOperation.tabs;

import android.obledor.com.uicomponents.pickerView.adapters.PickerAdapterGroupItem;
import android.obledor.com.uicomponents.pickerView.adapters.PickerAdapterItem;
import android.obledor.com.uicomponents.viewpager2.EbkViewPagerSetup;

import com.obledor.android.core.model.input.operation.pendingOperations.GetOperationsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.network.objects.operations.OperationCreator;
import com.obledor.android.core.model.network.objects.operations.TransactionType;
import com.obledor.android.core.model.network.objects.operations.pendingOperations.AccountFilter;
import com.obledor.android.core.model.output.generic.CountOutput;
import com.obledor.android.core.model.output.operations.pendingOperations.GetPendingOperationsOutput;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.core.utils.collections.CollectionUtils;
import com.obledor.android.ebankitdemo.Private.bulkOperation.BulkOperationManagerFragment;
import com.obledor.android.ebankitdemo.Private.bulkOperation.PendingOperationsFilterFragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;
import com.obledor.android.ebankitdemo.utils.ConstantsClass;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public abstract class BulkOperationTabFragment extends BaseFragment {
    /**
     * Hashes the base class object, so every subclass shares the same tag on its query input and
     * count requests.
     */
    private static final Integer COMPONENT_TAG = BulkOperationTabFragment.class.hashCode();

    private List<Operation> operations;
    private BulkOperationManagerFragment bulkOperationManagerFragment;
    private SuperRelativeLayout bulkPendingRootView;

    /**
     * applyFilter always asks for the first page of 100 operations and never advances the page
     * itself.
     */
    static final Integer PAGE_SIZE = 100;
    static final Integer PAGE_NUMBER = 1;

    public void applyFilter(PendingOperationsFilterFragment.FilteredValues filteredValues) {
        showLoading();
        // Defaults come from the manager's status ids and the subclass date windows. Start dates
        // use the start-of-day conversion and end dates the end conversion, and the filter values
        // below override individual fields.
        GetOperationsInput input = new GetOperationsInput(COMPONENT_TAG, getAvailableOperationStatusId(), DateUtils.convertDisplayStartDateToServer(getMinimumCreationAllowedDate()),
                DateUtils.convertDisplayEndDateToServer(getMaximumCreationAllowedDate()), DateUtils.convertDisplayStartDateToServer(getMinimumExpirationAllowedDate()),
                DateUtils.convertDisplayEndDateToServer(getMaximumExpirationAllowedDate()), PAGE_SIZE, PAGE_NUMBER);

        // With null filters the query keeps its defaults and the manager's stored filters are left
        // unchanged.
        if (filteredValues != null) {
            // A chosen date replaces the default bound only when it is present; otherwise the
            // subclass window stays in effect.
            if (filteredValues.getFilteredFromCreationDate() != null && StringUtils.isNotBlank(filteredValues.getFilteredFromCreationDate().toString()))
                input.setBeginDate(DateUtils.convertDisplayStartDateToServer(filteredValues.getFilteredFromCreationDate()));

            if (filteredValues.getFilteredToCreationDate() != null && StringUtils.isNotBlank(filteredValues.getFilteredToCreationDate().toString()))
                input.setEndDate(DateUtils.convertDisplayEndDateToServer(filteredValues.getFilteredToCreationDate()));

            if (filteredValues.getFilteredFromExpirationDate() != null && StringUtils.isNotBlank(filteredValues.getFilteredFromExpirationDate().toString()))
                input.setBeginExpirationDate(DateUtils.convertDisplayStartDateToServer(filteredValues.getFilteredFromExpirationDate()));

            if (filteredValues.getFilteredToExpirationDate() != null && StringUtils.isNotBlank(filteredValues.getFilteredToExpirationDate().toString()))
                input.setEndExpirationDate(DateUtils.convertDisplayEndDateToServer(filteredValues.getFilteredToExpirationDate()));

            // Blank text leaves the limit unset, and non-numeric text makes parseDouble throw
            // NumberFormatException before any request is sent.
            if (StringUtils.isNotBlank(filteredValues.getFilteredRangeFrom()))
                input.setMinTransactionValue(Double.parseDouble(filteredValues.getFilteredRangeFrom()));

            if (StringUtils.isNotBlank(filteredValues.getFilteredRangeTo()))
                input.setMaxTransactionValue(Double.parseDouble(filteredValues.getFilteredRangeTo()));

            if (CollectionUtils.isNotEmpty(filteredValues.getFilteredCurrency()))
                input.setCurrencies(filteredValues.getFilteredCurrency());

            // Maps the selected creator aliases to user ids by matching them against the full
            // creator list, so both lists must be non-empty. For example, creators (A,u1) and
            // (B,u2) with selection [B] yield [u2]. Unmatched aliases are dropped, a repeated
            // alias adds its id twice, and if nothing matches an empty id list is still set.
            if (CollectionUtils.isNotEmpty(filteredValues.getFilteredOperatorCreators()) && CollectionUtils.isNotEmpty(filteredValues.getAllOperatorCreators())) {
                List<String> listIds = new ArrayList<>();

                for (OperationCreator creator : filteredValues.getAllOperatorCreators()) {
                    for (String alias : filteredValues.getFilteredOperatorCreators()) {
                        if (alias.equals(creator.getAliasValue())) listIds.add(creator.getUserId());
                    }
                }
                input.setOperationCreatorIds(listIds);
            }

            if (CollectionUtils.isNotEmpty(filteredValues.getFilteredSource())) {
                List<AccountFilter> listAccounts = new ArrayList<>();

                // Only the last constructor argument carries the account id; the other three
                // fields are left null.
                for (String accountId : filteredValues.getFilteredSource())
                    listAccounts.add(new AccountFilter(null, null, null,
                            accountId));

                input.setAccountFilters(listAccounts);
            }

            // This also calls setAccountFilters and runs after the source block, so a non-empty
            // corporate-group selection replaces the source-account filters.
            if (CollectionUtils.isNotEmpty(filteredValues.getFilteredCorporateGroups())) {
                List<String> listConta = new ArrayList<>();

                List<AccountFilter> lstContas = new ArrayList<>();
                for (PickerAdapterGroupItem item : filteredValues.getFilteredCorporateGroups()) {
                    // Only checked sub-items contribute, keyed by their description text.
                    for (PickerAdapterItem subItem : item.items)
                        if (subItem.isChecked) listConta.add(subItem.description);
                }

                // The LinkedHashSet removes repeated descriptions while keeping first-seen order,
                // so [X, Y, X] becomes [X, Y].
                List<String> listContasSemNomesRepetidos = new ArrayList<String>(new LinkedHashSet<String>(listConta));
                for (String cont : listContasSemNomesRepetidos)
                    lstContas.add(new AccountFilter(null, null, null,
                            cont));

                input.setAccountFilters(lstContas);
            }

            if (StringUtils.isNotBlank(filteredValues.getFilteredBeneficiary()))
                input.setBeneficiaryAccount(filteredValues.getFilteredBeneficiary());

            // Sends the numeric ids of the chosen transaction types, in selection order.
            if (CollectionUtils.isNotEmpty(filteredValues.getFilteredTransactionType())) {
                List<Integer> listOperationsTypeIds = new ArrayList<>();

                for (TransactionType type : filteredValues.getFilteredTransactionType())
                    listOperationsTypeIds.add(type.getId());

                input.setTransactionIds(listOperationsTypeIds);
            }

            // A status selection replaces the manager-provided default status ids.
            if (CollectionUtils.isNotEmpty(filteredValues.getFilteredOperationsStatusIds())) {
                input.setStatusIds(filteredValues.getFilteredOperationsStatusIds());
            }
            // Stored on the manager only when filters were supplied.
            bulkOperationManagerFragment.setFiltersValues(filteredValues);
        }
        // Passes the status ids read back from the input, so the handler receives the filtered set
        // when one was chosen and the defaults otherwise.
        bulkOperationManagerFragment.getPendingOperations(input, getPendingOperationsOutputResponseManagerResult(input.getStatusIds()));
    }

    public abstract void requestInitialDataFromWebService(List<Integer> selectedOperationStatusIds);

    public abstract void requestPendingOnPageChange();

    /**
     * Receives the status ids that were actually queried, letting the subclass interpret the
     * response for that status set.
     */
    protected abstract ResponseManagerResult<GetPendingOperationsOutput> getPendingOperationsOutputResponseManagerResult(List<Integer> selectedOperationStatusIds);

    /**
     * These four bounds seed the default date ranges of every query built in applyFilter.
     */
    public abstract Date getMinimumCreationAllowedDate();

    public abstract Date getMaximumCreationAllowedDate();

    public abstract Date getMinimumExpirationAllowedDate();

    public abstract Date getMaximumExpirationAllowedDate();

    /**
     * Delegates to the manager, so it throws if the manager has not been injected.
     */
    public List<Integer> getAvailableOperationStatusId() {
        return bulkOperationManagerFragment.getPendingOperationStatusIds();
    }

    /**
     * Does nothing when no manager is set. On success, the notification marker on tab position 2
     * is shown when the count is positive and hidden when it is zero. On failure, loading is
     * hidden and an error dialog is shown, even though this method never showed loading itself.
     */
    public void updateNewNotExecutedNumber() {
        if (bulkOperationManagerFragment != null)
            bulkOperationManagerFragment.countNewNotExecutedOperations(COMPONENT_TAG, new ResponseManagerResult<CountOutput>() {
                @Override
                public void onInterfaceResultSuccess(CountOutput output) {
                    EbkViewPagerSetup.changeNotificationVisibility(requireContext(), getBulkOperationManagerFragment().getTabLayout(), output.getResult() > 0, 2);
                }

                @Override
                public void onInterfaceResultFailed(String errorMessage, ErrorObj errorObj) {
                    hideLoading();
                    showDialogTopErrorMessage(errorMessage);
                }
            });
    }

    /**
     * Converts each available status id through valueOfId, keeping the manager's order, with one
     * entry per id including repeats.
     */
    public List<ConstantsClass.PendingOperationsStatusFilterOperators> getDistinctOperationsStatus() {
        List<ConstantsClass.PendingOperationsStatusFilterOperators> operationsStatusList = new LinkedList<>();
        for (int statusId : getAvailableOperationStatusId())
            operationsStatusList.add(ConstantsClass.PendingOperationsStatusFilterOperators.valueOfId(statusId));
        return operationsStatusList;
    }

    /**
     * Limits the toolbar to the search action and then refreshes the menu so the change appears on
     * the fragment already shown.
     */
    public void addFilterOption() {
        List<Integer> listIds = new ArrayList<>();
        listIds.add(R.id.action_search);
        getBulkOperationManagerFragment().getApplicationPage().getToolbarPageConfigs().setListMenuIds(listIds);
        updateToolbarMenuForExistingFragment();
    }

    /**
     * An empty id list removes every toolbar action, including search.
     */
    public void removeFilterOption() {
        getBulkOperationManagerFragment().getApplicationPage().getToolbarPageConfigs().setListMenuIds(new ArrayList<>());
        updateToolbarMenuForExistingFragment();
    }

    public BulkOperationManagerFragment getBulkOperationManagerFragment() {
        return bulkOperationManagerFragment;
    }

    public void setBulkOperationManagerFragment(BulkOperationManagerFragment bulkOperationManagerFragment) {
        this.bulkOperationManagerFragment = bulkOperationManagerFragment;
    }

    public SuperRelativeLayout getBulkPendingRootView() {
        return bulkPendingRootView;
    }

    public void setBulkPendingRootView(SuperRelativeLayout bulkPendingRootView) {
        this.bulkPendingRootView = bulkPendingRootView;
    }

    /**
     * Falls back to the generic server-error text when the message is null, empty or whitespace.
     */
    public String getErrorMessage(String errorMessage) {
        return StringUtils.isBlank(errorMessage) ? getString(R.string.error_generic_server_error_message) : errorMessage;
    }

    public List<Operation> getOperations() {
        return operations;
    }

    public void setOperations(List<Operation> operations) {
        this.operations = operations;
    }

    /**
     * Returns false by default; subclasses override it to enable the status picker.
     */
    public Boolean getShowStatusPicker() {
        return false;
    }

    /**
     * Loading is shown on the injected root view and is silently skipped when none is set.
     */
    @Override
    public void showLoading() {
        if (bulkPendingRootView != null)
            bulkPendingRootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        if (bulkPendingRootView != null)
            bulkPendingRootView.hideLoadingView();
    }
}
