/*
 * Request body for managing consents that bundles a list of ConsentInput entries with an attached
 * document. The document is described by its file name and content type, and its data can be given
 * either as a list of byte values or as a base64 string. The constructor takes every field at once
 * and passes the extended properties up to RequestObject. Setters can replace each field before
 * Gson serializes the object under capitalized keys such as "Consents" and "FileName".
 */
package com.obledor.android.core.model.network.request.consents;

import com.obledor.android.core.model.network.objects.consents.ConsentInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestManageConsents extends RequestObject {

    @SerializedName("Consents")
    private List<ConsentInput> consents;
    @SerializedName("FileName")
    private String fileName;
    /**
     * As a List<Byte>, Gson writes this as a JSON array of numbers with one element per byte, so a
     * three-byte document becomes a three-element array of values in the range -128 to 127.
     */
    @SerializedName("DocumentData")
    private List<Byte> documentData;
    /**
     * Holds the document as text rather than as a byte list. The class does not enforce that only
     * one of the two data fields is filled, so a caller may send both or neither.
     */
    @SerializedName("DocumentDataBase64String")
    private String documentDataBase64String;
    @SerializedName("ContentType")
    private String contentType;

    /**
     * The consents and byte lists are stored as references without copying, so later changes to
     * the caller's lists show up in this request.
     */
    public RequestManageConsents(List<ExtendedPropertie> extendedProperties, List<ConsentInput> consents, String fileName, List<Byte> documentData, String documentDataBase64String, String contentType) {
        super(extendedProperties);
        this.consents = consents;
        this.fileName = fileName;
        this.documentData = documentData;
        this.documentDataBase64String = documentDataBase64String;
        this.contentType = contentType;
    }

    public List<ConsentInput> getConsents() {
        return consents;
    }

    public String getContentType() {
        return contentType;
    }

    public List<Byte> getDocumentData() {
        return documentData;
    }

    public String getDocumentDataBase64String() {
        return documentDataBase64String;
    }

    public String getFileName() {
        return fileName;
    }

    public void setConsents(List<ConsentInput> consents) {
        this.consents = consents;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setDocumentData(List<Byte> documentData) {
        this.documentData = documentData;
    }

    public void setDocumentDataBase64String(String documentDataBase64String) {
        this.documentDataBase64String = documentDataBase64String;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Prints every field, including the whole byte list and the full base64 string, so the output
     * grows with the document size.
     */
    @Override
    public String toString() {
        return "RequestManageConsents{" +
                "consents=" + consents +
                ", fileName='" + fileName + '\'' +
                ", documentData=" + documentData +
                ", documentDataBase64String='" + documentDataBase64String + '\'' +
                ", contentType='" + contentType + '\'' +
                '}';
    }
}
