/*
 * Drives the first step of a utility payment: the user picks a source account, a payee entity, a
 * reference and an amount, with optional scheduling. On creation it asks the parent manager
 * fragment for the payee entity list, and when that arrives it fills the entity selector. If
 * prefill data (for example from a favourite) is also present, it copies that data into the
 * fields. The confirm button validates every field and stores a UtilityPaymentInput on the
 * manager. When the transaction is available, it also builds a TransactionWorkflowObject with
 * display details and moves the manager to its next page. Child fragments for the account chooser,
 * the entity selector and scheduling are swapped into frames of this fragment's layout.
 */
package com.obledor.android.ebankitdemo.Private.payments.utilityPayments;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
import android.obledor.com.uicomponents.editTextView.validator.GenericValidator;
import android.obledor.com.uicomponents.editTextView.validator.ValidatorConstraint;
import android.obledor.com.uicomponents.editTextView.validator.validationConstraints.NumberValidationConstraint;
import android.obledor.com.uicomponents.pickerView.adapters.PickerAdapterItem;
import android.obledor.com.uicomponents.scheduling.SchedulingFragment;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.model.input.favorites.FavouriteInput;
import com.obledor.android.core.model.input.payments.utilityPayments.UtilityPaymentInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.model.network.objects.payments.Entity;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionStep1Fragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.components.productChooser.ProductChooserFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.ProductChooserInterface;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the base view and product chooser listener of its parent UtilityPaymentsManagerFragment,
 * and receives entity picks from EntitySelectorController.
 */
public class UtilityPaymentsStep1Fragment extends BaseTransactionStep1Fragment<UtilityPaymentInput> implements EntitySelectorController.OnEntitySelectedListener, ProductChooserInterface {

    private SuperRelativeLayout rootView;
    /**
     * Held across configuration changes because the instance is retained, so a rebuilt view can
     * reuse it without a new request.
     */
    private List<Entity> entitiesList;
    private UtilityPaymentsManagerFragment utilityPaymentsManagerFragment;
    private EntitySelectorController entitySelectorController;
    private EbkEditTextView entityCetv,amountCetv, referenceCetv;
    private ProductChooserFragment productChooserFragment;
    /**
     * Set when an account is picked; while it stays null, initDefaultProductChooser builds a fresh
     * chooser instead of reusing the current one.
     */
    private String accountNumber;
    private CustomerProduct selectedProduct;
    private TextView currencyTv;
    private Entity selectedEntity;
    private SuperRelativeLayout superRlContainer;
    /**
     * Prefill values waiting to be applied; fillWithData clears it after one use, so the prefill
     * is applied only once.
     */
    private UtilityPaymentInput initialTransferData;
    private SchedulingFragment.SchedulingFormData schedulingFormData;

