/*
 * Holds the fields of a money transfer request as a flat object that Gson turns into JSON, writing
 * each field under the key named in its @SerializedName annotation. Callers fill it through the
 * all-argument constructor or the setters. The extended properties list goes to the RequestObject
 * superclass constructor and is not held in a field here. Repetition is carried by flat fields
 * (recurrence type, end date, total count) instead of the nested Schedule object used by the other
 * transfer requests.
 */
package com.obledor.android.core.model.network.request.transfer;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson reads and writes these private fields directly by reflection, so each JSON key comes from
 * its annotation and not from the getter names. Renaming a Java field leaves the wire format
 * unchanged, while editing an annotation string changes the key the server receives.
 */
public class RequestGenericTransfer extends RequestObject {
    @SerializedName("AccountNumber")
    private String accountNumber;

    @SerializedName("BranchId")
    private String branchId;

    @SerializedName("DestinationAccountNumber")
    private String destinationAccountNumber;

    @SerializedName("DestinationIban")
    private String destinationIban;

    @SerializedName("DestinationSwift")
    private String destinationSwift;

    /**
     * Amount is kept as a String and copied as given. Nothing here parses or checks its format, so
     * the exact text a caller passes, such as "150.00", is what appears in the JSON.
     */
    @SerializedName("Amount")
    private String amount;

    @SerializedName("Currency")
    private String currency;

    /**
     * Date and EndDate are plain strings with no format enforced here, so whatever text the caller
     * builds is sent unchanged.
     */
    @SerializedName("Date")
    private String date;

    @SerializedName("BeneficiaryName")
    private String beneficiaryName;

    @SerializedName("BeneficiaryAddress")
    private String beneficiaryAddress;

    @SerializedName("Description")
    private String description;

    @SerializedName("RecurrenceTypeId")
    private String recurrenceTypeId;

    @SerializedName("CategoryId")
    private String categoryId;

    @SerializedName("ReasonId")
    private String reasonId;

    @SerializedName("EndDate")
    private String endDate;

    /**
     * Boxed Integer so the count can be absent. With Gson's default settings a null field is left
     * out of the JSON, not written as 0.
     */
    @SerializedName("TotalRecurrences")
    private Integer totalRecurrences;

    @SerializedName("RecipientEmail")
    private String recipientEmail;

    @SerializedName("Phone")
    private String phone;

    /**
     * IsUrgent and IsOwnAccount are boxed Booleans, so each can be true, false or null. Under
     * Gson's default settings a null one is omitted, not sent as false.
     */
    @SerializedName("IsUrgent")
    private Boolean isUrgent;

    /**
     * Written under the key IsOwnAccount, while RequestOtherBankTransfer writes the same flag
     * under OwnAccount.
     */
    @SerializedName("IsOwnAccount")
    private Boolean isOwnAccount;

