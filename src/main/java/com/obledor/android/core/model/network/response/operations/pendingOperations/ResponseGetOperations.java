/*
 * Models the JSON reply that lists operations, for Gson. The outer object forwards the eight
 * shared response fields to ResponseObject and keeps the "Result" node. The inner
 * ResponseOperationsResult holds a total row count and the list of Operation items read from
 * "Collection". The two values are stored separately; nothing here checks that the count matches
 * the list size. Every value passes unchanged through the constructors, Gson, getters and setters.
 */
package com.obledor.android.core.model.network.response.operations.pendingOperations;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseGetOperations extends ResponseObject {

    /**
     * Gson binds the JSON key "Result" here.
     */
    @SerializedName("Result")
    private ResponseOperationsResult result;

    public ResponseGetOperations(ErrorObj Error, List<ApiMessages> Messages, MetaInfoObj MetaInfo, String Message, String Status, ProgressObj Progress, Boolean Success, String Token,
                                 ResponseOperationsResult result) {
        // The eight shared values go to the parent in its order, ending with success and token.
        super(Error, Messages, MetaInfo, Message, Status, Progress, Success, Token);
        this.result = result;
    }

    public ResponseOperationsResult getResult() {
        return result;
    }

    public void setResult(ResponseOperationsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseGetOperations{" +
                "result=" + result +
                '}';
    }

    public class ResponseOperationsResult extends ResponseResultObject {

        /**
         * Java serialization checks this id when the class is serializable.
         */
        private static final long serialVersionUID = -5005636631700292029L;

        @SerializedName("TotalRows")
        private Integer totalRows;

        /**
         * The JSON key "Collection" feeds the field operationList, so getOperationList returns
         * what the server sent under "Collection"; no default is set, so a missing key leaves it
         * null.
         */
        @SerializedName("Collection")
        private List<Operation> operationList;

        /**
         * The parameter named Collection is the operation list, not a java.util collection
         * wrapper; it is stored as the same reference.
         */
        public ResponseOperationsResult(List<ExtendedPropertie> ExtendedProperties, Integer TotalRows, List<Operation> Collection) {
            super(ExtendedProperties);
            this.totalRows = TotalRows;
            this.operationList = Collection;
        }

        public List<Operation> getOperationList() {
            return operationList;
        }

        public Integer getTotalRows() {
            return totalRows;
        }

        public void setOperationList(List<Operation> operationList) {
            this.operationList = operationList;
        }

        public void setTotalRows(Integer totalRows) {
            this.totalRows = totalRows;
        }

        @Override
        public String toString() {
            return "ResponseOperationsResult{" +
                    "totalRows=" + totalRows +
                    ", operationList=" + operationList +
                    '}';
        }
    }
}
