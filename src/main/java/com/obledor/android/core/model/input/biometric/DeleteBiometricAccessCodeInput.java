/*
 * Carries a device id and a numeric credential type for a request to delete a biometric access
 * code, together with the component tag, extended properties and optional headers passed to
 * BaseInput.
 */
package com.obledor.android.core.model.input.biometric;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class DeleteBiometricAccessCodeInput extends BaseInput {

    private String deviceId;

    /**
     * A plain int, not the CredentialType used by RegisterNewBiometricAccessCodeInput, so callers
     * supply a number and no range is checked here; being primitive it can never be null.
     */
    private int credentialType;

    public DeleteBiometricAccessCodeInput(Integer componentTag, List<ExtendedPropertie> extProp, String deviceId, int credentialType) {
        super(componentTag, extProp);
        this.deviceId = deviceId;
        this.credentialType = credentialType;
    }

    public DeleteBiometricAccessCodeInput(Integer componentTag, List<ExtendedPropertie> extProp, HashMap<String, String> headers, String deviceId, int credentialType) {
        super(componentTag, extProp, headers);
        this.deviceId = deviceId;
        this.credentialType = credentialType;
    }

    public int getCredentialType() {
        return credentialType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setCredentialType(int credentialType) {
        this.credentialType = credentialType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * deviceId is single-quoted and credentialType is printed as its decimal value.
     */
    @Override
    public String toString() {
        return "DeleteBiometricAccessCodeInput{"
                + "deviceId='" + deviceId + '\''
                + ", credentialType=" + credentialType
                + '}';
    }
}