    /**
     * Created once, so the first request and any retry from the error alert deliver to the same
     * callback.
     */
    private ResponseManagerResult<List<Entity>> paymentEntitiesResult = onPaymentEntitiesResult();
    private FavouriteInput selectedFavourite;
    private SchedulingFragment schedulingFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        utilityPaymentsManagerFragment = (UtilityPaymentsManagerFragment) getParentFragment();
        if (utilityPaymentsManagerFragment != null) {
            utilityPaymentsManagerFragment.setBaseView(this);
            utilityPaymentsManagerFragment.setProductChooserInterface(this);
        }
        formatToolbarIcons();
        setRetainInstance(true);
        // When the workflow already carries a favourite, it is kept so entity selection and
        // confirm can use it.
        if (utilityPaymentsManagerFragment.getTransactionWorkflowPresenter().getFavourite() != null){
            selectedFavourite = utilityPaymentsManagerFragment.getTransactionWorkflowPresenter().getFavourite();
        }
        requestInitialData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_utility_payments_step1, container, false);
        superRlContainer = rootView.findViewById(R.id.super_rl_container);
        // The entity selector is attached before the entity field is looked up;
        // formatEntitySelector also pushes any list already held.
        formatEntitySelector();
        entityCetv = rootView.findViewById(R.id.utility_payment_entity_cetv);
        NumberValidationConstraint validateTransferAmount = new NumberValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.GreaterThan,
                0.0 , null);

        ArrayList<ValidatorConstraint> validationListTransferAmount = new ArrayList<>();
        validationListTransferAmount.add(validateTransferAmount);
        entityCetv.setGenericValidator(new GenericValidator(validationListTransferAmount));
        entityCetv.refreshUI();

        referenceCetv = rootView.findViewById(R.id.utility_payment_reference_cetv);
        //set validation
        referenceCetv.setGenericValidator(new GenericValidator(validationListTransferAmount));
        referenceCetv.refreshUI();
        // Caps the reference at 15 characters.
        referenceCetv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});

        amountCetv = rootView.findViewById(R.id.utility_payment_amount_cetv);
        NumberValidationConstraint validateTransferAmountConstraint2 = new NumberValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.GreaterThan,
                0.0, getResources().getString(R.string.error_invalid_amount) + " > 0");
        ArrayList<ValidatorConstraint> validationListTransferAmount1 = new ArrayList<>();
        validationListTransferAmount1.add(validateTransferAmountConstraint2);
        amountCetv.setGenericValidator(new GenericValidator(validationListTransferAmount1));
        amountCetv.refreshUI();

        currencyTv = rootView.findViewById(R.id.utility_payment_currency_label_tv);

        ((Button) rootView.findViewById(R.id.utility_payments_confirm_bt)).setOnClickListener(getConfirmTransferClickEventListener());

        // products chooser
        initDefaultProductChooser();
        super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onProductSelected(Object product) {
        selectedProduct = (CustomerProduct) product;
        String currency = selectedProduct.getCurrency();
        accountNumber = selectedProduct.getNumber();
        currencyTv.setText(currency);
        amountCetv.setCurrency(currency);
        amountCetv.refreshUI();
    }

    @Override
    public void onEntityReady() {

    }

    @Override
    public void onEntitySelected(Entity entity) {
        referenceCetv.setText("");
        amountCetv.setText("");
        selectedEntity = entity;
        entityCetv.setText("");

        if (entityCetv != null && entity.getCode()!= null && !entity.getCode().equals(-1)) {
            // With a favourite loaded, choosing a listed entity hides a toolbar item through
            // changeToolbarItemVisibility(false).
            if (selectedFavourite != null) {
                changeToolbarItemVisibility(false);
            }
            entityCetv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});
            entityCetv.disableView();
            entityCetv.clearFocus();
            entityCetv.setText(String.format("%s", entity.getCode().toString()));
            if (entity.getAbbreviation() != null && !entity.getAbbreviation().isEmpty()) {
                entityCetv.setText(String.format("%s - %s", entity.getCode().toString(), entity.getAbbreviation()));
            }
        } else if (entityCetv != null ) {
            entityCetv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
            entityCetv.cleanAllStates();
        }
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
        if (superRlContainer != null) {
            superRlContainer.showLoadingView();
        }
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
        if (superRlContainer != null) {
            superRlContainer.hideLoadingView();
        }
    }

    @Override
    public void fillWithData(UtilityPaymentInput data) {
        initialTransferData = data;
        if (utilityPaymentsManagerFragment.getTransactionWorkflowPresenter().getFavourite() != null){
            selectedFavourite = utilityPaymentsManagerFragment.getTransactionWorkflowPresenter().getFavourite();
        }
        if (entitiesList != null && selectedEntity != null){
            fillWithData();
        }
    }

    @Override
    public void formatSchedulingFragment(List<GenericItem> periodicityList) {
        ArrayList<PickerAdapterItem> periodicityTitleList = new ArrayList<>();
        for (int i = 0; i < periodicityList.size(); i++) {
            periodicityTitleList.add(new PickerAdapterItem(periodicityList.get(i).getDescription()));
        }

        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            rootView.findViewById(R.id.scheduling_frame).setVisibility(View.VISIBLE);
            schedulingFragment = SchedulingFragment.newInstance(periodicityTitleList);
            fragmentManager.beginTransaction().replace(R.id.scheduling_frame, schedulingFragment).commit();
        }
    }

    @Override
    public void removeFavourite() {
        super.removeFavourite();
        initialTransferData = null;
        entityCetv.setText("");
        referenceCetv.setText("");
        amountCetv.setText("");
        entitySelectorController.unselectViews();
        entitySelectorController.selectEntity(-1);
        if (schedulingFragment != null){
            schedulingFragment.resetUISettings();
        }
        initDefaultProductChooser();
    }

    /*********************************
     *         INITIAL SETUP         *
     *********************************/

    private void requestInitialData() {
        // request payment entities
        utilityPaymentsManagerFragment.getPaymentEntities(COMPONENT_TAG, paymentEntitiesResult);
    }

    /*****************************
     *     RESPONSE METHODS      *
     *****************************/

    private ResponseManagerResult<List<Entity>> onPaymentEntitiesResult() {
        return new ResponseManagerResult<List<Entity>>() {
            @Override
            public void onInterfaceResultSuccess(List<Entity> result) {
                if (result != null) {
                    entitiesList = result;
                    entitySelectorController.setEntitiesList((ArrayList) entitiesList);
                    if (initialTransferData != null && selectedEntity != null){
                        fillWithData();
                    }
                }
            }

            @Override
            public void onInterfaceResultFailed(String message, ErrorObj errorObj) {
                // Retry sends the same request again with the same callback; the second button
                // goes to the dashboard.
                EbkAlertButtonClickInterface retry = new EbkAlertButtonClickInterface() {
                    @Override
                    public void buttonClicked() {
                        utilityPaymentsManagerFragment.getPaymentEntities(COMPONENT_TAG, paymentEntitiesResult);
                    }
                };
                EbkAlertButtonClickInterface goDashboard = () -> goToPage(ApplicationPageTag.DASHBOARD_PAGE_TAG);
                showAlertWithTwoButtons(null, message, new EbkAlertButtonObject(getResources().getString(R.string.error_retry), retry),
                        new EbkAlertButtonObject(getResources().getString(R.string.general_transactions_empty_list_dashboard), goDashboard),
                        EbkAlertView.AlertType.ERROR.id(), false);
            }
        };
    }



    private View.OnClickListener getConfirmTransferClickEventListener(){
        // Confirm runs validation once and reuses the result for both stages. Invalid input only
        // shows a warning. Valid input always stores the payment input on the manager. The
        // workflow object and page change also require isTransactionAvailable.
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty string stands for "no favourite" in the workflow object.
                String favouriteId = selectedFavourite != null ? selectedFavourite.getiD() : "";
                String scheduleDescription = "";
                boolean validateParamsToPhase2 = validateAllFields();
                if(validateParamsToPhase2){
                    String entity = "";
                    String companyDescription = "";
                    // Check if selected entity is other or having an list entities(payment company)
                    if(selectedEntity.getCode().equals(-1)){
                        entity = entityCetv.getText();
                        companyDescription = selectedEntity.getAbbreviation();
                    }else{
                        entity = String.format("%s",selectedEntity.getCode().toString());
                        companyDescription = selectedEntity.getAbbreviation();
                    }

                    UtilityPaymentInput utilityPaymentInput = new UtilityPaymentInput(selectedProduct.getNumber(),
                            entity,
                            referenceCetv.getText(),
                            amountCetv.getText(),
                            selectedProduct.getCurrency(), companyDescription,
                            null,
                            null);

                        // Scheduling is added only when the scheduling fragment exists and returns
                        // form data. Otherwise the input keeps the null schedule passed to the
                        // constructor.
                        if (schedulingFragment != null){
                            schedulingFormData = schedulingFragment.getFormData();
                            String periodicityId = null;
                            if (schedulingFormData != null){
                                // scheduleDescription changes from "" to null here. If the
                                // periodicity lookup fails it stays null, and that value also
                                // reaches generateDetailsList.
                                scheduleDescription = null;
                                try {
                                    // A failed lookup, for example a position outside the list, is
                                    // swallowed and leaves periodicityId null.
                                    periodicityId = getPeriodicityList().get(schedulingFormData.getPeriodicityPosition()).getEntityId();
                                }catch (Exception e){}
                                try {
                                    scheduleDescription = getPeriodicityList().get(schedulingFormData.getPeriodicityPosition()).getDescription();
                                }catch (Exception e){}
                                // The schedule type takes the picker's zero-based position plus
                                // one, so position 0 gives type id 1. Start and end dates are
                                // converted from display format to server format.
                                utilityPaymentInput.setScheduleInput(new ScheduleInput(periodicityId,
                                        scheduleDescription,
                                        ScheduleInput.ScheduleType.fromId(schedulingFormData.getTypePosition() + 1),
                                        schedulingFormData.isPermanent(),
                                        DateUtils.convertDisplayStartDateToServer(schedulingFormData.getStartDate()),
                                        DateUtils.convertDisplayStartDateToServer(schedulingFormData.getEndDate()),
                                        schedulingFormData.getNumberOfTimes()));
                            }
                        }
                    utilityPaymentsManagerFragment.setUtilityPaymentInput(utilityPaymentInput);
                } else {
                    showDialogTopWarningMessage(getResources().getString(R.string.warning_incorrect_fields));
                }
                if(validateParamsToPhase2 && isTransactionAvailable) {
                        // Detail rows use the entity field as displayed, so a listed entity
                        // appears as "code - abbreviation" rather than the bare code that was
                        // sent.
                        ArrayList<Object> details = generateDetailsList(selectedProduct.getName(), scheduleDescription, entityCetv.getText(),
                                selectedProduct.getNumber(), referenceCetv.getText());
                        TransactionWorkflowObject transactionWorkflowObject =
                                TransactionWorkflowObject.buildPaymentTransactionWorkflowObject(utilityPaymentsManagerFragment.getTransactionId(),
                                        amountCetv.getText(),
                                        selectedProduct.getCurrency(),
                                        details,
                                        favouriteId,
                                        selectedEntity.getName(),
                                        selectedEntity.getImageUrl());

                        utilityPaymentsManagerFragment.setTransactionWorkflowObject(transactionWorkflowObject);
                        utilityPaymentsManagerFragment.nextPage();
                }
            }
        };
    }

    /*********************************
     *            HELPERS            *
     *********************************/

    private void formatEntitySelector() {
        // Creates the selector with this fragment as listener and swaps it into the entity frame.
        // If there is no fragment manager it is created but not attached.
        entitySelectorController = EntitySelectorController.newInstance(true, this);
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            fragmentManager.beginTransaction().replace(R.id.entity_selector_fl, entitySelectorController).commit();
        }
        // A list already held, as after a rotation, is shown once the controller has its view.
        if (entitiesList != null) {
            entitySelectorController.setEntitiesList((ArrayList) entitiesList);
        }
    }

    private ArrayList<Object> generateDetailsList(String productDescription, String scheduleDescription, String entityCode, String accountNumber, String reference) {
        // Builds confirmation rows in a fixed order: origin account, entity, reference, then any
        // schedule rows. An empty value skips its row. Account "PT001" with product "Current"
        // gives the row "PT001 - Current".
        ArrayList<Object> detailsList = new ArrayList<>();
        if (!TextUtils.isEmpty(accountNumber)) {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.transactions_confirmation_origin_account),
                    accountNumber + " - " + productDescription));
        }
        if (!TextUtils.isEmpty(entityCode)) {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.payments_services_entity), entityCode));
        }
        if (!TextUtils.isEmpty(reference)) {
            detailsList.add(new ObjectDetailValue(getResources().getString(R.string.payments_services_reference), reference));
        }

        // Schedule rows come from the base class using the form data saved during confirm, and are
        // skipped when it returns null.
        if (schedulingFragment != null){
            List<Object> schedulingValues = getScheduleDetailsList(schedulingFormData, scheduleDescription, ScheduleTransactionType.Payment);
            if (schedulingValues != null) {
                detailsList.addAll(schedulingValues);
            }
        }
        return detailsList;
    }

    private void initDefaultProductChooser() {
        // Passes fixed lists of account type and subaccount ids to the chooser.
        ArrayList<Integer> checkingAccountId = new ArrayList<>();
        checkingAccountId.add(18);

        ArrayList<Integer> subaccountIds = new ArrayList<>();
        subaccountIds.add(1);
        // A chooser is created only before any account has been picked. With a favourite it
        // preselects the favourite's account number. Otherwise the existing chooser is swapped
        // back into the frame.
        if (accountNumber == null) {
            if (utilityPaymentsManagerFragment.getFavourite() != null) {
                productChooserFragment = ProductChooserFragment.newInstance(checkingAccountId,
                        utilityPaymentsManagerFragment.getFavourite().getNumberAccount(),
                        subaccountIds,
                        utilityPaymentsManagerFragment.getTransactionId());
            } else {
                productChooserFragment = ProductChooserFragment.newInstance(checkingAccountId, subaccountIds,
                        utilityPaymentsManagerFragment.getTransactionId());
            }
        }
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            fragmentManager.beginTransaction().replace(R.id.chooser_frame, productChooserFragment).commit();
        }
    }

    private boolean validateAllFields() {
        // Old errors are cleared first, and every check then runs without stopping early. This way
        // every failing field shows its error at the same moment.
        cleanErrors();
        boolean valid = true;
        // With no entity chosen the entity field shows an error. The typed code is checked only
        // for the -1 entry, because listed entities fill and lock the field.
        if (selectedEntity == null) {
            valid = false;
            entityCetv.showErrorMessage();
        }else{
                if (selectedEntity.getCode().equals(-1)) {
                    if(!entityCetv.validateText()){
                    valid = false;
                }
             }
        }
        if (!referenceCetv.validateText()) {
            valid = false;
        }
        if (!amountCetv.validateText()) {
            valid = false;
        }
        // Scheduling fields count only when the scheduling fragment exists.
        if (schedulingFragment != null && !schedulingFragment.validateFields()) {
            valid = false;
        }
        return valid;
    }

    private void cleanErrors() {
        entityCetv.hideErrorMessage();
        referenceCetv.hideErrorMessage();
        amountCetv.hideErrorMessage();

        if (schedulingFragment != null){
            // Scheduling errors are hidden through the fragment's own picker and text fields, so a
            // new validation pass starts clean.
            schedulingFragment.frequencyPicker.hideError();
            schedulingFragment.transactionEndOptionsPicker.hideError();
            schedulingFragment.numberOfTransfersCETV.hideErrorMessage();
            schedulingFragment.endDatePicker.hideError();
        }
    }

    private void fillWithData(){
        // Applies the stored prefill. The account goes to the chooser when one exists. The entity
        // string is parsed as an integer to select the matching entity in the selector. Reference
        // and amount are set only when present.
        if (initialTransferData != null){
            String accountNumber = null;
            if (initialTransferData.getAccountNumber() != null){
                accountNumber = initialTransferData.getAccountNumber();
            }
            if (productChooserFragment != null){
                productChooserFragment.populateAccountNumber(accountNumber);
            }

            if (initialTransferData.getEntity() != null){
                entityCetv.setText(initialTransferData.getEntity());
                entitySelectorController.selectEntity(Integer.parseInt(initialTransferData.getEntity()));
            }
            if (initialTransferData.getReference() != null){
                referenceCetv.setText(initialTransferData.getReference());
            }
            if (initialTransferData.getAmount() != null){
                amountCetv.setText(initialTransferData.getAmount());
            }
            utilityPaymentsManagerFragment.getTransactionWorkflowPresenter().getFavourite();
            // Clearing the prefill means later list refreshes or fillWithData calls do not
            // overwrite what the user has typed.
            initialTransferData = null;
        }
    }
}
