/*
 * Drives the credit limit change screen: it loads the user's credit cards, builds the parameter
 * maps the view uses for the SMS token and transaction authentication steps, and sends the limit
 * change with or without credential headers. The change request reads its data from the stored
 * inputModel, which buildHashMapForSmsToken or setInputModel must set first; otherwise both send
 * methods report an invalid-input error instead. Each request builds a new model with this
 * presenter as listener, and the model's callbacks come back here to hide loading and forward the
 * result to the view state. Loading is shown or hidden only when BaseModel reports no other
 * pending task for the same component tag.
 */
package com.obledor.android.core.features.presenters.creditCards.changeLimit;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.creditCards.changeLimit.ChangeCreditLimitView;
import com.obledor.android.core.model.input.creditCards.CardListInput;
import com.obledor.android.core.model.input.creditCards.changeLimit.ChangeCreditCardLimitInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cards.ResponseGenericCards;
import com.obledor.android.core.model.network.response.changeCreditLimit.ResponseChangeCreditLimit;
import com.obledor.android.core.model.output.creditCards.ChangeCreditLimitOutput;
import com.obledor.android.core.model.output.creditCards.ListCreditCardsOutput;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.FormatterClass;

import java.util.HashMap;

import retrofit2.Response;

import app.creditcards.CreditCardsModel;
import creditlimit.ChangeCreditLimitModel;

public class ChangeCreditLimitPresenter<T extends ChangeCreditLimitView> extends BasePresenter<T> implements ChangeCreditLimitModel.ChangeCreditLimitListener, CreditCardsModel.CreditCardsListener {

    public static final int TRANSACTION_ID = 21;
    //region Class attributes
    private ChangeCreditCardLimitInput inputModel;
    /**
     * Kept from the last getCreditCards input so onCreditCardsSuccess can hand it to
     * ListCreditCardsOutput; it starts as false.
     */
    private Boolean showOnlyActive = false;
    /**
     * Tag of the last card list request; the card list callbacks test pending tasks against it,
     * while the limit change callbacks use inputModel's tag instead.
     */
    private Integer componentTag;
    //endregion

    public HashMap<String, String> buildHashMapForSmsToken(ChangeCreditCardLimitInput input) {
        // Storing the input here lets makeChangeCreditLimitWithCredentials or
        // makeChangeCreditLimitWithoutCredentials run later without a separate setInputModel call.
        this.inputModel = input;
        // Keys are the positions "1" to "3"; the card number is masked before it goes in, while
        // limit and currency pass through unchanged.
        HashMap<String, String> hashMap = new HashMap<>();

        //INSERT KEY 1 DATA 1
        hashMap.put("1", FormatterClass.formatStringToMaskedCardNumber(inputModel.getCardNumber()));
        //INSERT KEY 2 DATA 2
        hashMap.put("2", inputModel.getLimit());
        //INSERT KEY 3 DATA 3
        hashMap.put("3", inputModel.getCurrency());

        return hashMap;
    }

    /**
     * Unlike buildHashMapForSmsToken, this method does not store the input, and it puts in the
     * card number unmasked along with both the new and the old limit.
     */
    public HashMap<String, String> buildHashMapForTransactionAuthentication(ChangeCreditCardLimitInput input) {
        HashMap<String, String> hashMap = new HashMap<>();

        hashMap.put("CardNumber", input.getCardNumber());
        hashMap.put("Limit", input.getLimit());
        hashMap.put("OldLimit", input.getOldLimit());
        hashMap.put("Currency", input.getCurrency());

        return hashMap;
    }

    public void cleanCacheCreditCards() {
        // Removes the cached response stored under the credit card list path.
        NetworkService.cleanResponseFromCache("private/cards/creditCards");
    }

