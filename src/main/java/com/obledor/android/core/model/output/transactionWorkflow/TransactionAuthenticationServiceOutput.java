/*
 * Turns an authentication-service answer into whether the transaction may run and which
 * credentials the user must supply. Both constructors keep only the credentials whose
 * isRequested() is true, so the stored list is a filtered copy of the input rather than the input
 * itself.
 */
package com.obledor.android.core.model.output.transactionWorkflow;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.transactionConfiguration.TransactionCredential;
import com.obledor.android.core.model.network.response.transactions.ResponseTransactionAuthenticationService;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TransactionAuthenticationServiceOutput extends BaseOutput {

    private boolean allowExecution;
    private ArrayList<TransactionCredential> requestedCredentials;

    /**
     * requestedCredentials and each of its elements must be non-null, since the loop walks the
     * list and calls isRequested() on every entry. For example, three credentials flagged true,
     * false and true give a stored list of two.
     */
    public TransactionAuthenticationServiceOutput(ErrorObj error, String status, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, boolean allowExecution, ArrayList<TransactionCredential> requestedCredentials) {
        super(error, status, extendedProperties, headers);
        this.allowExecution = allowExecution;
        this.requestedCredentials = new ArrayList<>();
        for (TransactionCredential requestedCredential: requestedCredentials) {
            if (requestedCredential.isRequested()) {
                this.requestedCredentials.add(requestedCredential);
            }
        }
    }

    /**
     * Takes the error, status and headers from the response and passes null for extended
     * properties. If the result is null, allowExecution stays false and requestedCredentials stays
     * null rather than empty, so callers must check for null. result.getRequestedCredentials()
     * must be non-null when a result is present.
     */
    public TransactionAuthenticationServiceOutput(ResponseTransactionAuthenticationService responseTransactionAuthenticationService) {
        super(responseTransactionAuthenticationService.getError(), responseTransactionAuthenticationService.getStatus(), null, responseTransactionAuthenticationService.getHeaders());
        if (responseTransactionAuthenticationService.getResult() != null) {
            ResponseTransactionAuthenticationService.ResponseTransactionAuthenticationServiceResult result = responseTransactionAuthenticationService.getResult();
            this.allowExecution = result.isAllowExecution();
            this.requestedCredentials = new ArrayList<>();
            for (TransactionCredential requestedCredential: result.getRequestedCredentials()) {
                if (requestedCredential.isRequested()) {
                    this.requestedCredentials.add(requestedCredential);
                }
            }
        }
    }

    public ArrayList<TransactionCredential> getRequestedCredentials() {
        return requestedCredentials;
    }

    public boolean isAllowExecution() {
        return allowExecution;
    }

    public void setAllowExecution(boolean allowExecution) {
        this.allowExecution = allowExecution;
    }

    /**
     * Stores the given list as is, without any isRequested() filtering.
     */
    public void setRequestedCredentials(ArrayList<TransactionCredential> requestedCredentials) {
        this.requestedCredentials = requestedCredentials;
    }
}
