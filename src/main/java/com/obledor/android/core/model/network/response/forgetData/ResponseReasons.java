/*
 * Holds the server's answer listing the reasons a user may pick when asking for personal data to
 * be forgotten. Gson fills the common envelope (error, messages, status and so on) through
 * ResponseObject and maps the JSON "Result" object into the nested ResponseReasonsResult. Callers
 * reach the reasons through getResult().getListReasons(); each step can return null when the key
 * is absent from the JSON.
 */
package com.obledor.android.core.model.network.response.forgetData;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.GenericTableLanguage;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response with the reasons a user can give when asking for personal data to be forgotten.
 */
public class ResponseReasons extends ResponseObject {

    /**
     * Pins the Java serialization version of this class so serialized copies stay compatible while
     * the field layout is unchanged.
     */
    private static final long serialVersionUID = 6473017915300813361L;

    @SerializedName("Result")
    private ResponseReasonsResult result;

    public ResponseReasons(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String status, ResponseReasonsResult result) {
        super(error, messages, success, metaInfo, status);
        this.result = result;
    }

    public ResponseReasonsResult getResult() {
        return result;
    }

    @Override
    public String toString() {
        // Prints only the result payload; the envelope fields kept in ResponseObject do not appear
        // in this text.
        return "ResponseReasons{" +
                "result=" + result +
                '}';
    }

    /**
     * Payload of "Result": the "ExtendedProperties" list kept by ResponseResultObject plus the
     * reasons array.
     */
    public static class ResponseReasonsResult extends ResponseResultObject {

        private static final long serialVersionUID = 1530281126870529317L;

        /**
         * Gson fills this list from the JSON array "Reasons" and keeps the order in which the
         * entries arrive.
         */
        @SerializedName("Reasons")
        private List<GenericTableLanguage> listReasons;

        public ResponseReasonsResult(List<ExtendedPropertie> extendedProperties, List<GenericTableLanguage> listReasons) {
            super(extendedProperties);
            this.listReasons = listReasons;
        }

        public List<GenericTableLanguage> getListReasons() {
            return listReasons;
        }

        @Override
        public String toString() {
            return "ResponseReasonsResult{" +
                    "listReasons=" + listReasons +
                    '}';
        }
    }
}
