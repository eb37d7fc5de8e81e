/*
 * Login workflow screens, each carrying a string value; fromValue maps a string back to its
 * screen.
 */
package com.obledor.android.core.features.constants;

public enum LoginWorkflowScreenType {
    START("Login_Start"),
    AUTHENTICATION("Login_Authentication"),
    REGISTRATION("Login_UserRegistration"),
    SECURITY_QUESTIONS("Login_SecurityQuestions"),
    CONSENTS("Login_Consents"),
    SELECT_PROFILE("Login_SelectProfile"),
    DASHBOARD("Login_Dashboard"),
    ERROR("Login_Error");

    LoginWorkflowScreenType(String value) {
        mValue = value;
    }

    private String mValue;

    public String getValue() {
        return mValue;
    }

    /**
     * The match is exact and case-sensitive, so null or any unknown text such as "login_start"
     * yields ERROR, never null.
     */
    public static LoginWorkflowScreenType fromValue(String value) {
        for (LoginWorkflowScreenType screen : values()) {
            if (screen.getValue().equals(value))
                return screen;
        }
        return ERROR;
    }
}
