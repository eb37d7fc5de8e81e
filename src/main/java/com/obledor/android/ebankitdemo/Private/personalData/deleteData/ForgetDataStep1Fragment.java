/*
 * Runs the first step of a data-deletion request. It asks the parent ForgetDataManagerFragment for
 * deletion reasons and fills a picker with them, and it may embed a scheduling sub-form. On
 * confirm it checks the input, builds a SendToWorkflowInput and a list of confirmation details,
 * hands both to the parent and moves to the next page. The parent must be resolved in onCreate
 * before onCreateView requests reasons, and the reasons must have arrived before a confirm tap,
 * because the click handler indexes reasonsList by the picker position.
 */
package com.obledor.android.ebankitdemo.Private.personalData.deleteData;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.obledor.com.uicomponents.pickerView.adapters.PickerAdapterItem;
import android.obledor.com.uicomponents.scheduling.SchedulingFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentManager;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.model.input.forgetData.SendToWorkflowInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.forgetData.ForgetReason;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionStep1Fragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;

import java.util.ArrayList;
import java.util.List;

public class ForgetDataStep1Fragment extends BaseTransactionStep1Fragment<SendToWorkflowInput> {


    /**
     * Set only by a successful reasons response; picker positions index straight into it because
     * the items are added in the same order.
     */
    private List<ForgetReason> reasonsList;

    private SuperRelativeLayout rootView;
    private ForgetDataManagerFragment forgetDataManagerFragment;
    private SchedulingFragment schedulingFragment;
    /**
     * Captured when the confirm button is tapped and read again by generateDetailsList, so both
     * see the same scheduling values.
     */
    private SchedulingFragment.SchedulingFormData schedulingFormData;
    /**
     * The reason chosen at confirm time; it is read again to put the reason text into the details
     * list.
     */
    private ForgetReason forgetReason;
    private EbkPickerView reasonsPicker;

    /**
     * Created once in the field initializer so that the retry button in the failure dialog reuses
     * this same callback instance.
     */
    private ResponseManagerResult<List<ForgetReason>> getReasonsResult = onGetReasonsResult();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws if the parent is some other fragment type; the null check here guards
        // only setBaseView, while later calls use the parent without checking.
        forgetDataManagerFragment = (ForgetDataManagerFragment) getParentFragment();
        if (forgetDataManagerFragment != null) {
            forgetDataManagerFragment.setBaseView(this);
        }
        // Keeps the fragment instance, and so its loaded reasons and scheduling state, across
        // activity recreation.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_forget_data_step_1, container, false);

        // Must run before getReasons, because the reasons callback writes into reasonsPicker.
        initializeElementsFromUI();
        getReasons();
        // Called after inflation so the base class works on an existing layout; its return value
        // is ignored and rootView is returned instead.
        super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void fillWithData(SendToWorkflowInput object) {
    }

    @Override
    public void onFavouriteSelect(Favourite favourite) {
    }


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

    @Override
    public void formatSchedulingFragment(List<GenericItem> periodicityList) {
        // The scheduling form appears only when the parent allows scheduling and a list is given;
        // otherwise schedulingFragment stays null and every scheduling step below is skipped.
        // Descriptions are added in list order, so a picker position later maps back to the same
        // index in getPeriodicityList().
        if (forgetDataManagerFragment.allowSchedule() && periodicityList != null) {
            ArrayList<PickerAdapterItem> finalList = new ArrayList<>();
            for (int i = 0; i < periodicityList.size(); i++) {
                finalList.add(new PickerAdapterItem(periodicityList.get(i).getDescription()));
            }
            FragmentManager fragmentManager = getFragmentManager();

            // With no fragment manager the frame stays hidden and no scheduling fragment is
            // created.
            if (fragmentManager != null) {
                rootView.findViewById(R.id.scheduling_frame).setVisibility(View.VISIBLE);
                schedulingFragment = SchedulingFragment.newInstance(finalList);
                fragmentManager
                        .beginTransaction()
                        .replace(R.id.scheduling_frame, schedulingFragment)
                        .commit();
            }
        }
    }


