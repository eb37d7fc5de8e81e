/*
 * Turns a new term deposit network response into a transaction output by handing it to the base
 * class and then copying its operation id.
 */
package com.obledor.android.core.model.output.transactions.savingConstitution;

import com.obledor.android.core.model.network.response.savingProducts.ResponseNewTermDeposit;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

public class NewTermDepositOutput extends BaseTransactionOutput {

    public NewTermDepositOutput(ResponseNewTermDeposit responseNewTermDeposit) {
        super(responseNewTermDeposit);
        setOperationId(responseNewTermDeposit.getOperationId());
    }
}
