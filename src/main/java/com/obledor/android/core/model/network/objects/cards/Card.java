/*
 * Holds one card record that Gson maps to and from JSON, reading and writing each field under the
 * key named in its @SerializedName annotation. Getters and setters expose the fields one at a
 * time. Amounts, dates and identifiers stay as the Strings Gson decoded, while status, type,
 * network and usage count are boxed Integers, so any field may be null. No setter validates,
 * converts or touches another field. The class is Serializable, so a whole instance, together with
 * its extended-property list, can pass through Java serialization.
 */
package com.obledor.android.core.model.network.objects.cards;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Card implements Serializable {

    /**
     * Fixed stream version for Java serialization; changing it makes Card objects serialized
     * earlier fail to read back with InvalidClassException.
     */
    private static final long serialVersionUID = -1714574377668542880L;
    /**
     * The constructor, getter and setter all pass this list by reference without copying, so a
     * caller that later mutates a list it passed in or got back also changes this card. Java
     * serialization writes the elements too, so they must be serializable or writeObject throws
     * NotSerializableException.
     */
    @SerializedName("ExtendedProperties")
    private List<ExtendedPropertie> extendedProperties = new ArrayList<>();
    @SerializedName("CardProductName")
    private String cardProductName;
    @SerializedName("CardNumber")
    private String cardNumber;
    @SerializedName("CardAccountNumber")
    private String cardAccountNumber;
    @SerializedName("CurrentAccountNumber")
    private String currentAccountNumber;
    @SerializedName("Currency")
    private String currency;
    @SerializedName("Embossing")
    private String embossing;
    @SerializedName("CreditLimit")
    private String creditLimit;
    @SerializedName("Balance")
    private String balance;
    /**
     * Gson matches the key text AvaibleBalance exactly as written. Renaming the Java field does
     * not affect mapping, but editing this string stops the value from being read or written.
     */
    @SerializedName("AvaibleBalance")
    private String avaibleBalance;
    @SerializedName("IssueDate")
    private String issueDate;
    @SerializedName("ExpirationDate")
    private String expirationDate;
    /**
     * The three codes are boxed Integers and can be null, and unboxing a null into an int throws
     * NullPointerException. Gson accepts 3 or "3" here but rejects a value like 1.5 by failing the
     * whole parse with JsonSyntaxException.
     */
    @SerializedName("CardStatus")
    private Integer cardStatus;
    @SerializedName("CardType")
    private Integer cardType;
    @SerializedName("CardNetwork")
    private Integer cardNetwork;
    @SerializedName("SituationDate")
    private String situationDate;
    @SerializedName("UsedTimesCount")
    private Integer usedTimesCount;
    @SerializedName("LastUseDate")
    private String lastUseDate;
    @SerializedName("StatementsValue")
    private String statementsValue;
    @SerializedName("AverageBalance")
    private String averageBalance;
    @SerializedName("Id")
    private String id;
    /**
     * Kept as a String rather than a Boolean, so Gson turns a JSON true into the text "true" and
     * callers must compare text instead of testing a flag.
     */
    @SerializedName("IsSelected")
    private String isSelected;

    /**
     * Assigns all 22 arguments directly, without checks or copies. The parameter order differs
     * from the field order: extendedProperties is the 20th argument, between averageBalance and
     * id. Because most neighbouring parameters are Strings, swapping two of them still compiles.
     */
    public Card(String cardProductName, String cardNumber, String cardAccountNumber, String currentAccountNumber, String currency, String embossing, String creditLimit, String balance, String avaibleBalance, String issueDate, String expirationDate, Integer cardStatus, Integer cardType, Integer cardNetwork, String situationDate, Integer usedTimesCount, String lastUseDate, String statementsValue, String averageBalance, List<ExtendedPropertie> extendedProperties, String id, String isSelected) {
        this.cardProductName = cardProductName;
        this.cardNumber = cardNumber;
        this.cardAccountNumber = cardAccountNumber;
        this.currentAccountNumber = currentAccountNumber;
        this.currency = currency;
        this.embossing = embossing;
        this.creditLimit = creditLimit;
        this.balance = balance;
        this.avaibleBalance = avaibleBalance;
        this.issueDate = issueDate;
        this.expirationDate = expirationDate;
        this.cardStatus = cardStatus;
        this.cardType = cardType;
        this.cardNetwork = cardNetwork;
        this.situationDate = situationDate;
        this.usedTimesCount = usedTimesCount;
        this.lastUseDate = lastUseDate;
        this.statementsValue = statementsValue;
        this.averageBalance = averageBalance;
        this.extendedProperties = extendedProperties;
        this.id = id;
        this.isSelected = isSelected;
    }

    /**
     * Returns the amount text unchanged, so any arithmetic needs the caller to parse it first.
     */
    public String getAvaibleBalance() {
        return avaibleBalance;
    }

    public String getAverageBalance() {
        return averageBalance;
    }

    public String getBalance() {
        return balance;
    }

    public String getCardAccountNumber() {
        return cardAccountNumber;
    }

    public Integer getCardNetwork() {
        return cardNetwork;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardProductName() {
        return cardProductName;
    }

    public Integer getCardStatus() {
        return cardStatus;
    }

    public Integer getCardType() {
        return cardType;
    }

    public String getCreditLimit() {
        return creditLimit;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrentAccountNumber() {
        return currentAccountNumber;
    }

    public String getEmbossing() {
        return embossing;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public List<ExtendedPropertie> getExtendedProperties() {
        return extendedProperties;
    }

    public String getId() {
        return id;
    }

    public String getIsSelected() {
        return isSelected;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getLastUseDate() {
        return lastUseDate;
    }

    public String getSituationDate() {
        return situationDate;
    }

    public String getStatementsValue() {
        return statementsValue;
    }

    /**
     * Can return null, so assign it to an int only after a null check.
     */
    public Integer getUsedTimesCount() {
        return usedTimesCount;
    }

    public void setAvaibleBalance(String avaibleBalance) {
        this.avaibleBalance = avaibleBalance;
    }

    public void setAverageBalance(String averageBalance) {
        this.averageBalance = averageBalance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCardAccountNumber(String cardAccountNumber) {
        this.cardAccountNumber = cardAccountNumber;
    }

    public void setCardNetwork(Integer cardNetwork) {
        this.cardNetwork = cardNetwork;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardProductName(String cardProductName) {
        this.cardProductName = cardProductName;
    }

    public void setCardStatus(Integer cardStatus) {
        this.cardStatus = cardStatus;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public void setCreditLimit(String creditLimit) {
        this.creditLimit = creditLimit;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrentAccountNumber(String currentAccountNumber) {
        this.currentAccountNumber = currentAccountNumber;
    }

    public void setEmbossing(String embossing) {
        this.embossing = embossing;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    /**
     * Replaces the list reference as given; null is accepted, and getExtendedProperties then
     * returns null.
     */
    public void setExtendedProperties(List<ExtendedPropertie> extendedProperties) {
        this.extendedProperties = extendedProperties;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public void setLastUseDate(String lastUseDate) {
        this.lastUseDate = lastUseDate;
    }

    public void setSituationDate(String situationDate) {
        this.situationDate = situationDate;
    }

    public void setStatementsValue(String statementsValue) {
        this.statementsValue = statementsValue;
    }

    public void setUsedTimesCount(Integer usedTimesCount) {
        this.usedTimesCount = usedTimesCount;
    }

    /**
     * Builds a one-line dump of every field, wrapping Strings in single quotes and leaving
     * Integers bare. A null cardProductName prints as cardProductName='null', while a null
     * cardStatus prints as cardStatus=null. The list prints through its own toString.
     */
    @Override
    public String toString() {
        return "Card{" +
                "cardProductName='" + cardProductName + '\'' +
                ", cardNumber='" + cardNumber + '\'' +
                ", cardAccountNumber='" + cardAccountNumber + '\'' +
                ", currentAccountNumber='" + currentAccountNumber + '\'' +
                ", currency='" + currency + '\'' +
                ", embossing='" + embossing + '\'' +
                ", creditLimit='" + creditLimit + '\'' +
                ", balance='" + balance + '\'' +
                ", avaibleBalance='" + avaibleBalance + '\'' +
                ", issueDate='" + issueDate + '\'' +
                ", expirationDate='" + expirationDate + '\'' +
                ", cardStatus=" + cardStatus +
                ", cardType=" + cardType +
                ", cardNetwork=" + cardNetwork +
                ", situationDate='" + situationDate + '\'' +
                ", usedTimesCount=" + usedTimesCount +
                ", lastUseDate='" + lastUseDate + '\'' +
                ", statementsValue='" + statementsValue + '\'' +
                ", averageBalance='" + averageBalance + '\'' +
                ", extendedProperties=" + extendedProperties +
                ", id='" + id + '\'' +
                ", isSelected='" + isSelected + '\'' +
                '}';
    }

}
