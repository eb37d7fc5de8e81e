/*
 * Carries an operation id and a subject name for an operation PDF request, which Gson writes under
 * the keys operationId and subjectName. The constructor passes the extended properties to
 * RequestObject and stores both strings without checks, and the accessors only read or replace
 * them.
 */
package com.obledor.android.core.model.network.request.pdf;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestDocumentOperationPdf extends RequestObject {
    /**
     * For Java serialization, pins the stream version id so that it stays the same even if the
     * class changes in ways that would alter a computed one.
     */
    private static final long serialVersionUID = 3488878686991845473L;

    @SerializedName(value = "operationId")
    private String operationId;
    @SerializedName(value = "subjectName")
    private String subjectName;

    public RequestDocumentOperationPdf(List<ExtendedPropertie> extendedProperties, String operationId, String subjectName) {
        super(extendedProperties);
        this.operationId = operationId;
        this.subjectName = subjectName;
    }

    public String getOperationId() {
        return operationId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    @Override
    public String toString() {
        return "RequestDocumentOperationPdf{" +
                "operationId='" + operationId + '\'' +
                ", subjectName='" + subjectName + '\'' +
                '}';
    }
}
