/*
 * Runs the first screen of a utility top-up payment. The user picks a source account, a payee
 * entity and one of that entity's payment options, and for some options also types an amount and a
 * schedule before confirming. Entities are requested once when the fragment is created, and
 * options each time a different entity is selected, both through the parent manager fragment;
 * callbacks fill the entity selector and the options picker. Prefill data, such as a favourite,
 * waits in initialTransferData, is applied in stages as the two lists arrive, and is then cleared.
 * On confirm the fields are validated, a UtilityTopupInput and a workflow object are handed to the
 * manager, and the manager moves to the next page.
 */
package com.obledor.android.ebankitdemo.Private.payments.utilityTopup;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.model.input.favorites.FavouriteInput;
import com.obledor.android.core.model.input.payments.utilityTopup.UtilityTopupInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.model.network.objects.payments.Entity;
import com.obledor.android.core.model.network.objects.payments.PaymentOption;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.utils.CurrencyUtils;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.ebankitdemo.Private.payments.utilityPayments.EntitySelectorController;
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
 * Receives entity taps from the embedded EntitySelectorController and account picks from the
 * product chooser, and stores them in the selected* fields that validation and confirm read.
 */
public class UtilityTopupStep1Fragment extends BaseTransactionStep1Fragment<UtilityTopupInput> implements EntitySelectorController.OnEntitySelectedListener, ProductChooserInterface {

    /**
     * Set once prefill data carries an entity; while it is true, entity and option changes no
     * longer hide the amount and scheduling views or clear the typed amount, so a prefilled amount
     * survives the asynchronous reloads.
     */
    private boolean isFromFavorite = false;
    private SuperRelativeLayout rootView;
    private EntitySelectorController entitySelectorController;
    private ProductChooserFragment productChooserFragment;
    private EbkPickerView paymentOptionsPicker;
    private EbkEditTextView  amountCetv;
    private TextView currencyTv;
    private View amountView;
    private FrameLayout schedulingView;

    private List<Entity> entitiesList;
    /**
     * Picker positions index into paymentOptionsList, so the list and the picker items must always
     * be replaced together.
     */
    private List<PaymentOption> paymentOptionsList;
    private Entity selectedEntity;

    private PaymentOption selectedPaymentOption;
    private CustomerProduct selectedProduct;
    private FavouriteInput selectedFavourite;
    private UtilityTopupManagerFragment utilityTopupManagerFragment;
    /**
     * Filled on each confirm press; generateDetailsList reads this field, so onClick has to
     * refresh it before it builds the details list.
     */
    private SchedulingFragment.SchedulingFormData schedulingFormData;
    private SchedulingFragment schedulingFragment;

    /**
     * Pending prefill; it stays non-null until fillWithData completes a pass, and both list
     * callbacks check it, so prefill works whichever list arrives after
     * fillWithData(UtilityTopupInput).
     */
    private UtilityTopupInput initialTransferData;

    /**
     * Min and max amount constraints are created the first time a free-amount option is validated;
     * after that only their reference values change, so repeated confirms add no duplicates to the
     * amount validator.
     */
    private NumberValidationConstraint amountLessThanMaxValidationConstraint = null;
    private NumberValidationConstraint amountGreaterThanMinValidationConstraint = null;
    /**
     * Built once with the fragment, so the retry buttons resend each request with the same
     * callback instance.
     */
    private ResponseManagerResult<List<Entity>> paymentEntitiesResult = onPaymentEntitiesResult();
    private ResponseManagerResult<List<PaymentOption>> paymentEntitiesOptionsResult = onPaymentEntitiesOptionsResult();
    /**
     * Set when a product is selected; while it is non-null, initDefaultProductChooser reattaches
     * the existing chooser instead of creating a new one.
     */
    private String accountNumber;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The parent is cast to UtilityTopupManagerFragment, so this fragment has to be hosted by
        // one; registering here lets the manager send view and product chooser events back to this
        // fragment.
        utilityTopupManagerFragment = (UtilityTopupManagerFragment) getParentFragment();
        if (utilityTopupManagerFragment != null) {
            utilityTopupManagerFragment.setBaseView(this);
            utilityTopupManagerFragment.setProductChooserInterface(this);
        }

