/*
 * Loads the user's credit cards through CreditCardsModel and forwards them to a Moxy view,
 * optionally keeping only active cards. getCreditCards stores the component tag and the
 * active-only flag from its input. The model's callbacks later read them to decide on hiding the
 * loader and on filtering.
 */
package com.obledor.android.core.features.presenters.creditCards;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.CardStatusConstants;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.creditCards.CreditCardsListView;
import com.obledor.android.core.model.input.creditCards.CardListInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.cards.Card;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cards.ResponseGenericCards;

import java.util.ArrayList;

import retrofit2.Response;

import app.creditcards.CreditCardsModel;

public class CreditCardsListPresenter<T extends CreditCardsListView> extends BasePresenter<T> implements CreditCardsModel.CreditCardsListener {

    private static final String TAG = "CreditCardsListPresenter";
    private Integer componentTag;
    private boolean showOnlyActive;

    public CreditCardsListPresenter() {
    }

    /**
     * Asks NetworkService to drop the cached response stored under the credit cards path.
     */
    public void cleanCacheCreditCards() {
        NetworkService.cleanResponseFromCache("private/cards/creditCards");
    }

    public void getCreditCards(CardListInput cardListInput) {
        if (cardListInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            // Both the message and the error text use the invalid-input string, and no loader is
            // shown for this case.
            getViewState().onGetCreditCardsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        this.componentTag = cardListInput.getComponentTag();
        this.showOnlyActive = cardListInput.getShowOnlyActive();
        CreditCardsModel creditCardsModel = new CreditCardsModel(this);
        // Shows the loader only when no other task for this tag is pending.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // The result comes back through onCreditCardsSuccess or onCreditCardsFailed on this
        // presenter.
        creditCardsModel.fetchCreditCards(true, null, cardListInput);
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
        ArrayList<Card> list = new ArrayList<>();
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (response != null) {
            // Without active-only filtering, the server's card list goes to the view unchanged.
            if (!showOnlyActive) {
                getViewState().onGetCreditCardsSuccess(response.body().getResult().getCards());
                return;
            }
            for (Card card : response.body().getResult().getCards()) {
                // Keeps only cards whose status equals CardStatusConstants.ACTIVE; for example,
                // three cards with one active give the view a list of one.
                if (card.getCardStatus() == CardStatusConstants.ACTIVE) {
                    list.add(card);
                }
            }
            getViewState().onGetCreditCardsSuccess(list);
            return;
        }
        // A null response gives the view null rather than an empty list.
        getViewState().onGetCreditCardsSuccess(null);
    }
}
