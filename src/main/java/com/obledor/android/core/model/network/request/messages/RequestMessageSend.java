/*
 * Carries the body of a send-message call: the constructor hands the extended properties to the
 * parent request and fills four fields, which Gson writes under the keys named in each annotation.
 * Setters can replace any field after construction, and whatever the fields hold when the object
 * is serialized is what is sent. toString only formats the same four values for logging.
 */
package com.obledor.android.core.model.network.request.messages;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestMessageSend extends RequestObject {

    @SerializedName("subject")
    private String subject;

    @SerializedName("message")
    private String message;

    /**
     * Primitive int, so this key can never be null in the body; the value is whatever the caller
     * passed, with no range check in this class.
     */
    @SerializedName("messageType")
    private int messageType;

    /**
     * May be null; whether a null field appears in the JSON at all depends on the Gson instance's
     * serializeNulls setting, not on this class.
     */
    @SerializedName("relatedMessageId")
    private String relatedMessageId;

    public RequestMessageSend(List<ExtendedPropertie> extendedProperties,
                              String subject,
                              String message,
                              int messageType,
                              String relatedMessageId) {
        super(extendedProperties);
        this.subject = subject;
        this.message = message;
        this.messageType = messageType;
        this.relatedMessageId = relatedMessageId;
    }

    public String getMessage() {
        return message;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getRelatedMessageId() {
        return relatedMessageId;
    }

    public String getSubject() {
        return subject;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setRelatedMessageId(String relatedMessageId) {
        this.relatedMessageId = relatedMessageId;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    @Override
    public String toString() {
        return "RequestMessageSend{" +
                "subject='" + subject + '\'' +
                ", message='" + message + '\'' +
                ", messageType=" + messageType +
                ", relatedMessageId='" + relatedMessageId + '\'' +
                '}';
    }
}
