/*
 * Holds one labelled entry of a cart transaction item: a UUID under the same CartTransactionItemId
 * key that CartTransactionItem uses for its own id, a contact detail value id, a label value and
 * description, a visibility flag and a label type id. All six fields are bound to JSON keys for
 * Gson, and the class is Java-serializable. Instances appear as the elements of
 * CartTransactionItem's values list, and because UUID.equals compares by value, an entry can be
 * matched to an item by comparing the two ids.
 */
package com.obledor.android.core.model.network.objects.cart;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.UUID;

public class CartTransactionItemValues implements Serializable {

    /**
     * Gson reads this id with UUID.fromString, so an unparsable string fails the parse of the
     * whole enclosing item.
     */
    @SerializedName("CartTransactionItemId")
    private UUID cartTransactionItemId;
    @SerializedName("ContactDetailValueId")
    private Integer contactDetailValueId;
    @SerializedName("LabelValue")
    private String labelValue;
    @SerializedName("TransactionLabelDescription")
    private String transactionLabelDescription;
    /**
     * This flag is null when the key is absent. Boolean.TRUE.equals(getCustomerVisible()) treats a
     * missing value as false, while unboxing it directly throws NullPointerException.
     */
    @SerializedName("CustomerVisible")
    private Boolean customerVisible;
    @SerializedName("LabelTypeId")
    private Integer labelTypeId;

    /**
     * Sets all six fields, labelTypeId included, without any checks.
     */
    public CartTransactionItemValues(UUID cartTransactionItemId, Integer contactDetailValueId, String labelValue, String transactionLabelDescription, Boolean customerVisible, Integer labelTypeId) {
        this.cartTransactionItemId = cartTransactionItemId;
        this.contactDetailValueId = contactDetailValueId;
        this.labelValue = labelValue;
        this.transactionLabelDescription = transactionLabelDescription;
        this.customerVisible = customerVisible;
        this.labelTypeId = labelTypeId;
    }

    public UUID getCartTransactionItemId() {
        return cartTransactionItemId;
    }

    public Integer getContactDetailValueId() {
        return contactDetailValueId;
    }

    public Boolean getCustomerVisible() {
        return customerVisible;
    }

    public String getLabelValue() {
        return labelValue;
    }

    public String getTransactionLabelDescription() {
        return transactionLabelDescription;
    }

    public void setCartTransactionItemId(UUID cartTransactionItemId) {
        this.cartTransactionItemId = cartTransactionItemId;
    }

    public void setContactDetailValueId(Integer contactDetailValueId) {
        this.contactDetailValueId = contactDetailValueId;
    }

    public void setCustomerVisible(Boolean customerVisible) {
        this.customerVisible = customerVisible;
    }

    public void setLabelValue(String labelValue) {
        this.labelValue = labelValue;
    }

    public void setTransactionLabelDescription(String transactionLabelDescription) {
        this.transactionLabelDescription = transactionLabelDescription;
    }

    /**
     * Includes labelTypeId with the other fields. Strings are quoted, while the numbers, the flag
     * and the UUID print bare, and null values print as null.
     */
    @Override
    public String toString() {
        return "CartTransactionItemValues{" +
                "cartTransactionItemId=" + cartTransactionItemId +
                ", contactDetailValueId=" + contactDetailValueId +
                ", labelValue='" + labelValue + '\'' +
                ", transactionLabelDescription='" + transactionLabelDescription + '\'' +
                ", customerVisible=" + customerVisible +
                ", labelTypeId=" + labelTypeId +
                '}';
    }
}
