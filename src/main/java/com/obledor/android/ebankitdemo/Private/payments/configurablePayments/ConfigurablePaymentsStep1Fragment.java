/*
 * Runs the first step of a configurable payment. The user picks a debit account in a product
 * chooser, then an entity, then one of that entity's products, then a payment option, and for some
 * options an amount and a schedule. Each choice sends a request through the parent manager
 * fragment, and that request's result callback fills the next picker, so data moves in the order
 * entities, products, options. Favourite replay sets a flag that makes the product and option
 * callbacks pre-check the stored items, and the option callback ends the replay. On confirm the
 * fields are validated, and the input and a workflow object with a details list are handed to the
 * manager before it moves to the next page.
 */
package com.obledor.android.ebankitdemo.Private.payments.configurablePayments;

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
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.obledor.android.core.features.presenters.payments.configurablePayments.ConfigurablePaymentsPresenter;
import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.model.input.favorites.FavouriteInput;
import com.obledor.android.core.model.input.payments.configurablePayments.ConfigurablePaymentInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.model.network.objects.payments.Entity;
import com.obledor.android.core.model.network.objects.payments.PaymentEntityProduct;
import com.obledor.android.core.model.network.objects.payments.PaymentOption;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.utils.CurrencyUtils;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.core.utils.LogUtils;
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
 * Acts as the manager's product chooser interface, taking the chosen account through
 * onProductSelected, and as the entity selector's listener, taking the chosen entity through
 * onEntitySelected.
 */
