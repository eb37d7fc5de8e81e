/*
 * Contract for a view told the outcome of loading countries: GetCountriesOutput on success, or a
 * message and ErrorObj on failure.
 */
package com.obledor.android.core.features.views.accountOpening;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.productSubscription.GetCountriesOutput;

public interface CountriesListView extends BaseView {

    void onCountriesListSuccess(GetCountriesOutput response);

    void onCountriesListFailed(String message, ErrorObj error);

}
