/*
 * Holds the input for an own-account transfer: destination account, branch, amount, description,
 * recipient e-mail, an own-account flag and a separate date, on top of BaseTransactionInput's
 * shared fields. The three constructors follow the same pattern as the other transfer inputs: a
 * full one forwarding ten base values to the parent constructor, a short one that also sets
 * schedule and extended properties, and one that maps ContactDetailValue items by numeric id.
 * Currency and source account number live in the base class and are reached through its setters.
 */
package com.obledor.android.core.model.input.transfers;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class OwnAccountTransferInput extends BaseTransactionInput {

    private String branchId;
    private String destinationAccountNumber;
    private String amount;
    private String description;
    private String recipientEmail;
    private Boolean isOwnAccount;
    /**
     * This date is separate from the transactionDate passed to the base class. Only the full
     * constructor and setDate fill it, so the other two constructors leave it null.
     */
    private Date date;

    /**
     * After super returns, currency and account number are set through inherited setters. The
     * transfer fields, date included, are then stored as given.
     */
    public OwnAccountTransferInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> extendedPropertiesMap, String credentialType, String tokenValue, ScheduleInput schedule, String favoriteId, String editCartId, String operationId, Date transactionDate, String accountNumber, String branchId, String destinationAccountNumber, String amount, String currency, String description, String recipientEmail, Boolean isOwnAccount, Date date) {
        super(componentTag, extendedProperties, extendedPropertiesMap, credentialType, tokenValue, schedule, favoriteId, editCartId, operationId, transactionDate);
        setCurrency(currency);
        setAccountNumber(accountNumber);
        this.branchId = branchId;
        this.destinationAccountNumber = destinationAccountNumber;
        this.amount = amount;
        this.description = description;
        this.recipientEmail = recipientEmail;
        this.isOwnAccount = isOwnAccount;
        this.date = date;
    }

    /**
     * The parent's no-argument constructor runs implicitly, and date is not a parameter here, so
     * it stays null. Currency is set before account number, the reverse of
     * OtherBankTransferInput's short constructor; the two setter calls do not depend on each other
     * in this code.
     */
    public OwnAccountTransferInput(String accountNumberValue, String branchIdValue, String destinationAccountNumberValue, String amountValue, String currencyValue, String descriptionValue, String recipientEmailValue, Boolean isOwnAccountValue, ScheduleInput scheduleInput, List<ExtendedPropertie> extendedProperties) {
        setCurrency(currencyValue);
        setAccountNumber(accountNumberValue);
        this.branchId = branchIdValue;
        this.destinationAccountNumber = destinationAccountNumberValue;
        this.amount = amountValue;
        this.description = descriptionValue;
        this.recipientEmail = recipientEmailValue;
        this.isOwnAccount = isOwnAccountValue;
        setScheduleInput(scheduleInput);
        setExtendedProperties(extendedProperties);
    }

    /**
     * Unknown ids are skipped, and a repeated id keeps the value of the last matching item. A null
     * list throws NullPointerException.
     */
    public OwnAccountTransferInput(List<ContactDetailValue> contactDetailValues) {
        // Fills the fields from the values keyed by contact detail id
        for (ContactDetailValue item : contactDetailValues) {
            switch (item.getContactDetailId()) {
                case 2:
                    this.destinationAccountNumber = item.getLabelValue();
                    break;
                // Branch id comes from id 1005 here, not 7 or 1003 as in the other transfer
                // inputs, so the same contact-detail list fills branchId differently per class.
                case 1005:
                    this.branchId = item.getLabelValue();
                    break;
                case 23:
                    setAccountNumber(item.getLabelValue());
                    break;
                case 5:
                    this.amount = item.getLabelValue();
                    break;
                case 6:
                    setCurrency(item.getLabelValue());
                    break;
                case 15:
                    this.description = item.getLabelValue();
                    break;
                // Id 1002 is the last mapped case. isOwnAccount and date have no case, so they
                // stay null after this constructor.
                case 1002:
                    this.recipientEmail = item.getLabelValue();
                    break;
            }
        }

    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getDestinationAccountNumber() {
        return destinationAccountNumber;
    }

    public void setDestinationAccountNumber(String destinationAccountNumber) {
        this.destinationAccountNumber = destinationAccountNumber;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRecipientEmail() {
        return recipientEmail;
    }

    public void setRecipientEmail(String recipientEmail) {
        this.recipientEmail = recipientEmail;
    }

    /**
     * The Boolean wrapper may be null; the dropped is prefix makes the bean property ownAccount.
     */
    public Boolean getOwnAccount() {
        return isOwnAccount;
    }

    public void setOwnAccount(Boolean ownAccount) {
        isOwnAccount = ownAccount;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    @Override
    public String toString() {
        // Prints this class's fields, including date through Date.toString, but none of the base
        // fields such as account number or currency.
        return "OwnAccountTransferInput{" +
                "branchId='" + branchId + '\'' +
                ", destinationAccountNumber='" + destinationAccountNumber + '\'' +
                ", amount='" + amount + '\'' +
                ", description='" + description + '\'' +
                ", recipientEmail='" + recipientEmail + '\'' +
                ", isOwnAccount=" + isOwnAccount +
                ", date=" + date +
                '}';
    }
}
