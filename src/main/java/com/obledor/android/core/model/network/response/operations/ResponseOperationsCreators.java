/*
 * Models the reply that lists the creators of operations, read with Gson. The envelope fields go
 * to ResponseObject, the JSON "Result" member maps to the inner result, and that result's
 * "operationCreators" member becomes the list. Neither constructor takes the payload, so the
 * result and the list stay null until Gson fills them or a caller uses the setters.
 */
package com.obledor.android.core.model.network.response.operations;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.objects.operations.OperationCreator;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class ResponseOperationsCreators extends ResponseObject {

    /**
     * Gson matches "Result" case-sensitively, and a reply without it leaves this null, so check
     * getResult() before reading the creators.
     */
    @SerializedName("Result")
    private ResponseOperationsCreatorsResult result;

    /**
     * Forwards all eight envelope values to ResponseObject and leaves result unset.
     */
    public ResponseOperationsCreators(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String message, String status, ProgressObj progress, Boolean success, String nextSecurityToken) {
        super(error, messages, metaInfo, message, status, progress, success, nextSecurityToken);
    }

    public ResponseOperationsCreatorsResult getResult() {
        return result;
    }

    public void setResult(ResponseOperationsCreatorsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseOperationsCreators{" +
                "result=" + result +
                '}';
    }

    /**
     * A non-static inner class, so building one in code needs an enclosing instance, as in
     * reply.new ResponseOperationsCreatorsResult(props).
     */
    public class ResponseOperationsCreatorsResult extends ResponseResultObject {

        /**
         * The key is lower camel case, unlike the outer "Result"; a reply sending
         * "OperationCreators" instead would leave this list null.
         */
        @SerializedName("operationCreators")
        private List<OperationCreator> operationCreators;

        public ResponseOperationsCreatorsResult(List<ExtendedPropertie> extendedProperties) {
            super(extendedProperties);
        }

        public List<OperationCreator> getOperationCreators() {
            return operationCreators;
        }

        public void setOperationCreators(List<OperationCreator> operationCreators) {
            this.operationCreators = operationCreators;
        }

        @Override
        public String toString() {
            // Prints only the list, not the extended properties held by ResponseResultObject.
            return "ResponseOperationsCreatorsResult{" +
                    "operationCreators=" + operationCreators +
                    '}';
        }
    }

}
