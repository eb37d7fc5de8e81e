/*
 * Holds the result of a registration step: a previous access code and two flags saying whether SMS
 * details or credentials need updating. Its only constructor takes all three values, and the
 * setters can change them afterwards.
 */
package com.obledor.android.core.model.output.loginWorkflow;

public class LoginRegistrationOutput {

    /**
     * These initial values never survive construction, because the constructor always overwrites
     * all three fields.
     */
    private String oldAccessCode = null;
    private boolean isSmsUpdateNeeded = false;
    private boolean isCredentialsUpdateNeeded = false;

    /**
     * There is no no-argument constructor, so every instance is created with explicit values for
     * all three fields.
     */
    public LoginRegistrationOutput(String oldAccessCode, boolean isSmsUpdateNeeded, boolean isCredentialsUpdateNeeded){
        this.oldAccessCode = oldAccessCode;
        this.isSmsUpdateNeeded = isSmsUpdateNeeded;
        this.isCredentialsUpdateNeeded = isCredentialsUpdateNeeded;
    }

    public String getOldAccessCode() {
        return oldAccessCode;
    }

    public boolean isCredentialsUpdateNeeded() {
        return isCredentialsUpdateNeeded;
    }

    public boolean isSmsUpdateNeeded() {
        return isSmsUpdateNeeded;
    }


    public void setCredentialsUpdateNeeded(boolean credentialsUpdateNeeded) {
        isCredentialsUpdateNeeded = credentialsUpdateNeeded;
    }

    public void setOldAccessCode(String oldAccessCode) {
        this.oldAccessCode = oldAccessCode;
    }

    public void setSmsUpdateNeeded(boolean smsUpdateNeeded) {
        isSmsUpdateNeeded = smsUpdateNeeded;
    }

    /**
     * Both flags are printed as true or false, and a null access code prints as 'null' inside the
     * quotes.
     */
    @Override
    public String toString() {
        return "LoginRegistrationOutput{" +
                "oldAccessCode='" + oldAccessCode + '\'' +
                ", isSmsUpdateNeeded=" + isSmsUpdateNeeded +
                ", isCredentialsUpdateNeeded=" + isCredentialsUpdateNeeded +
                '}';
    }
}
