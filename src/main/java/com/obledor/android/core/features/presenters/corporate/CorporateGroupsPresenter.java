/*
 * Fetches a corporate user's custom groups and the accounts of one group, then reports the results
 * to a Moxy view state. Each public request checks its input and stores per-request settings in
 * fields. It shows the loader unless other tasks for the same component tag are pending, then
 * hands a Retrofit call and a callback to a new CorporateModel. CorporateModel calls back into
 * this presenter through its listener methods, which hide the loader once no tasks remain and
 * forward output to the view. For group accounts, the success path runs the returned products
 * through visibility, status, currency and access filters, the last of which checks the session's
 * login accounts.
 */
package com.obledor.android.core.features.presenters.corporate;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.constants.ProductChooserConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.corporate.CorporateGroupsView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.corporate.CorporateGroupAccountsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.login.LoginAccount;
import com.obledor.android.core.model.network.objects.login.LoginAccountFilter;
import com.obledor.android.core.model.network.objects.login.UserProfile;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.request.corporate.RequestCorporateGroupAccounts;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.corporate.ResponseCorporateCustomGroups;
import com.obledor.android.core.model.network.response.corporate.ResponseCorporateGroupAccounts;
import com.obledor.android.core.model.output.corporate.CorporateCustomGroupsOutput;
import com.obledor.android.core.model.output.corporate.CorporateGroupAccountsOutput;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

import app.corporate.CorporateCustomGroupsCallback;
import app.corporate.CorporateGroupAccountsCallback;
import app.corporate.CorporateModel;

/**
 * Acts as the listener for both CorporateModel request types, so fields written by the request
 * methods are read later by the callbacks.
 */
public class CorporateGroupsPresenter<T extends CorporateGroupsView> extends BasePresenter<T> implements CorporateModel.CorporateCustomGroupsListener, CorporateModel.CorporateGroupAccountsListener {

    /**
     * Tag of the latest request of either kind, since both request methods write it; every
     * callback checks pending tasks against whichever tag was stored last.
     */
    private int componentTag;
    /**
     * Null or empty means no status filtering.
     */
    private ArrayList<Integer> productStatus;
    /**
     * Only a true value turns on the visibility filter; null and false leave the list alone.
     */
    private Boolean isProductVisible;
    /**
     * Operation id matched against login-account filters, where 0 lets any filter pass. It is only
     * overwritten when the input carries one, so a later request without it keeps the earlier
     * value.
     */
    private int transactionId =0;
    /**
     * Null or empty means no currency filtering.
     */
    private ArrayList<String> currencies;

    public void getCorporateCustomGroups(BaseInput baseInput) {
        if (baseInput == null) {
            invalidPresenterInputErrorOnGetCorporateCustomGroups();
        } else {
            this.componentTag = baseInput.getComponentTag();
            CorporateModel corporateModel = new CorporateModel((CorporateModel.CorporateCustomGroupsListener) this);
            // Shows the loader only when nothing is already running for this tag, so parallel
            // requests on one component do not show it twice; the check runs before this task is
            // queued.
            if (!BaseModel.existPendingTasks(baseInput.getComponentTag())) {
                getViewState().showLoading();
            }
            CorporateCustomGroupsCallback corporateCustomGroupsCallback = new CorporateCustomGroupsCallback(corporateModel);
            RequestEmpty request = new RequestEmpty(baseInput.getExtendedProperties());
            // Only the caller's extra headers go into the merge, as the first map is null.
            HashMap<String, String> headers = corporateModel.mergeMaps(null, baseInput.getCustomExtraHeaders());
            Call<ResponseCorporateCustomGroups> call = NetworkService.getInstance().create(headers, false).getCorporateCustomGroups(request);
            // The result comes back through onGetCorporateCustomGroupsSuccess or
            // onGetCorporateCustomGroupsFailed on this presenter.
            corporateModel.executeTask(baseInput.getComponentTag(), call, corporateCustomGroupsCallback);
        }
    }

