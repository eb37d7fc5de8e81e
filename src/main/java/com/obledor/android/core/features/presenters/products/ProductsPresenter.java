/*
 * Loads the customer's products through CustomerProductsModel and narrows the list before the view
 * sees it. getProducts stores the filter settings from its input in fields, and
 * onGetProductsSuccess reads them later. It filters by status, then currency, then visibility, and
 * finally drops current-account products that the session's login accounts do not give access to.
 * Loading follows the same pending-task check on the stored component tag as the other presenters.
 */
package com.obledor.android.core.features.presenters.products;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.constants.ProductChooserConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.products.ProductsView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.products.ProductsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.login.LoginAccount;
import com.obledor.android.core.model.network.objects.login.LoginAccountFilter;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;
import com.obledor.android.core.utils.collections.CollectionUtils;
import com.obledor.android.core.utils.collections.IPredicate;

import java.util.ArrayList;
import java.util.Collection;

import retrofit2.Response;

import app.products.CustomerProductsModel;

public class ProductsPresenter<T extends ProductsView> extends BasePresenter<T> implements CustomerProductsModel.ProductsListener {

    private Integer componentTag;
    private static final String TAG = "ProductsPresenter";
    private Boolean isProductVisible;
    private ArrayList<Integer> productStatus;
    private ArrayList<String> currencies;

    /**
     * Starts at 0, and hasAccessToAccount treats 0 as matching any operation filter. getProducts
     * overwrites it only when the input carries a transaction id, so a null id keeps the previous
     * value.
     */
    private int transactionId = 0;

    /**
     * Changes the response in place and also returns it. It is applied after the status, currency
     * and visibility filters have already replaced the list.
     */
    private ResponseCustomerProducts filterAccounts(final ResponseCustomerProducts customerProducts) {

        ArrayList<CustomerProduct> customerProductArrayList = customerProducts.getResult().getListCustomerProducts();

        // Walking from the end keeps the remaining indexes valid as items are removed.
        for (int i = customerProductArrayList.size() - 1; i >= 0; i--) {

            CustomerProduct customerProduct = customerProductArrayList.get(i);

            // Access is checked against the stored transactionId, so the operation filters of the
            // session's login accounts count here.
            if (!hasAccessToAccount(customerProduct.getNumber(), transactionId)) {

                // only products of type 18 are removed when the login account has no access
                if (customerProduct.getType().intValue() == ProductChooserConstants.CURRENT_ACCOUNT_TAG) {

                    customerProductArrayList.remove(customerProduct);
                }
            }
        }

        // Stores a fresh copy of the trimmed list back into the result.
        customerProducts.getResult().setListCustomerProducts(new ArrayList<>(customerProductArrayList));

        return customerProducts;
    }

    /**
     * A null or empty currency list keeps every product. Otherwise only exact currency matches
     * remain; for example, with currencies [EUR], products in EUR and USD leave just the EUR one.
     */
    private ArrayList<CustomerProduct> filterByCurrencies(ArrayList<CustomerProduct> list) {

        if (currencies != null && !currencies.isEmpty()) {

            Collection<CustomerProduct> filtered = CollectionUtils.filter(list, new IPredicate<CustomerProduct>() {
                @Override
                public boolean apply(CustomerProduct customerProduct) {

                    return currencies.contains(customerProduct.getCurrency());
                }
            });

            list = new ArrayList<>(filtered);
        }

        return list;
    }

    /**
     * Works like the currency filter but on status values. A null or empty status list returns the
     * input list itself, not a copy.
     */
    private ArrayList<CustomerProduct> filterByStatus(ArrayList<CustomerProduct> list) {

        if (productStatus != null && !productStatus.isEmpty()) {

            Collection<CustomerProduct> filtered = CollectionUtils.filter(list, new IPredicate<CustomerProduct>() {
                @Override
                public boolean apply(CustomerProduct customerProduct) {

                    return productStatus.contains(customerProduct.getStatus());
                }
            });

            list = new ArrayList<>(filtered);
        }

        return list;
    }

