/*
 * Wraps a list of AuditDataType entries on top of BaseTransactionInput. The constructor passes the
 * component tag and extended properties up, then sets the extra headers through
 * setCustomExtraHeaders, and records the list's size as allDataTypesTotal.
 */
package com.obledor.android.core.model.input.exportData;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.network.objects.exportData.AuditDataType;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class SendDataToWorkflowInput extends BaseTransactionInput {

    private List<AuditDataType> auditDataTypeList;
    private int allDataTypesTotal;

    public SendDataToWorkflowInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> extraHeaders, List<AuditDataType> auditDataTypeList) {
        super(componentTag, extendedProperties);
        super.setCustomExtraHeaders(extraHeaders);
        this.auditDataTypeList = auditDataTypeList;
        // The count is taken once here while the list reference is kept, so later additions to
        // that list leave allDataTypesTotal unchanged; a null list throws NullPointerException at
        // this call.
        this.allDataTypesTotal = auditDataTypeList.size();
    }

    public int getAllDataTypesTotal() {
        return allDataTypesTotal;
    }

    public List<AuditDataType> getAuditDataTypeList() {
        return auditDataTypeList;
    }

    @Override
    public String toString() {
        return "SendDataToWorkflowInput{" +
                "auditDataTypeList=" + auditDataTypeList +
                ", allDataTypesTotal=" + allDataTypesTotal +
                '}';
    }
}
