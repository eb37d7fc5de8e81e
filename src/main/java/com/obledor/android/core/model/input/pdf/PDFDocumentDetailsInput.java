/*
 * Holds the values for a request that builds a PDF from detail elements. It stores a list of
 * detail values, an operation number, a title and a print id, next to the component tag and
 * extended properties that BaseInput receives. Each constructor first hands the shared values to
 * the matching BaseInput constructor and then stores its own four fields as given. The getters and
 * setters read and replace these fields with no checks, so any of them may be null.
 */
package com.obledor.android.core.model.input.pdf;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PDFDocumentDetailsInput extends BaseInput {

    /**
     * The list is kept by reference, as assigned, so later changes to the list the caller passed
     * show through getElements and in toString.
     */
    private ArrayList<ObjectDetailValue> elements;
    private String operationNumber;
    private String title;
    private String printId;

    public PDFDocumentDetailsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, ArrayList<ObjectDetailValue> elements, String operationNumber, String title, String printId) {
        super(componentTag, extendedProperties);
        this.elements = elements;
        this.operationNumber = operationNumber;
        this.title = title;
        this.printId = printId;
    }

    /**
     * Works like the other constructor but also passes extraParams up to BaseInput. Nothing else
     * differs.
     */
    public PDFDocumentDetailsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> extraParams, ArrayList<ObjectDetailValue> elements, String operationNumber, String title, String printId) {
        super(componentTag, extendedProperties, extraParams);
        this.elements = elements;
        this.operationNumber = operationNumber;
        this.title = title;
        this.printId = printId;
    }

    public ArrayList<ObjectDetailValue> getElements() {
        return elements;
    }

    public String getOperationNumber() {
        return operationNumber;
    }

    public String getPrintId() {
        return printId;
    }

    public String getTitle() {
        return title;
    }

    public void setElements(ArrayList<ObjectDetailValue> elements) {
        this.elements = elements;
    }

    public void setOperationNumber(String operationNumber) {
        this.operationNumber = operationNumber;
    }

    public void setPrintId(String printId) {
        this.printId = printId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Lists only this class's four fields. The values held by BaseInput do not appear.
     */
    @Override
    public String toString() {
        return "PDFDocumentDetailsInput{" +
                "elements=" + elements +
                ", operationNumber='" + operationNumber + '\'' +
                ", title='" + title + '\'' +
                ", printId='" + printId + '\'' +
                '}';
    }
}
