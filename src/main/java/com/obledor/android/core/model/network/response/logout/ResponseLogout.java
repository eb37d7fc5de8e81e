/*
 * Maps the logout reply with Gson. ResponseObject keeps the envelope, and the single nested result
 * carries a flag read from the JSON key logOutSecurityCenter plus the extended properties handled
 * by ResponseResultObject.
 */
package com.obledor.android.core.model.network.response.logout;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseLogout extends ResponseObject {

    private static final long serialVersionUID = 3860669686989313982L;
    @SerializedName("Result")
    private ResponseMessagesResult result;

    /**
     * The envelope arguments reach ResponseObject in the short order error, messages, success,
     * metaInfo, status, and only result is stored here.
     */
    public ResponseLogout(ErrorObj errorObj, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String status, ResponseMessagesResult result) {
        super(errorObj, messages, success, metaInfo, status);
        this.result = result;
    }

    public ResponseMessagesResult getResult() {
        return result;
    }

    public void setResult(ResponseMessagesResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseLogout{" +
                "result=" + result +
                '}';
    }

    public class ResponseMessagesResult extends ResponseResultObject {

        private static final long serialVersionUID = 1223280674027195522L;
        @SerializedName("logOutSecurityCenter")
        private Boolean logOutSecurityCenter;

        public ResponseMessagesResult(List<ExtendedPropertie> extendedProperties, Boolean logOutSecurityCenter) {
            super(extendedProperties);
            this.logOutSecurityCenter = logOutSecurityCenter;
        }

        /**
         * Returns a boxed Boolean that may be null. Testing it with Boolean.TRUE.equals(...)
         * instead of unboxing it in a condition avoids a NullPointerException.
         */
        public Boolean getLogOutSecurityCenter() {
            return logOutSecurityCenter;
        }

        public void setLogOutSecurityCenter(Boolean logOutSecurityCenter) {
            this.logOutSecurityCenter = logOutSecurityCenter;
        }

        @Override
        public String toString() {
            return "ResponseMessagesResult{" +
                    "logOutSecurityCenter=" + logOutSecurityCenter +
                    '}';
        }
    }
}
