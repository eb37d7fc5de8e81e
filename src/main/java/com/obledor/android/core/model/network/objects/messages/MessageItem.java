/*
 * Represents one message record as Gson maps it from JSON: a numeric type id, a type label, ids,
 * subject and body text, timestamps kept as raw strings, read, deleted and sent flags, and two
 * count fields. Every field is boxed or a reference, so keys missing from the JSON stay null, and
 * the class does no parsing or validation of its own. Unlike the other message classes here, it
 * does not implement Serializable.
 */
package com.obledor.android.core.model.network.objects.messages;

import com.google.gson.annotations.SerializedName;

public class MessageItem {
    /**
     * Three int constants with the values 1, 2 and 3; nothing in this class compares them with
     * messageTypeID, so any link between them is made by callers.
     */
    public static final int MESSAGE_TYPE_ALL = 1;
    public static final int MESSAGE_TYPE_COMPLAINS = 2;
    public static final int MESSAGE_TYPE_SALES = 3;

    @SerializedName("MessageTypeID")
    private Integer messageTypeID;
    @SerializedName("MessageType")
    private String messageType;
    @SerializedName("MessageID")
    private String messageID;
    /**
     * Declared as Object, so Gson fills it with whatever JSON shape arrives: a String for text, a
     * Double for any number, a map for an object, a list for an array, or null. Callers must check
     * the runtime type before casting.
     */
    @SerializedName("RelatedId")
    private Object relatedId;
    @SerializedName("Subject")
    private String subject;
    @SerializedName("ClientId")
    private String clientId;
    @SerializedName("Message")
    private String message;
    /**
     * CreationDate, ReadDate and Modified stay as the server's strings and are never parsed here,
     * so ordering or comparing them needs a conversion by the caller.
     */
    @SerializedName("CreationDate")
    private String creationDate;
    @SerializedName("ReadDate")
    private String readDate;
    @SerializedName("Modified")
    private String modified;
    /**
     * These boxed flags are null when their key is absent, and unboxing a null from getIsRead,
     * getIsDeleted or getIsSent throws a NullPointerException.
     */
    @SerializedName("IsRead")
    private Boolean isRead;
    @SerializedName("IsDeleted")
    private Boolean isDeleted;
    @SerializedName("IsSent")
    private Boolean isSent;
    /**
     * TotalCount and TotalNewCount are read for each item, so every parsed message carries its own
     * copy of whatever totals arrive with it.
     */
    @SerializedName("TotalCount")
    private Integer totalCount;
    @SerializedName("TotalNewCount")
    private Integer totalNewCount;

    /**
     * Sets all fifteen fields by position. Many neighbouring parameters share the String type,
     * such as the ids and dates, so swapped arguments still compile.
     */
    public MessageItem(Integer messageTypeID, String messageType, String messageID, Object relatedId, String subject, String clientId, String message, String creationDate, String readDate, String modified, Boolean isRead, Boolean isDeleted, Boolean isSent, Integer totalCount, Integer totalNewCount) {
        this.messageTypeID = messageTypeID;
        this.messageType = messageType;
        this.messageID = messageID;
        this.relatedId = relatedId;
        this.subject = subject;
        this.clientId = clientId;
        this.message = message;
        this.creationDate = creationDate;
        this.readDate = readDate;
        this.modified = modified;
        this.isRead = isRead;
        this.isDeleted = isDeleted;
        this.isSent = isSent;
        this.totalCount = totalCount;
        this.totalNewCount = totalNewCount;
    }

    public String getClientId() {
        return clientId;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public Boolean getIsDeleted() {
        return isDeleted;
    }

    /**
     * Returns the boxed value as it is, with no default for a missing flag.
     */
    public Boolean getIsRead() {
        return isRead;
    }

    public Boolean getIsSent() {
        return isSent;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageID() {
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

    public String getReadDate() {
        return readDate;
    }

    public Object getRelatedId() {
        return relatedId;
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

    public void setIsDeleted(Boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    /**
     * Only changes this object; nothing in this class sends the new state anywhere.
     */
    public void setIsRead(Boolean isRead) {
        this.isRead = isRead;
    }

    public void setIsSent(Boolean isSent) {
        this.isSent = isSent;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageID(String messageID) {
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

    public void setReadDate(String readDate) {
        this.readDate = readDate;
    }

    public void setRelatedId(Object relatedId) {
        this.relatedId = relatedId;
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

    /**
     * Includes the full message body and the client id, so long messages give long strings.
     */
    @Override
    public String toString() {
        return "MessageItem{" +
                "messageTypeID=" + messageTypeID +
                ", messageType='" + messageType + '\'' +
                ", messageID='" + messageID + '\'' +
                ", relatedId=" + relatedId +
                ", subject='" + subject + '\'' +
                ", clientId='" + clientId + '\'' +
                ", message='" + message + '\'' +
                ", creationDate='" + creationDate + '\'' +
                ", readDate='" + readDate + '\'' +
                ", modified='" + modified + '\'' +
                ", isRead=" + isRead +
                ", isDeleted=" + isDeleted +
                ", isSent=" + isSent +
                ", totalCount=" + totalCount +
                ", totalNewCount=" + totalNewCount +
                '}';
    }
}
