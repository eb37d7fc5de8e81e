/*
 * Drives cart checkout for a Moxy view. Each public entry point rejects null input, stores the
 * input's component tag, creates a CartCheckoutModel with this presenter as its callback and
 * starts checkout. The two entry points differ only in headers: one may send an access-code type
 * and a transformed token, and the other sends no header map. The model answers through
 * onCartCheckoutSuccess or onCartCheckoutFailed. These hide the loader once BaseModel reports no
 * pending task for the stored tag, then pass the outcome on to the view state.
 */
package com.obledor.android.core.features.presenters.cart;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.cart.CartCheckoutView;
import com.obledor.android.core.model.input.cart.CartCheckoutPresenterInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cart.ResponseCartProcess;
import com.obledor.android.core.model.output.cart.CartCheckoutPresenterOutput;
import com.obledor.android.core.security.FetchSecretTask;

import cart.CartCheckoutModel;

import java.util.HashMap;

import retrofit2.Response;

public class CartCheckoutPresenter<T extends CartCheckoutView> extends BasePresenter<T> implements CartCheckoutModel.CartCheckoutCallback {

    public static final int TRANSACTION_ID = 10;
    private static final String TAG = CartCheckoutPresenter.class.getSimpleName();
    /**
     * A fresh model replaces this one on every checkout call, with this presenter as its callback.
     */
    private CartCheckoutModel cartCheckoutModel;

    //region Private Vars
    private Integer componentTag;
    //endregion

    //region Constructors

    public CartCheckoutPresenter() {
    }

    //endregion

    //region Public Methods
    public void cartCheckout(CartCheckoutPresenterInput presenterInput) {
        // Null input is the only rejection. The view gets an InvalidInputErrorCode error carrying
        // the localized message, and neither the loader nor componentTag changes.
        if (!checkPresenterInput(presenterInput)) {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onCartCheckoutFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }

        componentTag = presenterInput.getComponentTag();
        cartCheckoutModel = new CartCheckoutModel(this);

        // This runs before checkout registers its own task, so it sees only earlier work. If a
        // task for the same tag is already pending, its loader stays in use instead of being shown
        // again.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        String credentialType = presenterInput.getCredentialType();
        String tokenValue = presenterInput.getTokenValue();
        HashMap<String, String> extraHeadersMap = new HashMap<>();
        // Headers are added only when both values are non-null. Otherwise the model still receives
        // an empty map, not null.
        if (credentialType != null && tokenValue != null) {
            extraHeadersMap.put("OBLEDOR-ACCESSCODETYPE", credentialType);
            // The token goes through FetchSecretTask.encryptPasswordInteractionID and has
            // surrounding whitespace trimmed before it becomes a header value.
            extraHeadersMap.put("ITSAPP-TOKEN", FetchSecretTask.encryptPasswordInteractionID(tokenValue).trim());
        }
        cartCheckoutModel.checkout(false, extraHeadersMap, presenterInput);
    }


    public void cartCheckoutWithoutCredentials(CartCheckoutPresenterInput presenterInput) {
        if (!checkPresenterInput(presenterInput)) {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onCartCheckoutFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }

        componentTag = presenterInput.getComponentTag();
        cartCheckoutModel = new CartCheckoutModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // The flow is the same as in cartCheckout, except that the model gets null instead of a
        // header map.
        cartCheckoutModel.checkout(false, null, presenterInput);
    }

    //endregion

    //region Model Callbacks
    @Override
    public void onCartCheckoutSuccess(Response<ResponseCartProcess> r) {
        // The cache entry for the cart counter path is cleared first, even when r is null.
        NetworkService.cleanResponseFromCache("private/cart/counter");
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        if (r != null) {
            // The output wraps both the whole response body and its result item.
            getViewState().onCartCheckoutSuccess(new CartCheckoutPresenterOutput(r.body(), r.body().getResult().getItem()));
        } else {
            getViewState().onCartCheckoutSuccess(null);
        }
    }

    @Override
    public void onCartCheckoutFailed(String message, ErrorObj error) {

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onCartCheckoutFailed(message, error);
    }
    //endregion

    //region Validations
    private boolean checkPresenterInput(CartCheckoutPresenterInput presenterInput) {
        return presenterInput != null;
    }

    //endregion

    //region Default Implementations
    public HashMap<String, String> buildCartCheckoutSMSHashMap(CartCheckoutPresenterInput presenterInput) {
        return new HashMap<>();
    }

    public HashMap<String, String> buildHashMapForTransactionAuthentication(CartCheckoutPresenterInput presenterInput) {
        return new HashMap<>();
    }
    //endregion
}
