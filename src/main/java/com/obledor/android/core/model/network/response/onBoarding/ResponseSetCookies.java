/*
 * Models the reply to a set-cookies onboarding request: the shared envelope from ResponseObject
 * plus a Result payload holding one flag, read from the CookiesSuccess JSON key. The payload is a
 * non-static inner class named after that key, so each flag object belongs to an enclosing
 * ResponseSetCookies instance. Callers read the flag through getOperationResult rather than a
 * getter named after the field.
 */
package com.obledor.android.core.model.network.response.onBoarding;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseSetCookies extends ResponseObject {
    private static final long serialVersionUID = -5229301529300714644L;

    @SerializedName("Result")
    private CookiesSuccess result;

    public ResponseSetCookies(ErrorObj mError, List<ApiMessages> mMessages,
                              Boolean success,
                              MetaInfoObj mMetaInfo,
                              String status,
                              CookiesSuccess result) {
        // Envelope values are forwarded to ResponseObject in the order given; only the payload
        // stays here.
        super(mError, mMessages, success, mMetaInfo, status);
        this.result = result;
    }

    public CookiesSuccess getResult() {
        return result;
    }

    public void setResult(CookiesSuccess result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Prints only the payload object, not the inherited envelope fields.
        return "ResponseSetCookies{" +
                "result=" + result +
                '}';
    }

    public class CookiesSuccess extends ResponseResultObject {

        private static final long serialVersionUID = -5336303761754008251L;

        @SerializedName("CookiesSuccess")
        private Boolean cookiesSuccess = null;

        public CookiesSuccess(List<ExtendedPropertie> extendedProperties, Boolean cookiesSuccess) {
            super(extendedProperties);
            this.cookiesSuccess = cookiesSuccess;
        }

        /**
         * Returns the CookiesSuccess flag as is, including null, so an unchecked conversion to
         * boolean throws NullPointerException when it is null.
         */
        public Boolean getOperationResult() {
            return cookiesSuccess;
        }

        public void setOperationResult(Boolean cookiesSuccess) {
            this.cookiesSuccess = cookiesSuccess;
        }

        @Override
        public String toString() {
            return "CookiesSuccess{" +
                    "cookiesSuccess=" + cookiesSuccess +
                    '}';
        }
    }

}
