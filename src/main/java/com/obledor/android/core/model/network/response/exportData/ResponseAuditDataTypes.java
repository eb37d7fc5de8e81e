/*
 * Models the reply that lists audit data types. ResponseObject supplies the envelope, and the JSON
 * "Result" object maps into the inner ResponseAuditDataTypesResult, whose "ListAuditDataTypes"
 * array becomes a list of AuditDataType. Neither class has setters, so values come only from the
 * constructor or from Gson filling the fields.
 */
package com.obledor.android.core.model.network.response.exportData;

import com.obledor.android.core.model.network.objects.exportData.AuditDataType;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseAuditDataTypes extends ResponseObject {
    @SerializedName("Result")
    private ResponseAuditDataTypesResult result;

    /**
     * Uses the five-argument ResponseObject constructor, which carries no message, progress or next
     * security token.
     */
    public ResponseAuditDataTypes(ErrorObj error, List<ApiMessages> apiMessageList, Boolean isSuccessful, MetaInfoObj metaInfo, String status, ResponseAuditDataTypesResult result) {
        super(error, apiMessageList, isSuccessful, metaInfo, status);
        this.result = result;
    }

    public ResponseAuditDataTypesResult getResult() {
        return result;
    }

    /**
     * Prints only result, so the envelope fields held by ResponseObject do not appear in this
     * text.
     */
    @Override
    public String toString() {
        return "ResponseAuditDataTypes{" +
                "result=" + result +
                '}';
    }

    /**
     * This is non-static, so constructing it directly needs an enclosing ResponseAuditDataTypes
     * instance, as in outer.new ResponseAuditDataTypesResult(...).
     */
    public class ResponseAuditDataTypesResult extends ResponseResultObject {
        @SerializedName("ListAuditDataTypes")
        private List<AuditDataType> auditDataTypeList;

        public ResponseAuditDataTypesResult(List<ExtendedPropertie> extendedParameters, List<AuditDataType> auditDataTypeList) {
            super(extendedParameters);
            this.auditDataTypeList = auditDataTypeList;
        }

        /**
         * Returns the stored list without copying it. The list stays null if neither the
         * constructor nor the JSON supplied it.
         */
        public List<AuditDataType> getAuditDataTypeList() {
            return auditDataTypeList;
        }

        @Override
        public String toString() {
            return "ResponseAuditDataTypesResult{" +
                    "auditDataTypeList=" + auditDataTypeList +
                    '}';
        }
    }
}
