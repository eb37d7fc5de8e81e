/*
 * Models the reply to an access-code change call. The common reply fields go to the ResponseObject
 * constructor, and the "Result" JSON object is held as a nested ResponseChangeAccessCodeResult
 * that carries one Boolean outcome flag. Gson reads the JSON keys named in @SerializedName into
 * the fields, and the getters and setters only read and replace them.
 */
package com.obledor.android.core.model.network.response.changeAccessCode;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseChangeAccessCode extends ResponseObject {

    /**
     * Changing this value makes instances serialized with the old value unreadable by Java
     * serialization.
     */
    private static final long serialVersionUID = -3983622520016297486L;

    @SerializedName("Result")
    private ResponseChangeAccessCodeResult result;

    /**
     * Hands the five shared reply fields to the superclass unchanged and stores result as given,
     * so it may be null.
     */
    public ResponseChangeAccessCode(ErrorObj error, List<ApiMessages> apiMessages, Boolean success,
                                    MetaInfoObj metaInfo, String status,
                                    ResponseChangeAccessCodeResult result) {
        super(error, apiMessages, success, metaInfo, status);
        this.result = result;
    }

    public ResponseChangeAccessCodeResult getResult() {
        return result;
    }

    public void setResult(ResponseChangeAccessCodeResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Prints only the result and leaves out the fields kept by the superclass.
        return "ResponseChangeAccessCode{" +
                "result=" + result +
                '}';
    }


    /**
     * This is a non-static inner class, so Java code can only create it through an enclosing
     * instance, as in outer.new ResponseChangeAccessCodeResult(props, true).
     */
    public class ResponseChangeAccessCodeResult extends ResponseResultObject{

        private static final long serialVersionUID = -5744135431788352365L;
        /**
         * Boxed, so it is null when not set, and unboxing it to boolean then throws
         * NullPointerException.
         */
        @SerializedName("OperationResult")
        private Boolean operationResult;

        public ResponseChangeAccessCodeResult(List<ExtendedPropertie> extendedProperties,
                                              Boolean operationResult) {
            super(extendedProperties);
            this.operationResult = operationResult;
        }

        public Boolean getOperationResult() {
            return operationResult;
        }

        public void setOperationResult(Boolean operationResult) {
            this.operationResult = operationResult;
        }

        @Override
        public String toString() {
            return "ResponseChangeAccessCodeResult{" +
                    "operationResult=" + operationResult +
                    '}';
        }
    }
}