    /**
     * A null or false visibility setting leaves the list unfiltered.
     */
    private ArrayList<CustomerProduct> filterByVisibility(ArrayList<CustomerProduct> list) {

        if (Boolean.TRUE.equals(isProductVisible)) {

            Collection<CustomerProduct> filtered = CollectionUtils.filter(list, new IPredicate<CustomerProduct>() {
                @Override
                public boolean apply(CustomerProduct customerProduct) {

                    // Only products whose visible flag is true pass.
                    return customerProduct.getVisible();
                }
            });

            list = new ArrayList<>(filtered);
        }

        return list;
    }

    /**
     * Returns false when the session has no login accounts. If the account matches an excluded
     * entry, it also returns false. A matching included entry with no filters returns true. With
     * filters, it returns true when transactionId is 0 or some filter's operation id equals it.
     * For example, filters for operations 5 and 7 accept transaction 7 but reject 3.
     */
    private boolean hasAccessToAccount(String accountNumber, int transactionId) {

        if (SessionInformation.getSingleton().getLoginAccounts() != null) {

            // Set once any matching included account has filters. After that, an unmatched
            // transaction ends in false instead of falling back to getAllowNewAccounts.
            boolean hasException = false;

            if (SessionInformation.getSingleton().getLoginAccounts().getAccounts() != null) {

                // The loop runs over a copy of the session's account list. A failed filter match
                // does not return, so later accounts with the same number are still checked.
                for (LoginAccount loginAccount :
                        new ArrayList<>(SessionInformation.getSingleton().getLoginAccounts().getAccounts())) {

                    if (accountNumber.equals(loginAccount.getAccountNumber())) {

                        if (!loginAccount.getIncluded()) {

                            return false;
                        } else {

                            if (loginAccount.getAccountFilters() == null) {

                                return true;
                            } else if (loginAccount.getAccountFilters().getLoginAccountFilterList() == null) {

                                return true;
                            } else if (loginAccount.getAccountFilters().getLoginAccountFilterList().size() == 0) {

                                return true;
                            } else {

                                hasException = true;
                                for (LoginAccountFilter loginAccountFilter : loginAccount.getAccountFilters().getLoginAccountFilterList()) {

                                    if (transactionId == 0 || loginAccountFilter.getOperationId() == transactionId) {

                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }

            }

            // Reached when no account matched, the account list was null, or filters did not
            // match. Only when no filtered match was seen does the session's allow-new-accounts
            // setting decide.
            if (!hasException) {

                return SessionInformation.getSingleton().getLoginAccounts().getAllowNewAccounts();
            }
        }

        return false;
    }

    /**
     * Removes the cached response stored under the customer products path.
     */
    public void cleanCacheProducts() {

        NetworkService.cleanResponseFromCache("private/customer/getCustomerProducts");
    }

    /**
     * Only a null input is rejected. The visibility, status, currency and transaction settings are
     * stored before the request, and onGetProductsSuccess applies them.
     */
    public void getProducts(ProductsInput input) {

        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetProductsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        this.componentTag = input.getComponentTag();
        this.isProductVisible = input.getProductVisible();
        this.productStatus = input.getProductStatus();

        if(input.getTransactionId() != null) {
            this.transactionId = input.getTransactionId();
        }

        this.currencies = input.getCurrencies();

        CustomerProductsModel customerProductsModel = new CustomerProductsModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // The model receives the whole input and reports back through onGetProductsFailed or
        // onGetProductsSuccess on this presenter.
        customerProductsModel.getProducts(true, null, input);
    }

    @Override
    public void onGetProductsFailed(String message, ErrorObj error) {

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onGetProductsFailed(message, error);
    }

    @Override
    public void onGetProductsSuccess(Response<ResponseCustomerProducts> response) {

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // The filtered list replaces the one in the body, so filterAccounts below works on the
        // already narrowed list.
        if (response.body() != null) {
            ResponseCustomerProducts customerProducts = response.body();
            ArrayList<CustomerProduct> list = filterByCurrencies(filterByStatus(customerProducts.getResult().getListCustomerProducts()));
            customerProducts.getResult().setListCustomerProducts(filterByVisibility(list));
        }

        // A null body reaches the view as null, and no filtering runs.
        getViewState().onGetProductsSuccess(
                response.body() != null
                        ? filterAccounts(response.body())
                        : null);
    }
}
