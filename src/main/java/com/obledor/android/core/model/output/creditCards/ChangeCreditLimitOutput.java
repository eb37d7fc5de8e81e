/*
 * Builds transaction output from a credit-limit change response by passing the response to the
 * base constructor, then keeping the returned card in a private field.
 */
package com.obledor.android.core.model.output.creditCards;

import com.obledor.android.core.model.network.objects.cards.Card;
import com.obledor.android.core.model.network.response.changeCreditLimit.ResponseChangeCreditLimit;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

public class ChangeCreditLimitOutput extends BaseTransactionOutput {

  public ChangeCreditLimitOutput(ResponseChangeCreditLimit response) {
    super(response);
    card = response.getResult();
  }

  private Card card;
}
