/*
 * Models a server reply whose JSON has a Result entry, which Gson's SerializedName mapping turns
 * into the inner result object. The Items array inside Result becomes a list of
 * GarlaNixCrossContacts. The shared reply fields go through the constructor straight to
 * ResponseObject, so this class owns only the result. Callers reach the contacts in two steps,
 * getResult then getGarlaNixCrossContactsList, and either step can yield null when the server left
 * that key out.
 */
package com.obledor.android.core.model.network.response.garlaNix;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.garlaNix.GarlaNixCrossContacts;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseGarlaNixCrossContactSubscriptions extends ResponseObject {

    /**
     * Gson matches the string Result against the JSON key with exact casing, so renaming the Java
     * field is harmless but changing the annotation string stops this field from being filled.
     */
    @SerializedName("Result")
    private ResponseGarlaNixCrossContactSubscriptionsResult result;

    public ResponseGarlaNixCrossContactSubscriptions(ErrorObj errorObj, List<ApiMessages> apiMessages, Boolean success, MetaInfoObj metaInfo, String status, ResponseGarlaNixCrossContactSubscriptionsResult result) {
        super(errorObj, apiMessages, success, metaInfo, status);
        this.result = result;
    }

    public ResponseGarlaNixCrossContactSubscriptionsResult getResult() {
        return result;
    }

    public void setResult(ResponseGarlaNixCrossContactSubscriptionsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseGarlaNixCrossContactSubscriptions{" +
                "result=" + result +
                '}';
    }

    /**
     * A non-static inner class, so code that builds one directly needs an enclosing outer
     * instance, as in outer.new ResponseGarlaNixCrossContactSubscriptionsResult(...).
     */
    public class ResponseGarlaNixCrossContactSubscriptionsResult extends ResponseResultObject {

        @SerializedName("Items")
        private List<GarlaNixCrossContacts> garlaNixCrossContactsList;


        public ResponseGarlaNixCrossContactSubscriptionsResult(List<ExtendedPropertie> extendedProperties, List<GarlaNixCrossContacts> garlaNixCrossContactsList) {
            super(extendedProperties);
            this.garlaNixCrossContactsList = garlaNixCrossContactsList;
        }

        public List<GarlaNixCrossContacts> getGarlaNixCrossContactsList() {
            return garlaNixCrossContactsList;
        }

        public void setGarlaNixCrossContactsList(List<GarlaNixCrossContacts> garlaNixCrossContactsList) {
            this.garlaNixCrossContactsList = garlaNixCrossContactsList;
        }

        @Override
        public String toString() {
            return "ResponseGarlaNixCrossContactSubscriptionsResult{" +
                    "garlaNixCrossContactsList=" + garlaNixCrossContactsList +
                    '}';
        }
    }
}
