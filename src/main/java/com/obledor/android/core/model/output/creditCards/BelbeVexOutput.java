/*
 * Wraps a generic response as transaction output, keeping the response's result as a Boolean flag
 * that setOk can later replace.
 */
package com.obledor.android.core.model.output.creditCards;

import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

public class BelbeVexOutput extends BaseTransactionOutput {

  private Boolean isOk;

  public BelbeVexOutput(ResponseGeneric response) {
    super(response);
    isOk = response.getResult();
  }

  private Boolean isOk() {
    return isOk;
  }

  public void setOk(Boolean ok) {
    isOk = ok;
  }
}
