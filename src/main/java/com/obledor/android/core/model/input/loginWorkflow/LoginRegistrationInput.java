/*
 * Carries a single flag, resendOtpToken, for the registration step of the login workflow, on top
 * of whatever BaseInput holds. Its three constructors differ only in how much of BaseInput they
 * fill.
 */
package com.obledor.android.core.model.input.loginWorkflow;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class LoginRegistrationInput extends BaseInput {
    private boolean resendOtpToken;

    /**
     * Runs BaseInput's no-argument constructor, so only the flag is set here.
     */
    public LoginRegistrationInput(boolean resendOtpToken) {
        this.resendOtpToken = resendOtpToken;
    }

    /**
     * componentTag and extended properties are passed up as null.
     */
    public LoginRegistrationInput(HashMap<String, String> parameters, boolean resendOtpToken) {
        super(null, null, parameters);
        this.resendOtpToken = resendOtpToken;
    }

    /**
     * Passes all three BaseInput values through unchanged.
     */
    public LoginRegistrationInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> parameters, boolean resendOtpToken) {
        super(componentTag, extendedProperties, parameters);
        this.resendOtpToken = resendOtpToken;
    }

    public boolean isResendOtpToken() {
        return resendOtpToken;
    }

    public void setResendOtpToken(boolean resendOtpToken) {
        this.resendOtpToken = resendOtpToken;
    }
}
