/*
 * Models the JSON reply that carries document details. ResponseObject takes the five envelope
 * values, and the "Result" key maps to ResponseDocumentDetailsResult, whose "Items" array becomes
 * DocumentsDetail objects. The outer and inner class names differ in wording, but the data path is
 * always getResult().getItems(), with a null check at each step.
 */
package com.obledor.android.core.model.network.response.zalbeLix;

import com.obledor.android.core.model.network.objects.zalbeLix.DocumentsDetail;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResponseZalbeLix extends ResponseObject {
    /**
     * Gson fills this from the "Result" key and leaves it null when that key is missing.
     */
    @SerializedName("Result")
    private ResponseDocumentDetailsResult result;

    /**
     * Envelope values go to the five-value ResponseObject overload; result is stored as passed.
     */
    public ResponseZalbeLix(ErrorObj error, List<ApiMessages> apiMessages, Boolean success, MetaInfoObj metaInfo, String status, ResponseDocumentDetailsResult result) {
        super(error, apiMessages, success, metaInfo, status);
        this.result = result;
    }

    public ResponseDocumentDetailsResult getResult() {
        return result;
    }

    public void setResult(ResponseDocumentDetailsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Only result appears; the inherited error, status and success values are not printed.
        return "ResponseZalbeLix{" +
                "result=" + result +
                '}';
    }

    /**
     * Non-static inner class, tied to an enclosing ResponseZalbeLix instance.
     */
    public class ResponseDocumentDetailsResult extends ResponseResultObject {

        /**
         * Java serialization compares this number on read-back; changing it makes stored instances
         * unreadable.
         */
        private static final long serialVersionUID = 3612144261098973824L;

        @SerializedName("Items")
        private List<DocumentsDetail> items = new ArrayList<>();

        /**
         * Extended properties go to ResponseResultObject; the item list is kept by reference.
         */
        public ResponseDocumentDetailsResult(List<ExtendedPropertie> pExtendedProperties, List<DocumentsDetail> items) {
            super(pExtendedProperties);
            this.items = items;
        }

        public List<DocumentsDetail> getItems() {
            return items;
        }

        public void setItems(List<DocumentsDetail> items) {
            this.items = items;
        }

        @Override
        public String toString() {
            // Prints only the items; extended properties from the base class are left out.
            return "ResponseDocumentDetailsResult{" +
                    "items=" + items +
                    '}';
        }
    }

}
