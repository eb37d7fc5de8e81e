/*
 * Request that asks for an email about the operation named by operationId, sent to emailTo with
 * the given subject. The extended properties go to the parent constructor. Gson writes the three
 * fields under the camelCase keys shown, and setters allow any of them to be replaced before
 * sending.
 */
package com.obledor.android.core.model.network.request.email;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestSendEmailOperation extends RequestObject {

    /**
     * Gson skips static fields, so this constant never appears in the request JSON.
     */
    private static final long serialVersionUID = 3488878686991845473L;

    @SerializedName("emailTo")
    private String emailTo;
    @SerializedName("subjectName")
    private String subjectName;
    @SerializedName("operationId")
    private String operationId;

    /**
     * The three trailing Strings are positional: recipient, then subject, then operation id.
     * Swapping any two still compiles.
     */
    public RequestSendEmailOperation(List<ExtendedPropertie> extendedProperties, String emailTo, String subjectName, String operationId) {
        super(extendedProperties);
        this.emailTo = emailTo;
        this.subjectName = subjectName;
        this.operationId = operationId;
    }

    public String getEmailTo() {
        return emailTo;
    }

    public String getOperationId() {
        return operationId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setEmailTo(String emailTo) {
        this.emailTo = emailTo;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    @Override
    public String toString() {
        return "RequestSendEmailOperation{" +
                ", emailTo='" + emailTo + '\'' +
                ", subjectName='" + subjectName + '\'' +
                ", operationId='" + operationId + '\'' +
                '}';
    }
}
