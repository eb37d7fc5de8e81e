/*
 * Presenter that loads the list of cancellation reasons and the user's credit cards, and sends a
 * card cancellation request either with or without credential headers. Each request creates a
 * model that holds this presenter as its listener, and the model's success or failure callbacks
 * forward output objects or errors to the view state. The loading indicator is shown only when no
 * task is pending for the component tag, and it is hidden in a callback only once none remain.
 * setCancellationInput must run before either cancellation method or getHashMapForSmsToken, and
 * the cancellation callbacks read their component tag from that same stored input.
 */
package com.obledor.android.core.features.presenters.creditCards.belbeVex;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.creditCards.belbeVex.BelbeVexView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.creditCards.CardListInput;
import com.obledor.android.core.model.input.creditCards.belbeVex.BelbeVexInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.belbeVex.ResponseBelbeVexReasons;
import com.obledor.android.core.model.network.response.cards.ResponseGenericCards;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.output.creditCards.BelbeVexOutput;
import com.obledor.android.core.model.output.creditCards.BelbeVexReasonsOutput;
import com.obledor.android.core.model.output.creditCards.ListCreditCardsOutput;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.FormatterClass;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

import app.creditcards.BelbeVexReasonsCallback;
import app.creditcards.CreditCardsModel;

import app.belbevex.BelbeVexModel;

