/*
 * Holds the server's answer with the culture stored for the customer. Gson fills the shared
 * envelope through ResponseObject and maps "Result" into ResponseCalveRenResult, which adds one
 * "Culture" string next to the extended properties. A caller reads getResult().getCulture() and
 * has to allow for null at either step when the JSON lacks the key.
 */
package com.obledor.android.core.model.network.response.generalSettings;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response with the culture (language) stored for the customer.
 */
public class ResponseCalveRen extends ResponseObject {

    private static final long serialVersionUID = -5208546616170826905L;

    /**
     * When the JSON has no "Result" key, this field stays null, so getResult() needs a null check
     * before getCulture().
     */
    @SerializedName("Result")
    private ResponseCalveRenResult result;

    public ResponseCalveRen(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String status, ResponseCalveRenResult result) {
        super(error, messages, success, metaInfo, status);
        this.result = result;
    }

    public ResponseCalveRenResult getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "ResponseCalveRen{" +
                "result=" + result +
                '}';
    }

    public static class ResponseCalveRenResult extends ResponseResultObject {

        private static final long serialVersionUID = 7720984470118351212L;

        /**
         * Kept exactly as the server sends it; nothing here parses or checks the culture text.
         */
        @SerializedName("Culture")
        private String culture;

        public ResponseCalveRenResult(List<ExtendedPropertie> extendedProperties, String culture) {
            super(extendedProperties);
            this.culture = culture;
        }

        public String getCulture() {
            return culture;
        }

        @Override
        public String toString() {
            // The culture is quoted in the text, so an empty value prints as culture='' and a null
            // one as culture='null'.
            return "ResponseCalveRenResult{" +
                    "culture='" + culture + '\'' +
                    '}';
        }
    }
}
