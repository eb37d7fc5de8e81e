/*
 * Builds a credit-card payment result. BaseTransactionOutput first copies the response envelope;
 * then, if the response carries a result, each card field and the extended properties are copied
 * from it one by one. When the result is null, the card fields stay null and extendedProperties
 * stays an empty list. Getters and setters expose and replace the values without any parsing or
 * checks.
 */
package com.obledor.android.core.model.output.transactions;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.response.creditCardPayment.ResponseCreditCardPayment;

import java.util.ArrayList;
import java.util.List;

public class CreditCardPaymentOutput extends BaseTransactionOutput {
    private String cardProductName;
    private String cardNumber;
    private String cardAccountNumber;
    /**
     * Copied independently of cardAccountNumber, and the two are never checked against each other.
     */
    private String currentAccountNumber;
    private String currency;
    private String embossing;
    /**
     * The credit limit, balances, average balance and statements value are kept as received
     * strings. Nothing here parses them, so any arithmetic needs conversion by the caller.
     */
    private String creditLimit;
    private String balance;
    private String avaibleBalance;
    /**
     * The issue, expiration, situation and last-use dates are received strings, not parsed dates,
     * so comparing them needs conversion first.
     */
    private String issueDate;
    private String expirationDate;
    /**
     * Status, type and network are boxed integer codes copied as is, and each may be null.
     */
    private Integer cardStatus;
    private Integer cardType;
    private Integer cardNetwork;
    private String situationDate;
    /**
     * Boxed count that stays null when no result was copied.
     */
    private Integer usedTimesCount;
    private String lastUseDate;
    private String statementsValue;
    private String averageBalance;
    /**
     * Card identifier from the result, kept apart from the envelope's operationId in the base
     * class.
     */
    private String id;
    /**
     * Kept as a string rather than a boolean, so callers must interpret its text themselves.
     */
    private String isSelected;

    /**
     * Initialized empty after the super call and before the constructor body runs; a present
     * result then overwrites it with the result's list, which may be null.
     */
    private List<ExtendedPropertie> extendedProperties = new ArrayList<>();

    /**
     * responseCreditCardPayment must be non-null, because the super call reads it first.
     * getResult() is called again for each field, so it must return the same result on every call
     * for the copied fields to be consistent.
     */
    public CreditCardPaymentOutput(ResponseCreditCardPayment responseCreditCardPayment) {
        super(responseCreditCardPayment);
        if (responseCreditCardPayment.getResult() != null) {
            this.cardProductName = responseCreditCardPayment.getResult().getCardProductName();
            this.cardNumber = responseCreditCardPayment.getResult().getCardNumber();
            this.cardAccountNumber = responseCreditCardPayment.getResult().getCardAccountNumber();
            this.currentAccountNumber = responseCreditCardPayment.getResult().getCurrentAccountNumber();
            this.currency = responseCreditCardPayment.getResult().getCurrency();
            this.embossing = responseCreditCardPayment.getResult().getEmbossing();
            this.creditLimit = responseCreditCardPayment.getResult().getCreditLimit();
            this.balance = responseCreditCardPayment.getResult().getBalance();
            this.avaibleBalance = responseCreditCardPayment.getResult().getAvaibleBalance();
            this.issueDate = responseCreditCardPayment.getResult().getIssueDate();
            this.expirationDate = responseCreditCardPayment.getResult().getExpirationDate();
            this.cardStatus = responseCreditCardPayment.getResult().getCardStatus();
            this.cardType = responseCreditCardPayment.getResult().getCardType();
            this.cardNetwork = responseCreditCardPayment.getResult().getCardNetwork();
            this.situationDate = responseCreditCardPayment.getResult().getSituationDate();
            this.usedTimesCount = responseCreditCardPayment.getResult().getUsedTimesCount();
            this.lastUseDate = responseCreditCardPayment.getResult().getLastUseDate();
            this.statementsValue = responseCreditCardPayment.getResult().getStatementsValue();
            this.averageBalance = responseCreditCardPayment.getResult().getAverageBalance();
            this.id = responseCreditCardPayment.getResult().getId();
            this.isSelected = responseCreditCardPayment.getResult().getIsSelected();
            // Replaces the declared empty list with the result's own list reference, not a copy.
            this.extendedProperties = responseCreditCardPayment.getResult().getExtendedProperties();
        }
    }

    /**
     * Returns the raw string, which is null until a result is copied or the setter is called.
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

    /**
     * Overrides the base accessor, so code that holds this object as a BaseOutput also gets the
     * card's list instead of whatever the base class holds.
     */
    @Override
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

    public Integer getUsedTimesCount() {
        return usedTimesCount;
    }

    /**
     * Accepts null or any text without validation.
     */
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
     * Writes only this class's list and does not call the base setter.
     */
    @Override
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

    /**
     * Accepts null, which getUsedTimesCount then returns as is.
     */
    public void setUsedTimesCount(Integer usedTimesCount) {
        this.usedTimesCount = usedTimesCount;
    }

}
