/*
 * Holds one bank product's display and identity data as a mutable, serializable value that can be
 * sorted, compared and printed. Three constructors fill different subsets of fields and leave the
 * rest at Java defaults, and setters can change any field afterwards. Sorting looks only at the
 * order field, while equality and hashing use every one of the sixteen fields. isActive turns the
 * textual status into a yes/no answer through CustomerProduct.CoreProductStatus.
 */
package com.obledor.android.ebankitdemo.components.productChooser;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class ProductInfo implements Serializable, Comparable<ProductInfo> {

    private String name;
    private String number;
    private String balance;
    private String availableBalance;
    /**
     * Only the seven-argument constructor sets this, so objects built with the longer constructors
     * keep null until setLogoResId is called.
     */
    private Integer logoResId;
    private boolean isDefault;
    private String currency;
    private Integer productType;
    private String externalNumber;
    private boolean isVisible;
    /**
     * Sort key for compareTo; it stays null after the seven-argument constructor unless setOrder
     * is called, and a null here makes sorting throw.
     */
    private Integer order;
    private String branchId;
    private String id;
    private String relatedAccount;
    /**
     * Starts as an empty list, so the seven-argument constructor leaves it empty rather than null.
     * The longer constructors replace it with the passed reference as is, including null.
     */
    private List<ExtendedPropertie> extendedProperties = new ArrayList<>();
    /**
     * Kept as text even though isActive reads it as an integer id.
     */
    private String productStatus;

    /**
     * Fills seven fields only: balance, externalNumber, order, branchId, id and relatedAccount
     * stay null, and isDefault and isVisible stay false.
     */
    public ProductInfo(String name, String number, String availableBalance, String currency, Integer productType, Integer logoResId, String productStatus) {
        this.name = name;
        this.number = number;
        this.availableBalance = availableBalance;
        this.currency = currency;
        this.productType = productType;
        this.logoResId = logoResId;
        this.productStatus = productStatus;
    }

    /**
     * isVisible arrives as a Boolean and is unboxed into the primitive field, so passing null
     * throws NullPointerException here.
     */
    public ProductInfo(String name, String number, String availableBalance, String balance, boolean isDefault, String currency, Integer productType, String externalNumber, Boolean isVisible, Integer order, String branchId, String id, String relatedAccount, List<ExtendedPropertie> extendedProperties, String productStatus) {
        this.name = name;
        this.number = number;
        this.availableBalance = availableBalance;
        this.balance = balance;
        this.isDefault = isDefault;
        this.currency = currency;
        this.productType = productType;
        this.externalNumber = externalNumber;
        this.isVisible = isVisible;
        this.order = order;
        this.branchId = branchId;
        this.id = id;
        this.relatedAccount = relatedAccount;
        this.extendedProperties = extendedProperties;
        this.productStatus = productStatus;
    }

    /**
     * Same as the fifteen-argument constructor without relatedAccount, which therefore stays null;
     * a null isVisible also throws on unboxing.
     */
    public ProductInfo(String name, String number, String availableBalance, String balance, boolean isDefault, String currency, Integer productType, String externalNumber, Boolean isVisible, Integer order, String branchId, String id, List<ExtendedPropertie> extendedProperties, String productStatus) {
        this.name = name;
        this.number = number;
        this.availableBalance = availableBalance;
        this.balance = balance;
        this.isDefault = isDefault;
        this.currency = currency;
        this.productType = productType;
        this.externalNumber = externalNumber;
        this.isVisible = isVisible;
        this.order = order;
        this.branchId = branchId;
        this.id = id;
        this.extendedProperties = extendedProperties;
        this.productStatus = productStatus;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Integer getProductType() {
        return productType;
    }

    public void setProductType(Integer productType) {
        this.productType = productType;
    }

    public String getExternalNumber() {
        return externalNumber;
    }

    public void setExternalNumber(String externalNumber) {
        this.externalNumber = externalNumber;
    }

    public String getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(String availableBalance) {
        this.availableBalance = availableBalance;
    }

    public Integer getLogoResId() {
        return logoResId;
    }

    public void setLogoResId(Integer logoResId) {
        this.logoResId = logoResId;
    }

    public boolean getVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRelatedAccount() {
        return relatedAccount;
    }

    public void setRelatedAccount(String relatedAccount) {
        this.relatedAccount = relatedAccount;
    }

    /**
     * Returns the stored list itself, so edits made through it change this object's equals and
     * hashCode results.
     */
    public List<ExtendedPropertie> getExtendedProperties() {
        return extendedProperties;
    }

    public void setExtendedProperties(List<ExtendedPropertie> extendedProperties) {
        this.extendedProperties = extendedProperties;
    }

    public String getProductStatus() {
        return productStatus;
    }

    public void setProductStatus(String productStatus) {
        this.productStatus = productStatus;
    }

    /**
     * Treats the product as active when its status parses to an integer whose CoreProductStatus is
     * ACTIVE or NEW.
     */
    public boolean isActive() {
        try {
            // Integer.parseInt throws NumberFormatException for null as well as for non-numeric
            // text. Example: "1" becomes 1, goes to fromId, and the result is true only if that
            // status is ACTIVE or NEW.
            return Arrays.asList(CustomerProduct.CoreProductStatus.ACTIVE, CustomerProduct.CoreProductStatus.NEW).contains(CustomerProduct.CoreProductStatus.fromId(Integer.parseInt(productStatus)));
        } catch (NumberFormatException e) {
            // A null, empty or non-numeric status such as "x" counts as not active instead of
            // failing.
            return false;
        }
    }

    @Override
    public String toString() {
        // Prints every field, including the extended properties list through that list's own
        // toString.
        return "ProductInfo{" +
                "name='" + name + '\'' +
                ", number='" + number + '\'' +
                ", availableBalance='" + availableBalance + '\'' +
                ", balance='" + balance + '\'' +
                ", logoResId=" + logoResId +
                ", isDefault=" + isDefault +
                ", currency='" + currency + '\'' +
                ", productType=" + productType +
                ", externalNumber='" + externalNumber + '\'' +
                ", isVisible=" + isVisible +
                ", order=" + order +
                ", branchId='" + branchId + '\'' +
                ", id='" + id + '\'' +
                ", relatedAccount='" + relatedAccount + '\'' +
                ", extendedProperties=" + extendedProperties +
                ", productStatus=" + productStatus +
                '}';
    }

    @Override
    public int compareTo(ProductInfo o) {
        // Compares only order, so both objects need a non-null order or Integer unboxing throws
        // NullPointerException. Two products with equal order compare as 0 even when equals is
        // false, so sorted sets or maps would treat them as duplicates.
        return order.compareTo(o.order);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProductInfo)) {
            return false;
        }
        ProductInfo that = (ProductInfo) o;
        // Both boolean flags are checked first, then every other field through Objects.equals,
        // which treats two nulls as equal.
        return isDefault() == that.isDefault() &&
                getVisible() == that.getVisible() &&
                Objects.equals(getName(), that.getName()) &&
                Objects.equals(getNumber(), that.getNumber()) &&
                Objects.equals(getAvailableBalance(), that.getAvailableBalance()) &&
                Objects.equals(getBalance(), that.getBalance()) &&
                Objects.equals(getLogoResId(), that.getLogoResId()) &&
                Objects.equals(getCurrency(), that.getCurrency()) &&
                Objects.equals(getProductType(), that.getProductType()) &&
                Objects.equals(getExternalNumber(), that.getExternalNumber()) &&
                Objects.equals(getOrder(), that.getOrder()) &&
                Objects.equals(getBranchId(), that.getBranchId()) &&
                Objects.equals(getId(), that.getId()) &&
                Objects.equals(getRelatedAccount(), that.getRelatedAccount()) &&
                Objects.equals(getExtendedProperties(), that.getExtendedProperties()) &&
                Objects.equals(getProductStatus(), that.getProductStatus());
    }

    @Override
    public int hashCode() {
        // Uses the same sixteen values as equals, keeping equal objects at equal hashes. Because
        // all fields are mutable, changing one after putting the object in a hash-based collection
        // leaves it under its old hash.
        return Objects.hash(getName(), getNumber(), getAvailableBalance(), getBalance(),
                getLogoResId(), isDefault(), getCurrency(), getProductType(), getExternalNumber(),
                getVisible(), getOrder(), getBranchId(), getId(), getRelatedAccount(),
                getExtendedProperties(), getProductStatus());
    }
}
