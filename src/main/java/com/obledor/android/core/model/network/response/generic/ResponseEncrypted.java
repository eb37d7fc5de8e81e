package com.obledor.android.core.model.network.response.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of an encrypted response: the encrypted text of the real JSON under "Data".
 */
public class ResponseEncrypted implements Serializable {

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape, and any change
     * to the class alters it.
     */
    @SerializedName("Data")
    private String data;

    public ResponseEncrypted(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
