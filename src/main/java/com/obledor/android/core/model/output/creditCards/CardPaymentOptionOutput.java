/*
 * Turns a paged card-options response into transaction output, holding the options list plus the
 * count and the more-pages flag that the response reports for paging.
 */
package com.obledor.android.core.model.output.creditCards;

import com.obledor.android.core.model.network.objects.cards.CardOption;
import com.obledor.android.core.model.network.response.obdaTo.ResponseObdaTo;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

import java.util.List;

public class CardPaymentOptionOutput extends BaseTransactionOutput {

  private Integer count;
  private Boolean hasMorePages;
  private List<CardOption> options;

  public CardPaymentOptionOutput(ResponseObdaTo response) {
    super(response);
    // All three fields are filled together from one result; with no result each stays null, so
    // callers must null-check before unboxing count or hasMorePages.
    if (response.getResult() != null) {
      this.options = response.getResult().getListCardOptions();
      this.count = response.getResult().getCount();
      this.hasMorePages = response.getResult().getHasMorePages();
    }
  }

  public Integer getCount() {
    return count;
  }

  public Boolean getHasMorePages() {
    return hasMorePages;
  }

  public List<CardOption> getOptions() {
    return options;
  }

  public void setCount(Integer count) {
    this.count = count;
  }

  public void setHasMorePages(Boolean hasMorePages) {
    this.hasMorePages = hasMorePages;
  }

  public void setOptions(List<CardOption> options) {
    this.options = options;
  }
}
