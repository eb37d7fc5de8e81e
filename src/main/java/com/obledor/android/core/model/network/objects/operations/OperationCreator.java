/*
 * Pairs a user id with an alias value under the JSON keys "UserId" and "AliasValue". Both are
 * plain strings, set by the constructor or setters and read back unchanged, with no validation.
 */
package com.obledor.android.core.model.network.objects.operations;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OperationCreator implements Serializable {

    @SerializedName("UserId")
    private String userId;
    @SerializedName("AliasValue")
    private String aliasValue;

    public OperationCreator(String userId, String aliasValue) {
        this.userId = userId;
        this.aliasValue = aliasValue;
    }

    public String getAliasValue() {
        return aliasValue;
    }

    public String getUserId() {
        return userId;
    }

    public void setAliasValue(String aliasValue) {
        this.aliasValue = aliasValue;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Quotes both values, so userId "u1" with no alias prints OperationCreator{userId='u1',
        // aliasValue='null'}.
        return "OperationCreator{" +
                "userId='" + userId + '\'' +
                ", aliasValue='" + aliasValue + '\'' +
                '}';
    }
}
