package com.obledor.android.ebankitdemo.objects.onBoarding;

import com.google.gson.annotations.SerializedName;

/**
 * Gson body of the minimal data step of onboarding: the client's name.
 */
public class NewClientName {

    /**
     * "ClientName" is the JSON key; the field name can change freely.
     */
    @SerializedName("ClientName")
    private String clientName;

    public NewClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getClientName() {
        return clientName;
    }
}
