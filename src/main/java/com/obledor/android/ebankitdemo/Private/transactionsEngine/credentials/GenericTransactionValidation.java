/*
 * Contract each credential screen meets so a workflow can read, refresh or flag its input.
 */
package com.obledor.android.ebankitdemo.Private.transactionsEngine.credentials;

import android.os.Bundle;

public interface GenericTransactionValidation {
    void showEmptyError();
    void update(Bundle data);
    String getInputToken();
}
