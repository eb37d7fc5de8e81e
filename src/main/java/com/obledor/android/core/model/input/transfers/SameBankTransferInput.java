/*
 * Holds transfer input with destination account, branch, amount, description, recipient e-mail and
 * an own-account flag, on top of BaseTransactionInput's shared fields. Its field set matches
 * OwnAccountTransferInput without the extra date. The first constructor forwards ten base values
 * to the parent constructor. The second relies on the parent's no-argument constructor and sets
 * schedule and extended properties through inherited setters. The third maps ContactDetailValue
 * items by numeric id. Currency and source account number are held by the base class and reached
 * through its setters.
 */
package com.obledor.android.core.model.input.transfers;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class SameBankTransferInput extends BaseTransactionInput {
    private String branchId;
    private String destinationAccountNumber;
    private String amount;
    private String description;
    private String recipientEmail;
    private Boolean isOwnAccount;

    /**
     * Currency and accountNumber arrive among the transfer arguments but are applied with
     * inherited setters after super returns; the remaining values are stored unchecked.
     */
    public SameBankTransferInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> extendedPropertiesMap, String credentialType, String tokenValue, ScheduleInput schedule, String favoriteId, String editCartId, String operationId, Date transactionDate, String accountNumber, String branchId, String destinationAccountNumber, String amount, String currency, String description, String recipientEmail, Boolean isOwnAccount) {
        super(componentTag, extendedProperties, extendedPropertiesMap, credentialType, tokenValue, schedule, favoriteId, editCartId, operationId, transactionDate);
        setCurrency(currency);
        setAccountNumber(accountNumber);
        this.branchId = branchId;
        this.destinationAccountNumber = destinationAccountNumber;
        this.amount = amount;
        this.description = description;
        this.recipientEmail = recipientEmail;
        this.isOwnAccount = isOwnAccount;
    }

    /**
     * With no explicit super call, the parent's no-argument constructor runs first. componentTag,
     * credentials, favorite, cart and operation ids and transactionDate are therefore not set by
     * this constructor.
     */
    public SameBankTransferInput(String accountNumberValue, String branchIdValue, String destinationAccountNumberValue, String amountValue, String currencyValue, String descriptionValue, String recipientEmailValue, Boolean isOwnAccountValue, ScheduleInput scheduleInputValue, List<ExtendedPropertie> extendedProperties) {
        setAccountNumber(accountNumberValue);
        setCurrency(currencyValue);
        this.branchId = branchIdValue;
        this.destinationAccountNumber = destinationAccountNumberValue;
        this.amount = amountValue;
        this.description = descriptionValue;
        this.recipientEmail = recipientEmailValue;
        this.isOwnAccount = isOwnAccountValue;
        setScheduleInput(scheduleInputValue);
        setExtendedProperties(extendedProperties);
    }

    /**
     * Unknown ids are skipped, and a repeated id keeps the value of the last matching item.
     * isOwnAccount has no case and stays null. A null list throws NullPointerException.
     */
    public SameBankTransferInput(List<ContactDetailValue> contactDetailValues) {
        // Fills the fields from the values keyed by contact detail id
        for (ContactDetailValue item : contactDetailValues) {
            switch (item.getContactDetailId()) {
                case 2:
                    this.destinationAccountNumber = item.getLabelValue();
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
                case 1002:
                    this.recipientEmail = item.getLabelValue();
                    break;
                // Branch id uses id 1003 in this class. OwnAccountTransferInput reads 1005 and
                // OtherBankTransferInput reads 7, so an item with id 1003 fills branchId only
                // here.
                case 1003:
                    this.branchId = item.getLabelValue();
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

    @Override
    public String toString() {
        // Prints only this class's six fields; account number, currency, schedule and other base
        // values are left out, and null strings appear as 'null'.
        return "SameBankTransferInput{" +
                "branchId='" + branchId + '\'' +
                ", destinationAccountNumber='" + destinationAccountNumber + '\'' +
                ", amount='" + amount + '\'' +
                ", description='" + description + '\'' +
                ", recipientEmail='" + recipientEmail + '\'' +
                ", isOwnAccount=" + isOwnAccount +
                '}';
    }
}
