/*
 * Callbacks a screen gets after fetching customer interest rates: the rates on success, or a
 * message and error object on failure.
 */
package com.obledor.android.core.features.views.savingConstitution;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.savingProducts.ResponseCustomerInterestRates;

public interface CustomerInterestRatesView extends BaseView {

    void onGetInterestRatesSuccess(ResponseCustomerInterestRates result);

    void onGetInterestRatesFailed(String errorMessage, ErrorObj error);
}
