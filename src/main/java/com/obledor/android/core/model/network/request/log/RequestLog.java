/*
 * Copies the level, message and exception text from a Log into fields that Gson serializes for
 * sending.
 */
package com.obledor.android.core.model.network.request.log;

import com.obledor.android.core.model.network.objects.log.Log;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

public class RequestLog extends RequestObject {

    @SerializedName("Level")
    private String level;

    @SerializedName("Message")
    private String message;

    @SerializedName("Exception")
    private String exception;

    /**
     * Calls RequestObject's no-argument constructor implicitly, so no extended properties are
     * passed; a null log throws NullPointerException.
     */
    public RequestLog(Log log) {
        this.level = log.getLevel();
        this.message = log.getMessage();
        this.exception = log.getException();
    }


}
