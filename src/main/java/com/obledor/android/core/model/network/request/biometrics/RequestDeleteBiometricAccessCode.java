/*
 * Names the device and the access-code type whose biometric access code a request should remove.
 * Gson serialises both under the keys DeviceId and AccessCodeTypeId, next to the extended
 * properties passed to the RequestObject base.
 */
package com.obledor.android.core.model.network.request.biometrics;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestDeleteBiometricAccessCode extends RequestObject {

    @SerializedName("DeviceId")
    private String deviceId;
    /**
     * As a primitive int this is always written to the JSON and reads 0 when never set, unlike the
     * nullable Integer fields of sibling requests.
     */
    @SerializedName("AccessCodeTypeId")
    private int accessCodeTypeId;

    public RequestDeleteBiometricAccessCode(List<ExtendedPropertie> extendedProperties, String deviceId, int accessCodeTypeId) {
        super(extendedProperties);
        this.deviceId = deviceId;
        this.accessCodeTypeId = accessCodeTypeId;
    }

    public int getAccessCodeTypeId() {
        return accessCodeTypeId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setAccessCodeTypeId(int accessCodeTypeId) {
        this.accessCodeTypeId = accessCodeTypeId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public String toString() {
        return "RequestDeleteBiometricAccessCode{" +
                "deviceId='" + deviceId + '\'' +
                ", accessCodeTypeId=" + accessCodeTypeId +
                '}';
    }
}
