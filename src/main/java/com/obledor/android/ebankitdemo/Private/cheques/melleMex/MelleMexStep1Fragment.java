/*
 * Collects the input for a cheque book request: the account, the related customer, the branch, the
 * cheque book type, a quantity and, when allowed, a schedule. In onCreate the fragment registers
 * with its parent manager fragment and asks it for cheque book types, related customers and
 * branches. Each successful response stores a list and fills the matching picker, and
 * refillPickers refills pickers that are recreated with a new view. The embedded product chooser
 * reports the chosen account through the manager to onProductSelected. On confirm, the inputs are
 * validated, each picker's first selected position is mapped back to its list, and the values go
 * to the manager's setMelleMex. A details list and workflow object are then built for the next
 * step, and the flow moves on with nextPage.
 */
package com.obledor.android.ebankitdemo.Private.cheques.melleMex;

import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
import android.obledor.com.uicomponents.editTextView.validator.GenericValidator;
import android.obledor.com.uicomponents.editTextView.validator.ValidatorConstraint;
import android.obledor.com.uicomponents.editTextView.validator.validationConstraints.NumberValidationConstraint;
import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.obledor.com.uicomponents.pickerView.adapters.PickerAdapterItem;
import android.obledor.com.uicomponents.scheduling.SchedulingFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.model.input.cheques.melleMex.MelleMexInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.branches.Branch;
import com.obledor.android.core.model.network.objects.cheques.ChequeBookType;
import com.obledor.android.core.model.network.objects.cheques.RelatedCustomer;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.branches.ResponseBranches;
import com.obledor.android.core.model.network.response.cheques.ResponseChequeTypes;
import com.obledor.android.core.model.network.response.cheques.ResponseRelatedCustomers;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionStep1Fragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.components.productChooser.ProductChooserFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.ProductChooserInterface;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ProductChooserInterface so the manager can forward the account picked in the child
 * chooser to onProductSelected.
 */
public class MelleMexStep1Fragment extends BaseTransactionStep1Fragment<MelleMexInput> implements ProductChooserInterface {

    //instance
    private static final Integer COMPONENT_TAG = MelleMexStep1Fragment.class.hashCode();
    /**
     * Parent fragment cast in onCreate. It makes the network calls, holds the transaction id and
     * the collected input, and drives page navigation.
     */
    private MelleMexManagerFragment melleMexManagerFragment;

    //views
    private SuperRelativeLayout rootView;
    /**
     * A picker position equals the index in the matching list, because the fill methods add items
     * in list order.
     */
    private EbkPickerView chequeTypesPicker;
    private EbkPickerView entityPicker;
    private EbkPickerView branchesPicker;
    /**
     * Accepts only values from 1 to 9 once the validator from onCreateView is attached.
     */
    private EbkEditTextView chequesQuantityCetv;
    /**
     * Stays null unless the manager allows scheduling and periodicities arrive; null means the
     * request is sent without a schedule.
     */
    private SchedulingFragment schedulingFragment;

    //selected account
    private CustomerProduct selectedProduct;

    //inputs list
    private List<Branch> branchList;
    /**
     * Stays null until its response arrives with a full result.
     */
    private List<ChequeBookType> chequesTypesList;
    private List<RelatedCustomer> entityList;
    private String accountNumber;

