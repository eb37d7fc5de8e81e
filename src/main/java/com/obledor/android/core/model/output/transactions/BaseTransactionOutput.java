/*
 * Base class for transaction results. The constructor copies the error, status and headers of a
 * generic response envelope into BaseOutput, and copies the messages, meta info, operation id,
 * next security token, progress and account-refresh flag into its own fields. Subclasses pass
 * their typed response here first and read their own result afterwards, so these envelope fields
 * are set before any subclass field.
 */
package com.obledor.android.core.model.output.transactions;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.List;

public class BaseTransactionOutput extends BaseOutput {
    private List<ApiMessages> messages;
    private MetaInfoObj metaInfo;
    private String operationId;
    private String nextSecurityToken;
    private ProgressObj progress;
    private Boolean refreshAccounts;

    /**
     * baseResponse must be non-null, as it is read for every field. Extended properties are passed
     * to the base as null, and the subclasses that carry them keep their own list.
     */
    public BaseTransactionOutput(ResponseObject baseResponse) {
        super(baseResponse.getError(), baseResponse.getStatus(), null, baseResponse.getHeaders());
        this.messages = baseResponse.getMessages();
        this.metaInfo = baseResponse.getMetaInfo();
        this.operationId = baseResponse.getOperationId();
        this.nextSecurityToken = baseResponse.getNextSecurityToken();
        this.progress = baseResponse.getProgress();
        this.refreshAccounts = baseResponse.getRefreshAccounts();
    }

    public List<ApiMessages> getMessages() {
        return messages;
    }

    public MetaInfoObj getMetaInfo() {
        return metaInfo;
    }

    public String getNextSecurityToken() {
        return nextSecurityToken;
    }

    public String getOperationId() {
        return operationId;
    }

    public ProgressObj getProgress() {
        return progress;
    }

    /**
     * Boxed, and null when the response returned null for this flag.
     */
    public Boolean getRefreshAccounts() {
        return refreshAccounts;
    }

    public void setMessages(List<ApiMessages> messages) {
        this.messages = messages;
    }

    public void setMetaInfo(MetaInfoObj metaInfo) {
        this.metaInfo = metaInfo;
    }

    public void setNextSecurityToken(String nextSecurityToken) {
        this.nextSecurityToken = nextSecurityToken;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public void setProgress(ProgressObj progress) {
        this.progress = progress;
    }

    public void setRefreshAccounts(Boolean refreshAccounts) {
        this.refreshAccounts = refreshAccounts;
    }
}
