/*
 * Request that hands a list of audit data types and an overall total to the parent's
 * extended-properties request. Both values are fixed at construction and exposed only through
 * getters.
 */
package com.obledor.android.core.model.network.request.exportData;

import com.obledor.android.core.model.network.objects.exportData.AuditDataType;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestSendExportDataToWorkflow extends RequestObject {

    /**
     * The Java field name differs from the JSON key "AuditDataTypes". The list is stored by
     * reference, not copied.
     */
    @SerializedName("AuditDataTypes")
    private List<AuditDataType> auditDataTypeList;
    /**
     * A primitive int, so it is always written, even as 0. The value is taken as given, and
     * nothing here derives it from the list above.
     */
    @SerializedName("AllDataTypesTotal")
    private int allDataTypesTotal;


    public RequestSendExportDataToWorkflow(List<ExtendedPropertie> extendedProperties, List<AuditDataType> auditDataTypeList, int allDataTypesTotal) {
        super(extendedProperties);
        this.auditDataTypeList = auditDataTypeList;
        this.allDataTypesTotal = allDataTypesTotal;
    }

    public int getAllDataTypesTotal() {
        return allDataTypesTotal;
    }

    public List<AuditDataType> getAuditDataTypeList() {
        return auditDataTypeList;
    }

    @Override
    public String toString() {
        return "RequestSendExportDataToWorkflow{" +
                "auditDataTypeList=" + auditDataTypeList +
                ", allDataTypesTotal=" + allDataTypesTotal +
                '}';
    }
}
