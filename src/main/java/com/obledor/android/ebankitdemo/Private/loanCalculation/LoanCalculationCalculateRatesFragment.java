/*
 * Shows one slider row per loan parameter for the selected product and turns the chosen values
 * into a loan calculation request. onCreate asks draveRenPresenter for payment frequencies, whose
 * callback sets the frequency code and description. onCreateView builds the slider rows, which
 * also records the product's minimum and maximum payment period in fields. The confirm button
 * reads the rows back by position, validates them, stores the values in draveRenValues and sends
 * the request; on success, those stored values and the frequency description go into a details
 * dialog. The callbacks rely on this order: rows built before confirm, values stored before the
 * success callback.
 */
package com.obledor.android.ebankitdemo.Private.loanCalculation;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.features.presenters.draveRen.DraveRenPresenter;
import com.obledor.android.core.features.views.draveRen.DraveRenView;
import com.obledor.android.core.model.input.draveRen.LoanPaymentFrequenciesInput;
import com.obledor.android.core.model.input.draveRen.MakeDraveRenInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.periodicity.Periodicity;
import com.obledor.android.core.model.network.response.loans.loanPaymentFrequencies.ResponseLoanPaymentFrequencies;
import com.obledor.android.core.model.network.response.loans.draveRen.ResponseDraveRen;
import com.obledor.android.core.utils.LogUtils;
import com.obledor.android.ebankitdemo.Private.genericDetails.objects.GenericLoanCalculationDetailObject;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.loanCalculation.LoanCalculationSeekbarAdapter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.objects.loanCalculation.DraveRenValues;
import com.obledor.android.ebankitdemo.utils.draggablerecyclerviewhelper.LinearLayoutManager;
import com.obledor.android.ebankitdemo.utils.glide.EbkGlideData;
import com.obledor.android.ebankitdemo.utils.glide.EbkGlideHelper;

import java.util.ArrayList;
import java.util.Date;

import moxy.presenter.InjectPresenter;

public class LoanCalculationCalculateRatesFragment extends BaseFragment implements DraveRenView {

    private static final String TAG = LoanCalculationCalculateRatesFragment.class.getSimpleName();
    /**
     * Hash of the class object, passed as the first argument of both presenter inputs built here.
     */
    private static final Integer COMPONENT_TAG = LoanCalculationCalculateRatesFragment.class.hashCode();

    private LoanCalculationCalculateRatesPageArgs calculateRatesPageArgs;
    private RecyclerView ratesDataRv;
    private LoanCalculationSeekbarAdapter loanCalculationSeekbarAdapter;
    /**
     * Both stay 0 until setSlidesAvailableForProduct copies the product's duration limits into
     * them.
     */
    private Integer minPaymentPeriodValue = 0;
    private Integer maxPaymentPeriodValue = 0;
    /**
     * Null until the first request passes validation. It is then replaced on every valid confirm
     * and read by onDraveRenSuccess.
     */
    private DraveRenValues draveRenValues;
    /**
     * Set only by onGetLoanPaymentFrequenciesSuccess, so both stay null if the frequency request
     * fails.
     */
    private String paymentFrequency;
    private String paymentFrequencyDescription;

    public static LoanCalculationCalculateRatesFragment newInstance() {
        return new LoanCalculationCalculateRatesFragment();
    }

    /**
     * Moxy fills this through the generated binder, which creates a new DraveRenPresenter for the
     * field.
     */
    @InjectPresenter
    DraveRenPresenter draveRenPresenter;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so fields such as the adapter survive
        // a view rebuild and populateListRates can reuse it.
        setRetainInstance(true);
        // pageArgs comes from BaseFragment. The cast needs the page to have been opened with
        // LoanCalculationCalculateRatesPageArgs, or it throws ClassCastException.
        calculateRatesPageArgs = (LoanCalculationCalculateRatesPageArgs) pageArgs;

        // Issued in onCreate rather than onCreateView, so with a retained instance it runs once
        // per fragment, not once per view rebuild.
        getPaymentFrequencies();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RelativeLayout rootView = (RelativeLayout) inflater.inflate(R.layout.fragment_loan_calculation_calculate_rates_container, container, false);

        TextView productDescriptionLBL = rootView.findViewById(R.id.loan_product_name_tv);
        productDescriptionLBL.setText(calculateRatesPageArgs.getLoanProductSelected().getProductDescription());

