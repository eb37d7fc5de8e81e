/*
 * Shows a user's cart transactions in a Moxy view through four requests: the paged list, one
 * transaction's details, the cart counter and deleting a transaction. Each request method
 * validates its input and creates a model with this presenter as callback, wrapped in an adapter.
 * It then builds a Retrofit Call from NetworkService using headers merged from the input, and
 * hands the tag, call and adapter to executeTask. The model later calls one of the callbacks
 * below, which pass the body or error to the view state. List, detail and delete share
 * componentTag and the loader, while the counter uses neither.
 */
package com.obledor.android.core.features.presenters.cart;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.cart.CartTransactionsView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.cart.CartTransactionDetailsInput;
import com.obledor.android.core.model.input.cart.CartTransactionsPresenterDeleteInput;
import com.obledor.android.core.model.input.cart.CartTransactionsPresenterGetCartInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.cart.RequestCartProcess;
import com.obledor.android.core.model.network.request.cart.RequestCartTransactionDetail;
import com.obledor.android.core.model.network.request.cart.RequestUserCart;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.cart.ResponseCartCounter;
import com.obledor.android.core.model.network.response.cart.ResponseCartProcess;
import com.obledor.android.core.model.network.response.cart.ResponseCartTransactionDetail;
import com.obledor.android.core.model.network.response.cart.ResponseCartTransactions;
import com.obledor.android.core.model.output.cart.CartTransactionDetailsOutput;