    /**
     * Positional constructor with twenty value arguments, most of them Strings. Swapping two
     * Strings at a call site still compiles and silently sends values under the wrong keys, so
     * callers must follow this exact order. No argument is checked, so any of them may be null.
     */
    public RequestGenericTransfer(String accountNumber, String branchId, String destinationAccountNumber, String destinationIban, String destinationSwift, String amount, String currency, String date, String beneficiaryName, String beneficiaryAddress, String description, String recurrenceTypeId, String categoryId, String reasonId, String endDate, Integer totalRecurrences, String recipientEmail, String phone, Boolean isUrgent, Boolean isOwnAccount, List<ExtendedPropertie> extendedProperties) {
        // Java requires the superclass call to come first, and extendedProperties is handed there
        // instead of being stored by this class.
        super(extendedProperties);
        this.accountNumber = accountNumber;
        this.branchId = branchId;
        this.destinationAccountNumber = destinationAccountNumber;
        this.destinationIban = destinationIban;
        this.destinationSwift = destinationSwift;
        this.amount = amount;
        this.currency = currency;
        this.date = date;
        this.beneficiaryName = beneficiaryName;
        this.beneficiaryAddress = beneficiaryAddress;
        this.description = description;
        this.recurrenceTypeId = recurrenceTypeId;
        this.categoryId = categoryId;
        this.reasonId = reasonId;
        this.endDate = endDate;
        this.totalRecurrences = totalRecurrences;
        this.recipientEmail = recipientEmail;
        this.phone = phone;
        this.isUrgent = isUrgent;
        this.isOwnAccount = isOwnAccount;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAmount() {
        return amount;
    }

    public String getBeneficiaryAddress() {
        return beneficiaryAddress;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public String getBranchId() {
        return branchId;
    }

    public String getCategoryId() {
        return categoryId;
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

    public String getDestinationAccountNumber() {
        return destinationAccountNumber;
    }

    public String getDestinationIban() {
        return destinationIban;
    }

    public String getDestinationSwift() {
        return destinationSwift;
    }

    public String getEndDate() {
        return endDate;
    }

    /**
     * Getter and setter names drop the "is" prefix of the field. This has no effect on the JSON
     * because Gson works from the fields.
     */
    public Boolean getOwnAccount() {
        return isOwnAccount;
    }

    public String getPhone() {
        return phone;
    }

    public String getReasonId() {
        return reasonId;
    }

    public String getRecipientEmail() {
        return recipientEmail;
    }

    public String getRecurrenceTypeId() {
        return recurrenceTypeId;
    }

    public Integer getTotalRecurrences() {
        return totalRecurrences;
    }

    public Boolean getUrgent() {
        return isUrgent;
    }

    /**
     * Each setter overwrites one field with no validation, so a request built by the constructor
     * can be adjusted before it is serialized.
     */
    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBeneficiaryAddress(String beneficiaryAddress) {
        this.beneficiaryAddress = beneficiaryAddress;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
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

    public void setDestinationAccountNumber(String destinationAccountNumber) {
        this.destinationAccountNumber = destinationAccountNumber;
    }

    public void setDestinationIban(String destinationIban) {
        this.destinationIban = destinationIban;
    }

    public void setDestinationSwift(String destinationSwift) {
        this.destinationSwift = destinationSwift;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setOwnAccount(Boolean ownAccount) {
        isOwnAccount = ownAccount;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    public void setRecipientEmail(String recipientEmail) {
        this.recipientEmail = recipientEmail;
    }

    public void setRecurrenceTypeId(String recurrenceTypeId) {
        this.recurrenceTypeId = recurrenceTypeId;
    }

    public void setTotalRecurrences(Integer totalRecurrences) {
        this.totalRecurrences = totalRecurrences;
    }

    public void setUrgent(Boolean urgent) {
        isUrgent = urgent;
    }

    @Override
    public String toString() {
        // Lists every field declared in this class, quoting String values and leaving the Integer
        // and Booleans unquoted. A null String therefore prints as 'null' and a null Boolean as
        // null. The inherited extended properties are not included.
        return "RequestGenericTransfer{" +
                "accountNumber='" + accountNumber + '\'' +
                ", branchId='" + branchId + '\'' +
                ", destinationAccountNumber='" + destinationAccountNumber + '\'' +
                ", destinationIban='" + destinationIban + '\'' +
                ", destinationSwift='" + destinationSwift + '\'' +
                ", amount='" + amount + '\'' +
                ", currency='" + currency + '\'' +
                ", date='" + date + '\'' +
                ", beneficiaryName='" + beneficiaryName + '\'' +
                ", beneficiaryAddress='" + beneficiaryAddress + '\'' +
                ", description='" + description + '\'' +
                ", recurrenceTypeId='" + recurrenceTypeId + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", reasonId='" + reasonId + '\'' +
                ", endDate='" + endDate + '\'' +
                ", totalRecurrences=" + totalRecurrences +
                ", recipientEmail='" + recipientEmail + '\'' +
                ", phone='" + phone + '\'' +
                ", isUrgent=" + isUrgent +
                ", isOwnAccount=" + isOwnAccount +
                '}';
    }
}
