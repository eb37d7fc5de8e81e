/*
 * Holds one biometric setting as a serializable value object in two shapes. The older shape is a
 * string-keyed form with id, name, enabled, registered and a scenario list, all marked deprecated.
 * The newer shape is keyed by a CredentialType and carries default and locked flags. The active
 * flag belongs to both shapes and is the only public field not deprecated. Each getter and setter
 * reads or writes a single field with no checks.
 */
package com.obledor.android.core.features.presenters.biometric.objects;

import com.obledor.android.core.features.constants.CredentialType;

import java.io.Serializable;
import java.util.ArrayList;

public class BiometricSettingsItem implements Serializable {
    @Deprecated
    public String id;
    @Deprecated
    public String name;
    @Deprecated
    public boolean enabled;
    public boolean active;
    @Deprecated
    public boolean registered;
    @Deprecated
    public ArrayList<String> scenarioList;

    /**
     * Only the four-argument constructor or setBiometricType assigns this; the other constructors
     * leave it null.
     */
    private CredentialType biometricType;
    /**
     * These two flags stay false unless the four-argument constructor or their setters assign
     * them.
     */
    private boolean isDefault;
    private boolean isLocked;

    @Deprecated
    public BiometricSettingsItem(){
        this.id = null;
        this.name = null;
        this.enabled = false;
        this.active = false;
        this.registered = false;
        this.scenarioList = null;
    }

    /**
     * This is the current constructor. It sets the newer fields and resets every deprecated field
     * to null or false, so getId, getName and getScenarioList return null until their setters are
     * called.
     */
    public BiometricSettingsItem(CredentialType biometricType, boolean active, boolean isDefault, boolean isLocked) {
        this.active = active;
        this.biometricType = biometricType;
        this.isDefault = isDefault;
        this.isLocked = isLocked;
        this.id = null;
        this.name = null;
        this.enabled = false;
        this.registered = false;
        this.scenarioList = null;
    }

    /**
     * This is the legacy constructor. The list reference is stored as passed, so later changes the
     * caller makes to that list show through getScenarioList.
     */
    @Deprecated
    public BiometricSettingsItem(String id, String name, boolean enabled, boolean active, boolean registered, ArrayList<String> scenarioList){
        this.id = id;
        this.name = name;
        this.enabled = enabled;
        this.active = active;
        this.registered = registered;
        this.scenarioList = scenarioList;
    }

    public CredentialType getBiometricType() {
        return biometricType;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<String> getScenarioList() {
        return scenarioList;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public boolean isRegistered() {
        return registered;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setBiometricType(CredentialType biometricType) {
        this.biometricType = biometricType;
    }

    public void setDefault(boolean aDefault) {
        this.isDefault = aDefault;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocked(boolean locked) {
        this.isLocked = locked;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRegistered(boolean registered) {
        this.registered = registered;
    }

    public void setScenarioList(ArrayList<String> scenarioList) {
        this.scenarioList = scenarioList;
    }
}
