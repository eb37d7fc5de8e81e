/*
 * Carries one log entry as a request body, which Gson maps to the capitalized keys Level, Message
 * and Exception.
 */
package com.obledor.android.core.model.network.objects.logger;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LogRequestIn implements Serializable {

    @SerializedName("Level")
    private String level;
    @SerializedName("Message")
    private String message;
    @SerializedName("Exception")
    private String exception;

    /**
     * There is no empty constructor, so Gson creates instances without running any constructor,
     * and fields absent from the JSON stay null.
     */
    public LogRequestIn(String level, String message, String exception) {
        this.level = level;
        this.message = message;
        this.exception = exception;
    }

    public String getException() {
        return exception;
    }

    public String getLevel() {
        return level;
    }

    public String getMessage() {
        return message;
    }

    public void setException(String exception) {
        this.exception = exception;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Each value is wrapped in single quotes, so a null field shows as 'null', which reads the
     * same as the literal string null.
     */
    @Override
    public String toString() {
        return "LogRequestIn{" +
                "level='" + level + '\'' +
                ", message='" + message + '\'' +
                ", exception='" + exception + '\'' +
                '}';
    }
}
