/*
 * Flattens the nested result of a single-message response into a BaseOutput subtype with one field
 * per result property, each with a plain getter and setter. Values are read from the response
 * once, in the constructor, and the setters let callers overwrite them afterwards.
 */
package com.obledor.android.core.model.output.messages;

import com.obledor.android.core.model.network.response.messages.ResponseMessage;
import com.obledor.android.core.model.output.BaseOutput;

public class MessageDetailsOutput extends BaseOutput {

    private Integer messageTypeID;
    private String messageType;
    private Integer messageID;
    /**
     * relatedId and readDate are typed Object, so callers must check the runtime type before using
     * them.
     */
    private Object relatedId;
    private String subject;
    private String clientId;
    private String message;
    private String creationDate;
    private Object readDate;
    private String modified;
    /**
     * The is-prefixed Boolean fields are reached through getRead, getDeleted and getSent and the
     * matching setters, which drop the is prefix.
     */
    private Boolean isRead;
    private Boolean isDeleted;
    private Boolean isSent;
    /**
     * totalCount and totalNewCount are copied from the single-message result as given; this class
     * does not compute them.
     */
    private Integer totalCount;
    private Integer totalNewCount;

    /**
     * Unlike the list outputs, this constructor does not check the result for null, so a response
     * without one throws NullPointerException at the first getter call. There is no super call, so
     * the base fields come from BaseOutput's no-argument constructor.
     */
    public MessageDetailsOutput(ResponseMessage response) {
        ResponseMessage.ResponseMessagesResult result = response.getResult();
        this.messageTypeID = result.getMessageTypeID();
        this.messageType = result.getMessageType();
        this.messageID = result.getMessageID();
        this.relatedId = result.getRelatedId();
        this.subject = result.getSubject();
        this.clientId = result.getClientId();
        this.message = result.getMessage();
        this.creationDate = result.getCreationDate();
        this.readDate = result.getReadDate();
        this.modified = result.getModified();
        this.isRead = result.getIsRead();
        this.isDeleted = result.getIsDeleted();
        this.isSent = result.getIsSent();
        this.totalCount = result.getTotalCount();
        this.totalNewCount = result.getTotalNewCount();
    }

    public String getClientId() {
        return clientId;
    }

    public String getCreationDate() {
        return creationDate;
    }

    /**
     * Returns the boxed value as stored, so it may be null when the response left out the flag,
     * and unboxing it directly in a condition would then throw.
     */
    public Boolean getDeleted() {
        return isDeleted;
    }

    public String getMessage() {
        return message;
    }

    public Integer getMessageID() {
        return messageID;
    }

    public String getMessageType() {
        return messageType;
    }

    public Integer getMessageTypeID() {
        return messageTypeID;
    }

    public String getModified() {
        return modified;
    }

    public Boolean getRead() {
        return isRead;
    }

    public Object getReadDate() {
        return readDate;
    }

    public Object getRelatedId() {
        return relatedId;
    }

    public Boolean getSent() {
        return isSent;
    }

    public String getSubject() {
        return subject;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public Integer getTotalNewCount() {
        return totalNewCount;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setDeleted(Boolean deleted) {
        // Assigns to the field isDeleted; the parameter has a different name, so no this qualifier
        // is needed.
        isDeleted = deleted;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageID(Integer messageID) {
        this.messageID = messageID;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setMessageTypeID(Integer messageTypeID) {
        this.messageTypeID = messageTypeID;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public void setRead(Boolean read) {
        isRead = read;
    }

    public void setReadDate(Object readDate) {
        this.readDate = readDate;
    }

    public void setRelatedId(Object relatedId) {
        this.relatedId = relatedId;
    }

    public void setSent(Boolean sent) {
        isSent = sent;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalNewCount(Integer totalNewCount) {
        this.totalNewCount = totalNewCount;
    }
}
