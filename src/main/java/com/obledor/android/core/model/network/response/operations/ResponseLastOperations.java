/*
 * Models the reply for one page of operations. The envelope fields go to ResponseObject, the JSON
 * "Result" member maps to the inner result, and that result carries a page count, a record count
 * and the operation list. Both constructors take their payload directly, so a hand-built instance
 * is complete at construction, while Gson fills the same fields by their serialized names when
 * parsing a reply.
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

@SuppressWarnings("unused")
public class ResponseLastOperations extends ResponseObject {

    /**
     * Java serialization compares this stamp when reading an instance back, so changing it makes
     * instances written with the old value unreadable.
     */
    private static final long serialVersionUID = 2781259414627051038L;
    @SerializedName("Result")
    private ResponseOperationHistoricResult result;

    /**
     * Hands the envelope to the five-argument ResponseObject constructor and stores the result as
     * given, null included.
     */
    public ResponseLastOperations(ErrorObj errorsObj, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String status, ResponseOperationHistoricResult result) {
        super(errorsObj, messages, success, metaInfo, status);
        this.result = result;
    }

    public ResponseOperationHistoricResult getResult() {
        return result;
    }

    public void setResult(ResponseOperationHistoricResult result) {
        this.result = result;
    }

    /**
     * A non-static inner class, so building one in code needs an enclosing ResponseLastOperations
     * instance, as in reply.new ResponseOperationHistoricResult(...).
     */
    public class ResponseOperationHistoricResult extends ResponseResultObject {

        private static final long serialVersionUID = 4271359872667353829L;
        /**
         * Both counts are boxed and stay null when the key is missing, so unboxing, as in int
         * pages = getPageCount(), throws NullPointerException unless null is checked first.
         */
        @SerializedName("PageCount")
        private Integer pageCount;
        @SerializedName("RecordCount")
        private Integer recordCount;
        /**
         * The empty list is assigned before the constructor body runs, and the body then
         * overwrites it with the argument, so passing null leaves the list null.
         */
        @SerializedName("OperationList")
        private List<Operation> operationList = new ArrayList<>();

        public ResponseOperationHistoricResult(List<ExtendedPropertie> extendedProperties, Integer pageCount, Integer recordCount, List<Operation> operationList) {
            super(extendedProperties);
            this.pageCount = pageCount;
            this.recordCount = recordCount;
            this.operationList = operationList;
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
            // Embeds the list's own toString, so the output grows with the number of operations on
            // the page.
            return "ResponseOperationHistoricResult{" +
                    "pageCount=" + pageCount +
                    ", recordCount=" + recordCount +
                    ", operationList=" + operationList +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "ResponseLastOperations{" +
                "result=" + result +
                '}';
    }
}
