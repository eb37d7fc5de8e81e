/*
 * Turns a reasons response into transaction output that holds the response's list of card reasons,
 * which callers read with getReasons or replace with setReasons.
 */
package com.obledor.android.core.model.output.creditCards;

import com.obledor.android.core.model.network.objects.cards.CardReason;
import com.obledor.android.core.model.network.response.belbeVex.ResponseBelbeVexReasons;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

import java.util.List;

public class BelbeVexReasonsOutput extends BaseTransactionOutput {

  private List<CardReason> reasons;

  public BelbeVexReasonsOutput(ResponseBelbeVexReasons response) {
    super(response);
    // Without a result the reasons stay null rather than empty.
    if (response.getResult() != null) {
      this.reasons = response.getResult().getReasons();
    }
  }

  public List<CardReason> getReasons() {
    return reasons;
  }

  public void setReasons(List<CardReason> reasons) {
    this.reasons = reasons;
  }
}