        // The image loads only when the fragment is attached and the product has a content image.
        // Otherwise the image view keeps whatever the layout gives it.
        if (getContext() != null && calculateRatesPageArgs.getLoanProductSelected().getContentImage() != null) {
            ImageView ivLogo = rootView.findViewById(R.id.loan_product_image_iv); // logo
            String imageUrl = calculateRatesPageArgs.getLoanProductSelected().getContentImage().getUrl().getLarge();
            EbkGlideHelper.loadImageFromUrl(new EbkGlideData(imageUrl, ivLogo, R.drawable.ic_loan_default_img, R.drawable.ic_loan_default_img));
        }

        ratesDataRv = rootView.findViewById(R.id.loan_calculation_rates_data_rv);
        // calculateDraveRen reads values with getChildAt, which only sees rows that are attached.
        // The list is therefore sized for all rows in setSlidesAvailableForProduct instead of
        // scrolling inside its parent.
        ratesDataRv.setNestedScrollingEnabled(false);
        ratesDataRv.setHasFixedSize(true);
        ratesDataRv.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Must run after ratesDataRv and its layout manager are set, because it writes the list
        // height and attaches the adapter.
        setSlidesAvailableForProduct();

        Button continueBT = rootView.findViewById(R.id.calculate_rates_confirm_bt);
        // Each tap reads the current row values again and, if they pass validation, sends a new
        // request.
        continueBT.setOnClickListener(v -> {
            calculateDraveRen();
        });
        return rootView;
    }

    /**
     * Builds parallel lists, one entry per slider, in a fixed order: amount, collateral (if
     * required), payment period, initial payment, balloon, grace period. calculateDraveRen
     * reads the rows back by position in this same order, so both methods must change together.
     * Default values are added only when a QR code object exists; otherwise defaultValuesList
     * stays empty while the other lists are filled.
     */
    private void setSlidesAvailableForProduct() {

        // Entry i of each list describes row i. The exception is defaultValuesList, which is left
        // empty when no QR code object exists.
        ArrayList<String> titlesList = new ArrayList<>();
        ArrayList<Integer> defaultValuesList = new ArrayList<>();
        ArrayList<Integer> maxValuesList = new ArrayList<>();
        ArrayList<Integer> minValuesList = new ArrayList<>();
        ArrayList<String> measureUnitList = new ArrayList<>();

        // The amount row is always first; calculateDraveRen reads it at index 0 without a bounds
        // check.
        titlesList.add(getString(R.string.credit_solutions_rates_slider_amount_title));

        if (calculateRatesPageArgs.getLoanCalculationQrCodeObject() != null) {
            defaultValuesList.add(calculateRatesPageArgs.getLoanCalculationQrCodeObject().getData().getLoanAmount());
        }
        maxValuesList.add(calculateRatesPageArgs.getLoanProductSelected().getLoanAmountMax());
        minValuesList.add(calculateRatesPageArgs.getLoanProductSelected().getLoanAmountMin());
        measureUnitList.add(calculateRatesPageArgs.getLoanProductSelected().getCurrencyId());

        //Collateral
        if (calculateRatesPageArgs.getLoanProductSelected().isCollateralRequired()) {
            titlesList.add(getString(R.string.credit_solutions_rates_slider_collateral_title));
            if (calculateRatesPageArgs.getLoanCalculationQrCodeObject() != null) {
                // With a QR code object, the collateral row starts at 0.
                defaultValuesList.add(0);
            }
            // The collateral slider goes up to twice the product's maximum amount. For example, a
            // max of 50000 gives a range of 0 to 100000.
            maxValuesList.add(calculateRatesPageArgs.getLoanProductSelected().getLoanAmountMax() * 2);
            minValuesList.add(0);
            measureUnitList.add(calculateRatesPageArgs.getLoanProductSelected().getCurrencyId());
        }

        //Payment period
        titlesList.add(getString(R.string.credit_solutions_rates_slider_payment_title));
        if (calculateRatesPageArgs.getLoanCalculationQrCodeObject() != null) {
            defaultValuesList.add(calculateRatesPageArgs.getLoanCalculationQrCodeObject().getData().getLoanDuration());
        }
        maxValuesList.add(calculateRatesPageArgs.getLoanProductSelected().getLoanDurationMax());
        minValuesList.add(calculateRatesPageArgs.getLoanProductSelected().getLoanDurationMin());
        // Kept as fields so calculateDraveRen can clamp the period to the max and reject
        // values below the min.
        minPaymentPeriodValue = calculateRatesPageArgs.getLoanProductSelected().getLoanDurationMin();
        maxPaymentPeriodValue = calculateRatesPageArgs.getLoanProductSelected().getLoanDurationMax();
        // Only the unit label changes here; the slider range comes from the product's duration
        // limits either way.
        if (calculateRatesPageArgs.getLoanProductSelected().isLoanDurationYears()) {
            measureUnitList.add(getString(R.string.credit_solutions_rates_slider_years_tag));
        } else {
            measureUnitList.add(getString(R.string.credti_solutions_rates_slider_months_tag));
        }

        //Initial Payment
        if (calculateRatesPageArgs.getLoanProductSelected().getLoanInitialPaymentFixedMax() != 0) {
            titlesList.add(getString(R.string.credit_solutions_rates_slider_starting_payment_title));
            if (calculateRatesPageArgs.getLoanCalculationQrCodeObject() != null) {
                // The default comes from the product's fixed minimum, not from the QR code data.
                defaultValuesList.add(calculateRatesPageArgs.getLoanProductSelected().getLoanInitialPaymentFixedMin());
            }
            maxValuesList.add(calculateRatesPageArgs.getLoanProductSelected().getLoanInitialPaymentFixedMax());
            minValuesList.add(calculateRatesPageArgs.getLoanProductSelected().getLoanInitialPaymentFixedMin());
            measureUnitList.add(calculateRatesPageArgs.getLoanProductSelected().getCurrencyId());
        }

        //Balloon payment
        if (calculateRatesPageArgs.getLoanProductSelected().getLoanBalloonPaymentFixedMax() != 0) {
            titlesList.add(getString(R.string.credit_solutions_rates_balloon_payment));
            if (calculateRatesPageArgs.getLoanCalculationQrCodeObject() != null) {
                // The balloon limits are boxed numbers cut to int, so any fraction is dropped; for
                // example, 1500.75 becomes 1500.
                defaultValuesList.add(calculateRatesPageArgs.getLoanProductSelected().getLoanBalloonPaymentFixedMin().intValue());
            }
            maxValuesList.add(calculateRatesPageArgs.getLoanProductSelected().getLoanBalloonPaymentFixedMax().intValue());
            minValuesList.add(calculateRatesPageArgs.getLoanProductSelected().getLoanBalloonPaymentFixedMin().intValue());
            measureUnitList.add(calculateRatesPageArgs.getLoanProductSelected().getCurrencyId());
        }

        //Grace period
        if (calculateRatesPageArgs.getLoanProductSelected().getLoanGracePeriodMax() != 0) {
            titlesList.add(getString(R.string.credit_solutions_rates_slider_grace_title));
            if (calculateRatesPageArgs.getLoanCalculationQrCodeObject() != null) {
                defaultValuesList.add(calculateRatesPageArgs.getLoanProductSelected().getLoanGracePeriodMin());
            }
            maxValuesList.add(calculateRatesPageArgs.getLoanProductSelected().getLoanGracePeriodMax());
            minValuesList.add(calculateRatesPageArgs.getLoanProductSelected().getLoanGracePeriodMin());
            // The grace period is always labelled in months, whatever unit the payment period
            // uses.
            measureUnitList.add(getString(R.string.credti_solutions_rates_slider_months_tag));
        }

        // 124 dp per row, converted to pixels and rounded. For example, 3 rows at density 2.625
        // give 372 × 2.625 = 976.5, and adding 0.5 then casting gives 977 px.
        int heightValue = (124 * titlesList.size());
        float scaleX = getResources().getDisplayMetrics().density;
        heightValue = (int) (heightValue * scaleX + 0.5f);

        // The height is written into the existing layout params and takes effect on the next
        // layout pass.
        ratesDataRv.getLayoutParams().height = heightValue;

        populateListRates(titlesList, defaultValuesList, maxValuesList, minValuesList, measureUnitList);

    }

    private void populateListRates(ArrayList<String> titlesList, ArrayList<Integer> defaultValuesList, ArrayList<Integer> maxValuesList,
                                   ArrayList<Integer> minValuesList, ArrayList<String> measureUnitList) {
        // A new adapter is built only when none exists or the old one is empty. After a view
        // rebuild, the retained adapter is reattached and the lists just built are discarded.
        if (loanCalculationSeekbarAdapter == null || loanCalculationSeekbarAdapter.getItemCount() == 0) {
            loanCalculationSeekbarAdapter = new LoanCalculationSeekbarAdapter(R.layout.adapter_loan_calculation_seekbar,
                    titlesList, defaultValuesList, maxValuesList, minValuesList, measureUnitList);
        }
        ratesDataRv.setAdapter(loanCalculationSeekbarAdapter);
    }

    private void getPaymentFrequencies() {
        // The product's payment frequency grid id selects which frequencies the presenter asks
        // for.
        LoanPaymentFrequenciesInput loanPaymentFrequenciesInput = new LoanPaymentFrequenciesInput(COMPONENT_TAG, null, calculateRatesPageArgs.getLoanProductSelected().getPaymentFrequencyGridId());
        draveRenPresenter.getLoanPaymentFrequencies(loanPaymentFrequenciesInput);
    }

    @Override
    public void onGetLoanPaymentFrequenciesSuccess(ResponseLoanPaymentFrequencies response) {
        // Default to the first returned type, then override the description with the QR code
        // frequency or with "M". An empty types list skips this step.
        if (response != null && response.getResult() != null && response.getResult().getTypes() != null
                && !response.getResult().getTypes().isEmpty()) {
            // With no QR code, the loop keeps the description of the last type whose code is "M".
            // With a QR code, it keeps the last type matching the QR frequency. If nothing
            // matches, the first type's description stays. For example, types [W, M] with no QR
            // code give M's description.
            paymentFrequency = response.getResult().getTypes().get(0).getCode();
            paymentFrequencyDescription = response.getResult().getTypes().get(0).getDescription();
            for (Periodicity p : response.getResult().getTypes()) {
                if (calculateRatesPageArgs.getLoanCalculationQrCodeObject() != null) {
                    if (p.getCode().equals(calculateRatesPageArgs.getLoanCalculationQrCodeObject().getData().getPaymentFrequency())) {
                        paymentFrequencyDescription = p.getDescription();
                    }
                } else if (p.getCode().equals("M")) {
                    paymentFrequencyDescription = p.getDescription();
                }
            }
        }

        // This runs whether or not the response had types. The code sent with the request
        // therefore ends up as the QR code frequency or "M", never the first type's code set
        // above.
        if (calculateRatesPageArgs.getLoanCalculationQrCodeObject() != null) {
            paymentFrequency = calculateRatesPageArgs.getLoanCalculationQrCodeObject().getData().getPaymentFrequency();
        } else {
            paymentFrequency = "M";
        }
    }

    @Override
    public void onGetLoanPaymentFrequenciesFailed(String message, ErrorObj errorObj) {
        // Retry sends the same frequency request again; go back leaves the flow through
        // navigateToRoot.
        EbkAlertButtonClickInterface retryButtonAction = () -> {
            getPaymentFrequencies();
        };
        EbkAlertButtonClickInterface goBackButtonAction = () -> {
            navigateToRoot();
        };
        EbkAlertButtonObject retryButton = new EbkAlertButtonObject(getResources().getString(R.string.error_retry), retryButtonAction);
        EbkAlertButtonObject goBackButton = new EbkAlertButtonObject(getResources().getString(R.string.errorHandling_goBack), goBackButtonAction);

        showAlertWithTwoButtons(null, message, retryButton, goBackButton, EbkAlertView.AlertType.ERROR.id(), true);
    }

    /**
     * Both loading callbacks are empty, so no progress indicator appears while either request
     * runs.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Validation stops at the first failure and shows one top error. The order is: zero amount,
     * initial payment over its limit, balloon over its limit, period under the minimum, collateral
     * below the amount. The request is sent only when none of these apply.
     */
    private void calculateDraveRen() {

        // Bounds the reads of the rows after the first. A row index past the attached children is
        // skipped, and its value stays at its 0 default.
        int childCount = ratesDataRv.getChildCount();

        float loanAmount = 0F;

        boolean hasInitialPayment = false;
        boolean hasBalloonPayment = false;

        String loanTypeId = calculateRatesPageArgs.getLoanProductSelected().getLoanTypeId();
        String currencyId = calculateRatesPageArgs.getLoanProductSelected().getCurrencyId();
        String productId = calculateRatesPageArgs.getLoanProductSelected().getProductId();
        String accountNumber = calculateRatesPageArgs.getAccountSelected().getNumber();
        float loanCollateralCover = 0.0F;
        int loanPaymentPeriod = 0;
        float loanStartingPayment = 0.0F;
        float loanBalloonPayment = 0.0F;
        float loanGracePeriod = 0.0F;

        int index = 0;

        // Empty or non-numeric text throws and leaves loanAmount at 0, which the check below
        // rejects with the invalid amount error.
        try {
            loanAmount = Float.parseFloat(((TextView) ratesDataRv.getChildAt(index).findViewById(R.id.adapter_loan_calculation_seekbar_value_et)).getText().toString());
        } catch (NumberFormatException ex) {
            LogUtils.e(TAG, "NumberFormatException: " + ex);
        }

        if (loanAmount == 0F) {
            showDialogTopErrorMessage(getResources().getString(R.string.error_invalid_amount));
            return;
        }

        // The index advances in the same order setSlidesAvailableForProduct added rows, skipping
        // rows the product does not have.
        index++;

        if (calculateRatesPageArgs.getLoanProductSelected().isCollateralRequired()) {
            if (index < childCount) {
                try {
                    loanCollateralCover = Float.parseFloat(((TextView) ratesDataRv.getChildAt(index).findViewById(R.id.adapter_loan_calculation_seekbar_value_et)).getText().toString());
                } catch (NumberFormatException ex) {
                    LogUtils.e(TAG, "NumberFormatException: " + ex);
                }
            }
            // The collateral index is used up even when that row could not be read, so the rows
            // after it keep their positions.
            index++;
        }

        if (index < childCount) {
            try {
                // Integer.parseInt rejects text like "12.5". The period then stays 0 and fails the
                // minimum check whenever the product minimum is above 0.
                loanPaymentPeriod = Integer.parseInt(((TextView) ratesDataRv.getChildAt(index).findViewById(R.id.adapter_loan_calculation_seekbar_value_et)).getText().toString());
            } catch (NumberFormatException ex) {
                LogUtils.e(TAG, "NumberFormatException: " + ex);
            }
        }
        // Values above the maximum are clamped and written back into the row. For example, with a
        // max of 30, typing 40 shows 30 and sends 30.
        if (loanPaymentPeriod > maxPaymentPeriodValue) {
            ((TextView) ratesDataRv.getChildAt(index).findViewById(R.id.adapter_loan_calculation_seekbar_value_et)).setText(String.valueOf(maxPaymentPeriodValue));
            loanPaymentPeriod = maxPaymentPeriodValue;
        }
        index++;

        if (calculateRatesPageArgs.getLoanProductSelected().getLoanInitialPaymentFixedMax() != 0) {
            try {
                if (index < childCount) {
                    loanStartingPayment = Float.parseFloat(((TextView) ratesDataRv.getChildAt(index).findViewById(R.id.adapter_loan_calculation_seekbar_value_et)).getText().toString());
                }
                // The flag is set even when the row is out of range and the value stays 0. It
                // stays false only when parsing fails, which turns off the percentage limit check
                // below.
                hasInitialPayment = true;
            } catch (NumberFormatException ex) {
                LogUtils.e(TAG, "NumberFormatException: " + ex);
            }
            index++;
        }

        if (calculateRatesPageArgs.getLoanProductSelected().getLoanBalloonPaymentFixedMax() != 0) {
            try {
                if (index < childCount) {
                    loanBalloonPayment = Float.parseFloat(((TextView) ratesDataRv.getChildAt(index).findViewById(R.id.adapter_loan_calculation_seekbar_value_et)).getText().toString());
                }
                // Same flag rule as the initial payment: out of range still counts, and only a
                // parse failure turns the balloon limit check off.
                hasBalloonPayment = true;
            } catch (NumberFormatException ex) {
                LogUtils.e(TAG, "NumberFormatException: " + ex);
            }
            index++;
        }

        if (calculateRatesPageArgs.getLoanProductSelected().getLoanGracePeriodMax() != 0) {
            try {
                if (index < childCount) {
                    loanGracePeriod = Float.parseFloat(((TextView) ratesDataRv.getChildAt(index).findViewById(R.id.adapter_loan_calculation_seekbar_value_et)).getText().toString());
                }
            } catch (NumberFormatException ex) {
                LogUtils.e(TAG, "NumberFormatException: " + ex);
            }
        }

        // Every request is sent with transaction id 0 and the current time.
        Integer transactionId = 0;
        Date transactionDate = new Date();
        Integer initialPaymentVariableValue = 0;
        Integer balloonPaymentVariableValue = 0;

        // The variable max is a percentage of the amount, cut to int. For example, amount 10000
        // and a balloon variable max of 30 give 10000 × 0.30 = 3000.
        if (hasBalloonPayment) {
            float balloonPaymentCalc = calculateRatesPageArgs.getLoanProductSelected().getLoanBalloonPaymentVariableMax() / 100f;
            balloonPaymentVariableValue = (int) (loanAmount * balloonPaymentCalc);
        }

        if (hasInitialPayment) {
            float initialPaymentCalc = calculateRatesPageArgs.getLoanProductSelected().getLoanInitialPaymentVariableMax() / 100f;
            initialPaymentVariableValue = (int) (loanAmount * initialPaymentCalc);
        }

        // A limit is checked only when it comes out above 0. For example, amount 10000 with an
        // initial variable max of 20 gives a limit of 2000, so a starting payment of 2500 shows
        // the error followed by 2000.
        if (initialPaymentVariableValue > 0 && loanStartingPayment > initialPaymentVariableValue) {
            showDialogTopErrorMessage(getResources().getString(R.string.credit_simulation_error_initial_payment_higher_than_min) + " " + initialPaymentVariableValue);
        } else if (balloonPaymentVariableValue > 0 && loanBalloonPayment > balloonPaymentVariableValue) {
            showDialogTopErrorMessage(getResources().getString(R.string.credit_simulation_error_balloon_payment_higher_than_min) + " " + balloonPaymentVariableValue);
        } else if (loanPaymentPeriod < minPaymentPeriodValue) {
            showDialogTopErrorMessage(getResources().getString(R.string.credit_simulation_error_payment_period_less_min) + " " + minPaymentPeriodValue + " " + getResources().getString(R.string.credit_solutions_rates_slider_years_tag));
        } else if (loanAmount > loanCollateralCover && calculateRatesPageArgs.getLoanProductSelected().isCollateralRequired()) {
            showDialogTopErrorMessage(getResources().getString(R.string.credit_simulation_error_collateral_less_than_amount));
        } else {
            // Stored before the request so onDraveRenSuccess can show exactly what was sent. A
            // later valid confirm overwrites it.
            draveRenValues = new DraveRenValues(loanAmount, loanCollateralCover, loanPaymentPeriod, loanStartingPayment, loanGracePeriod, loanBalloonPayment);

            // The grace period is cut to int here, while draveRenValues keeps it as a float.
            MakeDraveRenInput draveRenInput = new MakeDraveRenInput(COMPONENT_TAG, null, loanTypeId,
                    currencyId, productId, accountNumber, loanAmount, loanPaymentPeriod, paymentFrequency,
                    (int) loanGracePeriod, loanCollateralCover, loanStartingPayment, loanBalloonPayment,
                    transactionDate, transactionId);
            draveRenPresenter.makeDraveRen(draveRenInput);
        }
    }


    @Override
    public void onDraveRenSuccess(ResponseDraveRen response) {

        // A null response or result shows nothing.
        if (response != null && response.getResult() != null) {
            // Combines the server result with the values from the latest submit and the frequency
            // description from the frequency callback.
            GenericLoanCalculationDetailObject item = new GenericLoanCalculationDetailObject(response.getResult(),
                    getResources().getString(R.string.credit_simulation_results_title), calculateRatesPageArgs.getAccountSelected(), calculateRatesPageArgs.getLoanProductSelected(), draveRenValues, paymentFrequencyDescription);
            showDialogFragment(ApplicationPageTag.GENERIC_DETAILS_PAGE_TAG, item, GenericLoanCalculationDetailObject.class);
        }
    }

    @Override
    public void onDraveRenFailed(String message, ErrorObj errorObj) {
        // Only the message is shown here, with no retry. The user can tap confirm again.
        showDialogTopErrorMessage(message);
    }
}
