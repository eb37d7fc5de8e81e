/*
 * Turns a card-list response into transaction output with paging data and a card list that can be
 * limited to active cards. The flag passed to the constructor decides whether the list is filtered
 * or taken as the response gives it.
 */
package com.obledor.android.core.model.output.creditCards;

import com.obledor.android.core.features.constants.CardStatusConstants;
import com.obledor.android.core.model.network.objects.cards.Card;
import com.obledor.android.core.model.network.response.cards.ResponseGenericCards;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

import java.util.ArrayList;
import java.util.List;

public class ListCreditCardsOutput extends BaseTransactionOutput {

  public ListCreditCardsOutput(ResponseGenericCards response, Boolean activeOnes) {
    super(response);
    if (response.getResult() != null) {
      this.hasMorePages = response.getResult().getHasMorePages();
      this.count = response.getResult().getCount();
      // When filtering, a new list holds only cards whose status equals
      // CardStatusConstants.ACTIVE; for example, three cards with one active give a one-card list,
      // while count still reports the response's own count.
      if (activeOnes) {
        this.cards = new ArrayList<>();
        for (Card card : response.getResult().getCards()) {
          if (card.getCardStatus() == CardStatusConstants.ACTIVE) {
            this.cards.add(card);
          }
        }
      } else {
        this.cards = response.getResult().getCards();
      }
    }
  }

  private Boolean hasMorePages;
  private Integer count;
  private List<Card> cards;

  public List<Card> getCards() {
    return cards;
  }

  public Integer getCount() {
    return count;
  }

  public Boolean getHasMorePages() {
    return hasMorePages;
  }

  public void setCards(List<Card> cards) {
    this.cards = cards;
  }

  public void setCount(Integer count) {
    this.count = count;
  }

  public void setHasMorePages(Boolean hasMorePages) {
    this.hasMorePages = hasMorePages;
  }
}
