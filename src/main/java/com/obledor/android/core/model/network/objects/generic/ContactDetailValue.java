/*
 * Models one detail value attached to a contact. It holds the value itself in labelValue, the
 * transaction label it belongs to (id, version and description), a parent value id with a parent
 * label triple, visibility and editable flags, a creation date string and a label type id, all
 * mapped to JSON keys by @SerializedName. A public no-argument constructor lets code start empty
 * and fill fields through setters, while the fifteen-argument constructor sets everything at once.
 * The LABEL_ID constants are static, so Gson does not write them to JSON and Java serialization
 * does not store them with instances. All instance fields are wrappers or Strings and may be null.
 */
package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContactDetailValue implements Serializable {
	/**
	 * These label ids are neither in order nor contiguous, so code must refer to them by name
	 * rather than by position or range.
	 */
	public static final int LABEL_ID_ENTITY_CODE = 4;
	public static final int LABEL_ID_ENTITY_NAME = 14;
	public static final int LABEL_ID_REFERENCE = 7;
	public static final int LABEL_ID_OPERTYPE = 8;
	public static final int LABEL_ID_AMOUNT = 9;
	public static final int LABEL_ID_CURRENCY = 10;
	public static final int LABEL_ID_ACCOUNT_NUMBER = 5;
	public static final int LABEL_ID_CARD_PAYMENT_ACCOUNT = 1;
	public static final int LABEL_ID_CARD_PAYMENT_AMOUNT = 2;
	public static final int LABEL_ID_DESCRIPTION = 25;
	public static final int LABEL_ID_PAYMENT_OPTION_CODE = 13;
	public static final int LABEL_ID_PAYMENT_OPTION_DESCRIPTION = 26;
	public static final int LABEL_ID_ORIGIN_ACCOUNT = 23;
	public static final int LABEL_ID_BENEFICIARY_ADDRESS = 20;
	public static final int LABEL_ID_BENEFICIARY_NAME = 3;
	public static final int LABEL_ID_EXPIRATION_DATE = 27;
	public static final int LABEL_ID_PERIODICITY = 28;
	/**
	 * This shares the value 2 with LABEL_ID_CARD_PAYMENT_AMOUNT. A switch cannot use both as case
	 * labels, because duplicate case labels do not compile, and mapping the number 2 back to a
	 * name cannot tell the two apart.
	 */
	public static final int LABEL_ID_DESTINATION_ACCOUNT = 2;
	/**
	 * Sits far outside the 1 to 28 range of the other ids, so an array indexed by these ids would
	 * need 1003 slots to hold it.
	 */
	public static final int LABEL_ID_EMAIL = 1002;

	/**
	 * Fixed serialization id; while it is unchanged, earlier serialized values still load after
	 * compatible edits, and changing it makes them fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 2005471849727651741L;
	@SerializedName("ContactId")
	private String contactId;

	@SerializedName("ContactDetailId")
	private Integer contactDetailId;

	@SerializedName("TransactionId")
	private Integer transactionId;

	@SerializedName("TransactionLabelId")
	private Integer transactionLabelId;

	@SerializedName("TransactionLabelVersionId")
	private Integer transactionLabelVersionId;

	@SerializedName("TransactionLabelDescription")
	private String transactionLabelDescription;

	@SerializedName("LabelValue")
	private String labelValue;

	@SerializedName("CustomerVisible")
	private Boolean customerVisible;

	/**
	 * The four parent fields mirror this value's own label id, version and description and add a
	 * parent value id. Nothing here requires them to be set together or to differ from the label
	 * fields.
	 */
	@SerializedName("ParentContactDetailValueId")
	private Integer parentContactDetailValueId;

	@SerializedName("ParentTransactionLabelId")
	private Integer parentTransactionLabelId;

	@SerializedName("ParentTransactionLabelVersionId")
	private Integer parentTransactionLabelVersionId;

	@SerializedName("ParentTransactionLabelDescription")
	private String parentTransactionLabelDescription;

	@SerializedName("CreationDate")
	private String creationDate;

	@SerializedName("IsEditable")
	private Boolean isEditable;

	@SerializedName("LabelTypeId")
	private Integer labelTypeId;

	/**
	 * Leaves every field null, so each getter returns null until Gson or a caller fills the
	 * fields.
	 */
	public ContactDetailValue() {
		super();
	}

	/**
	 * The parameter order matches the field order. Many neighbours are Integers, such as
	 * transactionId, transactionLabelId and transactionLabelVersionId, so a swap compiles without
	 * any warning.
	 */
	public ContactDetailValue(String contactId, Integer contactDetailId, Integer transactionId, Integer transactionLabelId,
			Integer transactionLabelVersionId, String transactionLabelDescription, String labelValue,
			Boolean customerVisible, Integer parentContactDetailValueId, Integer parentTransactionLabelId,
			Integer parentTransactionLabelVersionId, String parentTransactionLabelDescription, String creationDate,
			Boolean isEditable, Integer labelTypeId) {
		super();
		this.contactId = contactId;
		this.contactDetailId = contactDetailId;
		this.transactionId = transactionId;
		this.transactionLabelId = transactionLabelId;
		this.transactionLabelVersionId = transactionLabelVersionId;
		this.transactionLabelDescription = transactionLabelDescription;
		this.labelValue = labelValue;
		this.customerVisible = customerVisible;
		this.parentContactDetailValueId = parentContactDetailValueId;
		this.parentTransactionLabelId = parentTransactionLabelId;
		this.parentTransactionLabelVersionId = parentTransactionLabelVersionId;
		this.parentTransactionLabelDescription = parentTransactionLabelDescription;
		this.creationDate = creationDate;
		this.isEditable = isEditable;
		this.labelTypeId = labelTypeId;
	}

	/**
	 * Static accessor that returns the same constant for every instance; it does not depend on any
	 * field.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public Integer getContactDetailId() {
		return contactDetailId;
	}

	public String getContactId() {
		return contactId;
	}

	public String getCreationDate() {
		return creationDate;
	}

	public Boolean getCustomerVisible() {
		return customerVisible;
	}

	/**
	 * The getter and setter drop the field's "is" prefix, but the JSON key stays IsEditable
	 * because only the annotation decides it.
	 */
	public Boolean getEditable() {
		return isEditable;
	}

	public Integer getLabelTypeId() {
		return labelTypeId;
	}

	public String getLabelValue() {
		return labelValue;
	}

	public Integer getParentContactDetailValueId() {
		return parentContactDetailValueId;
	}

	public String getParentTransactionLabelDescription() {
		return parentTransactionLabelDescription;
	}

	public Integer getParentTransactionLabelId() {
		return parentTransactionLabelId;
	}

	public Integer getParentTransactionLabelVersionId() {
		return parentTransactionLabelVersionId;
	}

	public Integer getTransactionId() {
		return transactionId;
	}

	public String getTransactionLabelDescription() {
		return transactionLabelDescription;
	}

	public Integer getTransactionLabelId() {
		return transactionLabelId;
	}

	public Integer getTransactionLabelVersionId() {
		return transactionLabelVersionId;
	}

	public void setContactDetailId(Integer contactDetailId) {
		this.contactDetailId = contactDetailId;
	}

	public void setContactId(String contactId) {
		this.contactId = contactId;
	}

	public void setCreationDate(String creationDate) {
		this.creationDate = creationDate;
	}

	public void setCustomerVisible(Boolean customerVisible) {
		this.customerVisible = customerVisible;
	}

	public void setEditable(Boolean editable) {
		isEditable = editable;
	}

	public void setLabelTypeId(Integer labelTypeId) {
		this.labelTypeId = labelTypeId;
	}

	public void setLabelValue(String labelValue) {
		this.labelValue = labelValue;
	}

	public void setParentContactDetailValueId(Integer parentContactDetailValueId) {
		this.parentContactDetailValueId = parentContactDetailValueId;
	}

	public void setParentTransactionLabelDescription(String parentTransactionLabelDescription) {
		this.parentTransactionLabelDescription = parentTransactionLabelDescription;
	}

	public void setParentTransactionLabelId(Integer parentTransactionLabelId) {
		this.parentTransactionLabelId = parentTransactionLabelId;
	}

	public void setParentTransactionLabelVersionId(Integer parentTransactionLabelVersionId) {
		this.parentTransactionLabelVersionId = parentTransactionLabelVersionId;
	}

	public void setTransactionId(Integer transactionId) {
		this.transactionId = transactionId;
	}

	public void setTransactionLabelDescription(String transactionLabelDescription) {
		this.transactionLabelDescription = transactionLabelDescription;
	}

	public void setTransactionLabelId(Integer transactionLabelId) {
		this.transactionLabelId = transactionLabelId;
	}

	public void setTransactionLabelVersionId(Integer transactionLabelVersionId) {
		this.transactionLabelVersionId = transactionLabelVersionId;
	}

	@Override
	public String toString() {
		// Joins all fifteen instance fields; the static LABEL_ID constants and serialVersionUID
		// are left out.
		return "ContactDetailValue{contactId='" + contactId + "', contactDetailId=" + contactDetailId + ", transactionId="
				+ transactionId + ", transactionLabelId=" + transactionLabelId + ", transactionLabelVersionId="
				+ transactionLabelVersionId + ", transactionLabelDescription='" + transactionLabelDescription
				+ "', labelValue='" + labelValue + "', customerVisible=" + customerVisible
				+ ", parentContactDetailValueId=" + parentContactDetailValueId + ", parentTransactionLabelId="
				+ parentTransactionLabelId + ", parentTransactionLabelVersionId=" + parentTransactionLabelVersionId
				+ ", parentTransactionLabelDescription='" + parentTransactionLabelDescription + "', creationDate='"
				+ creationDate + "', isEditable=" + isEditable + ", labelTypeId=" + labelTypeId + "}";
	}

}
