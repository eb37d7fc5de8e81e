/*
 * Describes one authentication level: which credential types it accepts, its level number, whether
 * it is mandatory, and whether a further level follows and is mandatory. With the no-argument
 * constructor, the list is null, the level is 1 and all three flags are false. The full
 * constructor sets all five values at once.
 */
package com.obledor.android.core.model.output.loginWorkflow;

import com.obledor.android.core.features.constants.CredentialType;

import java.util.List;

public class LoginWorkflowCredentialType {

    private List<CredentialType> credentialTypes = null;
    /**
     * Starts at 1 only when the no-argument constructor is used; the full constructor and the
     * setter accept any int, including zero or negative values, without checks.
     */
    private int authenticationLevel = 1;
    private boolean isMandatory = false;
    private boolean hasNextAuthenticationLevel = false;
    private boolean isNextAuthenticationMandatory = false;

    public LoginWorkflowCredentialType(){

    }

    /**
     * The last three parameters are adjacent booleans, so passing them in the wrong order still
     * compiles and swaps their meanings; keep the order mandatory, has next level, next mandatory.
     */
    public LoginWorkflowCredentialType(List<CredentialType> credentialTypes, int authenticationLevel, boolean isMandatory,
                                       boolean hasNextAuthenticationLevel, boolean isNextAuthenticationMandatory){
        this.credentialTypes = credentialTypes;
        this.authenticationLevel = authenticationLevel;
        this.isMandatory = isMandatory;
        this.hasNextAuthenticationLevel = hasNextAuthenticationLevel;
        this.isNextAuthenticationMandatory = isNextAuthenticationMandatory;
    }

    public int getAuthenticationLevel() {
        return authenticationLevel;
    }

    /**
     * Returns the stored list reference itself, so changes made through it alter this object.
     */
    public List<CredentialType> getCredentialTypes() {
        return credentialTypes;
    }

    /**
     * Reports only whether another level exists; whether that level must be completed is reported
     * separately by isNextAuthenticationMandatory.
     */
    public boolean isHasNextAuthenticationLevel() {
        return hasNextAuthenticationLevel;
    }

    public boolean isMandatory() {
        return isMandatory;
    }

    public boolean isNextAuthenticationMandatory() {
        return isNextAuthenticationMandatory;
    }

    public void setAuthenticationLevel(int authenticationLevel) {
        this.authenticationLevel = authenticationLevel;
    }

    public void setCredentialTypes(List<CredentialType> credentialTypes) {
        this.credentialTypes = credentialTypes;
    }

    public void setHasNextAuthenticationLevel(boolean hasNextAuthenticationLevel) {
        this.hasNextAuthenticationLevel = hasNextAuthenticationLevel;
    }

    public void setMandatory(boolean mandatory) {
        isMandatory = mandatory;
    }

    public void setNextAuthenticationMandatory(boolean nextAuthenticationMandatory) {
        isNextAuthenticationMandatory = nextAuthenticationMandatory;
    }
}
