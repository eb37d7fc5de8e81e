package com.obledor.android.core.model.output.loginWorkflow;

import com.obledor.android.core.model.network.objects.login.UserProfile;

import java.util.ArrayList;

/**
 * The profiles the user can choose from after login; travels as the JSON body of the login
 * workflow's profile selection screen.
 */
public class LoginSelectProfileOutput {

    private ArrayList<UserProfile> userProfiles;

    public LoginSelectProfileOutput(ArrayList<UserProfile> userProfiles) {
        this.userProfiles = userProfiles;
    }

    /**
     * Returns the list itself, not a copy.
     */
    public ArrayList<UserProfile> getUserProfiles() {
        return userProfiles;
    }

    @Override
    public String toString() {
        return "LoginSelectProfileOutput{" +
                "userProfiles=" + userProfiles +
                '}';
    }
}