    public void getCorporateGroupAccountsByIdGroup(CorporateGroupAccountsInput corporateGroupAccountsInput) {
        if (corporateGroupAccountsInput == null) {
            invalidPresenterInputErrorOnGetCorporateGroupAccounts();
        } else if (corporateGroupAccountsInput.getIdGroup() == null) {
            invalidPresenterInputErrorOnGetCorporateGroupAccounts();
        } else {
            this.componentTag = corporateGroupAccountsInput.getComponentTag();
            this.productStatus = corporateGroupAccountsInput.getProductStatus();
            this.isProductVisible = corporateGroupAccountsInput.getProductVisible();
            if(corporateGroupAccountsInput.getTransactionId() != null)
                this.transactionId = corporateGroupAccountsInput.getTransactionId();
            this.currencies = corporateGroupAccountsInput.getCurrencies();
            CorporateModel corporateModel = new CorporateModel((CorporateModel.CorporateGroupAccountsListener) this);
            if (!BaseModel.existPendingTasks(corporateGroupAccountsInput.getComponentTag())) {
                getViewState().showLoading();
            }
            CorporateGroupAccountsCallback corporateGroupAccountsCallback = new CorporateGroupAccountsCallback(corporateModel);
            RequestCorporateGroupAccounts request = new RequestCorporateGroupAccounts(corporateGroupAccountsInput.getExtendedProperties(), corporateGroupAccountsInput.getIdGroup());
            HashMap<String, String> headers = corporateModel.mergeMaps(null, corporateGroupAccountsInput.getCustomExtraHeaders());
            Call<ResponseCorporateGroupAccounts> call = NetworkService.getInstance().create(headers, false).getCorporateGroupAccounts(request);
            corporateModel.executeTask(corporateGroupAccountsInput.getComponentTag(), call, corporateGroupAccountsCallback);
        }
    }

    /**
     * Removes entries in place, walking from the end so each removal cannot shift the indexes
     * still to be visited. Only CURRENT_ACCOUNT_TAG products are ever removed, and other types
     * stay whatever their access is. A null or empty list is returned as is.
     */
    private ArrayList<CustomerProduct> filterAccessAccounts(ArrayList<CustomerProduct> accounts) {
        if (CollectionUtils.isEmpty(accounts))
            return accounts;

        for(int i = accounts.size()-1; i >= 0; i--){
            CustomerProduct account = accounts.get(i);

            // Only products of type 18 are dropped when the login accounts deny access
            if(!hasAccessToAccount(account.getNumber(),transactionId)){
                if(account.getType() == ProductChooserConstants.CURRENT_ACCOUNT_TAG) {
                    accounts.remove(account);
                }
            }
        }
        return accounts;
    }

    /**
     * Builds a new list of the products whose currency is in currencies, dropping products with a
     * null currency whenever filtering applies. For example, currencies [USD] with products in
     * USD, EUR and null currency keeps only the USD one.
     */
    private ArrayList<CustomerProduct> filterCurrencies(ArrayList<CustomerProduct> accounts) {
        if(CollectionUtils.isEmpty(currencies))
            return accounts;

        ArrayList<CustomerProduct> aux = new ArrayList<>();
        for (CustomerProduct account : accounts) {
            if (account.getCurrency() != null) {
                if(currencies.contains(account.getCurrency())) {
                    aux.add(account);
                }
            }
        }
        return aux;
    }

    /**
     * Builds a new list of the products whose status is in productStatus; a null status is dropped
     * whenever filtering applies, and with no statuses set the input is returned unchanged.
     */
    private ArrayList<CustomerProduct> filterStatus(ArrayList<CustomerProduct> accounts) {
        if(CollectionUtils.isEmpty(productStatus))
            return accounts;

        ArrayList<CustomerProduct> aux = new ArrayList<>();
        for (CustomerProduct account : accounts) {
            if (account.getStatus() != null) {
                if(productStatus.contains(account.getStatus())) {
                    aux.add(account);
                }
            }
        }
        return aux;
    }


    /**
     * When filtering is on, products whose getVisible() is false are left out; otherwise the very
     * same list object is returned.
     */
    private ArrayList<CustomerProduct> filterVisibility(ArrayList<CustomerProduct> accounts) {
        ArrayList<CustomerProduct> aux = new ArrayList<>();

        if(isProductVisible != null &&  isProductVisible) {
            if(CollectionUtils.isEmpty(accounts))
                return accounts;

            for (CustomerProduct account : accounts) {
                if (account.getVisible()) {
                    aux.add(account);
                }
            }
        }else {
            aux = accounts;
        }
        return aux;
    }


