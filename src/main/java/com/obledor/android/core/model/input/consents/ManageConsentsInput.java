/*
 * Carries a request to manage consents: a list of ConsentInput entries and an attached document
 * described by file name, content type and its bytes. The bytes can be held two ways, as a list of
 * Byte and as a base64 string. The class keeps both exactly as given and never converts one into
 * the other, so a caller that fills only one leaves the other null. The single constructor passes
 * the component tag, extended properties and headers to BaseInput.
 */
package com.obledor.android.core.model.input.consents;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.consents.ConsentInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class ManageConsentsInput extends BaseInput {
    private List<ConsentInput> consents;
    private String fileName;
    /**
     * Each byte of the document is a separate Byte element, so the list has one entry per byte.
     */
    private List<Byte> documentData;
    private String documentDataBase64String;
    private String contentType;

    public ManageConsentsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> headers, List<ConsentInput> consents, String fileName, List<Byte> documentData, String documentDataBase64String, String contentType) {
        super(componentTag, extendedProperties, headers);
        this.consents = consents;
        this.fileName = fileName;
        this.documentData = documentData;
        this.documentDataBase64String = documentDataBase64String;
        this.contentType = contentType;
    }

    public List<ConsentInput> getConsents() {
        return consents;
    }

    public void setConsents(List<ConsentInput> consents) {
        this.consents = consents;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public List<Byte> getDocumentData() {
        return documentData;
    }

    public void setDocumentData(List<Byte> documentData) {
        this.documentData = documentData;
    }

    public String getDocumentDataBase64String() {
        return documentDataBase64String;
    }

    public void setDocumentDataBase64String(String documentDataBase64String) {
        this.documentDataBase64String = documentDataBase64String;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    @Override
    public String toString() {
        // Prints the whole byte list and the whole base64 text, so the output grows with the
        // document size.
        return "ManageConsentsInput{" +
                "consents=" + consents +
                ", fileName='" + fileName + '\'' +
                ", documentData=" + documentData +
                ", documentDataBase64String='" + documentDataBase64String + '\'' +
                ", contentType='" + contentType + '\'' +
                '}';
    }
}
