/*
 * Callbacks for a screen fed by four separate operations, each reporting either a typed result or
 * a failure message with an error object; showLoading and hideLoading come from BaseView.
 */
package com.obledor.android.core.features.views.cheques.melleMex;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.branches.ResponseBranches;
import com.obledor.android.core.model.network.response.cheques.ResponseChequeTypes;
import com.obledor.android.core.model.network.response.cheques.ResponseRelatedCustomers;
import com.obledor.android.core.model.output.transactions.MelleMexOutput;

public interface MelleMexView extends BaseView {

    /**
     * Unlike the other three success callbacks, this one receives an output-model object, not a
     * network response class.
     */
    void onMelleMexSuccess(MelleMexOutput response);

    void onMelleMexFailed(String responseErrorMessage, ErrorObj error);

    void onBranchesSuccess(ResponseBranches response);

    void onBranchesFailed(String responseErrorMessage, ErrorObj error);

    void onGetRelatedCustomersSuccess(ResponseRelatedCustomers response);

    void onGetRelatedCustomersFailed(String responseErrorMessage, ErrorObj error);

    void onGetChequeTypesSuccess(ResponseChequeTypes response);

    void onGetChequeTypesFailed(String responseErrorMessage, ErrorObj error);
}
