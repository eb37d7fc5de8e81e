/*
 * Bundles the parts of an outgoing message, namely subject, body, an Integer message type and a
 * related message id, with the BaseInput values. Both constructors take these four fields in the
 * same order, the second adding custom headers. Each field also has its own getter and setter, so
 * an instance can be filled in or changed after construction.
 */
package com.obledor.android.core.model.input.messages;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class MessageSendInput extends BaseInput {

    private String subject;
    private String message;
    /**
     * Kept as a raw Integer; the code attaches no meaning or range to its values.
     */
    private Integer messageType;
    /**
     * Nothing here checks whether this is set, so null is stored as is.
     */
    private String relatedMessageId;

    /**
     * subject and message are both Strings and sit next to each other, so swapping them at a call
     * site still compiles.
     */
    public MessageSendInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String subject, String message, Integer messageType, String relatedMessageId) {
        super(componentTag, extendedProperties);
        this.subject = subject;
        this.message = message;
        this.messageType = messageType;
        this.relatedMessageId = relatedMessageId;
    }

    /**
     * Same field order as the first constructor, with customHeaders inserted before subject and
     * forwarded to BaseInput.
     */
    public MessageSendInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customHeaders, String subject, String message, Integer messageType, String relatedMessageId) {
        super(componentTag, extendedProperties, customHeaders);
        this.subject = subject;
        this.message = message;
        this.messageType = messageType;
        this.relatedMessageId = relatedMessageId;
    }

    public String getMessage() {
        return message;
    }

    public Integer getMessageType() {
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

    public void setMessageType(Integer messageType) {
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
        // Quotes the three String fields but not messageType, e.g. subject Hi, message Hello, type
        // 2 and no related id give MessageSendInput{subject='Hi', message='Hello', messageType=2,
        // relatedMessageId='null'}.
        return "MessageSendInput{" +
                "subject='" + subject + '\'' +
                ", message='" + message + '\'' +
                ", messageType=" + messageType +
                ", relatedMessageId='" + relatedMessageId + '\'' +
                '}';
    }
}
