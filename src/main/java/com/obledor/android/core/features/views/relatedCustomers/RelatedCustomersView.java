/*
 * Callbacks a related-customers screen receives after a lookup: the response on success, or a
 * message plus error object on failure.
 */
package com.obledor.android.core.features.views.relatedCustomers;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cheques.ResponseRelatedCustomers;

public interface RelatedCustomersView extends BaseView {
    void onGetRelatedCustomersSuccess(ResponseRelatedCustomers result);

    void onGetRelatedCustomersFailed(String errorMessage, ErrorObj error);
}