    private ResponseManagerResult<List<ForgetReason>> onGetReasonsResult() {
        return new ResponseManagerResult<List<ForgetReason>>() {
            @Override
            public void onInterfaceResultSuccess(List<ForgetReason> result) {
                if (result != null) {
                    reasonsList = result;
                    ArrayList<PickerAdapterItem> finalList = new ArrayList<>();
                    // An empty list is treated like a null response: a generic server error is
                    // shown and the picker is left unchanged.
                    if (reasonsList.isEmpty()) {
                        showDialogTopWarningMessage(getResources().getString(R.string.error_generic_server_error_message));
                    } else {
                        for (int i = 0; i < reasonsList.size(); i++) {
                            finalList.add(new PickerAdapterItem(reasonsList.get(i).getReasonText()));
                        }
                        reasonsPicker.setListItems(finalList);
                        reasonsPicker.refreshUI();
                    }
                } else {
                    showDialogTopWarningMessage(getResources().getString(R.string.error_generic_server_error_message));
                }
            }

            @Override
            public void onInterfaceResultFailed(String errorMessage, ErrorObj errorObj) {
                // Retry asks the parent again with the same callback, so a later success fills the
                // picker as usual.
                EbkAlertButtonClickInterface retryPositiveButtonListener = () -> forgetDataManagerFragment.getReasons(COMPONENT_TAG, getReasonsResult);

                EbkAlertButtonClickInterface dashboardNegativeButtonListener = () -> goToPage(ApplicationPageTag.DASHBOARD_PAGE_TAG);

                showAlertWithTwoButtons(getString(R.string.general_alert), errorMessage,
                        new EbkAlertButtonObject(getResources().getString(R.string.error_retry), retryPositiveButtonListener),
                        new EbkAlertButtonObject(getResources().getString(R.string.error_view_go_to_dashboard), dashboardNegativeButtonListener),
                        EbkAlertView.AlertType.ERROR.id(), false);
            }
        };
    }

