/*
 * Holds the data for a transfer: source account, branch, amount, description, category, reason and
 * a phone contact, on top of the schedule and transaction data passed to BaseTransactionInput.
 * Currency and source account are not fields here; they go through the inherited setCurrency and
 * setAccountNumber. getSourceAccount and setSourceAccount wrap that inherited account number. Two
 * constructors take explicit arguments, and the longer of them also passes credential, token,
 * favorite, cart, operation and store-and-forward data up. A third rebuilds the input from contact
 * detail values keyed by a numeric id.
 */
package com.obledor.android.core.model.input.transfers.garlaNix;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.garlaNix.PhoneContact;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class GarlaNixTransferInput extends BaseTransactionInput {

    private String branchId;
    private String amount;
    private String description;
    private String categoryId;
    private String reasonId;
    private PhoneContact phoneContact;


    /**
     * Amount and every id are kept as the caller's strings; nothing here parses or checks their
     * format.
     */
    public GarlaNixTransferInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, ScheduleInput scheduleInput, String sourceAccount, String branchId, String amount, String currency, String description, String categoryId, String reasonId, PhoneContact phoneContact) {
        super(componentTag, extendedProperties, scheduleInput);
        setCurrency(currency);
        setAccountNumber(sourceAccount);
        this.branchId = branchId;
        this.amount = amount;
        this.description = description;
        this.categoryId = categoryId;
        this.reasonId = reasonId;
        this.phoneContact = phoneContact;
    }


    public GarlaNixTransferInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> extraProperties, String credentialType, String tokenValue, ScheduleInput scheduleInput, String favoriteId, String editCartId, String operationId, Date storeAndForwardDate,
                                          String accountNumber, String branchId, String amount, String currency, String description, String categoryId, String reasonId, PhoneContact phoneContact) {
        // accountNumber is written through setAccountNumber, the same field getSourceAccount
        // reads, so accountNumber is what it returns.
        super(componentTag, extendedProperties, extraProperties, credentialType, tokenValue, scheduleInput, favoriteId, editCartId, operationId, storeAndForwardDate);
        setCurrency(currency);
        setAccountNumber(accountNumber);
        this.branchId = branchId;
        this.amount = amount;
        this.description = description;
        this.categoryId = categoryId;
        this.reasonId = reasonId;
        this.phoneContact = phoneContact;
    }


    /**
     * Maps each detail id to one field: 1 source account, 2 contact name, 3 contact number, 4
     * description, 5 amount, 6 currency. Ids outside 1 to 6 are skipped, and a repeated id keeps
     * its last value. For example, [(5,"100"), (1,"ACC"), (5,"250")] ends with amount "250" and
     * source account "ACC". Branch, category and reason stay null, and a null list throws
     * NullPointerException at the loop.
     */
    public GarlaNixTransferInput(List<ContactDetailValue> contactValues) {
        // Created up front so that cases 2 and 3 can set name and number on it. The contact is
        // therefore never null after this constructor, even when neither id appears.
        phoneContact = new PhoneContact();
        for (ContactDetailValue contactDetailValue : contactValues) {
            switch (contactDetailValue.getContactDetailId()) {
                case 1:
                    setAccountNumber(contactDetailValue.getLabelValue());
                    break;
                case 2:
                    phoneContact.setName(contactDetailValue.getLabelValue());
                    break;
                case 3:
                    phoneContact.setNumber(contactDetailValue.getLabelValue());
                    break;
                case 4:
                    description = contactDetailValue.getLabelValue();
                    break;
                case 5:
                    amount = contactDetailValue.getLabelValue();
                    break;
                case 6:
                    setCurrency(contactDetailValue.getLabelValue());
                    break;
            }

        }

    }


    public String getAmount() {
        return amount;
    }


    public String getBranchId() {
        return branchId;
    }


    public String getCategoryId() {
        return categoryId;
    }


    public String getDescription() {
        return description;
    }


    public PhoneContact getPhoneContact() {
        return phoneContact;
    }


    public String getReasonId() {
        return reasonId;
    }


    /**
     * There is no separate source-account field, so this returns whatever a constructor,
     * setAccountNumber or setSourceAccount last stored.
     */
    public String getSourceAccount() {
        return super.getAccountNumber();
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }


    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }


    public void setDescription(String description) {
        this.description = description;
    }


    public void setPhoneContact(PhoneContact phoneContact) {
        this.phoneContact = phoneContact;
    }


    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }


    /**
     * Writes the same inherited value that setAccountNumber writes.
     */
    public void setSourceAccount(String sourceAccount) {
        super.setAccountNumber(sourceAccount);
    }


    /**
     * Prints only this class's own fields; currency, source account and the inherited schedule
     * data are left out.
     */
    @Override
    public String toString() {
        return "GarlaNixTransferInput{" +
                "branchId='" + branchId + '\'' +
                ", amount='" + amount + '\'' +
                ", description='" + description + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", reasonId='" + reasonId + '\'' +
                ", phoneContact=" + phoneContact +
                '}';
    }
}
