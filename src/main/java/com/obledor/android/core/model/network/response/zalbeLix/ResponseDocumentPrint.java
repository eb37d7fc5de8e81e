/*
 * Models the JSON reply of a document print request. ResponseObject holds the envelope, and the
 * "Result" key maps to ResponseDocumentPrintResult, whose only payload is the "BinaryDocument"
 * text. The document arrives as a String, so turning it into bytes is left to whoever calls
 * getResult().getBinaryDocument().
 */
package com.obledor.android.core.model.network.response.zalbeLix;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseDocumentPrint extends ResponseObject {
    /**
     * Filled from the "Result" key and left null when it is absent.
     */
    @SerializedName("Result")
    private ResponseDocumentPrintResult result;

    /**
     * Uses the five-value ResponseObject overload and stores result as given.
     */
    public ResponseDocumentPrint(ErrorObj error, List<ApiMessages> apiMessages, Boolean success, MetaInfoObj metaInfo, String status, ResponseDocumentPrintResult result) {
        super(error, apiMessages, success, metaInfo, status);
        this.result = result;
    }

    public ResponseDocumentPrintResult getResult() {
        return result;
    }

    public void setResult(ResponseDocumentPrintResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseDocumentPrint{" +
                "result=" + result +
                '}';
    }

    /**
     * Non-static inner class, created from an enclosing instance as envelope.new
     * ResponseDocumentPrintResult(...).
     */
    public class ResponseDocumentPrintResult extends ResponseResultObject {

        /**
         * Java serialization checks this number when reading an instance back.
         */
        private static final long serialVersionUID = 3612144261098973824L;

        @SerializedName("BinaryDocument")
        private String binaryDocument;

        public ResponseDocumentPrintResult(List<ExtendedPropertie> pExtendedProperties, String binaryDocument) {
            super(pExtendedProperties);
            this.binaryDocument = binaryDocument;
        }

        public String getBinaryDocument() {
            return binaryDocument;
        }

        public void setBinaryDocument(String binaryDocument) {
            this.binaryDocument = binaryDocument;
        }

        @Override
        public String toString() {
            // Embeds the whole binaryDocument text, so the string and any log line grow with the
            // document's size.
            return "ResponseDocumentPrintResult{" +
                    "binaryDocument='" + binaryDocument + '\'' +
                    '}';
        }
    }
}
