/*
 * Result object reporting whether biometric access is active for a given credential type, together
 * with a token, on top of the shared BaseOutput fields. Its only constructor relies on the
 * parent's no-argument constructor, so only these three values are filled at construction.
 */
package com.obledor.android.core.model.output.biometric;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.model.output.BaseOutput;

public class ChangeBiometricStatusOutput extends BaseOutput {

    /**
     * Primitive flag, so it cannot be null, unlike the object-typed token and credential type.
     */
    private boolean isActive;
    private String token;
    private CredentialType credentialType;

    public ChangeBiometricStatusOutput(boolean isActive, String token, CredentialType credentialType) {
        this.isActive = isActive;
        this.token = token;
        this.credentialType = credentialType;
    }

    public CredentialType getCredentialType() {
        return credentialType;
    }

    public String getToken() {
        return token;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setCredentialType(CredentialType credentialType) {
        this.credentialType = credentialType;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "ChangeBiometricStatusOutput{" +
                "isActive=" + isActive +
                ", token='" + token + '\'' +
                ", credentialType=" + credentialType +
                '}';
    }
}
