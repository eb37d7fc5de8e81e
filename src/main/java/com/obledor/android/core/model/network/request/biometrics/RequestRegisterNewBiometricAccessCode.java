/*
 * Packs a device id, a security key and an access-code type id into a Gson request body for
 * registering a biometric access code. The extended properties go to the RequestObject base
 * constructor.
 */
package com.obledor.android.core.model.network.request.biometrics;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestRegisterNewBiometricAccessCode extends RequestObject {

    @SerializedName("DeviceId")
    private String deviceId;
    @SerializedName("SecurityKey")
    private String securityKey;
    /**
     * As a primitive int this is always serialised and is 0 unless the constructor or setter gives
     * it another value.
     */
    @SerializedName("AccessCodetypeId")
    private int accessCodetypeId;

    /**
     * Stores the references as given with no checks, so a null device id or key is accepted and,
     * under Gson's default settings, left out of the JSON.
     */
    public RequestRegisterNewBiometricAccessCode(List<ExtendedPropertie> extendedProperties, String deviceId, String securityKey, int accessCodetypeId) {
        super(extendedProperties);
        this.deviceId = deviceId;
        this.securityKey = securityKey;
        this.accessCodetypeId = accessCodetypeId;
    }

    public int getAccessCodetypeId() {
        return accessCodetypeId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getSecurityKey() {
        return securityKey;
    }

    public void setAccessCodetypeId(int accessCodetypeId) {
        this.accessCodetypeId = accessCodetypeId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setSecurityKey(String securityKey) {
        this.securityKey = securityKey;
    }

    @Override
    public String toString() {
        return "RequestRegisterNewBiometricAccessCode{" +
                "deviceId='" + deviceId + '\'' +
                ", securityKey='" + securityKey + '\'' +
                ", accessCodetypeId=" + accessCodetypeId +
                '}';
    }
}
