/*
 * Carries a list of audit data files along with BaseOutput's error, status, extended properties
 * and headers. It can be built from loose values or from a ResponseGetAuditDataFiles.
 */
package com.obledor.android.core.model.output.exportData;

import com.obledor.android.core.model.network.objects.exportData.AuditDataFile;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.response.exportData.ResponseGetAuditDataFiles;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class AuditDataFilesOutput extends BaseOutput {

    private List<AuditDataFile> auditDataFilesList;

    public AuditDataFilesOutput(ErrorObj error, String status, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, List<AuditDataFile> auditDataFilesList) {
        super(error, status, extendedProperties, headers);
        this.auditDataFilesList = auditDataFilesList;
    }

    /**
     * Reads the result object twice, so response.getResult() must not be null. The file list is
     * taken as is and may itself be null; extended properties come from the result rather than the
     * response.
     */
    public AuditDataFilesOutput(ResponseGetAuditDataFiles response) {
        super(response.getError(), response.getStatus(), response.getResult().getExtendedProperties(), response.getHeaders());
        this.auditDataFilesList = response.getResult().getAuditDataFileList();
    }

    /**
     * No setter exists for this list, so the field reference is fixed once a constructor returns.
     */
    public List<AuditDataFile> getAuditDataFilesList() {
        return auditDataFilesList;
    }

    @Override
    public String toString() {
        return "AuditDataFilesOutput{" +
                "auditDataFilesList=" + auditDataFilesList +
                '}';
    }
}