public class BelbeVexPresenter<T extends BelbeVexView> extends BasePresenter<T> implements BelbeVexModel.BelbeVexListener,
        CreditCardsModel.BelbeVexReasonsListener, CreditCardsModel.CreditCardsListener {

    public static final int TRANSACTION_ID = 172;

    /**
     * Set by both getBelbeVexReasons and getCardList, and read by the callbacks of both, so a
     * later call replaces the tag that an earlier call's callback checks for pending tasks.
     */
    private Integer componentTag;
    /**
     * Recorded in getCardList and handed to ListCreditCardsOutput when the cards arrive.
     */
    private Boolean showOnlyActiveCards;
    /**
     * Read by both cancellation methods and getHashMapForSmsToken, and by onBelbeVexSuccess and
     * onBelbeVexFailed for the component tag.
     */
    private BelbeVexInput cancellationInput;

    /**
     * Builds a one-entry map under key "1" holding the masked card number, or returns null while
     * no cancellation input has been set.
     */
    public HashMap<String, String> getHashMapForSmsToken() {
        if (cancellationInput != null) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("1", FormatterClass.formatStringToMaskedCardNumber(cancellationInput.getCardNumber()));
            return hashMap;
        }
        return null;
    }

    public void setCancellationInput(BelbeVexInput cancellationInput) {
        this.cancellationInput = cancellationInput;
    }

    /**
     * The card number goes in unmasked, and the reason goes in through toString, so a null input
     * or a null reason throws NullPointerException.
     */
    public HashMap<String, String> buildHashMapForTransactionAuthentication(BelbeVexInput input) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("CardNumber", input.getCardNumber());
        hashMap.put("Reason", input.getReason().toString());

        return hashMap;
    }

    /**
     * Clears the cached reasons response so the next getBelbeVexReasons call goes to the
     * network.
     */
    public void cleanCacheBelbeVexReasons() {
        NetworkService.cleanResponseFromCache("private/cards/reasons");
    }

    /**
     * Drops the response cached under the card list path, the same way cleanCacheBelbeVexReasons
     * does for reasons.
     */
    public void cleanCacheCreditCards() {
        NetworkService.cleanResponseFromCache("private/cards/creditCards");
    }

    /**
     * A null input is reported through onGetBelbeVexReasonsFailed with error code "5" and
     * no request is made.
     */
    public void getBelbeVexReasons(BaseInput input) {
        // The same localized invalid-input string is used both as the callback message and inside
        // the ErrorObj.
        if (input == null) {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetBelbeVexReasonsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }
        // Stored before the request starts so that the onBelbeVexReasons callbacks check the same
        // tag.
        componentTag = input.getComponentTag();

        // The cast selects the constructor that takes the reasons listener, so results arrive in
        // onBelbeVexReasons*.
        CreditCardsModel belbeVexModel = new CreditCardsModel((CreditCardsModel.BelbeVexReasonsListener) this);
        // If a task is already pending for this component, the loading indicator is left as it is
        // rather than shown again.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // The callback is given the model, which holds this presenter as its reasons listener.
        BelbeVexReasonsCallback callback = new BelbeVexReasonsCallback(belbeVexModel);

        RequestEmpty request = new RequestEmpty(input.getExtendedProperties());

        // The base map is null, so only the input's custom extra headers are sent.
        HashMap<String, String> headersMap = belbeVexModel.mergeMaps(null, input.getCustomExtraHeaders());

        Call<ResponseBelbeVexReasons> belbeVexCall = NetworkService.getInstance().create(headersMap, true).getBelbeVexReasons(request);

        // Runs the call under the input's component tag, the same tag the pending-task checks use.
        belbeVexModel.executeTask(input.getComponentTag(), belbeVexCall, callback);
    }

    public void getCardList(CardListInput input) {
        if (input == null) {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetCreditCardsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }
        // Both fields are set before the fetch because onCreditCardsSuccess and
        // onCreditCardsFailed read them when the response comes back.
        showOnlyActiveCards = input.getShowOnlyActive();
        componentTag = input.getComponentTag();

        CreditCardsModel cardsModel = new CreditCardsModel((CreditCardsModel.CreditCardsListener) this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        cardsModel.fetchCreditCards(true, null, input);
    }

    /**
     * The only header this path can add is the favorite id. Without one, extras stays null and
     * cancelCard receives a null map.
     */
    public void makeCancellationWithoutCredentials() {
        if (cancellationInput == null) {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onBelbeVexFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }
        BelbeVexModel belbeVexModel = new BelbeVexModel(this);
        if (!BaseModel.existPendingTasks(cancellationInput.getComponentTag())) {
            getViewState().showLoading();
        }

        HashMap<String, String> extras = null;

        // The header is added only for a non-null, non-empty id. For example, an empty string
        // leaves extras null.
        if (cancellationInput.getFavoriteId() != null && !cancellationInput.getFavoriteId().isEmpty()) {
            extras = new HashMap<>();
            extras.put("ITSAPP-FAVID", cancellationInput.getFavoriteId());
        }
        belbeVexModel.cancelCard(false, extras, cancellationInput);
    }


    /**
     * This path always sends the access code type header and the encrypted token header. The
     * favorite id header is added under the same rule as in makeCancellationWithoutCredentials.
     */
    public void makeCancellationWithCredentials() {
        if (cancellationInput == null) {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onBelbeVexFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
            return;
        }

        BelbeVexModel belbeVexModel = new BelbeVexModel(this);
        if (!BaseModel.existPendingTasks(cancellationInput.getComponentTag())) {
            getViewState().showLoading();
        }

        // The anonymous HashMap subclass reads cancellationInput while it is being built, and the
        // null check above keeps those reads from failing.
        HashMap<String, String> extras = new HashMap<String, String>() {{
            put("OBLEDOR-ACCESSCODETYPE", cancellationInput.getCredentialType());
            // The token value is passed through FetchSecretTask.encryptPasswordInteractionID and
            // trimmed before it is sent as a header.
            put("ITSAPP-TOKEN", FetchSecretTask.encryptPasswordInteractionID(cancellationInput.getTokenValue()).trim());
        }};

        if (cancellationInput.getFavoriteId() != null && !cancellationInput.getFavoriteId().isEmpty()) {
            extras.put("ITSAPP-FAVID", cancellationInput.getFavoriteId());
        }
        belbeVexModel.cancelCard(false, extras, cancellationInput);
    }

    /**
     * A null response reaches the view as a null output through the success method, not as a
     * failure.
     */
    @Override
    public void onBelbeVexReasonsSuccess(Response<ResponseBelbeVexReasons> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (response != null) {
            getViewState().onGetBelbeVexReasonsSuccess(new BelbeVexReasonsOutput(response.body()));
        } else {
            getViewState().onGetBelbeVexReasonsSuccess(null);
        }
    }

    @Override
    public void onBelbeVexReasonsFailed(String message, ErrorObj apiError) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetBelbeVexReasonsFailed(message, apiError);
    }

    @Override
    public void onCreditCardsFailed(String message, ErrorObj apiError) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetCreditCardsFailed(message, apiError);
    }

    /**
     * Filtering by active cards follows the flag stored by the most recent getCardList call.
     */
    @Override
    public void onCreditCardsSuccess(Response<ResponseGenericCards> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (response != null) {
            getViewState().onGetCreditCardsSuccess(new ListCreditCardsOutput(response.body(), showOnlyActiveCards));
        } else {
            getViewState().onGetCreditCardsSuccess(null);
        }
    }

    /**
     * The tag comes from cancellationInput, so that field must still be set when the response
     * arrives.
     */
    @Override
    public void onBelbeVexSuccess(Response<ResponseGeneric> response) {
        if (!BaseModel.existPendingTasks(cancellationInput.getComponentTag())) {
            getViewState().hideLoading();
        }
        if (response != null) {
            getViewState().onBelbeVexSuccess(new BelbeVexOutput(response.body()));
        } else {
            getViewState().onBelbeVexSuccess(null);
        }
    }

    /**
     * Uses the same pending-task check as onBelbeVexSuccess before passing the message and error
     * to the view.
     */
    @Override
    public void onBelbeVexFailed(String message, ErrorObj apiError) {
        if (!BaseModel.existPendingTasks(cancellationInput.getComponentTag())) {
            getViewState().hideLoading();
        }
        getViewState().onBelbeVexFailed(message, apiError);
    }

}
