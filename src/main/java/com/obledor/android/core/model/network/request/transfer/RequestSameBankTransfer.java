/*
 * Carries the same fields and JSON keys as RequestOwnAccountTransfer: account, branch, destination
 * account, amount, currency, description, recipient email, own-account flag and optional Schedule.
 * It is a separate request type with its own serialVersionUID. It is filled either from a
 * SameBankTransferInput or from a positional constructor, and Gson writes each field under its
 * annotated key.
 */
package com.obledor.android.core.model.network.request.transfer;

import com.obledor.android.core.model.input.transfers.SameBankTransferInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.scheduled.Schedule;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestSameBankTransfer extends RequestObject {

    /**
     * Static, so Gson leaves it out of the JSON body.
     */
    private static final long serialVersionUID = -8656396193833955702L;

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

    @SerializedName("IsOwnAccount")
    private Boolean isOwnAccount;

    /**
     * Stays null when neither constructor supplies a schedule, and Gson's default settings then
     * drop the key.
     */
    @SerializedName("Schedule")
    private Schedule schedule;

    /**
     * Copies each input value unchanged. The schedule is converted only when the input has one, so
     * an absent schedule stays null and does not become an empty object. transferInput must be
     * non-null.
     */
    public RequestSameBankTransfer(SameBankTransferInput transferInput) {
        super(transferInput.getExtendedProperties());
        this.accountNumber = transferInput.getAccountNumber();
        this.branchId = transferInput.getBranchId();
        this.destinationAccountNumber = transferInput.getDestinationAccountNumber();
        this.amount = transferInput.getAmount();
        this.currency = transferInput.getCurrency();
        this.description = transferInput.getDescription();
        this.recipientEmail = transferInput.getRecipientEmail();
        this.isOwnAccount = transferInput.getOwnAccount();
        if (transferInput.getScheduleInput() != null) {
            this.schedule = new Schedule(transferInput.getScheduleInput());
        }
    }

    /**
     * Here isOwnAccount comes before recipientEmail, the reverse of the matching
     * RequestOwnAccountTransfer constructor. Because the two types differ, the compiler rejects a
     * call written in the other class's order.
     */
    public RequestSameBankTransfer(String accountNumber, String branchId, String destinationAccountNumber, String amount, String currency, String description, Boolean isOwnAccount, String recipientEmail, Schedule schedule, List<ExtendedPropertie> extendedProperties) {
        super(extendedProperties);
        this.accountNumber = accountNumber;
        this.branchId = branchId;
        this.destinationAccountNumber = destinationAccountNumber;
        this.amount = amount;
        this.currency = currency;
        this.description = description;
        this.isOwnAccount = isOwnAccount;
        this.recipientEmail = recipientEmail;
        this.schedule = schedule;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAmount() {
        return amount;
    }

    public String getBranchId() {
        return branchId;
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

    public Boolean getOwnAccount() {
        return isOwnAccount;
    }

    public String getRecipientEmail() {
        return recipientEmail;
    }

    /**
     * Returns the stored Schedule reference itself, so edits through it affect this request.
     */
    public Schedule getSchedule() {
        return schedule;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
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

    public void setOwnAccount(Boolean ownAccount) {
        isOwnAccount = ownAccount;
    }

    public void setRecipientEmail(String recipientEmail) {
        this.recipientEmail = recipientEmail;
    }

    public void setSchedule(Schedule schedule) {
        this.schedule = schedule;
    }

    @Override
    public String toString() {
        // Omits schedule and the inherited extended properties, so requests differing only in
        // timing print alike.
        return "RequestSameBankTransfer{" +
                "accountNumber='" + accountNumber + '\'' +
                ", branchId='" + branchId + '\'' +
                ", destinationAccountNumber='" + destinationAccountNumber + '\'' +
                ", amount='" + amount + '\'' +
                ", currency='" + currency + '\'' +
                ", description='" + description + '\'' +
                ", recipientEmail='" + recipientEmail + '\'' +
                ", isOwnAccount=" + isOwnAccount +
                '}';
    }
}