import cart.CartCounterAdapter;
import cart.CartCounterModel;
import cart.CartTransactionDetailAdapter;
import cart.CartTransactionsAdapter;
import cart.CartTransactionsModel;
import cart.DeleteCartTransactionAdapter;
import cart.DeleteCartTransactionModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class CartTransactionsPresenter<T extends CartTransactionsView>
        extends BasePresenter<T>
        implements CartTransactionsModel.CartTransactionsCallback,
        CartTransactionsModel.CartTransactionDetailCallback,
        CartCounterModel.CartCounterCallback,
        DeleteCartTransactionModel.DeleteCartTransactionCallback {

    private static final String TAG = CartTransactionsPresenter.class.getSimpleName();
    /**
     * This holds only the tag of the latest list, detail or delete call, so when calls overlap, loader checks in
     * callbacks use that tag for every response.
     */
    private Integer componentTag;

    public CartTransactionsPresenter() {
    }

    public void getCartTransactions(CartTransactionsPresenterGetCartInput cartTransactionsPresenterGetCartInput) {
        // On null input the view gets the list failure callback with an InvalidInputErrorCode
        // error, and no request is sent.
        if (cartTransactionsPresenterInputIsNull(cartTransactionsPresenterGetCartInput)) {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);


            getViewState().onGetCartTransactionsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }
        componentTag = cartTransactionsPresenterGetCartInput.getComponentTag();
        // The cast fixes the static type given to the model as the list callback. The presenter
        // also implements the detail callback, which getCartTransactionDetails passes instead.
        CartTransactionsModel cartTransactionsModel = new CartTransactionsModel((CartTransactionsModel.CartTransactionsCallback) this);

        // This check runs before executeTask registers the new task. For example, take two list
        // requests with tag 3 in quick succession. The first finds nothing pending and shows the
        // loader, and the second finds the first one pending and skips showing it. One loader then
        // covers both requests until a callback finds no task left for tag 3.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        CartTransactionsAdapter cartTransactionsAdapter = new CartTransactionsAdapter(cartTransactionsModel);
        // The request carries the input's extended properties, date range, transaction type,
        // channel, account, page size and number, and ordering, in the order the RequestUserCart
        // constructor takes them.
        RequestUserCart request = new RequestUserCart(cartTransactionsPresenterGetCartInput.getExtendedProperties(),
                cartTransactionsPresenterGetCartInput.getFrom(),
                cartTransactionsPresenterGetCartInput.getUntil(),
                cartTransactionsPresenterGetCartInput.getTransactionType(),
                cartTransactionsPresenterGetCartInput.getChannel(),
                cartTransactionsPresenterGetCartInput.getAccount(),
                cartTransactionsPresenterGetCartInput.getPageSize(),
                cartTransactionsPresenterGetCartInput.getPageNumber(),
                cartTransactionsPresenterGetCartInput.getOrderBy(),
                cartTransactionsPresenterGetCartInput.getOrderDescending());

        // mergeMaps builds the headers from a null base map and the input's custom extra headers.
        HashMap<String, String> header = cartTransactionsModel.mergeMaps(null, cartTransactionsPresenterGetCartInput.getCustomExtraHeaders());
        Call<ResponseCartTransactions> call = NetworkService.getInstance().create(header, false).getCartTransactions(request);
        // The tag comes straight from the input, so it is the same value just stored in
        // componentTag.
        cartTransactionsModel.executeTask(cartTransactionsPresenterGetCartInput.getComponentTag(), call, cartTransactionsAdapter);
    }

    public void getCartTransactionDetails(CartTransactionDetailsInput cartTransactionDetailsInput) {
        // Besides null input, a null cart transaction id also rejects the call before any model or
        // request is built.
        if (!cartTransactionDetailsIsValid(cartTransactionDetailsInput)) {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);


            getViewState().onGetCartTransactionsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }
        componentTag = cartTransactionDetailsInput.getComponentTag();
        // This uses the same model class as the list request, but passes this as the detail
        // callback.
        CartTransactionsModel cartTransactionsModel = new CartTransactionsModel((CartTransactionsModel.CartTransactionDetailCallback) this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        CartTransactionDetailAdapter cartTransactionDetailAdapter = new CartTransactionDetailAdapter(cartTransactionsModel);
        RequestCartTransactionDetail request = new RequestCartTransactionDetail(cartTransactionDetailsInput.getCartTransactionId());

        HashMap<String, String> header = cartTransactionsModel.mergeMaps(null, cartTransactionDetailsInput.getCustomExtraHeaders());
        // The transaction id is read back from the request and passed next to it to
        // getCartTransactionDetail.
        Call<ResponseCartTransactionDetail> call = NetworkService.getInstance().create(header, false).getCartTransactionDetail(request, request.getCartTransactionId());
        cartTransactionsModel.executeTask(cartTransactionDetailsInput.getComponentTag(), call, cartTransactionDetailAdapter);
    }

    public void getCartCounter(BaseInput baseInput) {
        // A null counter input goes only to onGetCartCounterFailed, and no loader is involved.
        if (cartTransactionsPresenterInputIsNull(baseInput)) {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetCartCounterFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }

        // The tag is kept in a local variable rather than in componentTag. A counter request
        // therefore never changes the tag that the list, detail and delete callbacks check, and it
        // never shows the loader.
        Integer counterTag = baseInput.getComponentTag();
        CartCounterModel cartCounterModel = new CartCounterModel((CartCounterModel.CartCounterCallback) this);
        CartCounterAdapter cartCounterAdapter = new CartCounterAdapter(cartCounterModel);
        RequestEmpty request = new RequestEmpty(baseInput.getExtendedProperties());

        HashMap<String, String> header = cartCounterModel.mergeMaps(null, baseInput.getCustomExtraHeaders());
        // This is the only request that passes true as the second argument to create; the other
        // three pass false.
        Call<ResponseCartCounter> call = NetworkService.getInstance().create(header, true).getCartCounter(request);
        cartCounterModel.executeTask(counterTag, call, cartCounterAdapter);
    }

    public void deleteCartTransaction(CartTransactionsPresenterDeleteInput cartTransactionsPresenterDeleteInput) {

        // Null input yields onDeleteCartTransactionFailed with the invalid-input error, and no
        // request is built.
        if (cartTransactionsPresenterInputIsNull(cartTransactionsPresenterDeleteInput)) {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);

            getViewState().onDeleteCartTransactionFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }
        componentTag = cartTransactionsPresenterDeleteInput.getComponentTag();
        DeleteCartTransactionModel deleteCartTransactionModel = new DeleteCartTransactionModel((DeleteCartTransactionModel.DeleteCartTransactionCallback) this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        DeleteCartTransactionAdapter cartTransactionDeleteAdapter = new DeleteCartTransactionAdapter(deleteCartTransactionModel);
        // The request pairs the extended properties with the cart transaction to delete.
        RequestCartProcess request = new RequestCartProcess(cartTransactionsPresenterDeleteInput.getExtendedProperties(),
                cartTransactionsPresenterDeleteInput.getCartTransaction());

        HashMap<String, String> header = deleteCartTransactionModel.mergeMaps(null, cartTransactionsPresenterDeleteInput.getCustomExtraHeaders());
        Call<ResponseCartProcess> call = NetworkService.getInstance().create(header, false).deleteCartTransaction(request);
        deleteCartTransactionModel.executeTask(cartTransactionsPresenterDeleteInput.getComponentTag(), call, cartTransactionDeleteAdapter);
    }

    /**
     * The parameter type is BaseInput, so the list, counter and delete methods share this null
     * check.
     */
    private boolean cartTransactionsPresenterInputIsNull(BaseInput cartTransactionsPresenterGetCartInput) {
        return cartTransactionsPresenterGetCartInput == null;
    }

    private boolean cartTransactionDetailsIsValid(CartTransactionDetailsInput cartTransactionDetailsInput) {
        return cartTransactionDetailsInput != null && cartTransactionDetailsInput.getCartTransactionId() != null;
    }

    /**
     * Clears the cache entry for the cart counter path. onDeleteCartTransactionSuccess calls it
     * too, and CartCheckoutPresenter clears the same path after a checkout succeeds.
     */
    public void cleanCacheCartCounter() {
        NetworkService.cleanResponseFromCache("private/cart/counter");
    }

    //region Response callbacks
    @Override
    public void onGetCartTransactionsSuccess(Response<ResponseCartTransactions> r) {
        // The loader is hidden only when BaseModel reports no pending task for the tag. Otherwise
        // it stays visible for the requests still running.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // A null response still reaches the view, as a null body.
        if (r != null) {
            getViewState().onGetCartTransactionsSuccess(r.body());
        } else {
            getViewState().onGetCartTransactionsSuccess(null);
        }
    }

    @Override
    public void onGetCartTransactionDetailsSuccess(Response<ResponseCartTransactionDetail> r) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        if (r != null) {
            // The detail body is wrapped in CartTransactionDetailsOutput, whereas list and delete
            // bodies go to the view unwrapped.
            getViewState().onGetCartTransactionDetailsSuccess(new CartTransactionDetailsOutput(r.body()));
        } else {
            getViewState().onGetCartTransactionDetailsSuccess(null);
        }

    }

    @Override
    public void onDeleteCartTransactionSuccess(Response<ResponseCartProcess> r) {
        // The counter cache entry is cleared first, before the loader check and even when r is
        // null.
        cleanCacheCartCounter();
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        if (r != null) {
            getViewState().onDeleteCartTransactionSuccess(r.body());
        } else {
            getViewState().onDeleteCartTransactionSuccess(null);
        }
    }

    @Override
    public void onGetCartCounterSuccess(Response<ResponseCartCounter> r) {

        // There is no loader handling here, matching getCartCounter, which never shows one.
        if (r != null) {
            getViewState().onGetCartCounterSuccess(r.body());
        } else {
            getViewState().onGetCartCounterSuccess(null);
        }
    }

    @Override
    public void onGetCartTransactionsFailed(String message, ErrorObj errorObj) {
        // List failures follow the same loader rule as successes, then forward the message and
        // error unchanged.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onGetCartTransactionsFailed(message, errorObj);
    }

    @Override
    public void onGetCartTransactionDetailsFailed(String message, ErrorObj errorObj) {
        // Detail failures reach the view through their own callback, after the same loader check.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onGetCartTransactionDetailsFailed(message, errorObj);
    }

    @Override
    public void onDeleteCartTransactionFailed(String message, ErrorObj errorObj) {
        // A failed delete leaves the counter cache untouched, unlike a successful one.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onDeleteCartTransactionFailed(message, errorObj);
    }

    @Override
    public void onGetCartCounterFailed(String message, ErrorObj errorObj) {
        // Counter failures only reach the view, and the loader is left as it is.
        getViewState().onGetCartCounterFailed(message, errorObj);
    }
    //endregion
}
