/*
 * Carries one account holder's id and name. Gson maps them from the JSON keys "HolderId" and
 * "Name" named in @SerializedName, and both are stored as given with no checks.
 */
package com.obledor.android.core.model.network.objects.accounts;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountHolder implements Serializable {


    /**
     * Java serialization compares this id when reading a stored instance; changing it makes
     * earlier serialized copies unreadable.
     */
    private static final long serialVersionUID = -1714574377668542880L;

    @SerializedName("HolderId")
    private String holderId;

    public String getHolderId() {
        return holderId;
    }

    public void setHolderId(String holderId) {
        this.holderId = holderId;
    }


    @SerializedName("Name")
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public AccountHolder(String holderId, String name) {
        this.holderId = holderId;
        this.name = name;
    }

    @Override
    public String toString() {
        return "AccountHolder{" +
                "holderId='" + holderId + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
