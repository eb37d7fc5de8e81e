/*
 * Models the response that carries one product-subscription document. Gson maps the JSON "Result"
 * object onto the inner Document, which holds a numeric id, an external id, a content type, the
 * document data and a file name, all stored as the server sends them. The document body stays a
 * string in documentData, and decoding it according to contentType is left to callers. The
 * envelope fields come from ResponseObject through its five-argument constructor.
 */
package com.obledor.android.core.model.network.response.productSubscription;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseProductGetDocument extends ResponseObject {

    @SerializedName("Result")
    private Document result;

    public ResponseProductGetDocument(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String status, Document result) {
        super(error, messages, success, metaInfo, status);
        this.result = result;
    }

    public Document getResult() {
        return result;
    }

    public void setResult(Document result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseActiveNotifications{" +
                "result=" + result +
                '}';
    }

    /**
     * A non-static inner class extending ResponseResultObject, so it also carries extended
     * properties; a hand-built instance needs outer.new Document(...).
     */
    public class Document extends ResponseResultObject {

        @SerializedName("Id")
        private Integer id;
        @SerializedName("ExternalId")
        private String externalId;
        @SerializedName("ContentType")
        private String contentType;
        /**
         * Holds the whole document payload as one string, so it can be large; toString includes it
         * in full, which makes any logged output as long as the document itself.
         */
        @SerializedName("DocumentData")
        private String documentData;
        @SerializedName("Filename")
        private String filename;

        /**
         * Passes the extended-properties list up to ResponseResultObject and stores every other
         * value as given, without validation.
         */
        public Document(List<ExtendedPropertie> extendedPropertieList, Integer id, String externalId, String contentType, String documentData, String filename) {
            super(extendedPropertieList);
            this.id = id;
            this.externalId = externalId;
            this.contentType = contentType;
            this.documentData = documentData;
            this.filename = filename;
        }

        public String getContentType() {
            return contentType;
        }

        public String getDocumentData() {
            return documentData;
        }

        public String getExternalId() {
            return externalId;
        }

        public String getFilename() {
            return filename;
        }

        public Integer getId() {
            return id;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public void setDocumentData(String documentData) {
            this.documentData = documentData;
        }

        public void setExternalId(String externalId) {
            this.externalId = externalId;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        @Override
        public String toString() {
            return "Document{" +
                    "id=" + id +
                    ", externalId='" + externalId + '\'' +
                    ", contentType='" + contentType + '\'' +
                    ", documentData='" + documentData + '\'' +
                    ", filename='" + filename + '\'' +
                    '}';
        }


    }
}
