/*
 * Runs the first step of a term-deposit creation flow inside a parent
 * SavingConstitutionManagerFragment. It loads interest-rate options for the saving product the
 * parent already holds, lets the user pick a source account and then a rate option in child
 * chooser fragments, and recomputes an estimated gross interest as the amount changes. The rate
 * chooser appears only once both the rate list has arrived and an account is picked, so
 * callChooserFragment is called from the network callback and from onProductSelected. On confirm,
 * the amount is checked against the chosen rate's minimum, and a request input and a workflow
 * object with display rows go to the parent before it moves to the next page.
 */
package com.obledor.android.ebankitdemo.Private.savingConstitution;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
import android.obledor.com.uicomponents.editTextView.validator.GenericValidator;
import android.obledor.com.uicomponents.editTextView.validator.ValidatorConstraint;
import android.obledor.com.uicomponents.editTextView.validator.validationConstraints.NumberValidationConstraint;
import android.obledor.com.uicomponents.utils.SafeClickListener;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.model.input.savingConstitution.NewTermDepositInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.model.network.objects.savingProducts.SavingInterestRate;
import com.obledor.android.core.model.network.objects.savingProducts.SavingProduct;
import com.obledor.android.core.model.network.response.savingProducts.ResponseCustomerInterestRates;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.core.utils.FormatterClass;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.Private.genericChooser.GenericChooserFragment;
import com.obledor.android.ebankitdemo.Private.genericChooser.GenericChooserPageArgs;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionStep1Fragment;
import com.obledor.android.ebankitdemo.components.productChooser.ProductChooserPicker;
import com.obledor.android.ebankitdemo.components.productChooser.ProductInfo;
import com.obledor.android.ebankitdemo.components.productChooser.ProductChooserPickerPageArgs;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.ProductChooserInterface;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;
import com.obledor.android.ebankitdemo.interfaces.genericChooser.ObjectChooserInterface;
import com.obledor.android.ebankitdemo.utils.glide.EbkGlideData;
import com.obledor.android.ebankitdemo.utils.glide.EbkGlideHelper;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class SavingConstitutionStep1Fragment extends BaseTransactionStep1Fragment<NewTermDepositInput> implements ProductChooserInterface, ObjectChooserInterface {

    /**
     * The class hash is passed as the request tag to getInterestRates, so every instance of this
     * class in a run uses the same tag.
     */
    private static final Integer COMPONENT_TAG = SavingConstitutionStep1Fragment.class.hashCode();

    private SuperRelativeLayout rootView;
    /**
     * Stays null until the interest-rate request succeeds; callChooserFragment does nothing while
     * it is null.
     */
    private ArrayList<SavingInterestRate> listSavingInterestRates;

    /**
     * Source account from the product chooser; while null, tapping confirm does nothing.
     */
    private ProductInfo selectedProduct;
    /**
     * Currency of the picked account, reused for the amount field, the gross interest label and
     * the request input.
     */
    private String selectedAccountCurrency;
    /**
     * Read from the parent in onCreate and expected to be set before the view is built, because
     * initializeElementsFromUI reads its title directly.
     */
    private SavingProduct selectedSavingProduct;
    /**
     * Set by the rate chooser callback; until then the gross interest is 0 and confirm is ignored.
     */
    private SavingInterestRate selectedSavingInterestRate;

    private SavingConstitutionManagerFragment savingConstitutionManagerFragment;

    /**
     * Today's date as a display string, captured once; it is shown in the details and converted
     * back to server format for the input.
     */
    private String requestStartDate;

    private EbkEditTextView termDepositAmountCetv;
    private TextView termDepositCurrencyTv;
    private TextView grossInterestAmountTv;

    /**
     * Created on the first valid confirm tap and added to the field's validator once; later taps
     * only move its reference value, so the constraint is never added twice.
     */
    private NumberValidationConstraint amountGreaterThanMinValidationConstraint = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent is registered as the receiver of this step's view and chooser callbacks
        // before its selected product is read.
        savingConstitutionManagerFragment = ((SavingConstitutionManagerFragment) getParentFragment());
        if(savingConstitutionManagerFragment != null) {
            savingConstitutionManagerFragment.setBaseView(this);
            savingConstitutionManagerFragment.setProductChooserInterface(this);
            savingConstitutionManagerFragment.setObjectChooserInterface(this);
            selectedSavingProduct = savingConstitutionManagerFragment.getSelectedSavingProduct();
        }
        // A retained instance keeps the rate list and selections across configuration changes, and
        // onCreate (with its request) is not run again for it.
        setRetainInstance(true);
        // Must follow the read of selectedSavingProduct, since the request is only sent when that
        // product is known.
        requestInitialData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_create_new_saving_step1, container, false);
        // Runs on every view creation, so the chooser child fragments and widget references are
        // rebuilt each time.
        initializeElementsFromUI();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on each resume so the parent's toolbar shows this step's back action, empty
        // menu and title whenever this step is in front.
        formatToolbarIcons();
    }

    @Override
    public void showLoading() {
        // The view may not exist yet when loading is requested from the request started in
        // onCreate, hence the null guard.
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
    public void onObjectChooserSelected(Object object) {
        // The rate chooser is built from listSavingInterestRates, so the chosen object is a
        // SavingInterestRate; the estimate is refreshed at once.
        selectedSavingInterestRate = (SavingInterestRate) object;
        updateGrossInterest();
    }

    @Override
    public void onProductSelected(Object product) {
        // The account's currency is pushed to the label and amount field, then the rate chooser is
        // rebuilt now that an account exists.
        selectedProduct = (ProductInfo) product;
        selectedAccountCurrency = selectedProduct.getCurrency();
        termDepositCurrencyTv.setText(selectedAccountCurrency);
        termDepositAmountCetv.setCurrency(selectedAccountCurrency);
        callChooserFragment();
    }

    @Override
    public void formatToolbarIcons() {
        // Back navigation on this step returns to the parent's previous page.
        savingConstitutionManagerFragment.setCustomBaseNavigationIconClickListener(new SafeClickListener(view -> savingConstitutionManagerFragment.previousPage()));
        // An empty id list clears any menu items left by another page.
        savingConstitutionManagerFragment.getApplicationPage().getToolbarPageConfigs().setListMenuIds(new ArrayList<>());
        savingConstitutionManagerFragment.getApplicationPage().getToolbarPageConfigs().setCustomTitle(getResources().getString(R.string.savings_constitution_product_title));
        savingConstitutionManagerFragment.updateToolbarMenuForExistingFragment();

    }

    private void initiateProductChooser(){
        ArrayList<Integer> integerList = new ArrayList<>();
        integerList.add(1);

        ProductChooserPickerPageArgs productChooserPickerPageArgs = new ProductChooserPickerPageArgs(
                null, 18, integerList,
                savingConstitutionManagerFragment.getTransactionId(),
                getResources().getString(R.string.main_menu_savings_create_new_savings_account), true, null);
        ProductChooserPicker productChooserPickerFragment = ProductChooserPicker.newInstance();
        productChooserPickerFragment.setPageArgs(productChooserPickerPageArgs);
        productChooserPickerFragment.setProductChooserInterface(this);
        // Replacing, not adding, keeps one picker in chooser_frame even when the view is
        // recreated; it reports back through onProductSelected.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.chooser_frame, productChooserPickerFragment)
                .commit();
    }


    private void initializeElementsFromUI() {

        initiateProductChooser();

        //Saving Product
        TextView savingProductNameTv = rootView.findViewById(R.id.saving_product_name_tv);
        savingProductNameTv.setText(selectedSavingProduct.getProductTitle());
        // The image is only loaded when the product has one; ic_loan_default_img is passed for
        // both drawable arguments of the loader.
        if(selectedSavingProduct.getImage() != null) {
            ImageView savingProductImageIv = rootView.findViewById(R.id.saving_product_image_iv);
            EbkGlideData data = new EbkGlideData(selectedSavingProduct.getImage(), savingProductImageIv, R.drawable.ic_loan_default_img, R.drawable.ic_loan_default_img);
            EbkGlideHelper.loadImageFromUrl(data);
        }
        //Saving info
        termDepositAmountCetv = rootView.findViewById(R.id.term_deposit_amount_cetv);
        // Both text callbacks recompute the estimate, so each edit refreshes the gross interest
        // label.
        termDepositAmountCetv.setTextWatcherValidator(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateGrossInterest();
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateGrossInterest();
            }
        });

        // The base rule rejects amounts not above 0; the minimum tied to the chosen rate is added
        // later in validateCommonFields.
        NumberValidationConstraint numberValidationConstraint = new NumberValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.GreaterThan, 0.0, null);
        ArrayList<ValidatorConstraint> validatorConstraintList = new ArrayList<>();
        validatorConstraintList.add(numberValidationConstraint);
        GenericValidator genericValidator = new GenericValidator(validatorConstraintList);
        termDepositAmountCetv.setGenericValidator(genericValidator);

        termDepositCurrencyTv = rootView.findViewById(R.id.term_deposit_currency_label_tv);
        grossInterestAmountTv = rootView.findViewById(R.id.gross_interest_amount_tv);

        Button confirmBt = rootView.findViewById(R.id.new_saving_confirm_bt);
        confirmBt.setOnClickListener(confirmNewSavingClickEventListener);
    }

    private void requestInitialData(){
        // The start date is always today, formatted for display.
        requestStartDate = DateUtils.getDateStringToDisplay(new DateTime());
        if(selectedSavingProduct != null){
            // The reply arrives in interestRatesResult, which fills the list and may show the rate
            // chooser.
            savingConstitutionManagerFragment.getInterestRates(COMPONENT_TAG, selectedSavingProduct.getName(), selectedSavingProduct.getComponent(), interestRatesResult);
        }
    }

    private View.OnClickListener confirmNewSavingClickEventListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Without both an account and a rate the tap is ignored silently, with no warning.
            if (selectedProduct != null && selectedSavingInterestRate != null) {
                if (validateCommonFields() && selectedProduct != null && selectedSavingInterestRate != null) {
                    String description = selectedSavingProduct.getProductDescription();

                    // The amount is passed as the raw field text, with the account number,
                    // currency, the rate's day count and its rate; the date goes back to server
                    // format.
                    NewTermDepositInput input = new NewTermDepositInput(selectedSavingProduct.getName(),
                            description, selectedProduct.getNumber(), termDepositAmountCetv.getText(), selectedAccountCurrency, selectedSavingInterestRate.getNumberOfDaysAt(),
                            "d", "0", false, DateUtils.convertDisplayDateToServer(requestStartDate), false, selectedSavingInterestRate.getInterestRate(),
                            "0", null);

                    // The gross interest row takes the label's text, so the confirmation shows
                    // exactly the estimate the user saw.
                    ArrayList<Object> details = generateDetailsList(selectedSavingProduct.getProductTitle(),
                            selectedProduct.getNumber(),
                            selectedProduct.getName(),
                            requestStartDate,
                            selectedSavingInterestRate.getNumberOfDaysAt(),
                            selectedSavingInterestRate.getInterestRate(),
                            grossInterestAmountTv.getText().toString());

                    TransactionWorkflowObject object = TransactionWorkflowObject.buildTransactionWorkflowObject(savingConstitutionManagerFragment.getTransactionId(),
                            termDepositAmountCetv.getText(), selectedAccountCurrency, details, "", getResources().getString(R.string.main_menu_savings_create_new_savings_account), R.drawable.ic_tr_term_deposit_apply);

                    // Workflow object and input are stored on the parent before nextPage, so the
                    // next step can read them.
                    savingConstitutionManagerFragment.setTransactionWorkflowObject(object);
                    savingConstitutionManagerFragment.setNewTermDepositInput(input);
                    savingConstitutionManagerFragment.nextPage();
                } else {
                    // Shown when the amount fails any constraint, including the per-rate minimum.
                    showDialogTopWarningMessage(getResources().getString(R.string.warning_incorrect_fields));
                }
            }
        }
    };

    private void updateGrossInterest(){
        double grossAmount = calculateGrossInterest();
        // The estimate is formatted to two decimals and followed by the account currency.
        grossInterestAmountTv.setText(String.format("%s %s", FormatterClass.formatNumberToDisplayXDecimals(String.valueOf(grossAmount), 2), selectedAccountCurrency));
    }

    private double calculateGrossInterest(){
        // With no rate chosen the estimate is 0 rather than an error.
        if(selectedSavingInterestRate == null){
            return 0;
        }
        double interestRate;
        double amount;
        int numberOfDays;

        try{
            interestRate = Double.parseDouble(selectedSavingInterestRate.getInterestRate());
            // A decimal comma is turned into a dot, so "1000,50" parses as 1000.5; an empty or
            // unparsable amount or rate falls into the catch and yields 0.
            String amountStr = termDepositAmountCetv.getText().replace(",",".");
            amount = Double.parseDouble(amountStr);
            // The day count used in this estimate comes from getNumberOfDaysAt, the same as the
            // request input and the details list.
            numberOfDays = selectedSavingInterestRate.getNumberOfDaysAt();
        }catch (Exception e){
            return 0;
        }

        // Simple interest on a 365-day year: 1000 at 2.5 for 90 days gives 1000 * 0.025 * 90 / 365
        // ≈ 6.16.
        return amount * (interestRate / 100) * numberOfDays / 365;
    }

    /**
     * Builds label/value rows for the confirmation page; most rows are added only when their value
     * is non-empty.
     */
    private ArrayList<Object> generateDetailsList(String productName, String accountFrom, String accountFromDescription, String startDate, Integer expirationDate, String interestRate, String grossInterest) {
        ArrayList<Object> details = new ArrayList<>();

        // The product row is also skipped when the fragment has no activity.
        if (!TextUtils.isEmpty(productName) && getActivity() != null) {
            details.add(new ObjectDetailValue(getResources().getString(R.string.savings_subscription_selected_term_deposit), productName));
        }
        if (!TextUtils.isEmpty(accountFrom)) {
            // With a name the account reads as "number - name", otherwise the number alone.
            if (!TextUtils.isEmpty(accountFromDescription)) {
                details.add(new ObjectDetailValue(getResources().getString(R.string.transactions_confirmation_origin_account), accountFrom + " - " + accountFromDescription));
            } else {
                details.add(new ObjectDetailValue(getResources().getString(R.string.transactions_confirmation_origin_account), accountFrom));
            }
        }
        if (!TextUtils.isEmpty(startDate)) {
            details.add(new ObjectDetailValue(getResources().getString(R.string.transfers_start_date), startDate));
        }
        try{
            // Expiration is today plus the day count, e.g. today + 90 days; if that throws, the
            // row shows "-".
            String expirationDateStr = DateUtils.getDateStringToDisplay(new DateTime().plusDays(expirationDate));
            details.add(new ObjectDetailValue(getResources().getString(R.string.savings_expiration_date), expirationDateStr));
        }catch (Exception e){
            details.add(new ObjectDetailValue(getResources().getString(R.string.savings_expiration_date), "-"));
        }

        if (!TextUtils.isEmpty(expirationDate.toString())) {
            // The period row reads as the day count followed by the localized word for days, e.g.
            // "90 days".
            details.add(new ObjectDetailValue(getResources().getString(R.string.savings_constitution_option_period), expirationDate.toString() + " " + getResources().getString(R.string.general_days)));
        }
        if (!TextUtils.isEmpty(interestRate)) {
            // The rate is shown with two decimals and a percent sign.
            String interestFormatted = FormatterClass.formatNumberToDisplayXDecimals(interestRate, 2) + "%";
            details.add(new ObjectDetailValue(getResources().getString(R.string.savings_constitution_confirmation_interest_rate), interestFormatted));
        }
        if (!TextUtils.isEmpty(grossInterest)) {
            details.add(new ObjectDetailValue(getResources().getString(R.string.savings_constitution_result_amount), grossInterest));
        }
        return details;
    }

    private boolean validateCommonFields(){
        // Earlier error text is cleared first so it does not linger when the amount now passes.
        cleanAllErrors();
        // The chosen rate's getValueForm is the minimum: with 500 as minimum, 400 fails with the
        // minimum-amount message and 500 passes.
        Double amountValue = Double.parseDouble(selectedSavingInterestRate.getValueForm());
        if (amountGreaterThanMinValidationConstraint == null){
            amountGreaterThanMinValidationConstraint = new NumberValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.GreaterThanOrEqual, amountValue, getResources().getString(R.string.error_invalid_minimim_amount));
            termDepositAmountCetv.getGenericValidator().addConstraint(amountGreaterThanMinValidationConstraint);
        }else{
            amountGreaterThanMinValidationConstraint.setReferenceValue(amountValue);
        }
        // Runs every constraint on the field, the greater-than-zero rule and the minimum.
        return termDepositAmountCetv.validateText();
    }

    private void cleanAllErrors() {
        termDepositAmountCetv.hideErrorMessage();
    }

    private ResponseManagerResult<ResponseCustomerInterestRates> interestRatesResult = new ResponseManagerResult<ResponseCustomerInterestRates>() {
        @Override
        public void onInterfaceResultSuccess(ResponseCustomerInterestRates result) {
            // A success without a result body is ignored, so the rate chooser is not shown.
            if (result != null && result.getResult() != null) {
                // The rates are copied into a new list held by this fragment.
                listSavingInterestRates = new ArrayList<>(result.getResult().getInterests());
                callChooserFragment();
            }
        }

        @Override
        public void onInterfaceResultFailed(String errorMessage, ErrorObj error) {
            // Retry re-sends the same request with the same callback; the second button goes back
            // to the root.
            EbkAlertButtonClickInterface upperOkClickInterface = () -> savingConstitutionManagerFragment.getInterestRates(COMPONENT_TAG, selectedSavingProduct.getName(), selectedSavingProduct.getComponent(), interestRatesResult);
            EbkAlertButtonClickInterface bottomOkClickInterface = () -> navigateToRoot();
            EbkAlertButtonObject upperOkObject = new EbkAlertButtonObject(getResources().getString(R.string.error_retry), upperOkClickInterface);
            EbkAlertButtonObject bottomOkObject = new EbkAlertButtonObject(getResources().getString(R.string.errorHandling_goBack), bottomOkClickInterface);
            showAlertWithTwoButtons(null, errorMessage, upperOkObject, bottomOkObject, EbkAlertView.AlertType.ERROR.id(), true);
        }
    };

    /**
     * Left empty, so this step is not prefilled from an existing input.
     */
    @Override
    public void fillWithData(NewTermDepositInput data) {

    }

    /**
     * Left empty; this step has no scheduling section.
     */
    @Override
    public void formatSchedulingFragment(List list) {

    }

    /**
     * Called both after the rates load and after an account is picked, and does nothing until both
     * exist; each call replaces the previous rate chooser.
     */
    public void callChooserFragment() {
        if (selectedProduct != null && listSavingInterestRates != null) {
            GenericChooserPageArgs genericChooserPageArgs = null;
            // The chooser shows the saving product's own currency when it has one, otherwise the
            // picked account's currency.
            if (selectedSavingProduct.getCurrency() != null && !selectedSavingProduct.getCurrency().isEmpty()) {
                genericChooserPageArgs = new GenericChooserPageArgs(listSavingInterestRates, selectedSavingProduct.getCurrency(), this);
            } else {
                genericChooserPageArgs = new GenericChooserPageArgs(listSavingInterestRates, selectedAccountCurrency, this);
            }
            GenericChooserFragment genericChooserFragment = GenericChooserFragment.newInstance();
            genericChooserFragment.setPageArgs(genericChooserPageArgs);

            getChildFragmentManager().beginTransaction()
                    .replace(R.id.chooser_saving_type_frame, genericChooserFragment)
                    .commit();
        }
    }
}