        formatToolbarIcons();
        // A retained instance keeps the loaded lists, the selections and any pending prefill
        // across configuration changes.
        setRetainInstance(true);
        if(utilityTopupManagerFragment.getTransactionWorkflowPresenter().getFavourite()!=null)
            selectedFavourite = utilityTopupManagerFragment.getTransactionWorkflowPresenter().getFavourite();


        // The result arrives in paymentEntitiesResult, which fills the selector and applies any
        // pending prefill.
        requestInitialData();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout)inflater.inflate(R.layout.fragment_utility_topup_payments_step_1, container, false);

        formatEntitySelector();

        paymentOptionsPicker = rootView.findViewById(R.id.utility_topup_payments_payment_amount_to_pay_picker);
        // The listener uses amountView, amountCetv and schedulingView, which are looked up further
        // down, and maps the first selected position into paymentOptionsList.
        paymentOptionsPicker.setPickerLabelChangeListener((new EbkPickerView.PickerLabelChangeListener() {
            @Override
            public void onTextChanged() {
                if (!paymentOptionsPicker.getSelectedPositions().isEmpty()) {
                    selectedPaymentOption = paymentOptionsList.get(paymentOptionsPicker.getSelectedPositions().get(0));
                    // A free amount is allowed only when the option is not fixed and has a
                    // reference other than none or -1. In every other case the amount and scheduling
                    // inputs are hidden and the typed amount is cleared, unless the data came from
                    // a favourite.
                    if (!selectedPaymentOption.isFixedValue() && selectedPaymentOption.getReference() != null && selectedPaymentOption.getReference() != -1) {
                        amountView.setVisibility(View.VISIBLE);
                        schedulingView.setVisibility(View.VISIBLE);
                    } else {
                        if(!isFromFavorite) {
                            amountView.setVisibility(View.GONE);
                            schedulingView.setVisibility(View.GONE);
                            if(!isFromFavorite)
                                amountCetv.setText("");
                        }
                    }
                }
            }
        }));
        // Stays hidden until options for an entity arrive.
        paymentOptionsPicker.setVisibility(View.GONE);

        amountView = rootView.findViewById(R.id.utility_topup_payments_payment_amount_v);
        amountCetv = rootView.findViewById(R.id.utility_topup_payments_payment_amount_cetv);
        // Every amount must be above zero; the min and max bounds of the chosen option are added
        // later in validateAllFields.
        NumberValidationConstraint greaterThanZeroValidationConstraint = new NumberValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.GreaterThan,
                0.0, getResources().getString(R.string.error_invalid_amount));
        ArrayList<ValidatorConstraint> validatorConstraints = new ArrayList<>();
        validatorConstraints.add(greaterThanZeroValidationConstraint);
        amountCetv.setGenericValidator(new GenericValidator(validatorConstraints));
        amountCetv.refreshUI();
        currencyTv = rootView.findViewById(R.id.utility_topup_payments_payment_currency_label_tv);

        // The amount and scheduling inputs start hidden and are shown only once a free-amount
        // option is picked.
        amountView.setVisibility(View.GONE);

        schedulingView = rootView.findViewById(R.id.scheduling_frame);
        schedulingView.setVisibility(View.GONE);

        Button confirmPaymentBt = rootView.findViewById(R.id.utility_topup_payments_confirm_bt);
        confirmPaymentBt.setOnClickListener(getConfirmPaymentClickEventListener());

        initDefaultProductChooser();

        super.onCreateView(inflater, container, savedInstanceState);

        return rootView;
    }

    @Override
    public void onEntityReady() {

    }

    @Override
    public void onEntitySelected(Entity entity) {
        if(selectedFavourite!=null)
            changeToolbarItemVisibility(false);
        // The options are requested whenever a different entity is selected, and the option chosen
        // for the previous entity is dropped.
        if (selectedEntity == null || (!selectedEntity.getCode().equals(entity.getCode()))) {
            selectedEntity = entity;
            selectedPaymentOption = null;
            getPaymentEntitiesOptions();
        }

        // Outside prefill, any entity tap, even on the entity already selected, clears the amount
        // and hides the amount and scheduling views until an option is chosen.
        if(!isFromFavorite) {
            amountCetv.setText("");
            amountView.setVisibility(View.GONE);
            schedulingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void fillWithData(UtilityTopupInput initialTransferData) {
        this.initialTransferData = initialTransferData;
        if(utilityTopupManagerFragment.getTransactionWorkflowPresenter().getFavourite()!=null)
            selectedFavourite = utilityTopupManagerFragment.getTransactionWorkflowPresenter().getFavourite();

        // Applied at once only if the entities have already arrived; otherwise the entities
        // callback applies it.
        if(entitiesList!=null)
            fillWithData();
    }

    @Override
    public void formatSchedulingFragment(List<GenericItem> periodicityList) {
        // Scheduling is offered only when the manager allows it and periodicities exist. The
        // picker items keep the order of periodicityList, so on confirm a picker position serves
        // as an index into getPeriodicityList().
        if (utilityTopupManagerFragment.allowSchedule() && periodicityList != null) {
            ArrayList<PickerAdapterItem> listFrequencyOptions = new ArrayList<>();
            for (int i = 0; i < periodicityList.size(); i++) {
                listFrequencyOptions.add(new PickerAdapterItem(periodicityList.get(i).getDescription()));
            }
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager != null) {
                schedulingFragment = SchedulingFragment.newInstance(listFrequencyOptions);
                fragmentManager.beginTransaction()
                        .replace(R.id.scheduling_frame, schedulingFragment)
                        .commit();
            }
        }
    }

    @Override
    public void onProductSelected(Object product) {
        // The currency of the chosen product drives both the amount field and the label, and
        // accountNumber records that a product has been chosen.
        selectedProduct = (CustomerProduct) product;
        accountNumber = selectedProduct.getNumber();
        String currency = selectedProduct.getCurrency();
        currencyTv.setText(currency);
        amountCetv.setCurrency(currency);
        amountCetv.refreshUI();
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }


    @Override
    public void removeFavourite() {
        // Clears the prefill state, hides the option, amount and scheduling controls and resets
        // them, then reattaches the product chooser.
        super.removeFavourite();
        initialTransferData = null;
        selectedEntity = null;
        paymentOptionsPicker.setVisibility(View.GONE);
        amountView.setVisibility(View.GONE);
        schedulingView.setVisibility(View.GONE);
        amountCetv.setText("");
        entitySelectorController.unselectViews();
        paymentOptionsPicker.resetUI();
        if(schedulingFragment!=null)
            schedulingFragment.resetUISettings();
        initDefaultProductChooser();
    }

    private void requestInitialData() {
        utilityTopupManagerFragment.getPaymentEntities(COMPONENT_TAG, paymentEntitiesResult);
    }

    // region Inner Logic

    private ResponseManagerResult<List<Entity>> onPaymentEntitiesResult() {
        return new ResponseManagerResult<List<Entity>>() {
            @Override
            public void onInterfaceResultSuccess(List<Entity> result) {
                hideLoading();
                if (result != null) {
                    // The list is kept so that formatEntitySelector can show it again after the
                    // view is recreated.
                    entitiesList = result;
                    entitySelectorController.setEntitiesList((ArrayList<Entity>) entitiesList);

                    // Prefill that arrived before the entities is applied now.
                    if(initialTransferData!=null)
                        fillWithData();
                }
            }

            @Override
            public void onInterfaceResultFailed(String message, ErrorObj error) {
                // On failure the user can retry, which repeats the same request with the same
                // callback, or go to the dashboard.
                hideLoading();
                EbkAlertButtonClickInterface retryAction = new EbkAlertButtonClickInterface() {
                    @Override
                    public void buttonClicked() {
                        utilityTopupManagerFragment.getPaymentEntities(COMPONENT_TAG, paymentEntitiesResult);
                    }
                };

                EbkAlertButtonClickInterface dashBoardAction = () -> goToPage(ApplicationPageTag.DASHBOARD_PAGE_TAG);
                showAlertWithTwoButtons(null, message,
                        new EbkAlertButtonObject(getResources().getString(R.string.error_retry), retryAction),
                        new EbkAlertButtonObject(getResources().getString(R.string.general_transactions_empty_list_dashboard), dashBoardAction),
                        EbkAlertView.AlertType.ERROR.id(), false);
            }
        };
    }

    private ResponseManagerResult<List<PaymentOption>> onPaymentEntitiesOptionsResult() {
        return new ResponseManagerResult<List<PaymentOption>>() {
            @Override
            public void onInterfaceResultSuccess(List<PaymentOption> result) {
                // A null result leaves the picker and the current list unchanged.
                if (result != null) {
                    paymentOptionsList = result;
                    paymentOptionsPicker.setVisibility(View.VISIBLE);
                    ArrayList<PickerAdapterItem> paymentOptionsItems = new ArrayList<>();
                    for (int i = 0; i < paymentOptionsList.size(); i++) {
                        PaymentOption paymentOption = paymentOptionsList.get(i);
                        // The raw base value is the fallback label: if no product is selected yet
                        // or the base value is not numeric, the null pointer or parse error is
                        // swallowed and formatting is skipped.
                        String baseValue = paymentOption.getBaseValue();
                        try {
                            baseValue = CurrencyUtils.formatValueToAmount(selectedProduct.getCurrency(), Double.parseDouble(paymentOption.getBaseValue()));
                        } catch (NullPointerException | NumberFormatException ignored){}

                        // An option with a reference other than none or -1 shows a range. For
                        // example, base "10", max 50.0 and description "Data" give "<10 formatted>
                        // - <50 formatted> - Data", with the last part dropped when the
                        // description is empty. Other options show only their description.
                        if (paymentOption.getReference() != null && paymentOption.getReference() != -1) {

                            if (paymentOption.getDescription() != null && !paymentOption.getDescription().isEmpty()) {
                                paymentOptionsItems.add(new PickerAdapterItem(
                                        (baseValue + " - " +
                                                CurrencyUtils.formatValueToAmount(selectedProduct.getCurrency(), paymentOption.getMaxValue()) + " - " +
                                                paymentOption.getDescription())));
                            } else {
                                paymentOptionsItems.add(new PickerAdapterItem(
                                        (baseValue + " - " + CurrencyUtils.formatValueToAmount(selectedProduct.getCurrency(), paymentOption.getMaxValue()))));
                            }
                        } else {
                            paymentOptionsItems.add(new PickerAdapterItem((paymentOption.getDescription())));
                        }
                    }
                    // Item positions match the indices of paymentOptionsList, which the label
                    // listener relies on.
                    paymentOptionsPicker.setListItems(paymentOptionsItems);
                    paymentOptionsPicker.refreshUI();

                    // Second pass of the prefill: fillWithData stopped before choosing an option
                    // because this list was missing, so it runs again now that the options exist.
                    if(initialTransferData!=null)
                        fillWithData();
                }
            }

            @Override
            public void onInterfaceResultFailed(String message, ErrorObj error) {
                EbkAlertButtonClickInterface retryAction = new EbkAlertButtonClickInterface() {
                    @Override
                    public void buttonClicked() {
                        getPaymentEntitiesOptions();
                    }
                };

                EbkAlertButtonClickInterface dashBoardAction = () -> goToPage(ApplicationPageTag.DASHBOARD_PAGE_TAG);
                showAlertWithTwoButtons(null, message, new EbkAlertButtonObject(getResources().getString(R.string.error_retry), retryAction),
                        new EbkAlertButtonObject(getResources().getString(R.string.general_transactions_empty_list_dashboard), dashBoardAction),
                        EbkAlertView.AlertType.ERROR.id(), false);
            }
        };
    }

    private View.OnClickListener getConfirmPaymentClickEventListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // transactionNotAvailable records a failed validation; isTransactionAvailable
                // comes from the base class, and both must allow it before the screen moves on.
                boolean transactionNotAvailable =  false;
                ArrayList<Object> detailsList = null;
                String scheduleInputDescription = "";
                String favouriteIdForTransaction="";

                // With no favourite loaded, the id passed to the workflow object stays empty text.
                if(selectedFavourite!=null)
                    favouriteIdForTransaction = selectedFavourite.getiD();

                if (validateAllFields()) {
                    // Validation has confirmed that an entity is selected; the amount is the
                    // field's text as typed, which is empty when the field was cleared for an
                    // option without a free amount.
                    UtilityTopupInput utilityTopupInput = new UtilityTopupInput(selectedProduct.getNumber(), selectedEntity, selectedPaymentOption,
                            amountCetv.getText(), selectedProduct.getCurrency(), null, null);

                    if (schedulingFragment != null) {
                        // Kept in the field because generateDetailsList reads it below to build
                        // the schedule rows.
                        schedulingFormData = schedulingFragment.getFormData();
                        if (schedulingFormData != null) {
                            String scheduleCode=null;
                            String scheduleDescription=null;
                            // A lookup error, such as a position outside the periodicity list,
                            // leaves the code or description null instead of stopping the confirm.
                            try {
                                scheduleCode = getPeriodicityList().get(schedulingFormData.getPeriodicityPosition()).getEntityId();
                            } catch (Exception ignored) {
                            }
                            try {
                                scheduleDescription = getPeriodicityList().get(schedulingFormData.getPeriodicityPosition()).getDescription();
                            } catch (Exception ignored) {
                            }
                            scheduleInputDescription = scheduleDescription;

                            // The type picker position is shifted by one, so position 0 becomes
                            // ScheduleType.fromId(1); the start and end dates are converted from
                            // display to server format.
                            utilityTopupInput.setScheduleInput(new ScheduleInput(scheduleCode, scheduleDescription,
                                    ScheduleInput.ScheduleType.fromId(schedulingFormData.getTypePosition() + 1), schedulingFormData.isPermanent(),
                                    DateUtils.convertDisplayStartDateToServer(schedulingFormData.getStartDate()),
                                    DateUtils.convertDisplayStartDateToServer(schedulingFormData.getEndDate()), schedulingFormData.getNumberOfTimes()));
                        }
                    }

                    utilityTopupManagerFragment.setUtilityTopupInput(utilityTopupInput);
                } else {
                    transactionNotAvailable = true;
                    showDialogTopWarningMessage(getResources().getString(R.string.warning_incorrect_fields));
                }

                // The details list is built from the same state that was just validated, and the
                // manager receives the workflow object before nextPage is called.
                if (!transactionNotAvailable && isTransactionAvailable) {
                    String productName = selectedProduct.getName();
                    detailsList = generateDetailsList(productName, scheduleInputDescription, selectedProduct.getNumber());
                    TransactionWorkflowObject transactionWorkflowObject = TransactionWorkflowObject.buildPaymentTransactionWorkflowObject(
                            utilityTopupManagerFragment.getTransactionId(),
                            amountCetv.getText(), selectedProduct.getCurrency(),
                            detailsList,
                            favouriteIdForTransaction,
                            selectedEntity.getName(),
                            selectedEntity.getImageUrl());

                    utilityTopupManagerFragment.setTransactionWorkflowObject(transactionWorkflowObject);

                    utilityTopupManagerFragment.nextPage();
                }
            }
        };
    }

    private void formatEntitySelector() {
        entitySelectorController = EntitySelectorController.newInstance(false, this);
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            fragmentManager.beginTransaction()
                    .replace(R.id.entity_selector_fl, entitySelectorController)
                    .commit();
        }
        // A list already held, as after a rotation, is shown once the controller has its view.
        if (entitiesList != null) {
            entitySelectorController.setEntitiesList((ArrayList<Entity>) entitiesList);
        }
    }

    /**
     * Account type 18 and subtype 1 are passed to the chooser as its type and subtype lists. A new
     * chooser is created only while no product has been picked, and it preselects the favourite's
     * account when the manager holds a favourite; otherwise the existing chooser is reattached.
     */
    private void initDefaultProductChooser() {
        ArrayList<Integer> accountTypes = new ArrayList<>();
        accountTypes.add(18);

        ArrayList<Integer> productSubTypes = new ArrayList<>();
        productSubTypes.add(1);

        if(accountNumber == null){
            if(utilityTopupManagerFragment.getFavourite()!=null)
                productChooserFragment = ProductChooserFragment.newInstance(accountTypes,utilityTopupManagerFragment.getFavourite().getNumberAccount(), productSubTypes,utilityTopupManagerFragment.getTransactionId());
            else
                productChooserFragment = ProductChooserFragment.newInstance(accountTypes, productSubTypes,utilityTopupManagerFragment.getTransactionId());
        }

        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            fragmentManager.beginTransaction()
                    .replace(R.id.chooser_frame, productChooserFragment)
                    .commit();
        }
    }

    // endregion

    // region Inner methods

    /**
     * This method requests the payment options of the selected entity
     */
    private void getPaymentEntitiesOptions() {
        // Needs selectedEntity to be set; the result goes to paymentEntitiesOptionsResult, which
        // rebuilds the picker.
        utilityTopupManagerFragment.getPaymentEntitiesOptions(COMPONENT_TAG, selectedEntity.getCode(), null, paymentEntitiesOptionsResult);
    }

    /**
     * This method generates the object that will hold the information from the step 1 in order to send to step 2
     * @param productName product name
     * @param scheduleDescription schedule periodicity description
     * @param accountNumber Source account number
     * @return ArrayList<Object>
     */
    private ArrayList<Object> generateDetailsList(String productName, String scheduleDescription, String accountNumber) {
        // Rows are added in this order: the origin account as "number - name", then the option's
        // amount interval, then the schedule rows when a scheduling form exists. The interval row
        // uses the raw base and max values, while the picker labels use formatted ones.
        ArrayList<Object> detailsArray = new ArrayList<>();
        if (!TextUtils.isEmpty(accountNumber)) {
            detailsArray.add(new ObjectDetailValue(getResources().getString(R.string.transactions_confirmation_origin_account), accountNumber + " - " + productName));
        }

        if (!TextUtils.isEmpty(selectedPaymentOption.getDescription())
                && !TextUtils.isEmpty(selectedPaymentOption.getBaseValue())
                && !TextUtils.isEmpty(String.valueOf(selectedPaymentOption.getMaxValue()))) {

            detailsArray.add(new ObjectDetailValue(getResources().getString(R.string.payments_recharges_schedule_amount_interval),
                    (selectedPaymentOption.getBaseValue() + " - " +
                            selectedPaymentOption.getMaxValue() + " - " +
                            selectedPaymentOption.getDescription())));

        }

        if (schedulingFragment != null) {
            // Uses the schedulingFormData stored by onClick, which is null when the form returned
            // no data.
            ArrayList<Object> listSchedule = getScheduleDetailsList(schedulingFormData, scheduleDescription, ScheduleTransactionType.Payment);
            if (listSchedule != null) {
                detailsArray.addAll(listSchedule);
            }
        }
        return detailsArray;
    }

    private boolean validateAllFields() {
        boolean isValid = true;
        // Errors from an earlier press are cleared first, so only the current failures stay shown.
        cleanAllErrors();

        // A missing entity fails validation without showing an error on any field.
        if (selectedEntity == null) {
            isValid = false;
        }

        // A visible picker with no selection, whether the list is null or empty, fails with an
        // error shown on the picker.
        if (paymentOptionsPicker.getVisibility() == View.VISIBLE) {
            if (paymentOptionsPicker.getSelectedItems() == null){
                paymentOptionsPicker.showError();
                isValid = false;
            }else if(paymentOptionsPicker.getSelectedItems().isEmpty()){
                paymentOptionsPicker.showError();
                isValid = false;
            }
        }

        if (selectedPaymentOption != null) {
            if (!selectedPaymentOption.isFixedValue()) {
                // A non-fixed option without a usable reference cannot take a free amount, so it
                // is rejected at the picker.
                if (selectedPaymentOption.getReference() == null || selectedPaymentOption.getReference() == -1) {
                    paymentOptionsPicker.showError();
                    isValid = false;
                } else {
                    // The base value must parse as a number, because parseDouble throws otherwise.
                    // Example: base "5" and max 100.0 require 5 <= amount <= 100 on top of amount
                    // > 0, so an amount of 150 fails on the max constraint.
                    Double minValue = Double.parseDouble(selectedPaymentOption.getBaseValue());
                    Double maxValue = selectedPaymentOption.getMaxValue();

                    // Each constraint is added to the validator once and later retargeted, so
                    // switching options updates the bounds instead of stacking constraints.
                    if (amountGreaterThanMinValidationConstraint == null) {
                        amountGreaterThanMinValidationConstraint = new NumberValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.GreaterThanOrEqual,
                                minValue, getResources().getString(R.string.error_invalid_minimim_amount));
                        amountCetv.getGenericValidator().addConstraint(amountGreaterThanMinValidationConstraint);
                    } else {
                        amountGreaterThanMinValidationConstraint.setReferenceValue(minValue);
                    }

                    if (amountLessThanMaxValidationConstraint == null) {
                        amountLessThanMaxValidationConstraint = new NumberValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.LessThanOrEqual,
                                maxValue, getResources().getString(R.string.error_invalid_maximim_amount));
                        amountCetv.getGenericValidator().addConstraint(amountLessThanMaxValidationConstraint);
                    } else {
                        amountLessThanMaxValidationConstraint.setReferenceValue(maxValue);
                    }

                    if (!amountCetv.validateText()) {
                        isValid = false;
                    }
                }
            }
        }

        if (schedulingFragment != null) {
            // validateFields is evaluated first, so the scheduling form shows its errors even when
            // an earlier check has already failed.
            isValid = schedulingFragment.validateFields() && isValid;
        }

        return isValid;
    }

    /**
     * Hides the errors on the amount field, the picker and the four scheduling controls that the
     * scheduling fragment exposes as fields.
     */
    private void cleanAllErrors() {
        amountCetv.hideErrorMessage();
        paymentOptionsPicker.hideError();
        if (schedulingFragment != null) {
            schedulingFragment.frequencyPicker.hideError();
            schedulingFragment.transactionEndOptionsPicker.hideError();
            schedulingFragment.numberOfTransfersCETV.hideErrorMessage();
            schedulingFragment.endDatePicker.hideError();
        }
    }

    /**
     * Applies prefill in stages and can run several times. It selects the source account and the
     * entity, stops early while the options are missing, and runs again from the options callback;
     * only a completed pass clears initialTransferData, so the prefill is applied once.
     */
    private void fillWithData(){
        if(initialTransferData!=null) {

            String accountNumber = null;
            if (initialTransferData.getAccountNumber() != null)
                accountNumber = initialTransferData.getAccountNumber();

            if(productChooserFragment!=null)
                productChooserFragment.populateAccountNumber(accountNumber);

            if (initialTransferData.getEntity() != null) {
                // Marks the screen as prefilled, so the entity and option callbacks stop clearing
                // the amount and hiding its views.
                isFromFavorite = true;
                entitySelectorController.selectEntity(initialTransferData.getEntity().getCode());
            }


            // getAmount() supplies the code of the option to select in the picker, and
            // getCustomAmount() the amount written into the field.
            if (initialTransferData.getAmount() != null) {
                if(paymentOptionsList == null) {
                    return;
                }
                paymentOptionsPicker.setVisibility(View.VISIBLE);
                paymentOptionsPicker.selectOption(initialTransferData.getAmount().getCode());

            }

            if (initialTransferData.getAmount()!= null) {
                amountCetv.setText(initialTransferData.getCustomAmount());
            }

            utilityTopupManagerFragment.getTransactionWorkflowPresenter().getFavourite();
            // Clearing the prefill here stops later list callbacks from applying it again.
            initialTransferData = null;
        }
    }

    // endregion

}
