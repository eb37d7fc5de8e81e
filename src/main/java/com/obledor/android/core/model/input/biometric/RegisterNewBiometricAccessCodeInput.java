/*
 * Carries the data to register a new biometric access code: a security key, a device id and a
 * CredentialType, plus the component tag, extended properties and optional headers handed to
 * BaseInput. Each field has a getter and a setter, and none of these or the constructors check
 * input, so any of the three may be null.
 */
package com.obledor.android.core.model.input.biometric;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class RegisterNewBiometricAccessCodeInput extends BaseInput {

    /**
     * Stored as a plain String reference; nothing in this class transforms it.
     */
    private String securityKey;

    private String deviceId;

    /**
     * Typed as CredentialType, unlike the int in DeleteBiometricAccessCodeInput, so a value from
     * one cannot be passed to the other without conversion.
     */
    private CredentialType credentialType;

    public RegisterNewBiometricAccessCodeInput(Integer componentTag, List<ExtendedPropertie> extProp, String securityKey, String deviceId, CredentialType credentialType) {
        super(componentTag, extProp);
        this.securityKey = securityKey;
        this.deviceId = deviceId;
        this.credentialType = credentialType;
    }

    public RegisterNewBiometricAccessCodeInput(Integer componentTag, List<ExtendedPropertie> extProp, HashMap<String, String> headers, String securityKey, String deviceId, CredentialType credentialType) {
        super(componentTag, extProp, headers);
        this.securityKey = securityKey;
        this.deviceId = deviceId;
        this.credentialType = credentialType;
    }

    public CredentialType getCredentialType() {
        return credentialType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getSecurityKey() {
        return securityKey;
    }

    public void setCredentialType(CredentialType credentialType) {
        this.credentialType = credentialType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setSecurityKey(String securityKey) {
        this.securityKey = securityKey;
    }

    /**
     * All three fields are printed; the two strings are single-quoted and credentialType uses its
     * own toString.
     */
    @Override
    public String toString() {
        return "RegisterNewBiometricAccessCodeInput{"
                + "securityKey='" + securityKey + '\''
                + ", deviceId='" + deviceId + '\''
                + ", credentialType=" + credentialType
                + '}';
    }
}
