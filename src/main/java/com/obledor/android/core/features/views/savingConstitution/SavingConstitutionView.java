/*
 * Callbacks for the saving-constitution screen, covering three request flows: loading saving
 * products, loading customer interest rates, and creating a term deposit. Each flow has a success
 * callback with its payload and a failure callback with a message and error object.
 */
package com.obledor.android.core.features.views.savingConstitution;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.savingProducts.ResponseCustomerInterestRates;
import com.obledor.android.core.model.network.response.savingProducts.ResponseSavingProductsImage;
import com.obledor.android.core.model.output.transactions.savingConstitution.NewTermDepositOutput;

public interface SavingConstitutionView extends BaseView {

    void onGetSavingProductsSuccess(ResponseSavingProductsImage result);

    void onGetSavingProductsFailed(String errorMessage, ErrorObj error);

    /**
     * These two callbacks have the same signatures as CustomerInterestRatesView, but this
     * interface does not extend it.
     */
    void onGetInterestRatesSuccess(ResponseCustomerInterestRates result);

    void onGetInterestRatesFailed(String errorMessage, ErrorObj error);

    void onCreateSavingSuccess(NewTermDepositOutput result);

    void onCreateSavingFailed(String errorMessage, ErrorObj error);
}