    /**
     * Skips empty or null strings, so a blank reason adds no row. For example, a title, reason "X"
     * and schedule description "" give two rows, plus whatever getScheduleDetailsList returns when
     * a scheduling fragment exists.
     */
    private ArrayList<Object> generateDetailsList(String language, String reason, String scheduleDescription){
        ArrayList<Object> detailsList = new ArrayList<>();
        if(!TextUtils.isEmpty(language)) {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.forgetData_confirmationDataDeletedTitle), language));
        }
        if(!TextUtils.isEmpty(reason)) {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.general_reason), reason));
        }

        if (schedulingFragment != null) {
            // Uses the schedulingFormData captured in onClick; scheduleDescription may be null if
            // the periodicity lookup failed.
            ArrayList<Object> scheduleDetails = getScheduleDetailsList(schedulingFormData, scheduleDescription, ScheduleTransactionType.Other);
            if (scheduleDetails != null) {
                detailsList.addAll(scheduleDetails);
            }
        }
        return detailsList;
    }

    private void initializeElementsFromUI() {
        reasonsPicker = rootView.findViewById(R.id.reason_picker);
        Button forgetDataBt = rootView.findViewById(R.id.forget_data_confirm_bt);
        forgetDataBt.setOnClickListener(getConfirmForgetDataClickEventListener());
    }

    private View.OnClickListener getConfirmForgetDataClickEventListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean validationPassed = true;
                String scheduleDescription = "";
                if (validateAllFields()) {
                    // Uses only the first selected position; validateAllFields has already
                    // rejected a null or empty selection.
                    forgetReason = reasonsList.get(reasonsPicker.getSelectedPositions().get(0));
                    // Only the reason is filled here; the first three constructor arguments are
                    // null.
                    SendToWorkflowInput object = new SendToWorkflowInput(null, null, null, forgetReason);
                    if (schedulingFragment != null) {
                        schedulingFormData = schedulingFragment.getFormData();
                        if (schedulingFormData != null) {
                            String periodicityId = null, periodicityDescription = null;
                            // Each lookup is guarded separately, so an out-of-range periodicity
                            // position leaves that value null instead of aborting the confirm.
                            try {
                                periodicityId = getPeriodicityList().get(schedulingFormData.getPeriodicityPosition()).getEntityId();
                            } catch (Exception e) {
                            }
                            try {
                                periodicityDescription = getPeriodicityList().get(schedulingFormData.getPeriodicityPosition()).getDescription();
                            } catch (Exception e) {
                            }

                            // The type picker position is zero-based and is shifted by one before
                            // lookup, so position 0 is passed to fromId as 1.
                            object.setScheduleInput(new ScheduleInput(periodicityId,
                                    periodicityDescription,
                                    ScheduleInput.ScheduleType.fromId(schedulingFormData.getTypePosition() + 1),
                                    schedulingFormData.isPermanent(),
                                    DateUtils.convertDisplayStartDateToServer(schedulingFormData.getStartDate()),
                                    DateUtils.convertDisplayStartDateToServer(schedulingFormData.getEndDate()),
                                    schedulingFormData.getNumberOfTimes()));
                            // Stays "" when there is no scheduling form or no form data, which
                            // makes generateDetailsList add no schedule description.
                            scheduleDescription = periodicityDescription;
                        }
                    }
                    // The input is stored on the parent whenever validation passes, even if the
                    // flow does not advance below.
                    forgetDataManagerFragment.setSendToWorkflowInput(object);
                } else {
                    showDialogTopWarningMessage(getResources().getString(R.string.warning_incorrect_fields));
                    validationPassed = false;
                }
                // Advancing also needs the inherited isTransactionAvailable flag; when it is false
                // the input is stored but the page does not change.
                if (validationPassed && isTransactionAvailable) {
                    ArrayList<Object> detailsList = generateDetailsList(getResources().getString(R.string.forgetData_informativeMessageTitle), forgetReason.getReasonText(), scheduleDescription);
                    TransactionWorkflowObject twObject = TransactionWorkflowObject.buildTransactionWorkflowObject(forgetDataManagerFragment.getTransactionId(),
                            getResources().getString(R.string.forgetData_title),
                            detailsList, "-", R.drawable.ic_tr_other_delete_data);
                    // The workflow object is set before nextPage so the next step can read it.
                    forgetDataManagerFragment.setTransactionWorkflowObject(twObject);
                    forgetDataManagerFragment.nextPage();
                }
            }
        };
    }

    /**
     * A null selection and an empty selection are both flagged. The scheduling form is validated
     * even when the reason check fails, so all field errors appear in a single pass.
     */
    private boolean validateAllFields() {
        boolean validationPassed = true;
        cleanAllErrors();
        if (reasonsPicker.getSelectedItems() == null) {
            reasonsPicker.showError();
            validationPassed = false;
        } else if (reasonsPicker.getSelectedItems().isEmpty()) {
            reasonsPicker.showError();
            validationPassed = false;
        }

        if (schedulingFragment != null) {
            boolean schedulingCorrect = schedulingFragment.validateFields();
            validationPassed = validationPassed && schedulingCorrect;
        }
        return validationPassed;
    }

    /**
     * Clears the error markers left by an earlier attempt before validating again.
     */
    private void cleanAllErrors() {
        reasonsPicker.hideError();
        if (schedulingFragment != null) {
            schedulingFragment.frequencyPicker.hideError();
            schedulingFragment.transactionEndOptionsPicker.hideError();
            schedulingFragment.numberOfTransfersCETV.hideErrorMessage();
            schedulingFragment.endDatePicker.hideError();
        }
    }

    /**
     * Calls the parent without a null check, so it relies on onCreate having found a
     * ForgetDataManagerFragment parent.
     */
    private void getReasons() {
        forgetDataManagerFragment.getReasons(COMPONENT_TAG, getReasonsResult);
    }


}
