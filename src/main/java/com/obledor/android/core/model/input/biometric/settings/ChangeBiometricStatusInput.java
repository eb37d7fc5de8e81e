/*
 * Holds the values for a request that changes the state of one biometric credential: the
 * credential kind, a Base64 payload, and whether to activate, deactivate or enroll it. Both
 * constructors pass the component tag and extended properties to BaseInput, and the second also
 * passes a headers map. Each constructor then stores the three biometric fields exactly as given.
 * No field is checked, so nulls pass straight through, and the setters can replace any value after
 * construction.
 */
package com.obledor.android.core.model.input.biometric.settings;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class ChangeBiometricStatusInput extends BaseInput {
    private CredentialType biometricType;
    /**
     * The payload is kept as the caller's string, and nothing here checks that it decodes as
     * Base64 or that it is present for a given status.
     */
    private String base64Data;
    private BiometricStatusType biometricStatusType;

    public ChangeBiometricStatusInput(Integer componentTag, List<ExtendedPropertie> extendedProperties,
                                      CredentialType biometricType, String base64Data, BiometricStatusType biometricStatusType) {
        super(componentTag, extendedProperties);
        this.biometricType = biometricType;
        this.base64Data = base64Data;
        this.biometricStatusType = biometricStatusType;
    }

    /**
     * This constructor matches the one above except that it forwards the headers map to the base
     * constructor, and the map must be a HashMap.
     */
    public ChangeBiometricStatusInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> headers,
                                      CredentialType biometricType, String base64Data, BiometricStatusType biometricStatusType) {
        super(componentTag, extendedProperties, headers);
        this.biometricType = biometricType;
        this.base64Data = base64Data;
        this.biometricStatusType = biometricStatusType;
    }

    public String getBase64Data() {
        return base64Data;
    }

    public BiometricStatusType getBiometricStatusType() {
        return biometricStatusType;
    }

    public CredentialType getBiometricType() {
        return biometricType;
    }

    public void setBase64Data(String base64Data) {
        this.base64Data = base64Data;
    }

    public void setBiometricStatusType(BiometricStatusType biometricStatusType) {
        this.biometricStatusType = biometricStatusType;
    }

    public void setBiometricType(CredentialType biometricType) {
        this.biometricType = biometricType;
    }

    /**
     * Every field is printed, including the whole Base64 string, so the output grows with the size
     * of the payload.
     */
    @Override
    public String toString() {
        return "ChangeBiometricStatusInput{" +
                "biometricType=" + biometricType +
                ", base64Data='" + base64Data + '\'' +
                ", biometricStatusType=" + biometricStatusType +
                '}';
    }

    /**
     * Nested enum, referred to from outside as ChangeBiometricStatusInput.BiometricStatusType. Its
     * three values are the only actions this input can carry, and the field may also be null.
     */
    public enum BiometricStatusType {
        ACTIVATE,
        DEACTIVATE,
        ENROLL
    }

}
