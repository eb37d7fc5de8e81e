/*
 * Holds one credential kind for a request that makes that biometric the default, along with the
 * values kept by the base input. The two constructors differ only in whether a headers map is
 * forwarded to BaseInput. The type is stored without any check, so null is accepted, and the
 * setter can swap it after construction.
 */
package com.obledor.android.core.model.input.biometric.settings;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class NewDefaultBiometricInput extends BaseInput {
    private CredentialType biometricType;

    public NewDefaultBiometricInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, CredentialType biometricType) {
        super(componentTag, extendedProperties);
        this.biometricType = biometricType;
    }

    /**
     * This variant also forwards headers, and its parameter type requires a HashMap rather than
     * any Map.
     */
    public NewDefaultBiometricInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> headers, CredentialType biometricType) {
        super(componentTag, extendedProperties, headers);
        this.biometricType = biometricType;
    }

    public CredentialType getBiometricType() {
        return biometricType;
    }

    public void setBiometricType(CredentialType biometricType) {
        this.biometricType = biometricType;
    }

    @Override
    public String toString() {
        return "NewDefaultBiometricInput{" +
                "biometricType=" + biometricType +
                '}';
    }
}
