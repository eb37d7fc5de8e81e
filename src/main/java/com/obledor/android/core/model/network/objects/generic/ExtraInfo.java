package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One key and value entry of a response's timing data ("ExtraInfo" of MetaInfoObj).
 */
public class ExtraInfo implements Serializable {

    @SerializedName("Key")
    private String key;

    /**
     * The value stays text even when it holds a number; nothing here parses it.
     */
    @SerializedName("Value")
    private String value;

    public ExtraInfo(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Both entries print quoted, so a null shows as 'null'.
     */
    @Override
    public String toString() {
        return "ExtraInfo{" +
                "key='" + key + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