public class ConfigurablePaymentsStep1Fragment extends BaseTransactionStep1Fragment<ConfigurablePaymentInput> implements
            ProductChooserInterface,
        EntitySelectorController.OnEntitySelectedListener {

    private static final String TAG = "ConfigurablePaymentsStep1Fragment";
    /**
     * Identity hash of the class object, the same for every instance in a process, passed as the
     * first argument of every manager request and of createAndSetConfigurablePaymentInput.
     */
    private static final Integer COMPONENT_TAG = ConfigurablePaymentsStep1Fragment.class.hashCode();
    /**
     * Min and max amount constraints are created on the first validation that needs them and added
     * once to the amount validator. Later validations only move their reference values, so they
     * stay attached while the fragment lives.
     */
    private NumberValidationConstraint amountLessThanMaxValidationConstraint = null;
    private NumberValidationConstraint amountGreaterThanMinValidationConstraint = null;
    private ConfigurablePaymentsManagerFragment configurablePaymentsManagerFragment;
    private SuperRelativeLayout rootView;
    private EntitySelectorController entitySelectorController;
    private List<Entity> entitiesList;
    private EbkEditTextView referenceCetv;
    private View paymentEntityProductsView;
    private EbkPickerView paymentOptionsPicker;
    private EbkPickerView paymentEntityProductsPicker;
    private TextView currencyTv;
    private EbkEditTextView amountCetv;
    private View amountView;
    private View schedulingView;
    private View confirmButton;
    /**
     * Entity code read from the replayed payment data and passed to the entity selector.
     */
    private Integer entityProductId;
    private SuperRelativeLayout superRlContainer;
    private FavouriteInput selectedFavourite;
    private List<PaymentOption> paymentOptionsList;
    private List<PaymentEntityProduct> paymentEntityProductsList;
    private String accountNumber;
    /**
     * True from the private fillWithData until the options callback finishes. While it is set, the
     * product and option callbacks pre-check stored items, and the option picker listener and
     * onEntitySelected leave the amount field alone.
     */
    private boolean isFillingFavourite = false;
    private Entity selectedEntity;
    private PaymentOption selectedPaymentOption;
    private PaymentEntityProduct selectedPaymentEntityProduct;
    /**
     * Payment data given to fillWithData. It stays pending until the entity list exists and is
     * cleared when the options callback ends the replay.
     */
    private ConfigurablePaymentInput initialPaymentData;
    private ProductChooserFragment productChooserFragment;
    /**
     * The three callbacks are built once, when the fields are set up, so a retry from an error
     * alert reuses the same object and its results land in the same handler.
     */
    private ResponseManagerResult<List<Entity>> paymentEntitiesResult = onPaymentEntitiesResult();
    private ResponseManagerResult<List<PaymentEntityProduct>> paymentEntitiesProductsResult = onPaymentEntitiesProductsResult();
    private ResponseManagerResult<List<PaymentOption>> paymentEntitiesOptionsResult = onPaymentEntitiesOptionsResult();
    private CustomerProduct selectedProduct;
    private SchedulingFragment.SchedulingFormData schedulingFormData;
    private SchedulingFragment schedulingFragment;

    public static ConfigurablePaymentsStep1Fragment newInstance() {
        return new ConfigurablePaymentsStep1Fragment();
    }

    @Override
    public void fillWithData(ConfigurablePaymentInput data) {
        initialPaymentData = data;
        if (configurablePaymentsManagerFragment.getTransactionWorkflowPresenter().getFavourite() != null)
            selectedFavourite = configurablePaymentsManagerFragment.getTransactionWorkflowPresenter().getFavourite();

        if (entitiesList != null) {
            fillWithData();
        }
    }

    @Override
    public void formatSchedulingFragment(List<GenericItem> periodicityList) {
        ArrayList<PickerAdapterItem> periodicityPickerItems = new ArrayList<>();
        for (int i = 0; i < periodicityList.size(); i++) {
            periodicityPickerItems.add(new PickerAdapterItem(periodicityList.get(i).getDescription()));
        }

        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            rootView.findViewById(R.id.scheduling_frame).setVisibility(View.VISIBLE);
            schedulingFragment = SchedulingFragment.newInstance(periodicityPickerItems);
            fragmentManager.beginTransaction().replace(R.id.scheduling_frame, schedulingFragment).commit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configurablePaymentsManagerFragment = (ConfigurablePaymentsManagerFragment) getParentFragment();
        if (configurablePaymentsManagerFragment != null) {
            configurablePaymentsManagerFragment.setBaseView(this);
            configurablePaymentsManagerFragment.setProductChooserInterface(this);
        }
        formatToolbarIcons();

        // The retained instance keeps fields such as entitiesList, productChooserFragment and the
        // picked values across configuration changes, while onCreateView rebuilds the views.
        setRetainInstance(true);

        if (configurablePaymentsManagerFragment.getTransactionWorkflowPresenter().getFavourite() != null)
            selectedFavourite = configurablePaymentsManagerFragment.getTransactionWorkflowPresenter().getFavourite();

        // Sent once per onCreate. The reply arrives in paymentEntitiesResult, which fills the
        // entity selector.
        requestInitialData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The pickers get their listeners before amountView and schedulingView are looked up. That
        // order works only because the lambdas read these fields when they fire, not when they are
        // registered.
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_configurable_payments_step_1, container, false);
        superRlContainer = rootView.findViewById(R.id.super_rl_container);
        formatEntitySelector();
        formatReferenceCETView();

        paymentEntityProductsView = rootView.findViewById(R.id.configurable_payments_payment_entity_product_v);
        paymentEntityProductsView.setVisibility(View.GONE);
        paymentEntityProductsPicker = rootView.findViewById(R.id.configurable_payments_payment_product_picker);
        // A non-empty label means a product is chosen. Its first selected position indexes
        // paymentEntityProductsList, which has the same order as the picker items built in the
        // products callback, and then the options for that product are requested. A null or empty
        // label hides the options picker instead.
        paymentEntityProductsPicker.setPickerLabelChangeListener(() -> {
            String labelText = (String) paymentEntityProductsPicker.getLabelText();
            if (labelText != null) {
                if (!labelText.isEmpty()) {
                    selectedPaymentEntityProduct = paymentEntityProductsList.get(paymentEntityProductsPicker.getSelectedPositions().get(0));
                    getPaymentEntitiesOptions();
                } else {
                    paymentOptionsPicker.setVisibility(View.GONE);
                }
            } else {
                paymentOptionsPicker.setVisibility(View.GONE);
            }
        });

        paymentOptionsPicker = rootView.findViewById(R.id.configurable_payments_payment_amount_to_pay_picker);
        // Runs when the option label changes. An empty or null label leaves all visibility as it
        // is.
        paymentOptionsPicker.setPickerLabelChangeListener(() -> {
            String labelText = (String) paymentOptionsPicker.getLabelText();
            if (labelText != null && !labelText.isEmpty()) {
                selectedPaymentOption = paymentOptionsList.get(paymentOptionsPicker.getSelectedPositions().get(0));
                // A fixed-value option, or one with no reference or reference -1, takes no amount
                // from the user. The amount is hidden and cleared in that case, except during
                // favourite replay, where the stored amount must survive.
                if (selectedPaymentOption.isFixedValue() || selectedPaymentOption.getReference() == null || selectedPaymentOption.getReference() == -1) {
                    if (!isFillingFavourite) {
                        amountView.setVisibility(View.GONE);
                        schedulingView.setVisibility(View.GONE);
                        amountCetv.setText("");
                    }
                } else {
                    amountView.setVisibility(View.VISIBLE);
                    schedulingView.setVisibility(View.VISIBLE);
                }
            }
        });
        // Kept hidden until the options callback has items to show. fieldsValidation checks
        // options, amount and schedule only while this picker is visible.
        paymentOptionsPicker.setVisibility(View.GONE);

        amountView = rootView.findViewById(R.id.configurable_payments_payment_amount_v);
        formatAmountCETView();
        currencyTv = rootView.findViewById(R.id.configurable_payments_payment_currency_label_tv);
        amountView.setVisibility(View.GONE);

        schedulingView = rootView.findViewById(R.id.scheduling_frame);
        schedulingView.setVisibility(View.GONE);

        confirmButton = rootView.findViewById(R.id.configurable_payments_confirm_bt);
        confirmButton.setOnClickListener(confirmPaymentClickEventListener);

        // The product chooser is attached before the base class sets up its own view. The base's
        // return value is not used, and this fragment's own layout is returned.
        initDefaultProductChooser();
        super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    /**
     * Validation comes first. A valid form builds the optional schedule and hands the payment
     * input to the manager. Only if isTransactionAvailable from the base class is also true are
     * the details and workflow object built and the next page opened. An invalid form only shows
     * the warning.
     */
    private View.OnClickListener confirmPaymentClickEventListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            boolean isDetailsValid = false;
            String periodicity = "";
            String favouriteId = "";

            // With no favourite loaded the id stays an empty string in the workflow object.
            if (selectedFavourite != null) {
                favouriteId = selectedFavourite.getiD();
            }

            if (fieldsValidation()) {
                ScheduleInput scheduleInput = null;
                // scheduleInput stays null when there is no scheduling fragment or it returns no
                // form data, and the payment is then sent unscheduled.
                if (schedulingFragment != null) {
                    schedulingFormData = schedulingFragment.getFormData();
                    if (schedulingFormData != null) {
                        String periodicityId = null;
                        String periodicityDescription = null;
                        // A periodicity position that does not index the list throws, the
                        // exception is swallowed, and that value stays null. Each lookup is
                        // guarded on its own.
                        try {
                            periodicityId = getPeriodicityList().get(schedulingFormData.getPeriodicityPosition()).getEntityId();
                        } catch (Exception ignore) {
                        }

                        try {
                            periodicityDescription = getPeriodicityList().get(schedulingFormData.getPeriodicityPosition()).getDescription();
                        } catch (Exception ignore) {
                        }
                        // The type picker position is zero-based and is raised by one to form the
                        // id for fromId. For example, position 0 gives id 1. Both dates are
                        // converted from display format to server format.
                        scheduleInput = new ScheduleInput(
                                periodicityId,
                                periodicityDescription,
                                ScheduleInput.ScheduleType.fromId(schedulingFormData.getTypePosition() + 1),
                                schedulingFormData.isPermanent(),
                                DateUtils.convertDisplayStartDateToServer(schedulingFormData.getStartDate()),
                                DateUtils.convertDisplayStartDateToServer(schedulingFormData.getEndDate()),
                                schedulingFormData.getNumberOfTimes());
                        // The periodicity description doubles as the periodicity label passed to
                        // the schedule rows of the details list.
                        periodicity = periodicityDescription;
                    }
                }

                // Amount and reference go in as the raw text of their fields. The account number
                // and currency come from the product chosen through onProductSelected, and the
                // entity, option and entity product from the pickers.
                configurablePaymentsManagerFragment.createAndSetConfigurablePaymentInput(COMPONENT_TAG,
                        null,
                        null,
                        scheduleInput,
                        null,
                        null,
                        null,
                        null,
                        selectedProduct.getNumber(),
                        selectedEntity,
                        selectedPaymentOption,
                        selectedPaymentEntityProduct,
                        amountCetv.getText(),
                        referenceCetv.getText(),
                        selectedProduct.getCurrency());
                isDetailsValid = true;
            } else {
                showDialogTopWarningMessage(getResources()
                        .getString(R.string.warning_incorrect_fields));
            }

            if (isDetailsValid && isTransactionAvailable) {
                Bundle bundle = new Bundle();
                // The details rows become the confirmation summary carried by the workflow object.
                ArrayList<Object> detailsList = generateDetailsList(selectedProduct.getName(),
                        periodicity,
                        accountNumber,
                        selectedEntity.getCode(),
                        selectedEntity.getName(),
                        selectedPaymentEntityProduct);


                // The workflow object carries the typed amount, the account currency, the details,
                // the favourite id, and the entity's name and image.
                TransactionWorkflowObject transactionWorkflowObject = TransactionWorkflowObject.buildPaymentTransactionWorkflowObject(configurablePaymentsManagerFragment.getTransactionId(),
                        amountCetv.getText(),
                        selectedProduct.getCurrency(),
                        detailsList,
                        favouriteId,
                        selectedEntity.getName(),
                        selectedEntity.getImageUrl());
                configurablePaymentsManagerFragment.setTransactionWorkflowObject(transactionWorkflowObject);

                // The workflow object must already be set here, because the next step reads what
                // the manager holds.
                configurablePaymentsManagerFragment.nextPage();
            }
        }
    };

    @Override
    public void formatToolbarIcons() {
        super.formatToolbarIcons();

        if (getActivity() == null)
            return;

        View toolbarContainerFavourites = getActivity().findViewById(R.id.toolbar_container_favourites);
        toolbarContainerFavourites.setVisibility(View.VISIBLE);
        View toolbarFavourite = getActivity().findViewById(R.id.toolbar_favourite);
        toolbarFavourite.setVisibility(View.VISIBLE);

        // The favourite button is looked up inside the favourites container, while the earlier
        // lookup used the whole activity.
        ImageButton favouriteIb = toolbarContainerFavourites.findViewById(R.id.toolbar_favourite);
        favouriteIb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the configurable payments transaction id to the base class's favourite handler.
                onToolbarFavouriteClick(ConfigurablePaymentsPresenter.TRANSACTION_ID);
            }
        });
        ImageButton closeFavouriteIb = toolbarContainerFavourites.findViewById(R.id.toolbar_close);
        closeFavouriteIb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through this class's override, so the form is cleared as well as whatever
                // the base class resets.
                removeFavourite();
            }
        });
    }

    /**
     * Attaches productChooserFragment (made once, for the product types and statuses built here)
     * to chooser_frame. If the activity is gone, nothing is attached. State loss is allowed, because this also runs
     * from removeFavourite, which may happen after state has been saved.
     */
    private void initDefaultProductChooser() {
        List<Integer> operationIdList = new ArrayList<>();
        operationIdList.add(18);
        List<Integer> productIdList = new ArrayList<>();
        productIdList.add(1);
        // Made only once. Because the instance is retained, the same chooser is attached again
        // after a view is recreated, and again after removeFavourite.
        if (productChooserFragment == null) {
            productChooserFragment = ProductChooserFragment.newInstance(new ArrayList<>(operationIdList), new ArrayList<>(productIdList), configurablePaymentsManagerFragment.getTransactionId());
        }

        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.chooser_frame, productChooserFragment)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * The reference gets a number constraint with relation GreaterThan, reference value 0.0 and no
     * message. fieldsValidation applies it only while the field is visible.
     */
    private void formatReferenceCETView() {
        referenceCetv = rootView.findViewById(R.id.configurable_payments_payment_reference_cetv);

        NumberValidationConstraint referenceValidationConstraint = new NumberValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.GreaterThan,
                0.0,
                null);
        ArrayList<ValidatorConstraint> validatorConstraintArrayList = new ArrayList<>();
        validatorConstraintArrayList.add(referenceValidationConstraint);
        GenericValidator genericValidator = new GenericValidator(validatorConstraintArrayList);
        referenceCetv.setGenericValidator(genericValidator);
        referenceCetv.refreshUI();
    }

    /**
     * Only the positive-amount rule is set here. The min and max bounds of the chosen option are
     * added or updated in fieldsValidation just before the amount is checked.
     */
    private void formatAmountCETView() {
        amountCetv = rootView.findViewById(R.id.configurable_payments_payment_amount_cetv);

        NumberValidationConstraint amountValidationConstraint = new NumberValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.GreaterThan,
                0.0,
                getResources().getString(R.string.error_invalid_amount));
        ArrayList<ValidatorConstraint> validatorConstraintArrayList = new ArrayList<>();
        validatorConstraintArrayList.add(amountValidationConstraint);
        GenericValidator genericValidator = new GenericValidator(validatorConstraintArrayList);
        amountCetv.setGenericValidator(genericValidator);
        amountCetv.refreshUI();
    }

    /**
     * The callback is the shared field, so a retry from the failure alert goes to the same
     * handler.
     */
    private void requestInitialData() {
        configurablePaymentsManagerFragment.getPaymentEntities(COMPONENT_TAG, paymentEntitiesResult);
    }

    @Override
    public void onProductSelected(Object selectedItem) {
        selectedProduct = (CustomerProduct) selectedItem;
        currencyTv.setText(selectedProduct.getCurrency());
        accountNumber = selectedProduct.getNumber();
        amountCetv.setCurrency(selectedProduct.getCurrency());
        amountCetv.refreshUI();
    }

    /**
     * A null result is ignored. A non-null list must be an ArrayList at runtime for the cast to
     * the selector. Replay starts only when data is pending and no entity is chosen yet, so a
     * later reload does not run over the user's choice.
     */
    private ResponseManagerResult<List<Entity>> onPaymentEntitiesResult() {
        return new ResponseManagerResult<List<Entity>>() {
            @Override
            public void onInterfaceResultSuccess(List<Entity> result) {
                if (result != null) {
                    entitiesList = result;
                    entitySelectorController.setEntitiesList((ArrayList<Entity>) entitiesList);
                    if (initialPaymentData != null && selectedEntity == null) {
                        fillWithData();
                    }
                }
            }

            @Override
            public void onInterfaceResultFailed(String errorMessage, ErrorObj errorObj) {
                EbkAlertButtonClickInterface tryAgainAction = () -> {
                    configurablePaymentsManagerFragment.getPaymentEntities(COMPONENT_TAG, paymentEntitiesResult);
                };

                EbkAlertButtonClickInterface goToDashboardAction = () -> {
                    goToPage(ApplicationPageTag.DASHBOARD_PAGE_TAG);
                };


                showAlertWithTwoButtons(null, errorMessage,
                        new EbkAlertButtonObject(getResources().getString(R.string.error_retry), tryAgainAction),
                        new EbkAlertButtonObject(getResources().getString(R.string.general_transactions_empty_list_dashboard), goToDashboardAction),
                        EbkAlertView.AlertType.ERROR.id(), false);
            }

        };
    }

    private ResponseManagerResult<List<PaymentEntityProduct>> onPaymentEntitiesProductsResult() {
        return new ResponseManagerResult<List<PaymentEntityProduct>>() {
            @Override
            public void onInterfaceResultSuccess(List<PaymentEntityProduct> result) {
                if (result != null) {
                    paymentEntityProductsView.setVisibility(View.VISIBLE);
                    paymentEntityProductsList = result;
                    ArrayList<PickerAdapterItem> paymentEntityProductItems = new ArrayList<>();
                    for (int i = 0; i < paymentEntityProductsList.size(); i++) {
                        String serviceLabel = paymentEntityProductsList.get(i).getCode() + " - ";
                        if (paymentEntityProductsList.get(i).getDescription() != null) {
                            serviceLabel += paymentEntityProductsList.get(i).getDescription();
                        }
                        if (paymentEntityProductsList.get(i).getDescriptionGroup() != null) {
                            serviceLabel += " - " + paymentEntityProductsList.get(i).getDescriptionGroup();
                        }
                        if (paymentEntityProductsList.get(i).getDescriptionReference() != null) {
                            serviceLabel += " - " + paymentEntityProductsList.get(i).getDescriptionReference();
                        }
                        paymentEntityProductItems.add(new PickerAdapterItem(serviceLabel));
                    }
                    confirmButton.setVisibility(View.VISIBLE);
                    confirmButton.setEnabled(true);

                    // During replay the first item whose code equals the stored product's code is
                    // pre-checked. A null along the way is logged and the loop goes on to the next
                    // item.
                    if (isFillingFavourite) {
                        for (int i = 0; i < paymentEntityProductsList.size(); i++) {
                            try {
                                if (paymentEntityProductsList.get(i).getCode()
                                        .equals(initialPaymentData.getProduct().getCode())) {
                                    paymentEntityProductItems.get(i).isChecked = true;
                                    break;
                                }
                            } catch (NumberFormatException | NullPointerException e) {
                                LogUtils.e(TAG, e.toString());
                            }
                        }
                    }
                    // The items replace the picker's list, pre-checks included.
                    paymentEntityProductsPicker.setListItems(paymentEntityProductItems);
                    paymentEntityProductsPicker.refreshUI();
                }
            }

            @Override
            public void onInterfaceResultFailed(String errorMessage, ErrorObj errorObj) {
                EbkAlertButtonClickInterface tryAgainAction = () -> {
                    getPaymentEntityProducts();
                };

                EbkAlertButtonClickInterface goToDashboardAction = () -> {
                    goToPage(ApplicationPageTag.DASHBOARD_PAGE_TAG);
                };


                showAlertWithTwoButtons(null, errorMessage,
                        new EbkAlertButtonObject(getResources().getString(R.string.error_retry), tryAgainAction),
                        new EbkAlertButtonObject(getResources().getString(R.string.general_transactions_empty_list_dashboard), goToDashboardAction),
                        EbkAlertView.AlertType.ERROR.id(), false);
            }

        };
    }

    private ResponseManagerResult<List<PaymentOption>> onPaymentEntitiesOptionsResult() {
        return new ResponseManagerResult<List<PaymentOption>>() {
            @Override
            public void onInterfaceResultSuccess(List<PaymentOption> result) {
                if (result != null) {
                    paymentOptionsPicker.setVisibility(View.VISIBLE);
                    paymentOptionsList = result;
                    ArrayList<PickerAdapterItem> paymentOptionItems = new ArrayList<>();
                    for (int i = 0; i < paymentOptionsList.size(); i++) {
                        PaymentOption paymentOption = paymentOptionsList.get(i);
                        String baseValue = paymentOption.getBaseValue();
                        try {
                            baseValue = CurrencyUtils.formatValueToAmount(selectedProduct.getCurrency(), Double.parseDouble(paymentOption.getBaseValue()));
                        } catch (NullPointerException | NumberFormatException ignore) {
                        }
                        if (paymentOption.getReference() == null || paymentOption.getReference() == -1) {
                            paymentOptionItems.add(new PickerAdapterItem(paymentOption.getDescription()));
                        } else {
                            if (paymentOption.getDescription() != null && !paymentOption.getDescription().isEmpty()){
                                paymentOptionItems.add(new PickerAdapterItem(baseValue + " - " + CurrencyUtils.formatValueToAmount(selectedProduct.getCurrency(), paymentOption.getMaxValue()) + " - " +  paymentOption.getDescription()));
                            } else {
                                paymentOptionItems.add(new PickerAdapterItem(baseValue + " - " + CurrencyUtils.formatValueToAmount(selectedProduct.getCurrency(), paymentOption.getMaxValue())));

                            }

                        }
                    }

                    // During replay the option whose code matches the stored amount's code is
                    // pre-checked. Then the flag and the pending data are cleared, which ends the
                    // replay, so later selections behave as normal user input.
                    if (isFillingFavourite) {
                        for (int i = 0; i < paymentOptionsList.size(); i++) {
                            try {
                                if (paymentOptionsList.get(i).getCode()
                                        .equals(initialPaymentData.getAmount().getCode())) {
                                    paymentOptionItems.get(i).isChecked = true;
                                    break;
                                }
                            } catch (NumberFormatException | NullPointerException e) {
                                LogUtils.e(TAG, e.toString());
                            }
                        }
                        isFillingFavourite = false;
                        initialPaymentData = null;
                    }

                    paymentOptionsPicker.setListItems(paymentOptionItems);
                    paymentOptionsPicker.refreshUI();
                }
            }

            @Override
            public void onInterfaceResultFailed(String errorMessage, ErrorObj errorObj) {
                EbkAlertButtonClickInterface tryAgainAction = () -> {
                    getPaymentEntitiesOptions();
                };

                EbkAlertButtonClickInterface goToDashboardAction = () -> {
                    goToPage(ApplicationPageTag.DASHBOARD_PAGE_TAG);
                };


                showAlertWithTwoButtons(null, errorMessage,
                        new EbkAlertButtonObject(getResources().getString(R.string.error_retry), tryAgainAction),
                        new EbkAlertButtonObject(getResources().getString(R.string.general_transactions_empty_list_dashboard), goToDashboardAction),
                        EbkAlertView.AlertType.ERROR.id(), false);
            }

        };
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

    /**
     * Rows are added in this order: origin account, entity, entity product, then the schedule
     * rows. String.valueOf turns a null code into the text "null", so the entity row depends only
     * on the name being non-empty. Unlike the picker label, the product row needs description,
     * group and reference all non-empty, or it is left out.
     */
    private ArrayList<Object> generateDetailsList(String productName, String periodicity,
                                                  String accountNumber, Integer entityCode,
                                                  String entityName,
                                                  PaymentEntityProduct selectedPaymentEntityProduct) {
        ArrayList<Object> detailsList = new ArrayList<>();

        if (!TextUtils.isEmpty(accountNumber)) {
            detailsList.add(new ObjectDetailValue(getActivity().getString(R.string.transactions_confirmation_origin_account), accountNumber + " - " + productName));
        }

        if (!TextUtils.isEmpty(entityName) && !TextUtils.isEmpty(String.valueOf(entityCode))) {
            detailsList.add(new ObjectDetailValue(getActivity().getString(R.string.payments_services_entity), entityCode + " - " + entityName));
        }

        if (!TextUtils.isEmpty(selectedPaymentEntityProduct.getDescription()) && !TextUtils.isEmpty(String.valueOf(selectedPaymentEntityProduct.getCode())) &&
                !TextUtils.isEmpty(selectedPaymentEntityProduct.getDescriptionGroup()) && !TextUtils.isEmpty(selectedPaymentEntityProduct.getDescriptionReference())) {
            detailsList.add(new ObjectDetailValue(getActivity().getString(R.string.payments_special_services_product), selectedPaymentEntityProduct.getCode() + " - " +
                            selectedPaymentEntityProduct.getDescription() + " - " +
                            selectedPaymentEntityProduct.getDescriptionGroup() + " - " +
                            selectedPaymentEntityProduct.getDescriptionReference()
                    )
            );
        }

        if (schedulingFragment != null) {
            // Uses the form data stored by the confirm handler, which runs just before this
            // method.
            ArrayList<Object> schedulingDetailsList = getScheduleDetailsList(schedulingFormData, periodicity, ScheduleTransactionType.Payment);
            if (schedulingDetailsList != null)
                detailsList.addAll(schedulingDetailsList);
        }

        return detailsList;
    }

    @Override
    public void removeFavourite() {
        super.removeFavourite();
        referenceCetv.setText("");
        paymentEntityProductsPicker.resetUI();
        selectedEntity = null;
        paymentEntityProductsView.setVisibility(View.GONE);
        paymentOptionsPicker.resetUI();
        paymentOptionsPicker.setVisibility(View.GONE);
        amountView.setVisibility(View.GONE);
        schedulingView.setVisibility(View.GONE);
        amountCetv.setText("");
        entitySelectorController.unselectViews();
        initDefaultProductChooser();
    }

    /**
     * The amount and reference are set after selectEntity. If the selector reports the choice
     * through onEntitySelected during that call, its clearing of both fields does not wipe the
     * replayed values. A null account number is still passed to the chooser.
     */
    private void fillWithData() {
        if (initialPaymentData != null) {
            isFillingFavourite = true;
            String productNumber = null;
            if (initialPaymentData.getAccountNumber() != null) {
                productNumber = initialPaymentData.getAccountNumber();
            }

            if (productChooserFragment != null) {
                productChooserFragment.populateAccountNumber(productNumber);
            }

            if (initialPaymentData.getEntity() != null) {
                entityProductId = initialPaymentData.getEntity().getCode();
                entitySelectorController.selectEntity(entityProductId);
            }

            if (initialPaymentData.getAmount() != null) {
                amountCetv.setText(initialPaymentData.getCustomAmount());
            }

            if (initialPaymentData.getReference() != null) {
                referenceCetv.setText(initialPaymentData.getReference());
            }

            configurablePaymentsManagerFragment.getTransactionWorkflowPresenter().getFavourite();
        }
    }

    /**
     * Errors are cleared first and then gathered without an early return, so every failing field
     * shows its error at once. A missing entity fails with no marker of its own. The option,
     * amount and schedule checks run only while the options picker is visible.
     */
    private boolean fieldsValidation() {
        cleanAllErrors();
        boolean errorExists = false;

        if (selectedEntity == null) {
            errorExists = true;
        }

        if (referenceCetv.getVisibility() == View.VISIBLE) {
            if (!referenceCetv.validateText())
                errorExists = true;
        }

        // A null selection list and an empty one are both treated as no product chosen.
        if (paymentEntityProductsPicker.getSelectedItems() == null) {
            paymentEntityProductsPicker.showError();
            errorExists = true;
        } else if (paymentEntityProductsPicker.getSelectedItems().isEmpty()) {
            paymentEntityProductsPicker.showError();
            errorExists = true;
        }

        if (paymentOptionsPicker.getVisibility() == View.VISIBLE) {
            if (paymentOptionsPicker.getSelectedItems() == null) {
                paymentOptionsPicker.showError();
                errorExists = true;
            } else if (paymentOptionsPicker.getSelectedItems().isEmpty()) {
                paymentOptionsPicker.showError();
                errorExists = true;
            }

            // No reference or reference -1 marks an option that cannot be submitted, so it is
            // rejected like no selection at all.
            if (selectedPaymentOption == null || selectedPaymentOption.getReference() == null || selectedPaymentOption.getReference() == -1) {
                paymentOptionsPicker.showError();
                errorExists = true;
            }

            // Fixed-value options skip the bound and amount checks because they take no typed
            // amount.
            if (selectedPaymentOption != null && !selectedPaymentOption.isFixedValue()) {
                if (selectedPaymentOption.getReference() == null || selectedPaymentOption.getReference() == -1) {
                    paymentOptionsPicker.showError();
                    errorExists = true;
                } else {
                    // The amount bounds come from the selected option; constraints are created once and then updated
                    Double minValue = Double.parseDouble(selectedPaymentOption.getBaseValue());
                    Double maxValue = selectedPaymentOption.getMaxValue();
                    if (amountGreaterThanMinValidationConstraint == null) {
                        // Both bounds are inclusive. For a base "10" and a max of 100, the amounts
                        // 10, 50 and 100 pass, while 5 fails the min and 150 fails the max.
                        amountGreaterThanMinValidationConstraint = new NumberValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.GreaterThanOrEqual,
                                minValue,
                                getResources().getString(R.string.error_invalid_minimim_amount));
                        amountCetv.getGenericValidator().addConstraint(amountGreaterThanMinValidationConstraint);
                    } else {
                        amountGreaterThanMinValidationConstraint.setReferenceValue(minValue);
                    }
                    if (amountLessThanMaxValidationConstraint == null) {
                        amountLessThanMaxValidationConstraint = new NumberValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.LessThanOrEqual,
                                maxValue,
                                getResources().getString(R.string.error_invalid_maximim_amount));
                        amountCetv.getGenericValidator().addConstraint(amountLessThanMaxValidationConstraint);
                    } else {
                        amountLessThanMaxValidationConstraint.setReferenceValue(maxValue);
                    }

                    // The amount is checked only while its section is shown. The option listener
                    // hides that section for options without a typed amount.
                    if (amountView.getVisibility() == View.VISIBLE) {
                        if (!amountCetv.validateText())
                            errorExists = true;
                    }
                }
            }

            if (schedulingFragment != null) {
                if (!schedulingFragment.validateFields()) {
                    errorExists = true;
                }
            }
        }


        return !errorExists;
    }

    /**
     * The scheduling fragment's pickers and field are reached through its public fields. This runs
     * before every validation and on each entity change.
     */
    private void cleanAllErrors() {
        referenceCetv.hideErrorMessage();
        amountCetv.hideErrorMessage();
        paymentOptionsPicker.hideError();
        paymentEntityProductsPicker.hideError();
        if (schedulingFragment != null) {
            schedulingFragment.frequencyPicker.hideError();
            schedulingFragment.transactionEndOptionsPicker.hideError();
            schedulingFragment.numberOfTransfersCETV.hideErrorMessage();
            schedulingFragment.endDatePicker.hideError();
        }
    }

    /**
     * A new selector is made for each created view and attached with state loss allowed. An
     * activity is required here.
     */
    private void formatEntitySelector() {
        entitySelectorController = EntitySelectorController.newInstance(false, this);
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.entity_selector_fl, entitySelectorController)
                .commitAllowingStateLoss();
        // A list already held, as after a rotation, is shown once the controller has its view.
        if (entitiesList != null) {
            entitySelectorController.setEntitiesList((ArrayList<Entity>) entitiesList);
        }
    }

    /**
     * selectedEntity must already be set. The reply fills the product picker through
     * paymentEntitiesProductsResult.
     */
    private void getPaymentEntityProducts() {
        configurablePaymentsManagerFragment.getPaymentEntitiesProducts(COMPONENT_TAG,
                selectedEntity.getCode(),
                paymentEntitiesProductsResult);
    }

    /**
     * Uses the first selected position again and keeps the product only in a local variable. The
     * field of the same name is set by the picker listener.
     */
    private void getPaymentEntitiesOptions() {
        PaymentEntityProduct selectedPaymentEntityProduct = paymentEntityProductsList.get(paymentEntityProductsPicker.getSelectedPositions().get(0));
        configurablePaymentsManagerFragment.getPaymentEntitiesOptions(COMPONENT_TAG, selectedEntity.getCode(), String.valueOf(selectedPaymentEntityProduct.getCode()), paymentEntitiesOptionsResult);
    }

    @Override
    public void onEntitySelected(Entity entity) {
        referenceCetv.setText("");
        amountCetv.setText("");
        selectedEntity = entity;
        cleanAllErrors();
        getPaymentEntityProducts();
        if (selectedFavourite != null) {
            changeToolbarItemVisibility(false);
        }
        // Outside replay the amount and schedule sections are hidden until a new option needs them
        // again.
        if (!isFillingFavourite) {
            amountCetv.setText("");
            amountView.setVisibility(View.GONE);
            schedulingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEntityReady() {

    }
}
