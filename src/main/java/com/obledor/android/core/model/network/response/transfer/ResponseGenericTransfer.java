/*
 * Models the reply to a transfer request. ResponseObject holds the common envelope, and the nested
 * ResponseGenericTransferResult holds what the JSON "Result" object returns: the first holder's
 * name, an operation number and a cost. Gson's SerializedName annotations tie each field to its
 * JSON key. A Java field can therefore be renamed without changing parsing, while editing an
 * annotation string changes which key is read.
 */
package com.obledor.android.core.model.network.response.transfer;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseGenericTransfer extends ResponseObject {

    private static final long serialVersionUID = 7640121187065604171L;

    @SerializedName("Result")
    private ResponseGenericTransferResult result;

    public ResponseGenericTransfer(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String status, ResponseGenericTransferResult result) {
        super(error, messages, success, metaInfo, status);
        this.result = result;
    }

    public ResponseGenericTransferResult getResult() {
        return result;
    }

    public void setResult(ResponseGenericTransferResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseGenericTransfer{" +
                "Result=" + result +
                '}';
    }

    /**
     * This is an inner (non-static) class, so direct construction needs an outer instance, e.g.
     * response.new ResponseGenericTransferResult(name, number, cost, props); the extended
     * properties go to ResponseResultObject.
     */
    public class ResponseGenericTransferResult extends ResponseResultObject {

        private static final long serialVersionUID = 652588452213238245L;

        @SerializedName("AccountFirstHolderName")
        private String accountFirstHolderName;
        @SerializedName("OperationNumber")
        private String operationNumber;
        /**
         * Cost is typed as String, so no numeric parsing or rounding happens here, and any
         * formatting or currency handling is left to the caller.
         */
        @SerializedName("Cost")
        private String cost;

        /**
         * The argument order differs from the other results shown: the three strings come first
         * and extendedProperties comes last.
         */
        public ResponseGenericTransferResult(String accountFirstHolderName, String operationNumber, String cost, List<ExtendedPropertie> extendedProperties) {
            super(extendedProperties);
            this.accountFirstHolderName = accountFirstHolderName;
            this.operationNumber = operationNumber;
            this.cost = cost;
        }

        public String getAccountFirstHolderName() {
            return accountFirstHolderName;
        }

        public String getCost() {
            return cost;
        }

        public String getOperationNumber() {
            return operationNumber;
        }

        public void setAccountFirstHolderName(String accountFirstHolderName) {
            this.accountFirstHolderName = accountFirstHolderName;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public void setOperationNumber(String operationNumber) {
            this.operationNumber = operationNumber;
        }

        /**
         * The three strings are quoted in the output, but the extended properties held by the
         * superclass are left out.
         */
        @Override
        public String toString() {
            return "ResponseGenericTransferResult{" +
                    "accountFirstHolderName='" + accountFirstHolderName + '\'' +
                    ", operationNumber='" + operationNumber + '\'' +
                    ", cost='" + cost + '\'' +
                    '}';
        }
    }
}
