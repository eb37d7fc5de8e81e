/*
 * Carries source account, branch, destination account, amount, currency, description, recipient
 * email, an own-account flag and an optional nested Schedule, which Gson writes under the
 * annotated keys. Three constructors fill it. The first copies from an OwnAccountTransferInput and
 * converts its schedule input only when present. The second takes the values and a ready Schedule.
 * The third takes start date, end date and a periodicity id and always assembles a Schedule from
 * them.
 */
package com.obledor.android.core.model.network.request.transfer;

import com.obledor.android.core.model.input.transfers.OwnAccountTransferInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.periodicity.Periodicity;
import com.obledor.android.core.model.network.objects.scheduled.Schedule;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestOwnAccountTransfer extends RequestObject {

    /**
     * Static, so Gson leaves it out of the JSON body.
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

    @SerializedName("IsOwnAccount")
    private Boolean isOwnAccount;

    /**
     * Left null by the first constructor when the input has no schedule and by the second when
     * null is passed. The third constructor always sets it.
     */
    @SerializedName("Schedule")
    private Schedule schedule;

    /**
     * transferInput must be non-null. Each value is copied unchanged, so nulls in the input carry
     * through.
     */
    public RequestOwnAccountTransfer(OwnAccountTransferInput transferInput) {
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

    public RequestOwnAccountTransfer(String accountNumber, String branchId, String destinationAccountNumber, String amount, String currency, String description, String recipientEmail, Boolean isOwnAccount, Schedule schedule, List<ExtendedPropertie> extendedProperties) {
        super(extendedProperties);
        this.accountNumber = accountNumber;
        this.branchId = branchId;
        this.destinationAccountNumber = destinationAccountNumber;
        this.amount = amount;
        this.currency = currency;
        this.description = description;
        this.recipientEmail = recipientEmail;
        this.isOwnAccount = isOwnAccount;
        this.schedule = schedule;
    }

    /**
     * Java chooses between this constructor and the previous one by argument count, twelve here
     * against ten there. This one takes raw schedule parts instead of a Schedule. startDate and
     * endDate are not kept as fields and exist only inside the Schedule built below.
     */
    public RequestOwnAccountTransfer(String accountNumber, String branchId, String destinationAccountNumber, String amount, String currency, String startDate, String endDate, String description, String periodicityId, String recipientEmail, Boolean isOwnAccount, List<ExtendedPropertie> extendedProperties) {
        super(extendedProperties);
        this.accountNumber = accountNumber;
        this.branchId = branchId;
        this.destinationAccountNumber = destinationAccountNumber;
        this.amount = amount;
        this.currency = currency;
        this.description = description;
        this.recipientEmail = recipientEmail;
        this.isOwnAccount = isOwnAccount;
        // Wraps periodicityId in a Periodicity whose first argument is an empty string, and passes
        // false as the Schedule's flag. Callers of this constructor cannot choose either value.
        this.schedule = new Schedule(new Periodicity("", periodicityId), false, startDate, endDate);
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
     * Returns the stored Schedule reference itself, not a copy.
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
        // Omits schedule and the inherited extended properties, so two requests that differ only
        // in timing print the same.
        return "RequestOwnAccountTransfer{" +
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
