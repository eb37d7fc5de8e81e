package com.obledor.android.core.features.presenters.draveRen;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.draveRen.DraveRenView;
import com.obledor.android.core.model.input.draveRen.LoanPaymentFrequenciesInput;
import com.obledor.android.core.model.input.draveRen.MakeDraveRenInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.loans.loanPaymentFrequencies.RequestLoanPaymentFrequencies;
import com.obledor.android.core.model.network.request.loans.draveRen.RequestDraveRen;
import com.obledor.android.core.model.network.response.loans.loanPaymentFrequencies.ResponseLoanPaymentFrequencies;
import com.obledor.android.core.model.network.response.loans.draveRen.ResponseDraveRen;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

import app.draveren.LoanPaymentFrequenciesCallback;
import app.draveren.DraveRenCallback;
import app.draveren.DraveRenModel;

/**
 * DraveRenPresenter
 * Presenter that handles simulating a loan.
 *
 * @param <T> extends {@link DraveRenView}
 */
public class DraveRenPresenter<T extends DraveRenView> extends BasePresenter<T> implements DraveRenModel.LoanPaymentFrequenciesListener, DraveRenModel.DraveRenListener {

    /**
     * Unused in the code shown.
     */
    private static final String TAG = DraveRenPresenter.class.getSimpleName();
    private DraveRenModel draveRenModel;
    /**
     * Shared by both requests, so the most recent call decides which tag the loading checks use.
     */
    private Integer componentTag;


