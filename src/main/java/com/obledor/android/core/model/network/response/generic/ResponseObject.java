/*
 * Base envelope for the server's JSON responses. Gson maps each annotated field from its JSON key,
 * and each subclass adds its own "Result" field. The headers are marked transient, so they never
 * come from the JSON; code outside this class attaches them afterwards through setHeaders. The
 * constructors chain from the five-argument one upward, and each longer constructor fills the
 * fields the shorter one leaves unset.
 */
package com.obledor.android.core.model.network.response.generic;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Base of every response body: error, messages, status and progress of the call; each subclass adds
 * its own "Result". The HTTP headers are not part of the JSON and are set after the call.
 */
public class ResponseObject implements Serializable {

    /**
     * Pins the Java serialization version for this envelope and its subclasses' shared fields.
     */
    private static final long serialVersionUID = -6447155961546423371L;

    /**
     * Stays null when the JSON has no "Error" key.
     */
    @SerializedName("Error")
    private ErrorObj error;

    @SerializedName("Messages")
    private List<ApiMessages> messages;

    /**
     * A Boolean wrapper, so a missing "Success" stays null, which is different from false.
     */
    @SerializedName("Success")
    private Boolean success;

    @SerializedName("MetaInfo")
    private MetaInfoObj metaInfo;

    /**
     * A single "Message" string, kept apart from the "Messages" list above.
     */
    @SerializedName("Message")
    private String message;

    @SerializedName("Status")
    private String status;

    @SerializedName("Progress")
    private ProgressObj progress;

    /**
     * Filled only from the JSON or the eight- and nine-argument constructors; no setter exists
     * here.
     */
    @SerializedName("NextSecurityToken")
    private String nextSecurityToken;

    /**
     * Has no constructor parameter and no setter, so it is set only when Gson reads "OperationId"
     * from the JSON.
     */
    @SerializedName("OperationId")
    private String operationId;

    /**
     * Like operationId, this is filled only from the JSON key "RefreshAccounts" and stays null
     * when absent.
     */
    @SerializedName("RefreshAccounts")
    private Boolean refreshAccounts;

    /**
     * Transient keeps the headers out of both Gson parsing and Java serialization, so after
     * deserialization they are null until setHeaders is called.
     */
    private transient HashMap<String, List<String>> headers;

    /**
     * Lets subclasses or callers start from an empty envelope where every field is null.
     */
    public ResponseObject() {
    }

    public ResponseObject(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String status) {
        this.error = error;
        this.messages = messages;
        this.success = success;
        this.metaInfo = metaInfo;
        this.status = status;
    }

    /**
     * Adds progress on top of the five-argument constructor; message, token and headers stay null.
     */
    public ResponseObject(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String status, ProgressObj progress) {
        this(error, messages, success, metaInfo, status);
        this.progress = progress;
    }

    /**
     * Takes its parameters in a different order from the shorter constructors (metaInfo before
     * message, success near the end), so callers need to match positions carefully.
     */
    public ResponseObject(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String message, String status, ProgressObj progress, Boolean success, String nextSecurityToken) {
        this(error, messages, success, metaInfo, status, progress);
        this.message = message;
        this.nextSecurityToken = nextSecurityToken;
    }

    /**
     * The only constructor that sets headers; every other path leaves them null until setHeaders.
     */
    public ResponseObject(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String message, String status, ProgressObj progress, Boolean success, String nextSecurityToken, HashMap<String, List<String>> headers) {
        this(error, messages, metaInfo, message, status, progress, success, nextSecurityToken);
        this.headers = headers;
    }

    public ErrorObj getError() {
        return error;
    }

    public void setError(ErrorObj error) {
        this.error = error;
    }

    public List<ApiMessages> getMessages() {
        return messages;
    }

    public Boolean getSuccess() {
        return success;
    }

    public MetaInfoObj getMetaInfo() {
        return metaInfo;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ProgressObj getProgress() {
        return progress;
    }

    public String getNextSecurityToken() {
        return nextSecurityToken;
    }

    public String getOperationId() {
        return operationId;
    }

    public Boolean getRefreshAccounts() {
        return refreshAccounts;
    }

    public HashMap<String, List<String>> getHeaders() {
        return headers;
    }

    /**
     * Stores the given map itself, so later changes to that map show up here.
     */
    public void setHeaders(HashMap<String, List<String>> headers) {
        this.headers = headers;
    }

    @Override
    public String toString() {
        // Covers the JSON envelope fields except nextSecurityToken and refreshAccounts, and the
        // transient headers are not printed either.
        return "ResponseObject{" +
                "error=" + error +
                ", messages=" + messages +
                ", success=" + success +
                ", metaInfo=" + metaInfo +
                ", message='" + message + '\'' +
                ", status='" + status + '\'' +
                ", progress=" + progress +
                ", operationId='" + operationId + '\'' +
                '}';
    }
}
