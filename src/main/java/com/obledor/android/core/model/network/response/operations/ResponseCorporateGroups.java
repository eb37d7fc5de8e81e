/*
 * Models the server reply that carries a list of corporate groups, read with Gson. The envelope
 * fields go to ResponseObject, the JSON "Result" member maps to the inner result object, and that
 * object's "corporateGroups" member becomes the list. Neither constructor takes the payload, so
 * the result and the list stay null until Gson fills them by their serialized names or a caller
 * uses the setters.
 */
package com.obledor.android.core.model.network.response.operations;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.objects.operations.CorporateGroups;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class ResponseCorporateGroups extends ResponseObject {

    /**
     * Gson matches "Result" case-sensitively, and a reply without that key leaves this null, so
     * check getResult() for null before reading the groups.
     */
    @SerializedName("Result")
    private ResponseCorporateGroupsResult result;

    public ResponseCorporateGroups(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String message, String status, ProgressObj progress, Boolean success, String nextSecurityToken) {
        super(error, messages, metaInfo, message, status, progress, success, nextSecurityToken);
    }

    public ResponseCorporateGroupsResult getResult() {
        return result;
    }

    public void setResult(ResponseCorporateGroupsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Prints only the result, not the envelope fields held by ResponseObject, under a label
        // that differs from the class name.
        return "ResponseOperationsCorporateGroups{" +
                "result=" + result +
                '}';
    }

    /**
     * A non-static inner class, so code that builds one by hand needs an enclosing instance, as in
     * reply.new ResponseCorporateGroupsResult(props).
     */
    public class ResponseCorporateGroupsResult extends ResponseResultObject {

        /**
         * The key is lower camel case, unlike the outer "Result", and must match the JSON exactly
         * or the list stays null.
         */
        @SerializedName("corporateGroups")
        private List<CorporateGroups> corporateGroups;

        public ResponseCorporateGroupsResult(List<ExtendedPropertie> extendedProperties) {
            super(extendedProperties);
        }

        public List<CorporateGroups> getCorporateGroups() {
            return corporateGroups;
        }

        public void setCorporateGroups(List<CorporateGroups> corporateGroups) {
            this.corporateGroups = corporateGroups;
        }

        @Override
        public String toString() {
            return "ResponseOperationsCorporateGroupsResult{" +
                    "corporateGroups=" + corporateGroups +
                    '}';
        }
    }
}
