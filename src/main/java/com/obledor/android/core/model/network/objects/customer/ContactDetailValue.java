/*
 * Represents one labelled value of a contact, read from JSON by Gson, where every key carries a
 * Field suffix that the Java names drop. Besides its own ids, label and value, each entry can
 * point to a parent entry through the Parent fields. The static lookup finds an entry by id within
 * a list, so a parent can be resolved by passing getParentContactDetailValueId() back into it. All
 * fields are boxed, so keys missing from the JSON leave nulls rather than zeros or false.
 */
package com.obledor.android.core.model.network.objects.customer;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ContactDetailValue implements Serializable {

    /**
     * Serialized instances deserialize only while this number matches; altering it makes earlier
     * serialized data unreadable.
     */
    private static final long serialVersionUID = 2745528397043076916L;

    /**
     * The key ends in Field while the Java name does not. Renaming the field leaves JSON mapping
     * intact, but changing the SerializedName string stops Gson from filling it.
     */
    @SerializedName("ContactDetailValueIdField")
    private Integer contactDetailValueId;
    @SerializedName("TransactionIdField")
    private Integer transactionId;
    @SerializedName("TransactionLabelIdField")
    private Integer transactionLabelId;
    @SerializedName("TransactionLabelVersionIdField")
    private Integer transactionLabelVersionId;
    @SerializedName("TransactionLabelDescriptionField")
    private String transactionLabelDescription;
    @SerializedName("LabelValueField")
    private String labelValue;
    /**
     * Boxed Boolean: absent in the JSON means null, which differs from false and must be checked
     * before unboxing.
     */
    @SerializedName("CustomerVisibleField")
    private Boolean customerVisible;
    /**
     * Together with the next three fields, this refers to another entry by its ids and label
     * description. All four are null when the JSON has no parent keys, and a null id here matches
     * nothing in getInfoFromContactDetailValues.
     */
    @SerializedName("ParentContactDetailValueIdField")
    private Integer parentContactDetailValueId;
    @SerializedName("ParentTransactionLabelIdField")
    private Integer parentTransactionLabelId;
    @SerializedName("ParentTransactionLabelVersionIdField")
    private Integer parentTransactionLabelVersionId;
    @SerializedName("ParentTransactionLabelDescriptionField")
    private String parentTransactionLabelDescription;
    /**
     * Kept as the raw string from the JSON; no date parsing happens here, so any format rules
     * belong to the callers.
     */
    @SerializedName("CreationDateField")
    private String creationDate;
    @SerializedName("LabelTypeIdField")
    private Integer labelTypeId;
    /**
     * Named isEditable, but its accessors are getEditable and setEditable; it maps from the key
     * IsEditableField.
     */
    @SerializedName("IsEditableField")
    private Boolean isEditable;

    public ContactDetailValue(Integer contactDetailValueId, Integer transactionId, Integer transactionLabelId, Integer transactionLabelVersionId, String transactionLabelDescription, String labelValue, Boolean customerVisible, Integer parentContactDetailValueId, Integer parentTransactionLabelId, Integer parentTransactionLabelVersionId, String parentTransactionLabelDescription, String creationDate, Integer labelTypeId, Boolean isEditable) {
        this.contactDetailValueId = contactDetailValueId;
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
        this.labelTypeId = labelTypeId;
        this.isEditable = isEditable;
    }

    /**
     * Scans the list in order and returns the first entry whose id equals the argument, or null if
     * none does, including for an empty list. Integer.equals compares values, so ids above 127
     * still match where == on boxed Integers might not. With ids [5, 7, 7] and argument 7, the
     * entry at index 1 is returned. Each element needs a non-null id, since equals is called on
     * it. A null argument matches nothing, and a null list throws NullPointerException.
     */
    public static ContactDetailValue getInfoFromContactDetailValues(List<ContactDetailValue> contactDetailValues, Integer contactDetailValueId) {
        for (ContactDetailValue cdv : contactDetailValues) {
            if (cdv.getContactDetailValueId().equals(contactDetailValueId)) {
                return cdv;
            }
        }

        return null;
    }

    public Integer getContactDetailValueId() {
        return contactDetailValueId;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public Boolean getCustomerVisible() {
        return customerVisible;
    }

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

    public void setContactDetailValueId(Integer contactDetailValueId) {
        this.contactDetailValueId = contactDetailValueId;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setCustomerVisible(Boolean customerVisible) {
        this.customerVisible = customerVisible;
    }

    /**
     * The parameter name differs from the field, so the assignment needs no this prefix.
     */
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

    /**
     * Prints all fourteen fields in declaration order, quoting the String ones, so a null label
     * value shows as labelValue='null'.
     */
    @Override
    public String toString() {
        return "ContactDetailValue{" +
                "contactDetailValueId=" + contactDetailValueId +
                ", transactionId=" + transactionId +
                ", transactionLabelId=" + transactionLabelId +
                ", transactionLabelVersionId=" + transactionLabelVersionId +
                ", transactionLabelDescription='" + transactionLabelDescription + '\'' +
                ", labelValue='" + labelValue + '\'' +
                ", customerVisible=" + customerVisible +
                ", parentContactDetailValueId=" + parentContactDetailValueId +
                ", parentTransactionLabelId=" + parentTransactionLabelId +
                ", parentTransactionLabelVersionId=" + parentTransactionLabelVersionId +
                ", parentTransactionLabelDescription='" + parentTransactionLabelDescription + '\'' +
                ", creationDate='" + creationDate + '\'' +
                ", labelTypeId=" + labelTypeId +
                ", isEditable=" + isEditable +
                '}';
    }

}
