/*
 * Serializable input for a details PDF: a list of detail values, an operation number and a title.
 * PdfEmailUtils.generateDocumentDetailsPDF passes all three, in that order, into the document
 * request; the saved file is named from accountNumber or a timestamp, not from the operation
 * number.
 */
package com.obledor.android.ebankitdemo.components.bottomMenu.objects;

import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;

import java.io.Serializable;
import java.util.ArrayList;

public class PDFAccountDetailsObject implements Serializable {

    /**
     * Stored by reference, so edits to the caller's list after construction change what is sent.
     */
    private ArrayList<ObjectDetailValue> elements;
    private String operationNumber;
    private String title;

    public PDFAccountDetailsObject(ArrayList<ObjectDetailValue> elements, String operationNumber, String title) {
        this.elements = elements;
        this.operationNumber = operationNumber;
        this.title = title;
    }

    public ArrayList<ObjectDetailValue> getElements() {
        return elements;
    }

    public void setElements(ArrayList<ObjectDetailValue> elements) {
        this.elements = elements;
    }

    public String getOperationNumber() {
        return operationNumber;
    }

    public void setOperationNumber(String operationNumber) {
        this.operationNumber = operationNumber;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "PDFAccountDetailsObject{" +
                "elements=" + elements +
                ", operationNumber='" + operationNumber + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
