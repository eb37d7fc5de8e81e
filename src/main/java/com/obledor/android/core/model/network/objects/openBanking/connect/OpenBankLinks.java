/*
 * Holds four links keyed scaRedirect, self, status and scaStatus, each an ObjLink, which callers
 * can read or replace through plain accessors. Gson fills each field from the JSON key named in
 * its SerializedName, and Serializable lets the object go through Java serialization.
 */
package com.obledor.android.core.model.network.objects.openBanking.connect;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OpenBankLinks implements Serializable {

    @SerializedName("scaRedirect")
    private ObjLink scaRedirect;
    @SerializedName("self")
    private ObjLink self;
    @SerializedName("status")
    private ObjLink status;
    @SerializedName("scaStatus")
    private ObjLink scaStatus;

    /**
     * Sets all four links at once; nothing is checked, so any of them may be null.
     */
    public OpenBankLinks(ObjLink scaRedirect, ObjLink self, ObjLink status, ObjLink scaStatus) {
        this.scaRedirect = scaRedirect;
        this.self = self;
        this.status = status;
        this.scaStatus = scaStatus;
    }

    public ObjLink getScaRedirect() {
        return scaRedirect;
    }

    public ObjLink getScaStatus() {
        return scaStatus;
    }

    public ObjLink getSelf() {
        return self;
    }

    public ObjLink getStatus() {
        return status;
    }

    public void setScaRedirect(ObjLink scaRedirect) {
        this.scaRedirect = scaRedirect;
    }

    public void setScaStatus(ObjLink scaStatus) {
        this.scaStatus = scaStatus;
    }

    public void setSelf(ObjLink self) {
        this.self = self;
    }

    public void setStatus(ObjLink status) {
        this.status = status;
    }


    @Override
    public String toString() {
        // Labels the output Links rather than the class name, and prints each link through its own
        // toString.
        return "Links{" +
                "scaRedirect=" + scaRedirect +
                ", self=" + self +
                ", status=" + status +
                ", scaStatus=" + scaStatus +
                '}';
    }
}
