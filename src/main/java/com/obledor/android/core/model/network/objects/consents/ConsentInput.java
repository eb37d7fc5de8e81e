/*
 * Carries the user's answer to one consent back to the server: which consent, which version of it
 * and whether it was accepted, serialized by Gson under the keys shown. Gson by default leaves
 * null fields out of the JSON it writes, so any value that was never set is absent from the
 * request rather than sent as null.
 */
package com.obledor.android.core.model.network.objects.consents;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ConsentInput implements Serializable {

    @SerializedName("DocumentId")
    private String documentId;

    @SerializedName("ConsentId")
    private Integer consentId;

    @SerializedName("VersionId")
    private Integer versionId;

    @SerializedName("Accepted")
    private Boolean accepted;

    /**
     * Stores the three values as given and rejects no nulls; a null accepted is simply omitted
     * under Gson's default settings.
     */
    public ConsentInput(Integer consentId, Integer versionId, Boolean accepted) {
        this.consentId = consentId;
        this.versionId = versionId;
        this.accepted = accepted;
    }

    public Boolean getAccepted() {
        return accepted;
    }

    public Integer getConsentId() {
        return consentId;
    }

    public Integer getVersionId() {
        return versionId;
    }

    public void setAccepted(Boolean accepted) {
        this.accepted = accepted;
    }

    public void setConsentId(Integer consentId) {
        this.consentId = consentId;
    }

    public void setVersionId(Integer versionId) {
        this.versionId = versionId;
    }

    @Override
    public String toString() {
        return "ConsentInput{" +
                "consentId=" + consentId +
                ", versionId=" + versionId +
                ", accepted=" + accepted +
                '}';
    }
}
