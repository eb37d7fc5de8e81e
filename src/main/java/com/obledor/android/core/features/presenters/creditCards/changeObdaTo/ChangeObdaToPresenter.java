/*
 * Fetches a card's payment options, card list and card account details, and submits a
 * payment-option change, into a cart or directly with or without credentials. Each request method
 * checks its input, shows loading only when no task is pending for its component tag, and starts
 * the call on a model bound to this presenter. The model answers through the listener methods,
 * which hide loading once that tag has no pending task and pass a mapped output or the error to
 * the view. The three fetches share componentTag, set by whichever ran last; the change flows take
 * their tag from the stored input.
 */
package com.obledor.android.core.features.presenters.creditCards.changeObdaTo;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.creditCards.changeObdaTo.ChangeObdaToView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.cardAccount.CardAccountsDetailsInput;
import com.obledor.android.core.model.input.creditCards.CardListInput;
import com.obledor.android.core.model.input.creditCards.changeObdaTo.ChangeObdaToInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.obdaTo.ResponseObdaTo;
import com.obledor.android.core.model.network.response.cards.ResponseCardAccountDetail;
import com.obledor.android.core.model.network.response.cards.ResponseGenericCards;
import com.obledor.android.core.model.network.response.changeObdaTo.ResponseChangeObdaTo;
import com.obledor.android.core.model.output.creditCards.CardPaymentOptionOutput;
import com.obledor.android.core.model.output.creditCards.ChangeObdaToOutput;
import com.obledor.android.core.model.output.creditCards.CreditCardDetailsOutput;
import com.obledor.android.core.model.output.creditCards.ListCreditCardsOutput;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.FormatterClass;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

import app.creditcards.ObdaToCallback;

import obdato.ChangeObdaToModel;

import app.creditcards.CreditCardsModel;

import app.cardaccount.model.CardAccountDetailsModel;

/**
 * Presenter for the change-card-payment-options flow. It serves four model listeners, and every
 * callback reports back through the view state. The change flows read the stored input set through
 * setChangeObdaToInput, so that setter must run before any of them.
 */
public class ChangeObdaToPresenter<T extends ChangeObdaToView> extends BasePresenter<T> implements ChangeObdaToModel.ChangeObdaToListener, CreditCardsModel.ObdaToListener, CreditCardsModel.CreditCardsListener, CardAccountDetailsModel.CardAccountDetailsListener {

    public static final int TRANSACTION_ID = 29;
    /**
     * Set only through setChangeObdaToInput. It is read by addToCart, editCart, both makeChange
     * methods and buildHashmapForSmsToken, and by the two change callbacks for its component tag.
     */
    private ChangeObdaToInput changeObdaToInput;
    /**
     * Tag of the latest fetch request (payment options, card list or account details). All fetch
     * callbacks test this one field for pending tasks, so if two fetches with different tags
     * overlap, the earlier reply checks the later tag.
     */
    private Integer componentTag;
    /**
     * Kept from the card-list input so that onCreditCardsSuccess can pass it to
     * ListCreditCardsOutput, because the reply carries no input. A later getCreditCards call
     * overwrites it.
     */
    private Boolean showOnlyActiveCards;


    /**
     * A null input never reaches the network. The view gets onGetObdaToFailed with
     * error code "5" and the invalid-input message.
     */
    public void getObdaTo(BaseInput baseInput) {
        if (baseInput == null) {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetObdaToFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }
        componentTag = baseInput.getComponentTag();

        // The cast selects the ObdaToListener constructor overload. This presenter implements both
        // CreditCardsModel listeners, so without the cast the call would be ambiguous, and with it
        // the reply lands in onObdaToSuccess or onObdaToFailed.
        CreditCardsModel model = new CreditCardsModel((CreditCardsModel.ObdaToListener) this);
        // Skipping showLoading while a task under this tag is already pending keeps a single
        // loading indicator for overlapping requests. The matching hideLoading checks in the
        // callbacks close it only when that tag has no task left.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        ObdaToCallback callback = new ObdaToCallback(model);
        RequestEmpty requestEmpty = new RequestEmpty(baseInput.getExtendedProperties());


        // No base headers are merged here, only the caller's extra headers; the merged map is then
        // used to create the service.
        HashMap<String, String> mergedHashMap = model.mergeMaps(null, baseInput.getCustomExtraHeaders());

        Call<ResponseObdaTo> serviceCallback = NetworkService.getInstance().create(mergedHashMap, true).getObdaTo(requestEmpty);
        // Runs the call under the input's component tag, the same tag stored above for the
        // callbacks to check.
        model.executeTask(baseInput.getComponentTag(), serviceCallback, callback);
    }

