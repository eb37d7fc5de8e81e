/*
 * Flattens the detail of a saved favourite into a mutable bean of seventeen fields: accounts,
 * amount and its id, entity, reference, product id, description, two dates, operation type, email,
 * periodicity, currency, beneficiary name and address, and an urgent-transfer flag. It can be
 * filled from the result part of a ResponseFavoriteDetail or field by field, and every value has a
 * getter and a setter. Unlike the other outputs here, it passes nothing to BaseOutput, so the
 * inherited state is whatever the no-argument base constructor sets.
 */
package com.obledor.android.core.model.output.favourite;

import com.obledor.android.core.model.network.response.favourites.ResponseFavoriteDetail;
import com.obledor.android.core.model.output.BaseOutput;

public class FavoriteDetailOutput extends BaseOutput {
    private String originAccount;
    private String destinationAccount;
    /**
     * Kept as text exactly as received, beside amountID; nothing here parses it as a number.
     */
    private String amount;
    private String amountID;
    private String entity;
    private String reference;
    private String entityProductID;
    private String description;
    /**
     * Both dates are plain strings in whatever format the service sends; no parsing or comparison
     * happens in this class.
     */
    private String date;
    private String expirationDate;
    private String operType;
    private String email;
    private String periodicity;
    private String currency;
    private String beneficiaryName;
    private String beneficiaryAdress;
    /**
     * A boxed Boolean, so it can hold null, for example when null is passed to the field
     * constructor. Unboxing it into a boolean would then throw a NullPointerException.
     */
    private Boolean isUrgentTransfer;


    /**
     * Copies each getter of the result into the matching field, one to one, with no checks or
     * conversion; result must not be null. No response-level error, status or headers are read, so
     * those stay at their base defaults.
     */
    public FavoriteDetailOutput(ResponseFavoriteDetail.ResponseFavoriteDetailResult result) {
        this.originAccount = result.getOriginAccount();
        this.destinationAccount = result.getDestinationAccount();
        this.amount = result.getAmount();
        this.amountID = result.getAmountID();
        this.entity = result.getEntity();
        this.reference = result.getReference();
        this.entityProductID = result.getEntityProductID();
        this.description = result.getDescription();
        this.date = result.getDate();
        this.expirationDate = result.getExpirationDate();
        this.operType = result.getOperType();
        this.email = result.getEmail();
        this.periodicity = result.getPeriodicity();
        this.currency = result.getCurrency();
        this.beneficiaryName = result.getBeneficiaryName();
        this.beneficiaryAdress = result.getBeneficiaryAdress();
        this.isUrgentTransfer = result.getUrgentTransfer();
    }

    /**
     * Parameters follow the order in which the fields are declared. With seventeen positional
     * values, sixteen of them Strings, swapping two arguments still compiles, so keep calls
     * aligned with this order.
     */
    public FavoriteDetailOutput(String originAccount, String destinationAccount, String amount, String amountID,
                                String entity, String reference, String entityProductID, String description,
                                String date, String expirationDate, String operType, String email,
                                String periodicity, String currency, String beneficiaryName, String beneficiaryAdress, Boolean isUrgentTransfer) {
        this.originAccount = originAccount;
        this.destinationAccount = destinationAccount;
        this.amount = amount;
        this.amountID = amountID;
        this.entity = entity;
        this.reference = reference;
        this.entityProductID = entityProductID;
        this.description = description;
        this.date = date;
        this.expirationDate = expirationDate;
        this.operType = operType;
        this.email = email;
        this.periodicity = periodicity;
        this.currency = currency;
        this.beneficiaryName = beneficiaryName;
        this.beneficiaryAdress = beneficiaryAdress;
        this.isUrgentTransfer = isUrgentTransfer;
    }

    public String getAmount() {
        return amount;
    }

    public String getAmountID() {
        return amountID;
    }

    public String getBeneficiaryAdress() {
        return beneficiaryAdress;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getDestinationAccount() {
        return destinationAccount;
    }

    public String getEmail() {
        return email;
    }

    public String getEntity() {
        return entity;
    }

    public String getEntityProductID() {
        return entityProductID;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getOperType() {
        return operType;
    }

    public String getOriginAccount() {
        return originAccount;
    }

    public String getPeriodicity() {
        return periodicity;
    }

    public String getReference() {
        return reference;
    }

    /**
     * Returns the boxed value unchanged, possibly null.
     */
    public Boolean getUrgentTransfer() {
        return isUrgentTransfer;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAmountID(String amountID) {
        this.amountID = amountID;
    }

    public void setBeneficiaryAdress(String beneficiaryAdress) {
        this.beneficiaryAdress = beneficiaryAdress;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDestinationAccount(String destinationAccount) {
        this.destinationAccount = destinationAccount;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    public void setEntityProductID(String entityProductID) {
        this.entityProductID = entityProductID;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setOperType(String operType) {
        this.operType = operType;
    }

    public void setOriginAccount(String originAccount) {
        this.originAccount = originAccount;
    }

    public void setPeriodicity(String periodicity) {
        this.periodicity = periodicity;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    /**
     * Assigns isUrgentTransfer directly. The parameter has a different name, so nothing is
     * shadowed and no this prefix is needed.
     */
    public void setUrgentTransfer(Boolean urgentTransfer) {
        isUrgentTransfer = urgentTransfer;
    }
}
