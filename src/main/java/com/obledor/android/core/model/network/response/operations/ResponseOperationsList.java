/*
 * Models the JSON reply that carries an operation history for Gson. The outer object passes the
 * shared response fields to ResponseObject and keeps the "Result" node. The inner
 * ResponseOperationHistoricResult holds the page count, the record count and the list of Operation
 * items. Values arrive through the constructors or Gson and leave through plain getters and
 * setters, with no checks, so any field may be null. Calling toString on the outer object also
 * calls the inner toString, so one log line shows the counts and the list.
 */
package com.obledor.android.core.model.network.response.operations;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResponseOperationsList extends ResponseObject {
    /**
     * Java serialization compares this id when the class is serializable; changing it makes
     * instances stored with the old id fail to load.
     */
    private static final long serialVersionUID = 2781259414627051038L;

    /**
     * Gson fills this field from the JSON key "Result"; the Java field name can change freely, but
     * the key must match the server's spelling exactly.
     */
    @SerializedName("Result")
    private ResponseOperationHistoricResult result;

    /**
     * The parent receives error, messages, success flag, meta info and status in that order, a
     * five-argument form unlike the eight-argument one the other responses in this package use.
     */
    public ResponseOperationsList(ErrorObj Error, List<ApiMessages> Messages, Boolean success, MetaInfoObj MetaInfo, String status, ResponseOperationHistoricResult Result) {
        super(Error, Messages, success, MetaInfo, status);
        this.result = Result;
    }

    public ResponseOperationHistoricResult getResult() {
        return result;
    }

    public void setResult(ResponseOperationHistoricResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Only the result is printed; inherited fields such as the error and status do not appear.
        return "ResponseOperationsList{" +
                "result=" + result +
                '}';
    }

    /**
     * This is a non-static inner class, so creating one with new needs an enclosing instance, for
     * example outer.new ResponseOperationHistoricResult(...).
     */
    public class ResponseOperationHistoricResult extends ResponseResultObject {
        private static final long serialVersionUID = 4271359872667353829L;

        @SerializedName("PageCount")
        private Integer pageCount;

        @SerializedName("RecordCount")
        private Integer recordCount;

        /**
         * The field starts as an empty list, but the constructor overwrites it with the argument
         * as given, so a null argument leaves the field null.
         */
        @SerializedName("OperationList")
        private List<Operation> operationList = new ArrayList<>();

        /**
         * The server's page count and record count are stored as given; nothing here relates them
         * to the size of the operation list.
         */
        public ResponseOperationHistoricResult(List<ExtendedPropertie> ExtendedProperties, Integer PageCount, Integer RecordCount, List<Operation> OperationList) {
            super(ExtendedProperties);
            this.pageCount = PageCount;
            this.recordCount = RecordCount;
            this.operationList = OperationList;
        }

        public List<Operation> getOperationList() {
            return operationList;
        }

        public Integer getPageCount() {
            return pageCount;
        }

        public Integer getRecordCount() {
            return recordCount;
        }

        public void setOperationList(List<Operation> operationList) {
            this.operationList = operationList;
        }

        public void setPageCount(Integer pageCount) {
            this.pageCount = pageCount;
        }

        public void setRecordCount(Integer recordCount) {
            this.recordCount = recordCount;
        }

        @Override
        public String toString() {
            return "ResponseOperationHistoricResult{" +
                    "pageCount=" + pageCount +
                    ", recordCount=" + recordCount +
                    ", operationList=" + operationList +
                    '}';
        }
    }
}