    /**
     * Confirm handler: validates first, then stores the request on the manager, prepares the
     * summary and advances. Nothing is stored when validation fails.
     */
    private View.OnClickListener confirmTransferClickEventListener = new View.OnClickListener() {
        public void onClick(final View v) {
            if (isRequestAllowed()) {

                String periodicityId = null;
                String periodicityDescription = null;
                SchedulingFragment.SchedulingFormData scheduling = null;

                // There are three paths: no scheduling fragment, a fragment without form data, or
                // form data. Only the last one builds a ScheduleInput; the other two pass null.
                if (schedulingFragment != null) {
                    scheduling = schedulingFragment.getFormData();

                    if (scheduling != null) {
                        // Any exception in the periodicity lookup is swallowed and leaves the id
                        // null, so the schedule is still built with a null periodicity.
                        try {
                            periodicityId = getPeriodicityList().get(scheduling.getPeriodicityPosition()).getEntityId();
                        } catch (Exception e) {
                        }
                        try {
                            // Looked up separately from the id, so either one can end up null on
                            // its own.
                            periodicityDescription = getPeriodicityList().get(scheduling.getPeriodicityPosition()).getDescription();
                        } catch (Exception e) {
                        }
                        // Only the first selected position of each picker is read. parseInt
                        // depends on the quantity field having passed validateText in
                        // isRequestAllowed.
                        melleMexManagerFragment.setMelleMex(selectedProduct.getNumber(), selectedProduct.getCurrency(),
                                branchList.get(branchesPicker.getSelectedPositions().get(0)).getName(),
                                chequesTypesList.get(chequeTypesPicker.getSelectedPositions().get(0)).getChequeBookTypeId(),
                                Integer.parseInt(chequesQuantityCetv.getText()),
                                entityList.get(entityPicker.getSelectedPositions().get(0)).getName(),
                                new ScheduleInput(
                                        periodicityId,
                                        periodicityDescription,
                                        ScheduleInput.ScheduleType.fromId(scheduling.getTypePosition() + 1),
                                        scheduling.isPermanent(),
                                        DateUtils.convertDisplayStartDateToServer(scheduling.getStartDate()),
                                        DateUtils.convertDisplayStartDateToServer(scheduling.getEndDate()),
                                        scheduling.getNumberOfTimes()

                                ));

                    } else {
                        melleMexManagerFragment.setMelleMex(selectedProduct.getNumber(), selectedProduct.getCurrency(),
                                branchList.get(branchesPicker.getSelectedPositions().get(0)).getName(),
                                chequesTypesList.get(chequeTypesPicker.getSelectedPositions().get(0)).getChequeBookTypeId(),
                                Integer.parseInt(chequesQuantityCetv.getText()),
                                entityList.get(entityPicker.getSelectedPositions().get(0)).getName(),
                                null
                        );
                        // The description is set to an empty string because the scheduling
                        // fragment still exists, so generateDetailsList will ask for schedule
                        // details with a null form.
                        periodicityDescription = "";
                    }
                } else {
                    melleMexManagerFragment.setMelleMex(selectedProduct.getNumber(), selectedProduct.getCurrency(),
                            branchList.get(branchesPicker.getSelectedPositions().get(0)).getName(),
                            chequesTypesList.get(chequeTypesPicker.getSelectedPositions().get(0)).getChequeBookTypeId(),
                            Integer.parseInt(chequesQuantityCetv.getText()),
                            entityList.get(entityPicker.getSelectedPositions().get(0)).getName(),
                            null
                    );
                    periodicityDescription = "";
                }

                // The details list is built after setMelleMex and re-reads the same picker
                // positions, so both see the same selections as long as nothing changes between
                // the two calls.
                ArrayList<Object> details = generateDetailsList(
                        selectedProduct.getNumber(),
                        entityList.get(entityPicker.getSelectedPositions().get(0)).getName(),
                        Integer.parseInt(chequesQuantityCetv.getText()),
                        chequesTypesList.get(chequeTypesPicker.getSelectedPositions().get(0)).getChequeBookTypeId(),
                        branchList.get(branchesPicker.getSelectedPositions().get(0)).getName(),
                        scheduling,
                        periodicityDescription
                );

                // Quantity text plus a singular or plural label. For example, "3" gives "3 " and
                // the plural string, while "1" gives the singular one.
                String cardOperation = chequesQuantityCetv.getText() + " ";
                if (Integer.parseInt(chequesQuantityCetv.getText()) > 1) {
                    cardOperation += getString(R.string.cheques_request_cheque_books);
                } else {
                    cardOperation += getString(R.string.cheques_request_cheque_book);
                }

                // The title always uses the plural string, whatever the quantity.
                TransactionWorkflowObject transactionWorkflowObject = TransactionWorkflowObject.buildTransactionWorkflowObject(
                        melleMexManagerFragment.getTransactionId(),
                        getString(R.string.cheques_request_cheque_books),
                        details,
                        cardOperation,
                        R.drawable.ic_tr_cheques_request
                );

                // The workflow object must be set before nextPage so the next step has the summary
                // to show.
                melleMexManagerFragment.setTransactionWorkflowObject(transactionWorkflowObject);
                melleMexManagerFragment.nextPage();
            } else {
                showDialogTopWarningMessage(getResources().getString(R.string.warning_incorrect_fields));
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getParentFragment can be null. In that case registration is skipped, but
        // requestInitialData below still uses the manager.
        melleMexManagerFragment = (MelleMexManagerFragment) getParentFragment();
        if (melleMexManagerFragment != null) {
            melleMexManagerFragment.setProductChooserInterface(this);
        }

        // The requests run in onCreate, and the instance is retained, so they run once per
        // instance. Lists that arrive survive view recreation and are pushed into the new pickers
        // by refillPickers.
        requestInitialData();
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_request_cheques_step_1, container, false);

        // The account is chosen among the current accounts (type 18, subtype 1); the chooser reports
        // it to the manager, which hands it on to onProductSelected.
        ArrayList<Integer> ebkAccountTypeIds = new ArrayList();
        ebkAccountTypeIds.add(18);

        ArrayList<Integer> ebkAccountSubTypeIds = new ArrayList();
        ebkAccountSubTypeIds.add(1);
        // The chooser lives in the child fragment manager and gets the manager's transaction id.
        getChildFragmentManager().beginTransaction().replace(R.id.chooser_frame,
                ProductChooserFragment.newInstance(ebkAccountTypeIds, ebkAccountSubTypeIds, melleMexManagerFragment.getTransactionId())).commit();

        entityPicker = rootView.findViewById(R.id.entity_picker);
        chequesQuantityCetv = rootView.findViewById(R.id.cheques_request_lots_quantity_cetv);


        // Both bounds are inclusive. The AND constraint below accepts 1 through 9 and rejects
        // values such as 0 or 10.
        ValidatorConstraint validationConstraintGreaterThan =
                new NumberValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.GreaterThanOrEqual, 1.0, null);
        ValidatorConstraint validationConstraintLesserThan =
                new NumberValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.LessThanOrEqual, 9.0, null);

