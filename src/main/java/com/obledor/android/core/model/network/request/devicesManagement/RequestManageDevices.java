/*
 * Gson-mapped request body that carries an access-code status and a device credential, on top of
 * the extended properties passed to the RequestObject constructor. Values come in through the
 * constructor or setters and are read back by getters. The @SerializedName keys fix the JSON
 * names, so renaming a Java field leaves the wire format unchanged.
 */
package com.obledor.android.core.model.network.request.devicesManagement;

import com.obledor.android.core.model.network.objects.devicesManagement.Credential;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestManageDevices extends RequestObject {

    /**
     * A boxed Integer, so the status can be left null; with Gson's default settings a null field
     * is left out of the JSON entirely.
     */
    @SerializedName("AccessCodeStatus")
    private Integer accessCodeStatus;
    @SerializedName("DevicesCredential")
    private Credential devicesCredential;

    public RequestManageDevices(List<ExtendedPropertie> extendedProperties, Integer accessCodeStatus, Credential devicesCredential) {
        super(extendedProperties);
        this.accessCodeStatus = accessCodeStatus;
        this.devicesCredential = devicesCredential;
    }

    public Integer getAccessCodeStatus() {
        return accessCodeStatus;
    }

    public Credential getDevicesCredential() {
        return devicesCredential;
    }

    public void setAccessCodeStatus(Integer accessCodeStatus) {
        this.accessCodeStatus = accessCodeStatus;
    }

    public void setDevicesCredential(Credential devicesCredential) {
        this.devicesCredential = devicesCredential;
    }

    @Override
    public String toString() {
        // Lists only this class's two fields; the extended properties held by the parent are not
        // printed.
        return "RequestManageDevices{" +
                "accessCodeStatus=" + accessCodeStatus +
                ", devicesCredential=" + devicesCredential +
                '}';
    }
}
