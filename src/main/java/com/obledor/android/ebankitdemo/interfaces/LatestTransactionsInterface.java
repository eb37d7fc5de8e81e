/*
 * Serializable callback that receives the Operation object itself behind a clicked
 * latest-transactions entry.
 */
package com.obledor.android.ebankitdemo.interfaces;

import com.obledor.android.core.model.network.objects.operations.Operation;

import java.io.Serializable;

public interface LatestTransactionsInterface extends Serializable {

    void onLatestTransactionsClick(Operation operation);

}
