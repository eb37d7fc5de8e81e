/*
 * Carries an operation id and a subject name for a PDF document request, next to the component tag
 * and extended properties given to BaseInput. The two constructors differ only in whether an
 * extraParams map is passed up to BaseInput. Both fields are plain strings with unchecked getters
 * and setters.
 */
package com.obledor.android.core.model.input.pdf;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class PDFDocumentOperationInput extends BaseInput {

    private String operationId;
    private String subjectName;

    public PDFDocumentOperationInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String operationId, String subjectName) {
        super(componentTag, extendedProperties);
        this.operationId = operationId;
        this.subjectName = subjectName;
    }

    /**
     * Forwards extraParams to the three-argument BaseInput constructor before storing the two
     * strings.
     */
    public PDFDocumentOperationInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> extraParams, String operationId, String subjectName) {
        super(componentTag, extendedProperties, extraParams);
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

    /**
     * Shows only operationId and subjectName, each in single quotes. A null field prints as 'null'
     * inside the quotes.
     */
    @Override
    public String toString() {
        return "PDFDocumentOperationInput{" +
                "operationId='" + operationId + '\'' +
                ", subjectName='" + subjectName + '\'' +
                '}';
    }
}
