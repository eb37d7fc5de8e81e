/*
 * Declares the callbacks a screen implements to learn whether fetching and updating Kyc data
 * succeeded, with each failure given as a message plus an ErrorObj.
 */
package com.obledor.android.core.features.views.kyc;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.generic.GenericTransactionOutput;
import com.obledor.android.core.model.output.kyc.KycGetDataOutput;

public interface KycDataView extends BaseView {

    void onKycGetDataSuccess(KycGetDataOutput kycGetDataOutput);

    void onKycGetDataFailed(String errorMessage, ErrorObj errorObj);

    void onKycUpdateDataSuccess(GenericTransactionOutput kycUpdateDataOutput);

    void onKycUpdateDataFailed(String errorMessage, ErrorObj errorObj);

}
