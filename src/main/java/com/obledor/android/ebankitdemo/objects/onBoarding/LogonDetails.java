package com.obledor.android.ebankitdemo.objects.onBoarding;

import com.google.gson.annotations.SerializedName;

/**
 * Gson body of the credentials step of onboarding: the chosen user name and the encrypted password.
 */
public class LogonDetails {

    @SerializedName("UserName")
    private String userName;
    /**
     * Has no getter. Gson reads the field directly when the body is serialized.
     */
    @SerializedName("Password")
    private String password;

    public LogonDetails(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }

    public String getUserName() {
        return userName;
    }
}
