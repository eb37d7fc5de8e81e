/*
 * Describes one amount entry read from JSON by Gson: the amount and its currency, a percentage
 * with a round-up flag, descriptive codes, an account number and group, and server messages. Two
 * further percentage fields carry no annotation and no constructor argument, so only their setters
 * fill them. getPercentage is the only accessor with logic: it turns a missing percentage into
 * zero and keeps that zero. The class is Serializable, and Product can copy part of it into a list
 * entry.
 */
package com.obledor.android.core.model.network.objects.valteTec;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class Value implements Serializable {

    @SerializedName("Percentage")
    private BigDecimal percentage;

    /**
     * A primitive boolean, so it is false when never set, unlike the boxed flags below that stay
     * null.
     */
    @SerializedName("PercentageRoundUp")
    private boolean percentageRoundUp;

    @SerializedName("Value")
    private BigDecimal value;

    @SerializedName("Currency")
    private String currency;

    @SerializedName("IsBalance")
    private Boolean isBalance;

    @SerializedName("Description")
    private String description;

    @SerializedName("IndexKey")
    private String indexKey;

    @SerializedName("BalanceType")
    private String balanceType;

    @SerializedName("TTRConsult")
    private String tTRConsult;

    /**
     * Named with a leading underscore because class is a reserved word in Java, and the accessors
     * keep that spelling.
     */
    @SerializedName("Class")
    private String _class;

    /**
     * The capitalised field name does not affect JSON, since the annotation fixes the key, and the
     * accessors use the usual getAccountNumber and setAccountNumber names.
     */
    @SerializedName("AccountNumber")
    private String AccountNumber;

    @SerializedName("TypeCode")
    private String typeCode;

    @SerializedName("Type")
    private Integer type;

    @SerializedName("IsPositive")
    private Boolean isPositive;

    /**
     * The constructor overwrites this empty default with the list it receives, which may be null.
     */
    @SerializedName("Messages")
    private List<String> messages = new ArrayList<>();

    /**
     * Unlike the other keys, this JSON key starts with a lowercase letter, and Gson matches keys
     * by exact spelling.
     */
    @SerializedName("accountGroup")
    private String accountGroup;

    /**
     * Neither this field nor the next has a SerializedName annotation, and no constructor
     * parameter sets them, so they stay null until their setters are called.
     */
    private BigDecimal totalValuePercentageFromGroup;
    private BigDecimal totalValuePercentageFromParent;


    /**
     * Sets every annotated field except accountGroup and AccountNumber, which stay null until set
     * separately; percentage may be null here and becomes zero only when getPercentage is read.
     */
    public Value(BigDecimal percentage, boolean percentageRoundUp, BigDecimal value, String currency,
                 Boolean isBalance, String description, String indexKey, String balanceType, String tTRConsult,
                 String _class, String typeCode, Integer type, Boolean isPositive, List<String> messages) {
        this.percentage = percentage;
        this.percentageRoundUp = percentageRoundUp;
        this.value = value;
        this.currency = currency;
        this.isBalance = isBalance;
        this.description = description;
        this.indexKey = indexKey;
        this.balanceType = balanceType;
        this.tTRConsult = tTRConsult;
        this._class = _class;
        this.typeCode = typeCode;
        this.type = type;
        this.isPositive = isPositive;
        this.messages = messages;
    }

    public String getAccountGroup() {
        return accountGroup;
    }

    public String getAccountNumber() {
        return AccountNumber;
    }

    public String getBalanceType() {
        return balanceType;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    public String getIndexKey() {
        return indexKey;
    }

    public Boolean getIsBalance() {
        return isBalance;
    }

    public Boolean getIsPositive() {
        return isPositive;
    }

    public List<String> getMessages() {
        return messages;
    }

    /**
     * Replaces a null percentage with BigDecimal.ZERO and stores it, so later reads and toString
     * see 0 instead of null; for example, a Value built with a null percentage prints
     * percentage=null until this getter is first called, then percentage=0.
     */
    public BigDecimal getPercentage() {
        if (percentage == null) {
            percentage = BigDecimal.ZERO;
        }
        return percentage;
    }

    public BigDecimal getTotalValuePercentageFromGroup() {
        return totalValuePercentageFromGroup;
    }

    public BigDecimal getTotalValuePercentageFromParent() {
        return totalValuePercentageFromParent;
    }

    public Integer getType() {
        return type;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public BigDecimal getValue() {
        return value;
    }

    public String get_class() {
        return _class;
    }

    public String gettTRConsult() {
        return tTRConsult;
    }

    /**
     * Only reports the flag; nothing in this class applies any rounding.
     */
    public boolean isPercentageRoundUp() {
        return percentageRoundUp;
    }

    public void setAccountGroup(String accountGroup) {
        this.accountGroup = accountGroup;
    }

    public void setAccountNumber(String accountNumber) {
        AccountNumber = accountNumber;
    }

    public void setBalanceType(String balanceType) {
        this.balanceType = balanceType;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIndexKey(String indexKey) {
        this.indexKey = indexKey;
    }

    public void setIsBalance(Boolean balance) {
        isBalance = balance;
    }

    public void setIsPositive(Boolean positive) {
        isPositive = positive;
    }

    public void setMessages(List<String> messages) {
        this.messages = messages;
    }

    public void setPercentage(BigDecimal percentage) {
        this.percentage = percentage;
    }

    public void setPercentageRoundUp(boolean percentageRoundUp) {
        this.percentageRoundUp = percentageRoundUp;
    }

    public void setTotalValuePercentageFromGroup(BigDecimal totalValuePercentageFromGroup) {
        this.totalValuePercentageFromGroup = totalValuePercentageFromGroup;
    }

    public void setTotalValuePercentageFromParent(BigDecimal totalValuePercentageFromParent) {
        this.totalValuePercentageFromParent = totalValuePercentageFromParent;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public void setValue(BigDecimal value) {
        this.value = value;
    }

    public void set_class(String _class) {
        this._class = _class;
    }

    public void settTRConsult(String tTRConsult) {
        this.tTRConsult = tTRConsult;
    }

    /**
     * Reads the percentage field directly rather than through getPercentage, so it neither
     * triggers the null-to-zero replacement nor hides a null; the group and parent percentages are
     * not printed.
     */
    @Override
    public String toString() {
        return "Value{" +
                "percentage=" + percentage +
                ", percentageRoundUp=" + percentageRoundUp +
                ", value=" + value +
                ", currency='" + currency + '\'' +
                ", isBalance=" + isBalance +
                ", description='" + description + '\'' +
                ", indexKey='" + indexKey + '\'' +
                ", balanceType='" + balanceType + '\'' +
                ", tTRConsult='" + tTRConsult + '\'' +
                ", _class='" + _class + '\'' +
                ", accountGroup='" + accountGroup + '\'' +
                ", AccountNumber='" + AccountNumber + '\'' +
                ", typeCode='" + typeCode + '\'' +
                ", type=" + type +
                ", isPositive=" + isPositive +
                ", messages=" + messages +
                '}';
    }
}
