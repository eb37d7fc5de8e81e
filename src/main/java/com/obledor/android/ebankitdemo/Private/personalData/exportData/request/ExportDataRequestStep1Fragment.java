/*
 * Fetches the audit data types through the parent ExportDataManagerFragment, lists their
 * descriptions in a multi-choice picker, and on confirm turns the picked positions back into
 * types. onCreate registers this fragment as the parent's base view. onCreateView starts the fetch
 * with a single callback, which retry reuses. Confirming stores a SendDataToWorkflowInput in the
 * parent's workflow presenter. When the transaction is available, it also builds the summary
 * object and moves the parent to its next page.
 */
package com.obledor.android.ebankitdemo.Private.personalData.exportData.request;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.obledor.com.uicomponents.pickerView.adapters.PickerAdapterItem;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.model.input.exportData.SendDataToWorkflowInput;
import com.obledor.android.core.model.network.objects.exportData.AuditDataType;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.ebankitdemo.Private.personalData.exportData.ExportDataManagerFragment;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionStep1Fragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;

import java.util.ArrayList;
import java.util.List;

/**
 * Request step of the export-data flow: the user picks which kinds of personal data to export, and
 * the parent ExportDataManagerFragment receives the workflow input before moving to the next page.
 */
public class ExportDataRequestStep1Fragment extends BaseTransactionStep1Fragment<SendDataToWorkflowInput> {

    /**
     * Types from the last non-empty server result. It is null until then, which makes
     * confirmRequest reject every attempt.
     */
    private List<AuditDataType> auditDataTypeList;

    private SuperRelativeLayout rootView;
    private ExportDataManagerFragment exportDataManagerFragment;
    private EbkPickerView dataTypesPicker;

    /**
     * Built once with the fragment, so the first fetch and every retry report to the same
     * callback.
     */
    private ResponseManagerResult<List<AuditDataType>> getAuditDataTypesResult = onGetAuditDataTypesResult();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        exportDataManagerFragment = (ExportDataManagerFragment) getParentFragment();
        if (exportDataManagerFragment != null) {
            exportDataManagerFragment.setBaseView(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_export_data_request_step_1, container, false);

        dataTypesPicker = rootView.findViewById(R.id.data_types_picker);
        dataTypesPicker.setPickerType(EbkPickerView.PickerTypes.multiOption);
        Button confirmBt = rootView.findViewById(R.id.export_data_confirm_bt);
        confirmBt.setOnClickListener(v -> confirmRequest());

        // The fetch starts on each view creation. An earlier list stays in auditDataTypeList until
        // a new non-empty result replaces it.
        exportDataManagerFragment.getXMLAuditDataTypes(getAuditDataTypesResult);
        super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    /**
     * Required by the base step and does nothing here, so the picker is filled only from the
     * fetched types.
     */
    @Override
    public void fillWithData(SendDataToWorkflowInput object) {
    }

    @Override
    public void onFavouriteSelect(Favourite favourite) {
    }

    @Override
    public void formatSchedulingFragment(List<GenericItem> periodicities) {
    }

    /**
     * Checks rootView because it is null until onCreateView runs.
     */
    @Override
    public void showLoading() {
        if (rootView != null) {
            rootView.showLoadingView();
        }
    }

    @Override
    public void hideLoading() {
        if (rootView != null) {
            rootView.hideLoadingView();
        }
    }

    private ResponseManagerResult<List<AuditDataType>> onGetAuditDataTypesResult() {
        return new ResponseManagerResult<List<AuditDataType>>() {
            @Override
            public void onInterfaceResultSuccess(List<AuditDataType> result) {
                hideLoading();
                // A null or empty result leaves the picker unchanged and only shows a warning.
                if (result == null || result.isEmpty()) {
                    showDialogTopWarningMessage(getResources().getString(R.string.error_generic_server_error_message));
                    return;
                }
                auditDataTypeList = result;
                ArrayList<PickerAdapterItem> items = new ArrayList<>();
                // Items are added in list order, so picker position i stands for entry i of
                // auditDataTypeList.
                for (AuditDataType type : auditDataTypeList) {
                    items.add(new PickerAdapterItem(type.getDescription()));
                }
                dataTypesPicker.setListItems(items);
                dataTypesPicker.refreshUI();
            }

            @Override
            public void onInterfaceResultFailed(String errorMessage, ErrorObj errorObj) {
                hideLoading();
                // Retry sends the same fetch again with the same callback.
                EbkAlertButtonClickInterface retryListener = () -> exportDataManagerFragment.getXMLAuditDataTypes(getAuditDataTypesResult);
                EbkAlertButtonClickInterface dashboardListener = () -> goToPage(ApplicationPageTag.DASHBOARD_PAGE_TAG);
                showAlertWithTwoButtons(getString(R.string.general_alert), errorMessage,
                        new EbkAlertButtonObject(getResources().getString(R.string.error_retry), retryListener),
                        new EbkAlertButtonObject(getResources().getString(R.string.error_view_go_to_dashboard), dashboardListener),
                        EbkAlertView.AlertType.ERROR.id(), false);
            }
        };
    }

    private void confirmRequest() {
        // Clears any error from an earlier attempt before checking again.
        dataTypesPicker.hideError();
        List<Integer> selectedPositions = dataTypesPicker.getSelectedPositions();
        // The request is rejected when the types never loaded or nothing is selected; the error
        // shows on the picker and as a top warning.
        if (auditDataTypeList == null || selectedPositions == null || selectedPositions.isEmpty()) {
            dataTypesPicker.showError(getResources().getString(R.string.warning_incorrect_fields));
            showDialogTopWarningMessage(getResources().getString(R.string.warning_incorrect_fields));
            return;
        }

        // Picker positions follow the order of auditDataTypeList.
        List<AuditDataType> selectedTypes = new ArrayList<>();
        ArrayList<Object> detailsList = new ArrayList<>();
        // For types [A, B, C] and positions [0, 2] this gives selected types [A, C] and two detail
        // rows. Each row is labelled with the general type string and holds the type's
        // description.
        for (Integer position : selectedPositions) {
            AuditDataType type = auditDataTypeList.get(position);
            selectedTypes.add(type);
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.general_type), type.getDescription()));
        }
        // The input is stored even when the transaction is not available; only the summary and the
        // page change depend on isTransactionAvailable.
        exportDataManagerFragment.getTransactionWorkflowPresenter().setTransactionInput(new SendDataToWorkflowInput(COMPONENT_TAG, null, null, selectedTypes));

        if (isTransactionAvailable) {
            // The summary uses the parent's transaction id, the export title, the detail rows and
            // the export icon.
            TransactionWorkflowObject twObject = TransactionWorkflowObject.buildTransactionWorkflowObject(exportDataManagerFragment.getTransactionId(),
                    getResources().getString(R.string.exportData_title),
                    detailsList, "-", R.drawable.ic_tr_other_export_data);
            exportDataManagerFragment.setTransactionWorkflowObject(twObject);
            exportDataManagerFragment.nextPage();
        }
    }
}
