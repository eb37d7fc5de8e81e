/*
 * Request body for an email that carries a named document built from a list of detail values, plus
 * a recipient, print id, subject and title, on top of the parent's extended properties. Every
 * value is set by the constructor and may be replaced through a setter before Gson writes the
 * fields under the lowercase keys shown.
 */
package com.obledor.android.core.model.network.request.email;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestEmailWithAttachment extends RequestObject {

    @SerializedName("documentName")
    private String documentName;
    /**
     * The constructor and setter store the caller's list itself, not a copy, so later changes to
     * that list show up when the request is serialized.
     */
    @SerializedName("elements")
    private List<ObjectDetailValue> elements;
    /**
     * The key is all lowercase "emailto", while RequestSendEmailOperation uses "emailTo". JSON
     * keys are case-sensitive, so changing either one alters what the server receives.
     */
    @SerializedName("emailto")
    private String emailto;
    @SerializedName("printId")
    private String printId;
    @SerializedName("subjectName")
    private String subjectName;
    @SerializedName("title")
    private String title;

    /**
     * Arguments are positional and five of them are Strings, so swapping two of them, such as
     * subjectName and title, still compiles. The fifth argument is stored as the recipient.
     */
    public RequestEmailWithAttachment(List<ExtendedPropertie> extendedProperties, String documentName, List<ObjectDetailValue> elements, String enailto, String printId, String subjectName, String title) {
        super(extendedProperties);
        this.documentName = documentName;
        this.elements = elements;
        this.emailto = enailto;
        this.printId = printId;
        this.subjectName = subjectName;
        this.title = title;
    }

    public String getDocumentName() {
        return documentName;
    }

    public List<ObjectDetailValue> getElements() {
        return elements;
    }

    public String getEmailto() {
        return emailto;
    }

    public String getPrintId() {
        return printId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getTitle() {
        return title;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public void setElements(List<ObjectDetailValue> elements) {
        this.elements = elements;
    }

    public void setEmailto(String emailto) {
        this.emailto = emailto;
    }

    public void setPrintId(String printId) {
        this.printId = printId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null value prints as 'null'. The list
        // is printed through its own toString.
        return "RequestEmailWithAttachment{" +
                "documentName='" + documentName + '\'' +
                ", elements=" + elements +
                ", emailto='" + emailto + '\'' +
                ", printId='" + printId + '\'' +
                ", subjectName='" + subjectName + '\'' +
                ", title='" + title + '\'' +
                '}';
    }

}
