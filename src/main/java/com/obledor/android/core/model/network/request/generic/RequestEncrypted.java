package com.obledor.android.core.model.network.request.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body sent in place of a request body that must travel encrypted: the encrypted text of the
 * original JSON under "Data".
 */
public class RequestEncrypted implements Serializable {

    /**
     * Doesn't extend RequestObject, so no extended properties travel beside the encrypted data.
     */
    @SerializedName("Data")
    private String data;

    /**
     * Takes text that is already encrypted; this class encrypts nothing itself.
     */
    public RequestEncrypted(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