    public void getCreditCards(CardListInput input) {
        // A null input sends no request: the view gets the localized invalid-input message
        // together with an ErrorObj carrying InvalidInputErrorCode.
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetCreditCardsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        // Both values are kept in fields because the card list callbacks run later and read them
        // instead of the input.
        showOnlyActive = input.getShowOnlyActive();
        componentTag = input.getComponentTag();

        CreditCardsModel model = new CreditCardsModel(this);
        // showLoading is called only when no task is already pending for this tag, so several
        // requests from one component do not call it again.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        model.fetchCreditCards(true, null, input);
    }

    public void makeChangeCreditLimitWithCredentials() {
        // inputModel is null until buildHashMapForSmsToken or setInputModel has run; in that case
        // only the failure callback reaches the view.
        if (inputModel == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onChangeCreditLimitFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        ChangeCreditLimitModel model = new ChangeCreditLimitModel(this);
        if (!BaseModel.existPendingTasks(inputModel.getComponentTag())) {
            getViewState().showLoading();
        }

        // The credential headers carry the access code type and the token after
        // encryptPasswordInteractionID, with surrounding whitespace trimmed from the encrypted
        // result.
        HashMap<String, String> customHeaders = new HashMap<String, String>() {{
            put("OBLEDOR-ACCESSCODETYPE", inputModel.getCredentialType());
            put("ITSAPP-TOKEN", FetchSecretTask.encryptPasswordInteractionID(inputModel.getTokenValue()).trim());
        }};

        // The favorite id header is added only for a non-null, non-empty id; an empty string is
        // left out the same as null.
        if (inputModel.getFavoriteId() != null && !inputModel.getFavoriteId().isEmpty()) {
            customHeaders.put("ITSAPP-FAVID", inputModel.getFavoriteId());
        }

        model.changeCreditLimit(false, customHeaders, inputModel);
    }

    public void makeChangeCreditLimitWithoutCredentials() {
        if (inputModel == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onChangeCreditLimitFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        ChangeCreditLimitModel model = new ChangeCreditLimitModel(this);
        if (!BaseModel.existPendingTasks(inputModel.getComponentTag())) {
            getViewState().showLoading();
        }

        // Without a favorite id no header map is built at all, and null rather than an empty map
        // is passed to the model.
        HashMap<String, String> customHeaders = null;
        if (inputModel.getFavoriteId() != null && !inputModel.getFavoriteId().isEmpty()) {
            customHeaders = new HashMap<>();
            customHeaders.put("ITSAPP-FAVID", inputModel.getFavoriteId());
        }

        model.changeCreditLimit(false, customHeaders, inputModel);
    }

    @Override
    public void onChangeCreditLimitFailed(String message, ErrorObj errorObj) {
        // The change callbacks check pending tasks against inputModel's component tag, the same
        // tag used when loading was shown.
        if (!BaseModel.existPendingTasks(inputModel.getComponentTag())) {
            getViewState().hideLoading();
        }
        getViewState().onChangeCreditLimitFailed(message, errorObj);
    }

    @Override
    public void onChangeCreditLimitSuccess(Response<ResponseChangeCreditLimit> response) {
        if (!BaseModel.existPendingTasks(inputModel.getComponentTag())) {
            getViewState().hideLoading();
        }
        // A null response still counts as success and reaches the view as a null output; otherwise
        // the body is wrapped in ChangeCreditLimitOutput.
        if (response != null) {
            getViewState().onChangeCreditLimitSuccess(new ChangeCreditLimitOutput(response.body()));
        } else {
            getViewState().onChangeCreditLimitSuccess(null);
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
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (response != null) {
            // showOnlyActive from the last getCreditCards call is handed to ListCreditCardsOutput
            // along with the response body.
            getViewState().onGetCreditCardsSuccess(new ListCreditCardsOutput(response.body(), showOnlyActive));
        } else {
            getViewState().onGetCreditCardsSuccess(null);
        }
    }

    public void setInputModel(ChangeCreditCardLimitInput inputModel) {
        // Replaces the stored input that both send methods and the change callbacks read.
        this.inputModel = inputModel;
    }
}
