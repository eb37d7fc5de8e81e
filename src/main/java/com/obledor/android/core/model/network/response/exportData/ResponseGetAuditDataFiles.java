/*
 * Models the reply that lists audit data files, in the same shape as the audit data types reply.
 * The envelope comes from ResponseObject, and the JSON "Result" object maps into the inner
 * ResponseGetAuditDataFilesResult, whose "ListAuditDataFiles" array becomes a list of
 * AuditDataFile. Callers reach the files through getResult().getAuditDataFileList(). getResult()
 * is null when no result was given, so that chain needs a null check first.
 */
package com.obledor.android.core.model.network.response.exportData;

import com.obledor.android.core.model.network.objects.exportData.AuditDataFile;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseGetAuditDataFiles extends ResponseObject {
    @SerializedName("Result")
    private ResponseGetAuditDataFilesResult result;

    /**
     * Uses the five-argument ResponseObject constructor with no message, progress or next security
     * token.
     */
    public ResponseGetAuditDataFiles(ErrorObj error, List<ApiMessages> apiMessageList, Boolean isSuccessful, MetaInfoObj metaInfo, String status, ResponseGetAuditDataFilesResult result) {
        super(error, apiMessageList, isSuccessful, metaInfo, status);
        this.result = result;
    }

    public ResponseGetAuditDataFilesResult getResult() {
        return result;
    }

    /**
     * Prints only result and leaves out the envelope fields from ResponseObject.
     */
    @Override
    public String toString() {
        return "ResponseGetAuditDataFiles{" +
                "result=" + result +
                '}';
    }

    /**
     * This is non-static, so creating it outside Gson needs an enclosing
     * ResponseGetAuditDataFiles, written outer.new ResponseGetAuditDataFilesResult(...).
     */
    public class ResponseGetAuditDataFilesResult extends ResponseResultObject {
        @SerializedName("ListAuditDataFiles")
        public List<AuditDataFile> auditDataFileList;

        public ResponseGetAuditDataFilesResult(List<ExtendedPropertie> extendedParameters, List<AuditDataFile> auditDataFileList) {
            super(extendedParameters);
            this.auditDataFileList = auditDataFileList;
        }

        public List<AuditDataFile> getAuditDataFileList() {
            return auditDataFileList;
        }

        @Override
        public String toString() {
            return "ResponseGetAuditDataFilesResult{" +
                    "auditDataFileList=" + auditDataFileList +
                    '}';
        }
    }
}
