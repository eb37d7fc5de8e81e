/*
 * Plain holder for a level, a message and exception text, all strings. The empty constructor lets
 * callers build an instance and fill it through setters. With no SerializedName annotations, Gson
 * would use the lowercase field names as JSON keys.
 */
package com.obledor.android.core.model.network.objects.log;

import java.io.Serializable;

public class Log implements Serializable {

    private String level;
    private String message;
    private String exception;

    public Log() {

    }

    public Log(String level, String message, String exception) {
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
}
