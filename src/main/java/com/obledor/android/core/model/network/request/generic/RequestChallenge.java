/*
 * Pairs an authentication identifier with its AuthenticationData under the keys "AuthenticationId"
 * and "AuthenticationData" in one Gson-serialized request body, next to the inherited extended
 * properties.
 */
package com.obledor.android.core.model.network.request.generic;

import com.obledor.android.core.model.network.objects.generic.AuthenticationData;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.UUID;

public class RequestChallenge extends RequestObject {

    /**
     * Held as java.util.UUID; Gson's built-in UUID adapter writes it as the 36-character
     * hyphenated text that UUID.toString() produces, not as a nested object.
     */
    @SerializedName("AuthenticationId")
    private UUID authenticationId;
    /**
     * Serialized as a nested value under "AuthenticationData", shaped by whatever fields
     * AuthenticationData declares.
     */
    @SerializedName("AuthenticationData")
    private AuthenticationData authenticationData;

    public RequestChallenge(List<ExtendedPropertie> extendedPropertieList, UUID authenticationId, AuthenticationData authenticationData) {
        super(extendedPropertieList);
        this.authenticationId = authenticationId;
        this.authenticationData = authenticationData;
    }

    public AuthenticationData getAuthenticationData() {
        return authenticationData;
    }

    public UUID getAuthenticationId() {
        return authenticationId;
    }

    public void setAuthenticationData(AuthenticationData authenticationData) {
        this.authenticationData = authenticationData;
    }

    public void setAuthenticationId(UUID authenticationId) {
        this.authenticationId = authenticationId;
    }


    /**
     * Both values appear through their own toString methods; the inherited extended properties are
     * omitted.
     */
    @Override
    public String toString() {
        return "RequestChallenge{" +
                "authenticationId=" + authenticationId +
                ", authenticationData=" + authenticationData +
                '}';
    }
}
