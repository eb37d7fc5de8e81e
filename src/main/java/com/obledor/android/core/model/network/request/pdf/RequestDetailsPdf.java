/*
 * Holds the fields for a PDF details request and, through Gson, turns them into JSON whose keys
 * come from the @SerializedName values rather than the Java field names. The constructor hands the
 * extended properties to the RequestObject constructor and sets every field here. The getters and
 * setters only read and replace those fields, with no checks, so any of them may be null. Gson
 * reads the fields directly, so renaming a field does not change the JSON, while editing an
 * annotation value does.
 */
package com.obledor.android.core.model.network.request.pdf;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestDetailsPdf extends RequestObject {

    @SerializedName(value = "type")
    private String type;
    @SerializedName(value = "documentName")
    private String documentName;
    @SerializedName(value = "printId")
    private String printId;
    @SerializedName(value = "operationNumber")
    private String operationNumber;
    @SerializedName(value = "title")
    private String title;
    /**
     * Keeps the caller's list by reference, so later changes to that list show up in this request
     * and in its JSON.
     */
    @SerializedName(value = "bodyItems")
    private List<ObjectDetailValue> bodyItems;

    public RequestDetailsPdf(List<ExtendedPropertie> extendedProperties, String type, String documentName, String printId, String operationNumber, String title, List<ObjectDetailValue> bodyItems) {
        super(extendedProperties);
        this.type = type;
        this.documentName = documentName;
        this.printId = printId;
        this.operationNumber = operationNumber;
        this.title = title;
        this.bodyItems = bodyItems;
    }

    public List<ObjectDetailValue> getBodyItems() {
        return bodyItems;
    }

    public String getDocumentName() {
        return documentName;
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

    public String getType() {
        return type;
    }

    public void setBodyItems(List<ObjectDetailValue> bodyItems) {
        this.bodyItems = bodyItems;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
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

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Builds a debug string from all six fields. Null strings print as 'null' inside quotes, and
     * bodyItems prints through the list's own toString. For example, a null title and an empty
     * list end the string with title='null', bodyItems=[]}.
     */
    @Override
    public String toString() {
        return "RequestDetailsPdf{" +
                "type='" + type + '\'' +
                ", documentName='" + documentName + '\'' +
                ", printId='" + printId + '\'' +
                ", operationNumber='" + operationNumber + '\'' +
                ", title='" + title + '\'' +
                ", bodyItems=" + bodyItems +
                '}';
    }

}
