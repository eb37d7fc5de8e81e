/*
 * Pairs an authentication id with its authentication data as a Gson-mapped, Java-serializable
 * value object whose two fields are read and replaced only through plain getters and setters.
 */
package com.obledor.android.core.model.network.objects.devicesManagement;

import com.obledor.android.core.model.network.objects.generic.AuthenticationData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.UUID;

public class Credential implements Serializable {


    /**
     * The JSON keys are capitalized, so renaming a field is harmless, but changing an annotation
     * changes the wire format.
     */
    @SerializedName("AuthenticationId")
    private UUID authenticationId;

    @SerializedName("AuthenticationData")
    private AuthenticationData authenticationData;

    /**
     * Stores both arguments as given, with no null check or copy.
     */
    public Credential(UUID authenticationId, AuthenticationData authenticationData){

        this.authenticationId = authenticationId;
        this.authenticationData= authenticationData;
    }

    public AuthenticationData getAuthenticationData() {
        return this.authenticationData;
    }

    public UUID getAuthenticationId() {
        return this.authenticationId;
    }

    public void setAuthenticationData(AuthenticationData authenticationData) {
        this.authenticationData = authenticationData;
    }

    public void setAuthenticationId(UUID authenticationId) {
        this.authenticationId = authenticationId;
    }

    /**
     * Either field prints as null when unset.
     */
    @Override
    public String toString() {
        return "Credential{" +
                "authenticationId=" + authenticationId +
                ", authenticationData=" + authenticationData +
                '}';
    }
}
