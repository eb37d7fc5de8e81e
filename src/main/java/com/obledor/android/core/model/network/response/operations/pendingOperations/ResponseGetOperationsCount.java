/*
 * Models the JSON reply that carries an operations count, for Gson. The outer object forwards the
 * eight shared response fields to ResponseObject and keeps the "Result" node. The inner
 * ResponseOperationsCountResult holds one Integer read from "OperationsCount". Since the field is
 * an Integer object and has no default, a missing key yields null rather than zero, and unboxing
 * it would throw.
 */
package com.obledor.android.core.model.network.response.operations.pendingOperations;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseGetOperationsCount extends ResponseObject {

    /**
     * Gson fills this from the JSON key "Result"; when the key is absent the field stays null and
     * getResult returns null.
     */
    @SerializedName("Result")
    private ResponseOperationsCountResult result;

    public ResponseGetOperationsCount(ErrorObj Error, List<ApiMessages> Messages, MetaInfoObj MetaInfo, String Message, String Status, ProgressObj Progress, Boolean Success, String Token,
                                      ResponseOperationsCountResult result) {
        // The shared values go to the parent in the order error, messages, meta info, message,
        // status, progress, success, token.
        super(Error, Messages, MetaInfo, Message, Status, Progress, Success, Token);
        this.result = result;
    }

    public ResponseOperationsCountResult getResult() {
        return result;
    }

    public void setResult(ResponseOperationsCountResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseGetOperationsCount{" +
                "result=" + result +
                '}';
    }

    public class ResponseOperationsCountResult extends ResponseResultObject {

        /**
         * Gson matches "OperationsCount" exactly, including case.
         */
        @SerializedName("OperationsCount")
        private Integer operationsCount;

        /**
         * The count is stored as given, including null; no range is enforced, so a negative number
         * from the server is kept.
         */
        public ResponseOperationsCountResult(List<ExtendedPropertie> ExtendedProperties, Integer OperationsCount) {
            super(ExtendedProperties);
            this.operationsCount = OperationsCount;
        }

        public Integer getOperationsCount() {
            return operationsCount;
        }

        public void setOperationsCount(Integer operationsCount) {
            this.operationsCount = operationsCount;
        }

        @Override
        public String toString() {
            // A null count prints as operationsCount=null.
            return "ResponseOperationsCountResult{" +
                    "operationsCount=" + operationsCount +
                    '}';
        }
    }


}
