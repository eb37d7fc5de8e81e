/*
 * Holds one customer product as Gson builds it from JSON, with each field bound to the capitalised
 * key in its @SerializedName annotation and exposed through plain getters and setters. Amounts
 * such as balance and fee stay as strings, and status and type stay as raw Integers, so callers do
 * any parsing or lookup. Instances sort by the order field through compareTo. The nested enum
 * turns numeric status codes into named states.
 */
package com.obledor.android.core.model.network.objects.products;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CustomerProduct implements Serializable, Comparable<CustomerProduct> {

    /**
     * Serialized instances stay readable only while this value is unchanged; changing it makes
     * objects written with the old value fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -3611985962696042030L;

    /**
     * Maps the numeric status codes 0 to 5 onto named states; the status field itself stays an
     * Integer, and this class never converts it.
     */
    public enum CoreProductStatus {
        INACTIVE(0),
        ACTIVE(1),
        NEW(2),
        SUSPENDED(3),
        DISABLED(4),
        CANCELED(5);

        private int mValue;

        CoreProductStatus(int status){
            mValue = status;
        }

        public int id() {
            return this.mValue;
        }

        /**
         * Scans the six constants in declaration order and returns the one whose code matches, so
         * fromId(3) returns SUSPENDED. A code outside 0 to 5, such as 7 or -1, falls back to
         * INACTIVE instead of throwing, so an unknown code looks the same as an inactive product.
         */
        public static CoreProductStatus fromId(int status) {
            for (CoreProductStatus value : values()) {
                if (value.id() == status) {
                    return value;
                }
            }
            return INACTIVE;
        }
    }

    @SerializedName("Name")
    private String name;
    @SerializedName("ProductName")
    private String productName;
    @SerializedName("ProductDisplayName")
    private String productDisplayName;
    @SerializedName("OriginalName")
    private String originalName;
    @SerializedName("Id")
    private String id;
    @SerializedName("InternalId")
    private String internalId;
    @SerializedName("Number")
    private String number;
    @SerializedName("DisplayNumber")
    private String displayNumber;
    @SerializedName("ExternalNumber")
    private String externalNumber;
    /**
     * This balance and the next one are kept as the raw strings from the payload, so arithmetic or
     * formatting needs parsing by the caller, who must handle null or non-numeric text.
     */
    @SerializedName("Balance")
    private String balance;
    /**
     * The annotation value must match the JSON key exactly as spelled, or Gson leaves this field
     * null.
     */
    @SerializedName("AvaibleBalance")
    private String avaibleBalance;
    @SerializedName("Currency")
    private String currency;
    @SerializedName("ServiceFee")
    private String serviceFee;
    @SerializedName("Type")
    private Integer type;
    /**
     * ProductOrder and Order are separate keys; only order feeds compareTo.
     */
    @SerializedName("ProductOrder")
    private Integer productOrder;
    /**
     * Boxed Booleans stay null when the key is missing, and unboxing such a null into a boolean
     * throws NullPointerException.
     */
    @SerializedName("IsDefault")
    private Boolean isDefault;
    @SerializedName("IsVisible")
    private Boolean isVisible;
    @SerializedName("RelatedAccount")
    private String relatedAccount;
    @SerializedName("Order")
    private Integer order;
    @SerializedName("BranchId")
    private String branchId;
    @SerializedName("Status")
    private Integer status;

    /**
     * Starts as an empty list, so it stays empty when Gson builds through the no-arg constructor
     * and the key is absent. The full constructor and the setter store whatever list they get,
     * null included.
     */
    @SerializedName("ExtendedProperties")
    private List<ExtendedPropertie> extendedProperties = new ArrayList<>();

    @SerializedName("CustomerName")
    private String customerName;

    /**
     * Because a no-arg constructor exists, Gson can create instances through it, so field
     * initializers such as the empty extendedProperties list run before the JSON values are
     * applied.
     */
    public CustomerProduct() {
        //empty constructor
    }

    /**
     * Many neighbouring parameters share the type String or Integer, so two swapped arguments
     * compile without error and quietly land in the wrong fields. The list is stored as passed,
     * not copied.
     */
    public CustomerProduct(String name, String productName, String productDisplayName, String originalName, String id,
                           String internalId, String number, String displayNumber, String externalNumber, String balance,
                           String avaibleBalance, String currency, String serviceFee, Integer type, Integer productOrder,
                           Boolean isDefault, Boolean isVisible, String relatedAccount, Integer order, String branchId,
                           Integer status, List<ExtendedPropertie> properties, String customerName) {
        this.name = name;
        this.productName = productName;
        this.productDisplayName = productDisplayName;
        this.originalName = originalName;
        this.id = id;
        this.internalId = internalId;
        this.number = number;
        this.displayNumber = displayNumber;
        this.externalNumber = externalNumber;
        this.balance = balance;
        this.avaibleBalance = avaibleBalance;
        this.currency = currency;
        this.serviceFee = serviceFee;
        this.type = type;
        this.productOrder = productOrder;
        this.isDefault = isDefault;
        this.isVisible = isVisible;
        this.relatedAccount = relatedAccount;
        this.order = order;
        this.branchId = branchId;
        this.status = status;
        this.extendedProperties = properties;
        this.customerName = customerName;
    }

    public String getAvaibleBalance() {
        return avaibleBalance;
    }

    public String getBalance() { return balance; }

    public String getBranchId() {
        return branchId;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCustomerName() {
        return customerName;
    }

    public Boolean getDefault() {
        return isDefault;
    }

    public String getDisplayNumber() {
        return displayNumber;
    }

    /**
     * Returns the stored list itself, so any change the caller makes to it changes this product's
     * properties.
     */
    public List<ExtendedPropertie> getExtendedProperties() {
        return extendedProperties;
    }

    public String getExternalNumber() {
        return externalNumber;
    }

    public String getId() {
        return id;
    }

    public String getInternalId() {
        return internalId;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public Integer getOrder() {
        return order;
    }

    public String getOriginalName() {
        return originalName;
    }

    public String getProductDisplayName() {
        return productDisplayName;
    }

    public String getProductName() {
        return productName;
    }

    public Integer getProductOrder() {
        return productOrder;
    }

    public String getRelatedAccount() {
        return relatedAccount;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getType() {
        return type;
    }

    public Boolean getVisible() {
        return isVisible;
    }

    public void setAvaibleBalance(String avaibleBalance) {
        this.avaibleBalance = avaibleBalance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDefault(Boolean aDefault) {
        isDefault = aDefault;
    }

    public void setDisplayNumber(String displayNumber) {
        this.displayNumber = displayNumber;
    }

    public void setExtendedProperties(List<ExtendedPropertie> extendedProperties) {
        this.extendedProperties = extendedProperties;
    }

    public void setExternalNumber(String externalNumber) {
        this.externalNumber = externalNumber;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInternalId(String internalId) {
        this.internalId = internalId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setOriginalName(String originalName) {
        this.originalName = originalName;
    }

    public void setProductDisplayName(String productDisplayName) {
        this.productDisplayName = productDisplayName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductOrder(Integer productOrder) {
        this.productOrder = productOrder;
    }

    public void setRelatedAccount(String relatedAccount) {
        this.relatedAccount = relatedAccount;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setVisible(Boolean visible) {
        isVisible = visible;
    }

    /**
     * Sorts by the order field alone, ascending: a product with order 1 comes before one with
     * order 3 because 1 compared to 3 is negative. Both order values must be non-null, or the call
     * throws NullPointerException. Equal values give 0, and no other field breaks the tie.
     */
    @Override
    public int compareTo(CustomerProduct o) {
        return this.order.compareTo(o.order);
    }

    /**
     * Prints every field in declaration order, quoting strings in single quotes and leaving
     * numbers and booleans unquoted; the properties list prints through its own toString.
     */
    @Override
    public String toString() {
        return "CustomerProduct{" +
                "name='" + name + '\'' +
                ", productName='" + productName + '\'' +
                ", productDisplayName='" + productDisplayName + '\'' +
                ", originalName='" + originalName + '\'' +
                ", id='" + id + '\'' +
                ", internalId='" + internalId + '\'' +
                ", number='" + number + '\'' +
                ", displayNumber='" + displayNumber + '\'' +
                ", externalNumber='" + externalNumber + '\'' +
                ", balance='" + balance + '\'' +
                ", avaibleBalance='" + avaibleBalance + '\'' +
                ", currency='" + currency + '\'' +
                ", serviceFee='" + serviceFee + '\'' +
                ", type=" + type +
                ", productOrder=" + productOrder +
                ", isDefault=" + isDefault +
                ", isVisible=" + isVisible +
                ", relatedAccount='" + relatedAccount + '\'' +
                ", order=" + order +
                ", branchId='" + branchId + '\'' +
                ", status=" + status +
                ", extendedProperties=" + extendedProperties +
                ", customerName='" + customerName + '\'' +
                '}';
    }
}
