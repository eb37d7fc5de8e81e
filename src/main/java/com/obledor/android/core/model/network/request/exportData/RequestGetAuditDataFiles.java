/*
 * Request for audit data files, optionally narrowed to one export data file id. The object cannot
 * be changed after construction because it has no setters.
 */
package com.obledor.android.core.model.network.request.exportData;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestGetAuditDataFiles extends RequestObject {

    /**
     * Stays null when the one-argument constructor is used, and Gson then drops the key by
     * default.
     */
    @SerializedName("idExportDataFile")
    private Integer idExportDataFile;

    /**
     * Builds an unfiltered request; use the other constructor to target one id.
     */
    public RequestGetAuditDataFiles(List<ExtendedPropertie> extendedProperties) {
        super(extendedProperties);
    }

    public RequestGetAuditDataFiles(List<ExtendedPropertie> extendedProperties, Integer idExportDataFile) {
        super(extendedProperties);
        this.idExportDataFile = idExportDataFile;
    }

    public Integer getIdExportDataFile() {
        return idExportDataFile;
    }

    @Override
    public String toString() {
        return "RequestGetAuditDataFiles{" +
                "idExportDataFile=" + idExportDataFile +
                '}';
    }
}
