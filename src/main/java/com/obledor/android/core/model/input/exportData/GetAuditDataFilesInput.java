/*
 * Requests audit data files for one export data file identifier, handing the component tag and
 * extended properties to BaseInput; the identifier has no setter, so it is fixed once built.
 */
package com.obledor.android.core.model.input.exportData;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

public class GetAuditDataFilesInput extends BaseInput {

    /**
     * Boxed Integer, so it may be null.
     */
    private Integer idExportDataFile;

    public GetAuditDataFilesInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, Integer idExportDataFile) {
        super(componentTag, extendedProperties);
        this.idExportDataFile = idExportDataFile;
    }

    public Integer getIdExportDataFile() {
        return idExportDataFile;
    }

    @Override
    public String toString() {
        return "GetAuditDataFilesInput{" +
                "idExportDataFile=" + idExportDataFile +
                '}';
    }
}
