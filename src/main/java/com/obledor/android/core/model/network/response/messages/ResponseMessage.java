/*
 * Holds the parsed reply for one message. ResponseObject carries the shared status fields, and
 * this class adds the "Result" object, which Gson fills field by field from the JSON keys named in
 * the SerializedName annotations. The nested ResponseMessagesResult holds the message itself plus
 * the two counters sent with it. Every value is a wrapper type or Object, so a key absent from the
 * JSON simply stays null.
 */
package com.obledor.android.core.model.network.response.messages;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Response envelope for a single message; the status fields (error, messages, success, metaInfo,
 * status) are held by ResponseObject and only the "Result" payload is added here.
 */
public class ResponseMessage extends ResponseObject {
	
	//<editor-fold desc="Expand Collapse">
	private static final long serialVersionUID = 3860669686989313982L;
	
	/**
	 * Gson matches this key case-sensitively, so the JSON must use "Result" exactly; the Java
	 * field name plays no part in the mapping.
	 */
	@SerializedName("Result")
	private ResponseMessagesResult result;
	
	/**
	 * Passes the five status values straight to ResponseObject and stores result as given, with no
	 * null check, so getResult() returns null when null was passed.
	 */
	public ResponseMessage(ErrorObj errors, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String status, ResponseMessagesResult result) {
		super(errors, messages, success, metaInfo, status);
		this.result = result;
	}

	public ResponseMessagesResult getResult() {
		return result;
	}

	public void setResult(ResponseMessagesResult result) {
		this.result = result;
	}

    /**
     * Prints only result, delegating to ResponseMessagesResult.toString(); the inherited status
     * fields are not included.
     */
    @Override
    public String toString() {
        return "ResponseMessage{" +
                "result=" + result +
                '}';
    }

    //</editor-fold>
	
	public class ResponseMessagesResult implements Serializable{
        //<editor-fold desc="Expand Collapse">
        
		private static final long serialVersionUID = 1223280674027195522L;
		
		/**
		 * MessageTypeID and MessageType arrive as separate keys, and nothing here checks that the
		 * number and the name agree.
		 */
		@SerializedName("MessageTypeID")
		private Integer messageTypeID;
		
		@SerializedName("MessageType")
		private String messageType;
		
		@SerializedName("MessageID")
		private Integer messageID;
		
		/**
		 * Typed Object, so Gson keeps whatever JSON value arrives: a string stays a String, a
		 * number such as 42 becomes the Double 42.0, an object becomes a map, and JSON null gives
		 * null; callers must check the runtime type before casting.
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
		 * CreationDate and Modified are kept as the raw strings from the JSON; no date parsing
		 * happens in this class.
		 */
		@SerializedName("CreationDate")
		private String creationDate;
		
		/**
		 * Like relatedId, typed Object, so its runtime type depends on the JSON value, and it is
		 * null while the key is absent or null.
		 */
		@SerializedName("ReadDate")
		private Object readDate;
		
		@SerializedName("Modified")
		private String modified;
		
		/**
		 * Boolean wrappers stay null when the key is missing; unboxing one directly, as in if
		 * (result.getIsRead()), then throws NullPointerException.
		 */
		@SerializedName("IsRead")
		private Boolean isRead;
		
		@SerializedName("IsDeleted")
		private Boolean isDeleted;
		
		@SerializedName("IsSent")
		private Boolean isSent;
		
		/**
		 * Both counters travel with this single message; nothing here derives them from other
		 * fields.
		 */
		@SerializedName("TotalCount")
		private Integer totalCount;
		
		@SerializedName("TotalNewCount")
		private Integer totalNewCount;
		
		/**
		 * Copies all fifteen values as given. Because this is an inner class, it can only be built
		 * from an enclosing ResponseMessage, e.g. response.new ResponseMessagesResult(...), and
		 * each instance keeps a reference to that response.
		 */
		public ResponseMessagesResult(Integer messageTypeID, String messageType, Integer messageID, Object relatedId, String subject, String clientId, String message, String creationDate, Object readDate, String modified, Boolean isRead, Boolean isDeleted, Boolean isSent, Integer totalCount, Integer totalNewCount) {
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

		public Boolean getIsRead() {
			return isRead;
		}

		public Boolean getIsSent() {
			return isSent;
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

		public Object getReadDate() {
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

		public void setIsRead(Boolean isRead) {
			this.isRead = isRead;
		}

		public void setIsSent(Boolean isSent) {
			this.isSent = isSent;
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

		public void setReadDate(Object readDate) {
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
         * Wraps String fields in single quotes and leaves the others bare, so a null subject
         * prints as subject='null' while a null readDate prints as readDate=null.
         */
        @Override
        public String toString() {
            return "ResponseMessagesResult{" +
                    "messageTypeID=" + messageTypeID +
                    ", messageType='" + messageType + '\'' +
                    ", messageID=" + messageID +
                    ", relatedId=" + relatedId +
                    ", subject='" + subject + '\'' +
                    ", clientId='" + clientId + '\'' +
                    ", message='" + message + '\'' +
                    ", creationDate='" + creationDate + '\'' +
                    ", readDate=" + readDate +
                    ", modified='" + modified + '\'' +
                    ", isRead=" + isRead +
                    ", isDeleted=" + isDeleted +
                    ", isSent=" + isSent +
                    ", totalCount=" + totalCount +
                    ", totalNewCount=" + totalNewCount +
                    '}';
        }
        //</editor-fold>
    }
}
