/*
 * Drives the credit card payment screen: it loads the user's credit cards, builds the parameter
 * maps for the SMS token and transaction authentication steps, and sends the payment. The payment
 * call is assembled here rather than in the model: credential and favorite headers are merged with
 * the input's extra headers, and a Retrofit call is created through NetworkService and handed to
 * the payment model to execute. The model callbacks return to this presenter, which hides loading
 * when no task remains pending for componentTag and forwards the result to the view state. Card
 * list results can be narrowed to active cards before they reach the view.
 */
package com.obledor.android.core.features.presenters.creditCards.payments;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.CardStatusConstants;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.creditCards.payments.CreditCardPaymentView;
import com.obledor.android.core.model.input.creditCards.CardListInput;
import com.obledor.android.core.model.input.creditCards.payments.CreditCardPaymentInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.cards.Card;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.creditCardPayment.RequestCreditCardPayment;
import com.obledor.android.core.model.network.response.cards.ResponseGenericCards;
import com.obledor.android.core.model.network.response.creditCardPayment.ResponseCreditCardPayment;
import com.obledor.android.core.model.output.transactions.CreditCardPaymentOutput;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.FormatterClass;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

import app.creditcards.CreditCardsModel;
import creditcard.CreditCardPaymentModel;

public class CreditCardPaymentPresenter<T extends CreditCardPaymentView> extends BasePresenter<T> implements CreditCardPaymentModel.CreditCardPaymentListener, CreditCardsModel.CreditCardsListener {

    public static final int TRANSACTION_ID = 354;
    //region Class attributes
    private boolean showOnlyActive;
    /**
     * Shared by the payment and card list flows: whichever of makeCreditCardPayment or
     * getCreditCards ran last sets the tag that every callback checks for pending tasks.
     */
    private Integer componentTag;
    //endregion

    public void makeCreditCardPayment(CreditCardPaymentInput inputModel) {
        // A null input sends no request: the view gets the localized invalid-input message and an
        // ErrorObj carrying InvalidInputErrorCode.
        if (inputModel == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onCreditCardPaymentFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        // Stored before the request so the payment callbacks test pending tasks against the same
        // tag that decided whether loading was shown.
        componentTag = inputModel.getComponentTag();

        CreditCardPaymentModel model = new CreditCardPaymentModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // Headers start as an empty map, so a payment with no token and no favorite id still
        // passes an empty map, not null, into mergeMaps.
        HashMap<String, String> defaultHeaders = new HashMap<>();
        // A payment without credentials has no token, so it sends no credential headers.
        if (inputModel.getTokenValue() != null) {
            defaultHeaders.put("OBLEDOR-ACCESSCODETYPE", inputModel.getCredentialType());
            // The token is sent only after encryptPasswordInteractionID, with surrounding
            // whitespace trimmed from the encrypted result.
            defaultHeaders.put("ITSAPP-TOKEN", FetchSecretTask.encryptPasswordInteractionID(inputModel.getTokenValue()).trim());
        }

        String favId = inputModel.getFavoriteId();
        // An empty favorite id is left out the same as a null one.
        if (favId != null && !favId.isEmpty()) {
            defaultHeaders.put("ITSAPP-FAVID", favId);
        }
        // The request body is built from the whole input object.
        RequestCreditCardPayment params = new RequestCreditCardPayment(inputModel);

        // Extra headers from the input are combined with the defaults through the model's
        // mergeMaps, and the merged map is the one used to create the call.
        HashMap<String, String> customHeaders = model.mergeMaps(defaultHeaders, inputModel.getCustomExtraHeaders());

        // Creating the Retrofit call does not send it; sending happens inside executeTask.
        Call<ResponseCreditCardPayment> call = NetworkService.getInstance().create(customHeaders, false).creditCardPayment(params);

        // executeTask gets the tag read from the input, the same value stored in componentTag
        // above, and the model itself as its last argument.
        model.executeTask(inputModel.getComponentTag(), call, model);
    }

    public HashMap<String, String> buildHashMapForTransactionAuthentication(CreditCardPaymentInput inputModel) {
        HashMap<String, String> hashMap = new HashMap<>();

        hashMap.put("CardNumber", inputModel.getCardNumber());
        // Unlike getHashMapForSmsToken, the card number here is not masked, and the associated
        // current account is included.
        hashMap.put("Amount", inputModel.getAmount());
        hashMap.put("Currency", inputModel.getCurrency());
        hashMap.put("AssociatedCurrentAccount", inputModel.getAssociatedCurrentAccount());

        return hashMap;
    }

    public void cleanCacheCreditCards() {
        // Removes the cached response stored under the credit card list path.
        NetworkService.cleanResponseFromCache("private/cards/creditCards");
    }

    public void getCreditCards(CardListInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetCreditCardsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        // showOnlyActive is a primitive boolean that stays false until this line runs, so card
        // lists are unfiltered unless a getCreditCards input asks otherwise.
        showOnlyActive = input.getShowOnlyActive();
        componentTag = input.getComponentTag();

        CreditCardsModel model = new CreditCardsModel(this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        model.fetchCreditCards(true, null, input);
    }

    /**
     * The values come in as arguments rather than from a stored input; only the card number is
     * changed, by masking, while amount and currency go in as given.
     */
    public HashMap<String, String> getHashMapForSmsToken(String creditCardNumber, String amount, String currencyCreditLimit) {
        HashMap<String, String> hashMap = new HashMap<>();
        //INSERT KEY 1 DATA 1
        hashMap.put("1", FormatterClass.formatStringToMaskedCardNumber(creditCardNumber));
        //INSERT KEY 2 DATA 2
        hashMap.put("2", amount);
        //INSERT KEY 3 DATA 3
        hashMap.put("3", currencyCreditLimit);

        return hashMap;
    }

    @Override
    public void onCreditCardPaymentFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onCreditCardPaymentFailed(message, errorObj);
    }

    @Override
    public void onCreditCardPaymentSuccess(Response<ResponseCreditCardPayment> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (response != null) {
            // A null response still counts as success and reaches the view as a null output;
            // otherwise the body is wrapped in CreditCardPaymentOutput.
            getViewState().onCreditCardPaymentSuccess(new CreditCardPaymentOutput(response.body()));
        } else {
            getViewState().onCreditCardPaymentSuccess(null);
        }
    }

    @Override
    public void onCreditCardsFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetCreditCardsFailed(message, errorObj);
    }

    @Override
    public void onCreditCardsSuccess(Response<ResponseGenericCards> response) {
        // The result list is created up front but is only sent when filtering is on.
        ArrayList<Card> listUserCardResult = new ArrayList<>();
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (response != null) {
            // Without filtering, the card list from the response body goes to the view as it is,
            // with no output wrapper.
            if (!showOnlyActive) {
                getViewState().onGetCreditCardsSuccess(response.body().getResult().getCards());
                return;
            }

            // keep only cards whose status is 1 (active)
            for (Card card : response.body().getResult().getCards()) {
                // Example: cards with statuses ACTIVE, another status and ACTIVE leave a list of
                // two, in their original order.
                if (card.getCardStatus().intValue() == CardStatusConstants.ACTIVE) {
                    listUserCardResult.add(card);
                }
            }
            getViewState().onGetCreditCardsSuccess(listUserCardResult);
        } else {
            // A null response reaches the view as a null list, not an empty one.
            listUserCardResult = null;
            getViewState().onGetCreditCardsSuccess(listUserCardResult);
        }


    }
}
