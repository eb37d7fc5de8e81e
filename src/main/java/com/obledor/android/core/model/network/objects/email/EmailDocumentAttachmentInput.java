/*
 * Groups the values of a document-attachment email request: the list of detail elements, the
 * recipient, a print id and a title, on top of the component tag and extended properties passed to
 * BaseInput. Unlike the Gson-mapped classes here, its fields carry no SerializedName annotations.
 */
package com.obledor.android.core.model.network.objects.email;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;

import java.util.List;

public class EmailDocumentAttachmentInput extends BaseInput {

    private List<ObjectDetailValue> elements;
    private String emailTo;
    private String printId;
    private String title;

    /**
     * Hands componentTag and extendedProperties to the BaseInput constructor first, as Java
     * requires, then stores the remaining four arguments unchanged.
     */
    public EmailDocumentAttachmentInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, List<ObjectDetailValue> elements, String emailTo, String printId, String title) {
        super(componentTag, extendedProperties);
        this.elements = elements;
        this.emailTo = emailTo;
        this.printId = printId;
        this.title = title;
    }

    public List<ObjectDetailValue> getElements() {
        return elements;
    }

    public String getEmailTo() {
        return emailTo;
    }

    public String getPrintId() {
        return printId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The list is kept by reference, so later changes the caller makes to it show up here.
     */
    public void setElements(List<ObjectDetailValue> elements) {
        this.elements = elements;
    }

    public void setEmailTo(String emailTo) {
        this.emailTo = emailTo;
    }

    public void setPrintId(String printId) {
        this.printId = printId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "EmailDocumentAttachmentInput{" +
                "elements=" + elements +
                ", emailTo='" + emailTo + '\'' +
                ", printId='" + printId + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