    /**
     * Uses the same null check, loading rule and model as the other change flows; only the header
     * map differs.
     */
    public void addToCart() {
        if (changeObdaToInput == null) {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onChangeObdaToFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }
        ChangeObdaToModel changeObdaToModel = new ChangeObdaToModel(this);
        if (!BaseModel.existPendingTasks(changeObdaToInput.getComponentTag())) {
            getViewState().showLoading();
        }
        // The ITSAPP-CART header with value "2" is what sets this apart from a direct change.
        // editCart sends the same value plus the cart id.
        changeObdaToModel.changeObdaTo(false, new HashMap<String, String>() {{
            put("ITSAPP-CART", "2");
        }}, changeObdaToInput);
    }

    /**
     * Reads the passed input, not the stored field. Option and day go through toString(), so a
     * null in either throws a NullPointerException, while a null number or currency is simply
     * stored as a null map value.
     */
    public HashMap<String, String> buildHashMapForTransactionAuthentication(ChangeObdaToInput changeObdaToInput) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("CardNumber", changeObdaToInput.getNumber());
        hashMap.put("Currency", changeObdaToInput.getCurrency());
        hashMap.put("Option", changeObdaToInput.getOption().toString());
        hashMap.put("Day", changeObdaToInput.getDay().toString());


        return hashMap;
    }

    /**
     * Reads the stored input, so setChangeObdaToInput must have run first. Key "1" holds the
     * masked card number and key "2" holds the option. String.valueOf turns a null option into the
     * text "null" rather than throwing, unlike the authentication map.
     */
    public HashMap<String, String> buildHashmapForSmsToken() {
        HashMap<String, String> hashMap = new HashMap<>();

        hashMap.put("1", FormatterClass.formatStringToMaskedCardNumber(changeObdaToInput.getNumber()));
        hashMap.put("2", String.valueOf(changeObdaToInput.getOption()));

        return hashMap;
    }

    public void cleanCacheCardAccountDetails() {
        // Passes the card-account-detail endpoint path to NetworkService.cleanResponseFromCache;
        // the other two cleaners differ only in the path they pass.
        NetworkService.cleanResponseFromCache("private/cards/cardAccountDetail");

    }

    public void cleanCacheObdaTo() {
        NetworkService.cleanResponseFromCache("private/cards/paymentOptions");
    }

    public void cleanCacheCreditCards() {
        NetworkService.cleanResponseFromCache("private/cards/creditCards");
    }

    /**
     * cartId is captured by the anonymous map and sent unchanged, so a null cartId gives a null
     * ITSAPP-CARTID value.
     */
    public void editCart(String cartId) {
        if (changeObdaToInput == null) {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onChangeObdaToFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }
        ChangeObdaToModel changeObdaToModel = new ChangeObdaToModel(this);
        if (!BaseModel.existPendingTasks(changeObdaToInput.getComponentTag())) {
            getViewState().showLoading();
        }

        changeObdaToModel.changeObdaTo(false, new HashMap<String, String>() {{
            put("ITSAPP-CART", "2");
            put("ITSAPP-CARTID", cartId);
        }}, changeObdaToInput);
    }

    public void getCreditCardAccountDetails(CardAccountsDetailsInput cardAccountsDetailsInput) {
        if (cardAccountsDetailsInput == null) {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetCreditCardsDetailsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }
        componentTag = cardAccountsDetailsInput.getComponentTag();

        CardAccountDetailsModel cardAccountDetailsModel = new CardAccountDetailsModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        cardAccountDetailsModel.getCardAccountDetails(true, null, cardAccountsDetailsInput);
    }

    public void getCreditCards(CardListInput cardListInput) {
        if (cardListInput == null) {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetCreditCardsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }
        componentTag = cardListInput.getComponentTag();
        // Saved now for onCreditCardsSuccess, which builds the output long after this input is
        // gone.
        showOnlyActiveCards = cardListInput.getShowOnlyActive();

        CreditCardsModel creditCardsModel = new CreditCardsModel((CreditCardsModel.CreditCardsListener) this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        creditCardsModel.fetchCreditCards(true, null, cardListInput);
    }


    /**
     * Sends the change with credential headers added to the request.
     */
    public void makeChangeWithCredentials() {
        if (changeObdaToInput == null) {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onChangeObdaToFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }
        ChangeObdaToModel changeObdaToModel = new ChangeObdaToModel(this);
        if (!BaseModel.existPendingTasks(changeObdaToInput.getComponentTag())) {
            getViewState().showLoading();
        }


        // The access-code type is sent as given. The token value is encrypted and then trimmed of
        // surrounding whitespace before it goes into the header.
        HashMap<String, String> hashMap = new HashMap<String, String>() {{
            put("OBLEDOR-ACCESSCODETYPE", changeObdaToInput.getCredentialType());
            put("ITSAPP-TOKEN", FetchSecretTask.encryptPasswordInteractionID(changeObdaToInput.getTokenValue()).trim());
        }};
        // The favourite-id header is added only when the id is non-null and non-empty, the same
        // rule makeChangeWithoutCredentials uses.
        String favId = changeObdaToInput.getFavoriteId();
        if (favId != null && !favId.isEmpty()) {
            hashMap.put("ITSAPP-FAVID", favId);

        }
        changeObdaToModel.changeObdaTo(false, hashMap, changeObdaToInput);
    }

    public void makeChangeWithoutCredentials() {
        if (changeObdaToInput == null) {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onChangeObdaToFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }
        ChangeObdaToModel changeObdaToModel = new ChangeObdaToModel(this);
        if (!BaseModel.existPendingTasks(changeObdaToInput.getComponentTag())) {
            getViewState().showLoading();
        }

        // Stays null unless a favourite id exists, so in the plain case the model receives no
        // header map at all.
        HashMap<String, String> hashMap = null;

        String favId = changeObdaToInput.getFavoriteId();
        if (favId != null && !favId.isEmpty()) {
            hashMap = new HashMap<>();
            hashMap.put("ITSAPP-FAVID", favId);
        }
        changeObdaToModel.changeObdaTo(false, hashMap, changeObdaToInput);
    }

    @Override
    public void onObdaToFailed(String error, ErrorObj errorObj) {
        // Hides loading only when no task remains pending under the shared tag. If another fetch
        // with that tag is still running, the indicator stays up until its callback arrives.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetObdaToFailed(error, errorObj);
    }

    @Override
    public void onObdaToSuccess(Response<ResponseObdaTo> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null response still reports success, with a null output, so the view's success handler
        // must accept null.
        if (response != null) {
            CardPaymentOptionOutput cardPaymentOptionOutput = new CardPaymentOptionOutput(response.body());
            getViewState().onGetObdaToSuccess(cardPaymentOptionOutput);
        } else {
            getViewState().onGetObdaToSuccess(null);
        }
    }

    @Override
    public void onChangeObdaToFailed(String error, ErrorObj errorObj) {
        // Reads the stored input's tag, so the input must still be set when the model reports
        // back. Replacing it mid-request changes which tag is checked.
        if (!BaseModel.existPendingTasks(changeObdaToInput.getComponentTag())) {
            getViewState().hideLoading();
        }
        getViewState().onChangeObdaToFailed(error, errorObj);
    }

    @Override
    public void onChangeObdaToSuccess(Response<ResponseChangeObdaTo> response) {
        if (!BaseModel.existPendingTasks(changeObdaToInput.getComponentTag())) {
            getViewState().hideLoading();
        }
        // As with the other successes, a null response reaches the view as success with a null
        // output.
        if (response != null) {
            ChangeObdaToOutput changeObdaToOutput = new ChangeObdaToOutput(response.body());
            getViewState().onChangeObdaToSuccess(changeObdaToOutput);
        } else {
            getViewState().onChangeObdaToSuccess(null);
        }
    }

    @Override
    public void onCreditCardsFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetCreditCardsFailed(message, error);

    }

    @Override
    public void onCreditCardsSuccess(Response<ResponseGenericCards> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (response != null) {
            // Uses the showOnlyActiveCards value saved by the most recent getCreditCards call, not
            // necessarily the one that started this request.
            getViewState().onGetCreditCardsSuccess(new ListCreditCardsOutput(response.body(), showOnlyActiveCards));
        } else {
            getViewState().onGetCreditCardsSuccess(null);
        }
    }

    @Override
    public void onGetCardAccountDetailsFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // Account-detail errors go to the same view callback that the null-input check in
        // getCreditCardAccountDetails uses.
        getViewState().onGetCreditCardsDetailsFailed(message, error);

    }

    @Override
    public void onGetCardAccountDetailsSuccess(Response<ResponseCardAccountDetail> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (response != null) {
            getViewState().onGetCreditCardsDetailsSuccess(new CreditCardDetailsOutput(response.body()));
        } else {
            getViewState().onGetCreditCardsDetailsSuccess(null);
        }
    }

    /**
     * Keeps the given reference. The change flows read its fields when they are called, and the
     * change callbacks read its tag when the reply arrives, so replacing it between a request and
     * its reply changes the tag those callbacks test.
     */
    public void setChangeObdaToInput(ChangeObdaToInput changeObdaToInput) {
        this.changeObdaToInput = changeObdaToInput;
    }

}
