/*
 * Represents one entry of a GroupObj product list, with type, position, description, total,
 * currency and two flags mapped to JSON keys. It can be built field by field or from a Value,
 * whose amount becomes the total while the position is supplied separately by the caller.
 */
package com.obledor.android.core.model.network.objects.valteTec;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class Product {
    @SerializedName("Type")
    private Integer type;

    @SerializedName("Index")
    private Integer index;

    @SerializedName("Description")
    private String description;

    @SerializedName("Total")
    private BigDecimal total;

    @SerializedName("Currency")
    private String currency;

    @SerializedName("IsBalance")
    private Boolean isBalance;

    @SerializedName("IsPositive")
    private Boolean isPositive;

    /**
     * Takes every field directly and checks none of them, so because all types are boxed, any of
     * them may be null.
     */
    public Product(Integer type, Integer index, String description, BigDecimal total, String currency, Boolean isBalance, Boolean isPositive) {
        this.type = type;
        this.index = index;
        this.description = description;
        this.total = total;
        this.currency = currency;
        this.isBalance = isBalance;
        this.isPositive = isPositive;
    }

    /**
     * Copies type, description, currency and both flags from the Value, takes its value as the
     * total, and uses the caller's index instead of anything held in the Value; fields such as
     * percentage, indexKey or messages are not carried over. A null value argument throws
     * NullPointerException on the first getter call.
     */
    public Product(Value value, Integer index) {
        this.type = value.getType();
        this.index = index;
        this.description = value.getDescription();
        this.total = value.getValue();
        this.currency = value.getCurrency();
        this.isBalance = value.getIsBalance();
        this.isPositive = value.getIsPositive();
    }

    public String getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    public Integer getIndex() {
        return index;
    }

    public Boolean getIsBalance() {
        return isBalance;
    }

    public Boolean getIsPositive() {
        return isPositive;
    }

    public BigDecimal getTotal() {
        return total;
    }

    public Integer getType() {
        return type;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    /**
     * The parameter name differs from the field, so the assignment needs no this prefix.
     */
    public void setIsBalance(Boolean balance) {
        isBalance = balance;
    }

    public void setIsPositive(Boolean positive) {
        isPositive = positive;
    }

    public void setTotal(BigDecimal total) {
        this.total = total;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "Product{" +
                "type=" + type +
                ", index=" + index +
                ", description='" + description + '\'' +
                ", total=" + total +
                ", currency='" + currency + '\'' +
                ", isBalance=" + isBalance +
                ", isPositive=" + isPositive +
                '}';
    }
}
