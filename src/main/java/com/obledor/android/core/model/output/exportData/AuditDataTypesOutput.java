/*
 * Holds a list of audit data types together with BaseOutput's shared result fields. It is filled
 * either from individual values or from a ResponseAuditDataTypes.
 */
package com.obledor.android.core.model.output.exportData;

import com.obledor.android.core.model.network.objects.exportData.AuditDataType;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.response.exportData.ResponseAuditDataTypes;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class AuditDataTypesOutput extends BaseOutput {

    private List<AuditDataType> auditDataTypeList;

    public AuditDataTypesOutput(ErrorObj error, String status, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, List<AuditDataType> auditDataTypeList) {
        super(error, status, extendedProperties, headers);
        this.auditDataTypeList = auditDataTypeList;
    }

    /**
     * Takes error, status and headers from the response, and extended properties plus the type
     * list from its result. A null getResult() therefore throws a NullPointerException before any
     * field is set.
     */
    public AuditDataTypesOutput(ResponseAuditDataTypes response) {
        super(response.getError(), response.getStatus(), response.getResult().getExtendedProperties(), response.getHeaders());
        this.auditDataTypeList = response.getResult().getAuditDataTypeList();
    }

    public List<AuditDataType> getAuditDataTypeList() {
        return auditDataTypeList;
    }

    /**
     * Replaces the stored reference outright; the old list is not merged or cleared.
     */
    public void setAuditDataTypeList(List<AuditDataType> auditDataTypeList) {
        this.auditDataTypeList = auditDataTypeList;
    }

    /**
     * Prints only the type list, not the inherited error, status or headers.
     */
    @Override
    public String toString() {
        return "AuditDataTypesOutput{" +
                "auditDataTypeList=" + auditDataTypeList +
                '}';
    }
}
