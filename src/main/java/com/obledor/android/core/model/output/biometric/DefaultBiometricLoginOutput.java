/*
 * Result object naming the credential type used for default biometric login, alongside the shared
 * BaseOutput fields. The full constructor forwards error, status, extended properties and headers
 * to the parent before storing the type; the one-argument form relies on the parent's no-argument
 * constructor and sets only the type.
 */
package com.obledor.android.core.model.output.biometric;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class DefaultBiometricLoginOutput extends BaseOutput {

    private CredentialType credentialType;

    public DefaultBiometricLoginOutput(CredentialType credentialType) {
        this.credentialType = credentialType;
    }

    public DefaultBiometricLoginOutput(ErrorObj error, String status, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, CredentialType credentialType) {
        super(error, status, extendedProperties, headers);
        this.credentialType = credentialType;
    }

    public CredentialType getCredentialType() {
        return credentialType;
    }

    public void setCredentialType(CredentialType credentialType) {
        this.credentialType = credentialType;
    }

    @Override
    public String toString() {
        // Only the credential type is printed; none of the inherited BaseOutput fields appear.
        return "DefaultBiometricLoginOutput{" +
                "credentialType=" + credentialType +
                '}';
    }
}
