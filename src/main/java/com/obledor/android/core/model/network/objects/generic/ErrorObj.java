/*
 * Gson-mapped error description with code, description, message, type and a business-error flag.
 * The code and message can be changed after creation, while the description, type and flag are
 * fixed.
 */
package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Error block of a response ("Error"); the app also builds one itself for local failures.
 */
public class ErrorObj implements Serializable {

    /**
     * A fixed serial version keeps Java-serialized copies readable after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = 4514238722925317516L;

    @SerializedName("Code")
    private String code;

    @SerializedName("Description")
    private String description;

    @SerializedName("Message")
    private String message;

    @SerializedName("Type")
    private String type;

    /**
     * A primitive boolean, so when IsBusinessError is missing or null it stays false rather than
     * becoming null.
     */
    @SerializedName("IsBusinessError")
    private boolean businessError;

    /**
     * All five values are stored as given, and no field is checked.
     */
    public ErrorObj(String code, String description, String message, String type, boolean businessError) {
        this.code = code;
        this.description = description;
        this.message = message;
        this.type = type;
        this.businessError = businessError;
    }

    public String getCode() {
        return code;
    }

    /**
     * Lets the code be replaced after creation or parsing; the description is not updated with it.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getType() {
        return type;
    }

    public boolean isBusinessError() {
        return businessError;
    }

    @Override
    public String toString() {
        // Prints every field, quoting the text ones, so a missing message shows as 'null'.
        return "ErrorObj{" +
                "code='" + code + '\'' +
                ", description='" + description + '\'' +
                ", message='" + message + '\'' +
                ", type='" + type + '\'' +
                ", businessError=" + businessError +
                '}';
    }
}
