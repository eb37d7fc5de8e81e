/*
 * Carries a map from credential type to biometric settings item as a result object that also holds
 * the error, status, extended properties and headers kept by BaseOutput. One constructor passes
 * those four values up to the parent; the other sets only the map. The map is stored and returned
 * as the same reference, so changes a caller makes through the getter are seen by every holder of
 * this object.
 */
package com.obledor.android.core.model.output.biometric;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.presenters.biometric.objects.BiometricSettingsItem;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class BiometricSettingsItemMapOutput extends BaseOutput {

    /**
     * Keyed by CredentialType, so at most one settings item exists per type; null unless a
     * constructor or the setter supplies it.
     */
    private HashMap<CredentialType, BiometricSettingsItem> biometricSettingsItemMap;

    public BiometricSettingsItemMapOutput(ErrorObj error, String status, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, HashMap<CredentialType, BiometricSettingsItem> biometricSettingsItemMap) {
        super(error, status, extendedProperties, headers);
        this.biometricSettingsItemMap = biometricSettingsItemMap;
    }

    /**
     * Implicitly calls the parent's no-argument constructor, so error, status, properties and
     * headers stay at whatever BaseOutput sets by default.
     */
    public BiometricSettingsItemMapOutput(HashMap<CredentialType, BiometricSettingsItem> biometricSettingsItemMap) {
        this.biometricSettingsItemMap = biometricSettingsItemMap;
    }

    public HashMap<CredentialType, BiometricSettingsItem> getBiometricSettingsItemMap() {
        return biometricSettingsItemMap;
    }

    public void setBiometricSettingsItemMap(HashMap<CredentialType, BiometricSettingsItem> biometricSettingsItemMap) {
        this.biometricSettingsItemMap = biometricSettingsItemMap;
    }

    @Override
    public String toString() {
        return "BiometricSettingsItemMapOutput{" +
                "biometricSettingsItemMap=" + biometricSettingsItemMap +
                '}';
    }
}