        ValidatorConstraint GenericConstraint =
                new ValidatorConstraint(ValidatorConstraint.ValidationConstraintOperators.AND, validationConstraintGreaterThan, validationConstraintLesserThan, null);
        ArrayList<ValidatorConstraint> chequesQuantityCetvConstraint = new ArrayList<>();
        chequesQuantityCetvConstraint.add(GenericConstraint);

        GenericValidator genericValidator = new GenericValidator(chequesQuantityCetvConstraint);

        chequesQuantityCetv.setGenericValidator(genericValidator);

        chequeTypesPicker = rootView.findViewById(R.id.cheques_request_type_picker);
        branchesPicker = rootView.findViewById(R.id.branches_picker);
        // Must run after the pickers are looked up, since the fill methods write into these picker
        // fields.
        refillPickers();

        // Attached last, once all the views it reads have been found.
        rootView.findViewById(R.id.cheques_request_confirm_bt).setOnClickListener(confirmTransferClickEventListener);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void formatToolbarIcons() {
        super.formatToolbarIcons();

        if (getActivity() != null) {
            // Hides the favourite toolbar action while this step is shown.
            getActivity().findViewById(R.id.toolbar_favourite).setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        // Loading can be toggled before onCreateView or after the view is gone, so a missing root
        // view is ignored.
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
    public void formatSchedulingFragment(List<GenericItem> periodicities) {
        // The scheduling frame is shown only when the manager allows scheduling and a non-null
        // periodicity list arrives. Otherwise schedulingFragment stays null.
        if (melleMexManagerFragment.allowSchedule()) {
            if (periodicities != null) {
                //configure scheduling view
                ArrayList<PickerAdapterItem> list = new ArrayList();
                // Picker labels are the periodicity descriptions in list order.
                for (int i = 0; i < periodicities.size(); i++) {
                    list.add(new PickerAdapterItem(periodicities.get(i).getDescription()));
                }

                // The scheduling fragment is added through this fragment's own fragment manager.
                // If that is null, nothing is shown and schedulingFragment stays unset.
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager != null) {
                    rootView.findViewById(R.id.scheduling_frame).setVisibility(View.VISIBLE);
                    schedulingFragment = SchedulingFragment.newInstance(list);
                    fragmentManager.beginTransaction()
                            .replace(R.id.scheduling_frame, schedulingFragment)
                            .commit();
                }
            }
        }
    }

    @Override
    public void onProductSelected(Object product) {
        // The chooser's object is cast directly, so any other type throws ClassCastException.
        selectedProduct = (CustomerProduct) product;
    }

    @Override
    public void fillWithData(MelleMexInput data) {

    }

    /**
     * Three independent requests share COMPONENT_TAG. A response missing its result or list leaves
     * that list null, and for branches and cheque types isRequestAllowed then rejects the form.
     */
    private void requestInitialData() {
        melleMexManagerFragment.getChequeTypes(COMPONENT_TAG, new ResponseManagerResult<ResponseChequeTypes>() {
            @Override
            public void onInterfaceResultSuccess(ResponseChequeTypes responseChequeTypes) {
                if (responseChequeTypes != null && responseChequeTypes.getResult() != null
                        && responseChequeTypes.getResult().getChequeBookTypes() != null) {
                    chequesTypesList = responseChequeTypes.getResult().getChequeBookTypes();
                    fillChequeTypesPicker();
                }
            }

            @Override
            public void onInterfaceResultFailed(String errorMessage, ErrorObj errorObj) {
                // A failed request only shows the error message; the list and picker are left
                // unchanged.
                showDialogTopWarningMessage(errorMessage);
            }
        });

        melleMexManagerFragment.getRelatedCustomers(COMPONENT_TAG, new ResponseManagerResult<ResponseRelatedCustomers>() {
            @Override
            public void onInterfaceResultSuccess(ResponseRelatedCustomers responseRelatedCustomers) {
                if (responseRelatedCustomers != null && responseRelatedCustomers.getResult() != null
                        && responseRelatedCustomers.getResult().getCustomers() != null) {
                    entityList = responseRelatedCustomers.getResult().getCustomers();
                    fillEntityPicker();
                }
            }

            @Override
            public void onInterfaceResultFailed(String errorMessage, ErrorObj errorObj) {
                showDialogTopWarningMessage(errorMessage);
            }
        });

        melleMexManagerFragment.getBranches(COMPONENT_TAG, new ResponseManagerResult<ResponseBranches>() {
            @Override
            public void onInterfaceResultSuccess(ResponseBranches responseBranches) {
                if (responseBranches != null && responseBranches.getResult() != null
                        && responseBranches.getResult().getListBranches() != null) {
                    branchList = responseBranches.getResult().getListBranches();
                    fillBranchesPicker();
                }
            }

            @Override
            public void onInterfaceResultFailed(String errorMessage, ErrorObj errorObj) {
                showDialogTopWarningMessage(errorMessage);
            }
        });
    }

    /**
     * New pickers from onCreateView get the lists that have already arrived.
     */
    private void refillPickers() {
        if (chequesTypesList != null)
            fillChequeTypesPicker();
        if (entityList != null)
            fillEntityPicker();
        if (branchList != null)
            fillBranchesPicker();
    }

    /**
     * Items are added in list order, so the listener can index chequesTypesList by picker
     * position.
     */
    private void fillChequeTypesPicker() {
        ArrayList<PickerAdapterItem> list = new ArrayList();
        for (int i = 0; i < chequesTypesList.size(); i++) {
            list.add(new PickerAdapterItem(chequesTypesList.get(i).getChequeBookType()));
        }
        chequeTypesPicker.setListItems(list);
        chequeTypesPicker.refreshUI();
    }

    /**
     * Shows each related customer by name, in list order.
     */
    private void fillEntityPicker() {
        ArrayList<PickerAdapterItem> list = new ArrayList<>();
        for (RelatedCustomer entity : entityList) {
            list.add(new PickerAdapterItem(entity.getName()));
        }

        entityPicker.setListItems(list);
        entityPicker.refreshUI();
    }

    /**
     * Shows each branch by name, in list order, matching the branchList index used on confirm.
     */
    private void fillBranchesPicker() {
        ArrayList<PickerAdapterItem> list = new ArrayList();
        for (Branch branches : branchList) {
            list.add(new PickerAdapterItem(branches.getName()));
        }
        branchesPicker.setListItems(list);
        branchesPicker.refreshUI();
    }

    /**
     * Builds the label and value pairs for the summary, in display order, skipping empty values.
     * The order of the checks below is the order the user sees.
     */
    private ArrayList<Object> generateDetailsList(final String accountNumber, final String entity,
                                                  final Integer numberOfCheques, final String chequeType,
                                                  final String branch, SchedulingFragment.SchedulingFormData scheduling,
                                                  String periodicityDescription) {

        ArrayList<Object> details = new ArrayList<>();

        // The account appears as number and product name, for example "123 - Savings". Only this
        // entry checks getActivity.
        if (!TextUtils.isEmpty(accountNumber) && getActivity() != null) {
            details.add(new ObjectDetailValue(getActivity().getString(R.string.cheques_associated_account), accountNumber + " - " + selectedProduct.getName()));
        }

        if (!TextUtils.isEmpty(entity)) {
            details.add(new ObjectDetailValue(getActivity().getString(R.string.cheques_request_entity_name), entity));
        }

        // Integer.toString never returns an empty string, so the quantity entry is always added.
        if (!TextUtils.isEmpty(numberOfCheques.toString())) {
            details.add(new ObjectDetailValue(getActivity().getString(R.string.cheques_request_lots_quantity), numberOfCheques.toString()));
        }

        if (!TextUtils.isEmpty(chequeType)) {
            // The chequeType argument only decides whether the entry appears. The shown value is
            // the type's description, read again from the picker's current selection.
            details.add(new ObjectDetailValue(getActivity().getString(R.string.cheques_request_type), chequesTypesList.get(chequeTypesPicker.getSelectedPositions().get(0)).getChequeBookType()));
        }

        if (!TextUtils.isEmpty(branch)) {
            details.add(new ObjectDetailValue(getActivity().getString(R.string.cheques_request_branch), branch));
        }

        // Schedule details come only from a present scheduling fragment. A null result from
        // getScheduleDetailsList adds nothing.
        if (schedulingFragment != null) {
            ArrayList<Object> schedulingDetails = getScheduleDetailsList(scheduling, periodicityDescription, ScheduleTransactionType.Transfer);
            if (schedulingDetails != null) {
                details.addAll(schedulingDetails);
            }
        }

        return details;
    }

    /**
     * Every check runs, with no early return, so each invalid picker shows its error in the same
     * pass.
     */
    private boolean isRequestAllowed() {
        boolean isAllowed = true;

        //for selected account
        if (selectedProduct == null) {
            isAllowed = false;
        }

        //for Entity Picker
        if (entityPicker.getSelectedItems() == null) {
            entityPicker.showError();
            isAllowed = false;
        } else if (entityPicker.getSelectedItems().isEmpty()) {
            entityPicker.showError();
            isAllowed = false;
        }

        //for Branch Picker
        if (branchList == null || branchList.isEmpty()) {
            isAllowed = false;
        } else {
            if (branchesPicker.getSelectedItems() == null) {
                branchesPicker.showError();
                isAllowed = false;
            } else if (branchesPicker.getSelectedItems().isEmpty()) {
                branchesPicker.showError();
                isAllowed = false;
            }
        }

        //for ChequeTypes Picker
        if (chequesTypesList == null || chequesTypesList.isEmpty()) {
            isAllowed = false;
        } else {
            if (chequeTypesPicker.getSelectedItems() == null) {
                chequeTypesPicker.showError();
                isAllowed = false;
            } else if (chequeTypesPicker.getSelectedItems().isEmpty()) {
                chequeTypesPicker.showError();
                isAllowed = false;
            }
        }

        //quantity

        if (!chequesQuantityCetv.validateText()) {
            isAllowed = false;
        }

        if (schedulingFragment != null) {
            // Earlier scheduling errors are cleared before validateFields runs again, so only
            // current problems stay visible.
            schedulingFragment.frequencyPicker.hideError();
            schedulingFragment.transactionEndOptionsPicker.hideError();
            schedulingFragment.numberOfTransfersCETV.hideErrorMessage();
            schedulingFragment.endDatePicker.hideError();
            if (!schedulingFragment.validateFields()) {
                isAllowed = false;
            }
        }

        return isAllowed;
    }

}
