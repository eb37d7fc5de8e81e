/*
 * Gson-mapped single "Message" text from a response, with a setter so the text can be replaced
 * after parsing.
 */
package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of a response's "Messages" list, shown to the user after an operation.
 */
public class ApiMessages implements Serializable {

    /**
     * A fixed serial version keeps Java-serialized copies readable after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = -3385474628403617227L;

    @SerializedName("Message")
    private String message;

    public ApiMessages(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Overwrites the parsed text; nothing checks the new value for null.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "ApiMessages{" +
                "message='" + message + '\'' +
                '}';
    }
}