    /**
     * Looks the number up in the session's login accounts. A matching entry with included false
     * denies access, and one with no filters grants it. Otherwise access is granted if
     * transactionId is 0 or a filter's operation id equals it; for filters with operations 5 and
     * 7, transactionId 7 grants and 9 does not. A match with no passing filter marks the account
     * found while the loop goes on, so a later entry with the same number can still grant; found
     * but never granted ends in false.
     */
    private boolean hasAccessToAccount(String accountNumber, int transactionId){
        boolean accountFound = false;

        // With no login accounts in the session every account is denied, so filterAccessAccounts
        // drops every current account.
        if(SessionInformation.getSingleton().getLoginAccounts()==null)
            return false;

        if(SessionInformation.getSingleton().getLoginAccounts().getAccounts()!=null) {
            // Iterates a copy, so the loop works on a snapshot of the session's list.
            for (LoginAccount account : new ArrayList<>(SessionInformation.getSingleton().getLoginAccounts().getAccounts())) {
                if (accountNumber.equals(account.getAccountNumber())) {
                    if (!account.getIncluded()) {
                        return false;
                    }
                    if (account.getAccountFilters() == null) {
                        return true;
                    } else if (account.getAccountFilters().getLoginAccountFilterList() == null) {
                        return true;
                    } else if (account.getAccountFilters().getLoginAccountFilterList().size() == 0) {
                        return true;
                    }
                    for (LoginAccountFilter filter : account.getAccountFilters().getLoginAccountFilterList()) {
                        if (transactionId == 0 || filter.getOperationId() == transactionId) {
                            return true;
                        }
                    }
                    accountFound = true;
                }
            }
        }
        // Accounts unknown to the session fall back to the allowNewAccounts setting
        if(!accountFound)
            return SessionInformation.getSingleton().getLoginAccounts().getAllowNewAccounts();

        return false;
    }

    private void invalidPresenterInputErrorOnGetCorporateCustomGroups() {
        // The error object carries the invalid-input text, while the message handed to the view is
        // the generic server error text.
        ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode,
                null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onGetCorporateCustomGroupsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message),
                errorObj);
    }

    private void invalidPresenterInputErrorOnGetCorporateGroupAccounts() {
        ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode,
                null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onGetCorporateGroupAccountsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message),
                errorObj);
    }

    /**
     * True only when the selected profile has a source id equal to the VIRTUAL_ENTITY source id;
     * it reads only the session.
     */
    public static boolean isCorporateGroupUser() {
        return SessionInformation.getSingleton().getUserProfileSelected().getSourceId() != null && SessionInformation.getSingleton().getUserProfileSelected().getSourceId() == UserProfile.CustomerSource.VIRTUAL_ENTITY.getSourceId();
    }

    @Override
    public void onGetCorporateCustomGroupsFailed(String message, ErrorObj errorObj) {
        // The loader is hidden only once no tasks remain for the stored tag, which pairs with the
        // showLoading check in the request methods.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetCorporateCustomGroupsFailed(message, errorObj);
    }

    @Override
    public void onGetCorporateCustomGroupsSuccess(Response<ResponseCorporateCustomGroups> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A missing body or result yields null output. Otherwise the result's groups, total rows
        // and extended properties are wrapped together with the body's error, status and headers.
        getViewState().onGetCorporateCustomGroupsSuccess(response.body() != null && response.body().getResult() != null ?
                new CorporateCustomGroupsOutput(response.body().getError(),
                        response.body().getStatus(),
                        response.body().getResult().getExtendedProperties(),
                        response.body().getHeaders(),
                        response.body().getResult().getCorporateCustomGroupList(),
                        response.body().getResult().getTotalRows())
                : null);
    }

    @Override
    public void onGetCorporateGroupAccountsFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetCorporateGroupAccountsFailed(message, errorObj);
    }

    @Override
    public void onGetCorporateGroupAccountsSuccess(Response<ResponseCorporateGroupAccounts> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        CorporateGroupAccountsOutput corporateGroupAccountsOutput = null;
        if (response.body() != null && response.body().getResult() != null) {
            ArrayList<CustomerProduct> customerProducts = response.body().getResult().getLstAccounts();
            // A result without an account list is taken as an empty one, as the filters return a
            // null list unchanged and new ArrayList(null) would throw. Each step is copied so
            // the in-place removal in filterAccessAccounts never touches the response's own list.
            if (customerProducts == null) {
                customerProducts = new ArrayList<>();
            }
            // Filters run in the order visibility, status, currency and then access, so the list
            // is narrowed before the per-account session lookup in the access filter.
            customerProducts = new ArrayList<>(filterVisibility(customerProducts));
            customerProducts = new ArrayList<>(filterStatus(customerProducts));
            customerProducts = new ArrayList<>(filterCurrencies(customerProducts));
            customerProducts = new ArrayList<>(filterAccessAccounts(customerProducts));

            // The output pairs the filtered products with the group id, name and order taken from
            // the result.
            corporateGroupAccountsOutput = new CorporateGroupAccountsOutput(response.body().getError(),
                    response.body().getStatus(),
                    response.body().getResult().getExtendedProperties(),
                    response.body().getHeaders(),
                    customerProducts,
                    response.body().getResult().getIdGroup(),
                    response.body().getResult().getName(),
                    response.body().getResult().getOrder());
        }
        // The view receives null when the body or result was missing.
        getViewState().onGetCorporateGroupAccountsSuccess(corporateGroupAccountsOutput);
    }
}
