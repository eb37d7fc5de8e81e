/*
 * Declares the two callbacks a screen implements when loading loan products: the product list on
 * success, or a message and ErrorObj on failure.
 */
package com.obledor.android.core.features.views.loanProducts;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.loans.LoanProduct;

import java.util.List;

public interface LoanProductsView extends BaseView {

    void onGetLoanProductListSuccess(List<LoanProduct> loanProductList);

    void onGetLoanProductListFailed(String errorMessage, ErrorObj errorObj);

}
