/*
 * Loads either one bank or the list of all banks for a GetBankView. getBank and getBanks each
 * validate their input, show the loading indicator if no task is pending under the component tag,
 * and send the request through NetworkService. The result is handed to a BanksModel bound to the
 * matching listener role. The listener methods share componentTag, hide the indicator when nothing
 * under it is still pending, and turn the response body into a GetBankOutput or GetBanksOutput for
 * the view state.
 */
package com.obledor.android.core.features.presenters.openBanking;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.openBanking.GetBankView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.openBanking.GetBankInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.request.openBanking.connect.RequestGetBank;
import com.obledor.android.core.model.network.response.openBanking.connect.ResponseGetBank;
import com.obledor.android.core.model.network.response.openBanking.connect.ResponseGetBanks;
import com.obledor.android.core.model.output.openBanking.GetBankOutput;
import com.obledor.android.core.model.output.openBanking.GetBanksOutput;

import app.openbanking.BanksModel;
import app.openbanking.GetBankCallback;
import app.openbanking.GetBanksCallback;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements both BanksModel listener interfaces, so one presenter handles both the single-bank
 * and the bank-list responses.
 */
public class GetBankPresenter<T extends GetBankView> extends BasePresenter<T> implements BanksModel.GetBanksListener, BanksModel.GetBankListener {

    /**
     * Holds the tag of the last getBank or getBanks request; both methods overwrite it, so a
     * listener method checks pending tasks under the most recent tag.
     */
    private Integer componentTag;

    public void getBank(GetBankInput getBankInput) {

        // Fails when input or bankId is null, or when bankName is null or empty. The null check on
        // bankName runs first, so isEmpty is never called on null.
        if (getBankInput == null || getBankInput.getBankId() == null || getBankInput.getBankName() == null || getBankInput.getBankName().isEmpty()) {
            invalidPresenterInputErrorOnGetBank();
            return;
        }

        componentTag = getBankInput.getComponentTag();
        // The cast binds the model to the single-bank listener; getBanks casts to GetBanksListener
        // instead.
        BanksModel banksModel = new BanksModel((BanksModel.GetBankListener) this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        GetBankCallback getBankCallback = new GetBankCallback(banksModel);
        // Only bankId and bankName go into the request; the input's extended properties are not
        // sent.
        RequestGetBank requestGetBank = new RequestGetBank(getBankInput.getBankId(), getBankInput.getBankName());
        HashMap<String, String> headers = banksModel.mergeMaps(null, getBankInput.getCustomExtraHeaders());
        Call<ResponseGetBank> call = NetworkService.getInstance().create(headers, false).getBank(requestGetBank);
        banksModel.executeTask(getBankInput.getComponentTag(), call, getBankCallback);
    }

    public void getBanks(BaseInput getBanksInput) {

        // Only a null input is rejected, since the bank-list request needs no bank fields.
        if (getBanksInput == null) {
            invalidPresenterInputErrorOnGetBanks();
            return;
        }

        componentTag = getBanksInput.getComponentTag();
        BanksModel banksModel = new BanksModel((BanksModel.GetBanksListener) this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        GetBanksCallback getBankCallback = new GetBanksCallback(banksModel);
        // The request body carries just the input's extended properties.
        RequestEmpty requestEmpty = new RequestEmpty(getBanksInput.getExtendedProperties());
        HashMap<String, String> headers = banksModel.mergeMaps(null, getBanksInput.getCustomExtraHeaders());
        Call<ResponseGetBanks> call = NetworkService.getInstance().create(headers, false).getBanks(requestEmpty);
        banksModel.executeTask(getBanksInput.getComponentTag(), call, getBankCallback);
    }

    /**
     * Reports invalid getBank input to the view, using the invalid-input text as both the message
     * and the ErrorObj description.
     */
    private void invalidPresenterInputErrorOnGetBank() {
        ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onGetBankFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
    }

    /**
     * Same as the getBank error report, but delivered through onGetBanksFailed.
     */
    private void invalidPresenterInputErrorOnGetBanks() {
        ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onGetBanksFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
    }


    /**
     * Hides loading once nothing is pending under componentTag, then forwards the failure to the
     * view unchanged.
     */
    @Override
    public void onGetBankFailed(String serviceMessage, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetBankFailed(serviceMessage, error);
    }

    @Override
    public void onGetBankSuccess(Response<ResponseGetBank> data) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        GetBankOutput output = null;
        // A missing body or result gives the view a null output. Otherwise GetBankOutput takes the
        // body's error, status and headers, plus the result's extended properties and its single
        // source bank.
        if (data.body() == null || data.body().getResult() == null) {
            getViewState().onGetBankSuccess(output);
        } else {
            output = new GetBankOutput(data.body().getError(), data.body().getStatus(), data.body().getResult().getExtendedProperties(), data.body().getHeaders(), data.body().getResult().getSourceBank());
            getViewState().onGetBankSuccess(output);
        }
    }

    @Override
    public void onGetBanksFailed(String serviceMessage, ErrorObj error) {
        // Same steps as onGetBankFailed, delivered to the view's bank-list failure method.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetBanksFailed(serviceMessage, error);
    }

    @Override
    public void onGetBanksSuccess(Response<ResponseGetBanks> data) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        GetBanksOutput output = null;
        // Same as the single-bank path, except that the output holds the result's list of source
        // banks.
        if (data.body() == null || data.body().getResult() == null) {
            getViewState().onGetBanksSuccess(output);
        } else {
            output = new GetBanksOutput(data.body().getError(), data.body().getStatus(), data.body().getResult().getExtendedProperties(), data.body().getHeaders(), data.body().getResult().getSourceBanks());
            getViewState().onGetBanksSuccess(output);
        }
    }
}
