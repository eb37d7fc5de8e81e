/*
 * Builds the JSON request body for a transfer carrying beneficiary name and address, IBAN, SWIFT,
 * urgency, reason and category on top of the core account, amount and currency fields, plus an
 * optional nested Schedule. It is filled either from an OtherBankTransferInput, which copies each
 * value across and converts the schedule input when one exists, or from a positional constructor
 * taking the values directly. Gson writes each field under its annotated key, and the extended
 * properties travel through the RequestObject superclass.
 */
package com.obledor.android.core.model.network.request.transfer;

import com.obledor.android.core.model.input.transfers.OtherBankTransferInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.scheduled.Schedule;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestOtherBankTransfer extends RequestObject {

    /**
     * Gson skips static fields by default, so this constant is never written into the JSON body.
     */
    private static final long serialVersionUID = -5155187113236225268L;

    @SerializedName("AccountNumber")
    private String accountNumber;

    @SerializedName("BranchId")
    private String branchId;

    @SerializedName("DestinationAccountNumber")
    private String destinationAccountNumber;

    @SerializedName("Amount")
    private String amount;

    @SerializedName("Currency")
    private String currency;

    @SerializedName("Description")
    private String description;

    @SerializedName("RecipientEmail")
    private String recipientEmail;

    /**
     * This flag is written under OwnAccount, unlike the IsOwnAccount key used by the generic,
     * own-account and same-bank requests. The key the server sees therefore depends on which class
     * is sent.
     */
    @SerializedName("OwnAccount")
    private Boolean isOwnAccount;

    @SerializedName("BeneficiaryAddress")
    private String beneficiaryAddress;

    @SerializedName("BeneficiaryName")
    private String beneficiaryName;

    @SerializedName("CategoryId")
    private String categoryId;

    @SerializedName("DestinationIban")
    private String destinationIban;

    @SerializedName("DestinationSwift")
    private String destinationSwift;

    @SerializedName("IsUrgent")
    private Boolean isUrgent;

    @SerializedName("ReasonId")
    private String reasonId;

    /**
     * Null when no schedule was given. Gson's default settings then leave the Schedule key out of
     * the JSON.
     */
    @SerializedName("Schedule")
    private Schedule schedule;

    /**
     * Copies each value from the input object one for one, so a null in the input stays null here.
     * transferInput itself must be non-null, because its getters are called with no check.
     */
    public RequestOtherBankTransfer(OtherBankTransferInput transferInput) {
        // The input's extended properties go straight to the superclass constructor.
        super(transferInput.getExtendedProperties());
        this.accountNumber = transferInput.getAccountNumber();
        this.branchId = transferInput.getBranchId();
        this.destinationAccountNumber = transferInput.getDestinationAccountNumber();
        this.amount = transferInput.getAmount();
        this.currency = transferInput.getCurrency();
        this.description = transferInput.getDescription();
        this.recipientEmail = transferInput.getRecipientEmail();
        this.isOwnAccount = transferInput.getOwnAccount();
        this.beneficiaryAddress = transferInput.getBeneficiaryAddress();
        this.beneficiaryName = transferInput.getBeneficiaryName();
        this.categoryId = transferInput.getCategoryId();
        this.destinationIban = transferInput.getDestinationIban();
        this.destinationSwift = transferInput.getDestinationSwift();
        this.isUrgent = transferInput.getUrgent();
        this.reasonId = transferInput.getReasonId();
        // Only a present schedule input is converted. When it is null the field keeps its default
        // of null and does not hold an empty Schedule.
        if (transferInput.getScheduleInput() != null) {
            this.schedule = new Schedule(transferInput.getScheduleInput());
        }
    }

    /**
     * Arguments follow a mostly alphabetical order, not the field order above, and most are
     * Strings. A call site that swaps two of them still compiles. The Schedule is stored as given,
     * including null.
     */
    public RequestOtherBankTransfer(String accountNumber, String amount, String beneficiaryAddress, String beneficiaryName, String branchId, String categoryId, String currency, String description, String destinationAccountNumber, String destinationIban, String destinationSwift, Boolean isOwnAccount, Boolean isUrgent, String reasonId, String recipientEmail, Schedule schedule, List<ExtendedPropertie> extendedProperties) {
        super(extendedProperties);
        this.accountNumber = accountNumber;
        this.amount = amount;
        this.beneficiaryAddress = beneficiaryAddress;
        this.beneficiaryName = beneficiaryName;
        this.branchId = branchId;
        this.categoryId = categoryId;
        this.currency = currency;
        this.description = description;
        this.destinationAccountNumber = destinationAccountNumber;
        this.destinationIban = destinationIban;
        this.destinationSwift = destinationSwift;
        this.isOwnAccount = isOwnAccount;
        this.isUrgent = isUrgent;
        this.reasonId = reasonId;
        this.recipientEmail = recipientEmail;
        this.schedule = schedule;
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

    public Boolean getOwnAccount() {
        return isOwnAccount;
    }

    public String getReasonId() {
        return reasonId;
    }

    public String getRecipientEmail() {
        return recipientEmail;
    }

    /**
     * Returns the stored Schedule reference itself, so changes made through it change this
     * request.
     */
    public Schedule getSchedule() {
        return schedule;
    }

    public Boolean getUrgent() {
        return isUrgent;
    }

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

    public void setOwnAccount(Boolean ownAccount) {
        isOwnAccount = ownAccount;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    public void setRecipientEmail(String recipientEmail) {
        this.recipientEmail = recipientEmail;
    }

    /**
     * Replaces the schedule. Passing null removes the Schedule key from default Gson output.
     */
    public void setSchedule(Schedule schedule) {
        this.schedule = schedule;
    }

    public void setUrgent(Boolean urgent) {
        isUrgent = urgent;
    }

    @Override
    public String toString() {
        // Covers every field in this class except schedule, so a scheduled and an unscheduled
        // request with the same other values print alike. The inherited extended properties are
        // not shown either.
        return "RequestOtherBankTransfer{" +
                "accountNumber='" + accountNumber + '\'' +
                ", amount='" + amount + '\'' +
                ", beneficiaryAddress='" + beneficiaryAddress + '\'' +
                ", beneficiaryName='" + beneficiaryName + '\'' +
                ", branchId='" + branchId + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", currency='" + currency + '\'' +
                ", description='" + description + '\'' +
                ", destinationAccountNumber='" + destinationAccountNumber + '\'' +
                ", destinationIban='" + destinationIban + '\'' +
                ", destinationSwift='" + destinationSwift + '\'' +
                ", isOwnAccount=" + isOwnAccount +
                ", isUrgent=" + isUrgent +
                ", reasonId='" + reasonId + '\'' +
                ", recipientEmail='" + recipientEmail + '\'' +
                '}';
    }
}