    /**
     * Get loan payment frequencies
     * <p>
     * Present loading state
     * Create model if needed
     * Creates {@link RequestLoanPaymentFrequencies} from {@link LoanPaymentFrequenciesInput} input
     * Create call using {@link NetworkService}
     * Execute call on the model
     *
     * @param loanPaymentFrequenciesInput extends {@link LoanPaymentFrequenciesInput}
     *                                    <p>
     *                                    extended properties and loan product id for {@link RequestLoanPaymentFrequencies}
     *                                    <p>
     *                                    Presenter tag
     *                                    componentTag to identify which screen presenter belongs
     */
    public void getLoanPaymentFrequencies(LoanPaymentFrequenciesInput loanPaymentFrequenciesInput) {

        // A null input is reported through the failure callback with error code "5" and no request
        // is sent.
        if (loanPaymentFrequenciesInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetLoanPaymentFrequenciesFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = loanPaymentFrequenciesInput.getComponentTag();

        // One model serves both request types and is passed this presenter as both listeners.
        if (draveRenModel == null) {
            draveRenModel = new DraveRenModel(this, this);
        }
        // Shows loading only if nothing with this tag is pending, which keeps overlapping requests
        // from showing it twice.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        DraveRenModel model = this.draveRenModel;
        // Each call installs a new callback on the shared model, replacing the one from the
        // previous request.
        model.loanPaymentFrequenciesCallback = new LoanPaymentFrequenciesCallback(model);
        RequestLoanPaymentFrequencies requestLoanPaymentFrequencies = new RequestLoanPaymentFrequencies(loanPaymentFrequenciesInput.getExtendedProperties(), loanPaymentFrequenciesInput.getLoanProductId());
        HashMap headers = model.mergeMaps(null, loanPaymentFrequenciesInput.getCustomExtraHeaders());
        Call<ResponseLoanPaymentFrequencies> call = NetworkService.getInstance().create(headers, true).getLoanPaymentFrequencies(requestLoanPaymentFrequencies);
        // The tag is unboxed here, so a null component tag throws.
        model.executeTask(loanPaymentFrequenciesInput.getComponentTag().intValue(), call, model.loanPaymentFrequenciesCallback);
    }

    /**
     * Make loan simulation
     * <p>
     * Present loading state
     * Create model if needed
     * Creates {@link RequestDraveRen} from {@link MakeDraveRenInput} input
     * Create call using {@link NetworkService}
     * Execute call on the model
     *
     * @param makeDraveRenInput extends {@link MakeDraveRenInput}
     *                                <p>
     *                                values for {@link RequestDraveRen}:
     *                                extended properties, loan type id, currency id, product id,
     *                                account number, loan amount, loan duration, payment frequency,
     *                                interest only period duration, collateral value, initial payment,
     *                                balloon payment, start date, current payment index
     *                                <p>
     *                                Presenter tag
     *                                componentTag to identify which screen presenter belongs
     */
    public void makeDraveRen(MakeDraveRenInput makeDraveRenInput) {

        // A null input is reported through the simulation failure callback with error code "5" and
        // no request is sent.
        if (makeDraveRenInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onDraveRenFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = makeDraveRenInput.getComponentTag();

        if (draveRenModel == null) {
            draveRenModel = new DraveRenModel(this, this);
        }

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        DraveRenModel model = this.draveRenModel;
        model.draveRenCallback = new DraveRenCallback(model);
        RequestDraveRen requestDraveRen = new RequestDraveRen(makeDraveRenInput.getExtendedProperties(),
                makeDraveRenInput.getLoanTypeId(), makeDraveRenInput.getCurrencyId(), makeDraveRenInput.getProductId(), makeDraveRenInput.getAccountNumber(),
                makeDraveRenInput.getLoanAmount(), makeDraveRenInput.getLoanDuration(), makeDraveRenInput.getPaymentFrequency(),
                makeDraveRenInput.getInterestOnlyPeriodDuration(), makeDraveRenInput.getCollateralValue(), makeDraveRenInput.getInitialPayment(),
                makeDraveRenInput.getBalloonPayment(), makeDraveRenInput.getStartDate(), makeDraveRenInput.getCurrentPaymentIndex());
        HashMap headers = model.mergeMaps(null, makeDraveRenInput.getCustomExtraHeaders());
        // Unlike the frequencies request, which passes true, this call passes false to create.
        Call<ResponseDraveRen> call = NetworkService.getInstance().create(headers, false).makeDraveRen(requestDraveRen);
        model.executeTask(makeDraveRenInput.getComponentTag().intValue(), call, model.draveRenCallback);
    }

    /**
     * Erase cached data for this call from getloanpaymentfrequencies
     */
    public void cleanCacheLoanPaymentFrequencies() {
        // Clears only the frequencies response; simulation results have no clear method here.
        NetworkService.cleanResponseFromCache("private/loans/getloanpaymentfrequencies");
    }

    /*Callback interface implementation*/

    @Override
    public void onGetLoanPaymentFrequenciesFailed(String errorMessage, ErrorObj errorObj) {
        //If no more tasks with same TAG are pending, hide loading
        if (!BaseModel.existPendingTasks(componentTag)) {
            // Loading is hidden only once no task with the last used tag is pending.
            getViewState().hideLoading();
        }
        getViewState().onGetLoanPaymentFrequenciesFailed(errorMessage, errorObj);
    }

    @Override
    public void onGetLoanPaymentFrequenciesSuccess(Response<ResponseLoanPaymentFrequencies> response) {
        //If no more tasks with same TAG are pending, hide loading
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null response is still reported as success, with a null body.
        if (response != null) {
            getViewState().onGetLoanPaymentFrequenciesSuccess(response.body());
        } else {
            getViewState().onGetLoanPaymentFrequenciesSuccess(null);
        }
    }

    @Override
    public void onDraveRenFailed(String errorMessage, ErrorObj errorObj) {
        //If no more tasks with same TAG are pending, hide loading
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onDraveRenFailed(errorMessage, errorObj);
    }

    @Override
    public void onDraveRenSuccess(Response<ResponseDraveRen> response) {
        //If no more tasks with same TAG are pending, hide loading
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null response is reported as a successful simulation with a null body, so the view
        // must handle null.
        if (response != null) {
            getViewState().onDraveRenSuccess(response.body());
        } else {
            getViewState().onDraveRenSuccess(null);
        }
    }
}
