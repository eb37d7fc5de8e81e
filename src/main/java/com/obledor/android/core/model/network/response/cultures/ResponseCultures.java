/*
 * Holds the reply that lists cultures. The outer object passes the common envelope fields to
 * ResponseObject and keeps a nested result, whose list of Culture entries comes from the JSON key
 * "culture" inside "Result". Callers reach the list through getResult().getCultureList(), and
 * either step returns null when that part was given as null.
 */
package com.obledor.android.core.model.network.response.cultures;

import com.obledor.android.core.model.network.objects.cultures.Culture;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseCultures extends ResponseObject {

    @SerializedName("Result")
    private ResponseCulturesResult result;

    public ResponseCultures(ErrorObj error, List<ApiMessages> apiMessages, Boolean success, MetaInfoObj metaInfo, String status, ResponseCulturesResult result) {
        super(error, apiMessages, success, metaInfo, status);
        this.result = result;
    }

    public ResponseCulturesResult getResult() {
        return result;
    }

    public void setResult(ResponseCulturesResult result) {
        this.result = result;
    }


    /**
     * Includes only the nested result, so the inherited envelope fields do not appear in the text.
     */
    @Override
    public String toString() {
        return "ResponseCultures{" +
                "result=" + result +
                '}';
    }

    /**
     * Nested result type. Its extended properties go to ResponseResultObject, and only the culture
     * list is held here.
     */
    public class ResponseCulturesResult extends ResponseResultObject {

        /**
         * Unlike the capitalised keys in the other responses, this key is lowercase. Gson matches
         * names exactly, so the JSON must spell it this way for the list to be filled.
         */
        @SerializedName("culture")
        private List<Culture> cultureList;

        public ResponseCulturesResult(List<ExtendedPropertie> extendedProperties, List<Culture> cultureList) {
            super(extendedProperties);
            this.cultureList = cultureList;
        }


        public List<Culture> getCultureList() {
            return cultureList;
        }

        public void setCultureList(List<Culture> cultureList) {
            this.cultureList = cultureList;
        }

        @Override
        public String toString() {
            return "ResponseCulturesResult{" +
                    "cultureList=" + cultureList +
                    '}';
        }
    }
}
