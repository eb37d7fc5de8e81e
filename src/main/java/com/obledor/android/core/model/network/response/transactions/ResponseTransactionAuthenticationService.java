/*
 * Models a reply whose Result holds an AllowExecution flag, a list of TransactionCredential
 * entries under RequestCredentials and a Reason string. The outer object forwards the shared
 * fields to ResponseObject and exposes the result. No code here combines the flag with the
 * credential list.
 */
package com.obledor.android.core.model.network.response.transactions;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.transactionConfiguration.TransactionCredential;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResponseTransactionAuthenticationService extends ResponseObject {

    @SerializedName("Result")
    private ResponseTransactionAuthenticationServiceResult result;

    public ResponseTransactionAuthenticationService(ErrorObj errorObj, List<ApiMessages> apiMessages, Boolean success, MetaInfoObj metaInfo, String status, ResponseTransactionAuthenticationServiceResult result) {
        super(errorObj, apiMessages, success, metaInfo, status);
        this.result = result;
    }

    public ResponseTransactionAuthenticationServiceResult getResult() {
        return result;
    }

    public void setResult(ResponseTransactionAuthenticationServiceResult result) {
        this.result = result;
    }

    /**
     * A non-static inner class, so constructing one directly needs an enclosing
     * ResponseTransactionAuthenticationService instance.
     */
    public class ResponseTransactionAuthenticationServiceResult extends ResponseResultObject {
        private static final long serialVersionUID = 3612144261098973824L;

        /**
         * A primitive boolean, so it is never null; a missing AllowExecution key leaves it false,
         * which reads the same as an explicit false.
         */
        @SerializedName("AllowExecution")
        private boolean allowExecution;
        /**
         * The JSON key is RequestCredentials while the field and its accessors use requested; only
         * this annotation string ties the field to the server's key.
         */
        @SerializedName("RequestCredentials")
        private ArrayList<TransactionCredential> requestedCredentials;
        @SerializedName("Reason")
        private String reason;


        /**
         * Takes allowExecution as a primitive, so callers must pass true or false, while the
         * credential list and the reason are stored as given and may be null.
         */
        public ResponseTransactionAuthenticationServiceResult(List<ExtendedPropertie> extendedProperties, boolean allowExecution, ArrayList<TransactionCredential> requestedCredentials, String reason) {
            super(extendedProperties);
            this.allowExecution = allowExecution;
            this.requestedCredentials = requestedCredentials;
            this.reason = reason;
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

        public void setRequestedCredentials(ArrayList<TransactionCredential> requestedCredentials) {
            this.requestedCredentials = requestedCredentials;
        }
    }

}
