/*
 * Holds the input for a transfer to an account at another bank, adding payee, destination and
 * routing fields to the shared transaction fields of BaseTransactionInput. Three constructors
 * build it. The first passes ten base values up to the parent constructor. The second fills only
 * the transfer fields plus schedule and extended properties. The third copies values from a list
 * of ContactDetailValue items chosen by their numeric id. Currency and source account number are
 * not fields of this class; each constructor routes them through the inherited setters, and the
 * rest of the class is plain accessors and a toString over its own fields.
 */
package com.obledor.android.core.model.input.transfers;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class OtherBankTransferInput extends BaseTransactionInput {

    /**
     * Amount is kept as text exactly as supplied; nothing in this class parses it, range-checks it
     * or rejects an empty value.
     */
    private String amount;
    private String beneficiaryAddress;
    private String beneficiaryName;
    private String branchId;
    private String categoryId;
    private String description;
    private String destinationAccountNumber;
    private String destinationIban;
    private String destinationSwift;
    /**
     * These two are Boolean wrappers, so they stay null rather than false when not supplied, as in
     * the contact-detail constructor, which has no case for either.
     */
    private Boolean isOwnAccount;
    private Boolean isUrgent;
    private String reasonId;
    private String recipientEmail;

    /**
     * The ten leading arguments go to the base constructor. Currency and accountNumber arrive
     * among the transfer arguments but are applied through inherited setters after super returns.
     * Every transfer field is then stored as given, with no null or format check.
     */
    public OtherBankTransferInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> extendedPropertiesMap, String credentialType, String tokenValue, ScheduleInput schedule, String favoriteId, String editCartId, String operationId, Date transactionDate, String accountNumber, String amount, String beneficiaryAddress, String beneficiaryName, String branchId, String categoryId, String currency, String description, String destinationAccountNumber, String destinationIban, String destinationSwift, Boolean isOwnAccount, Boolean isUrgent, String reasonId, String recipientEmail) {
        super(componentTag, extendedProperties, extendedPropertiesMap, credentialType, tokenValue, schedule, favoriteId, editCartId, operationId, transactionDate);
        setCurrency(currency);
        setAccountNumber(accountNumber);
        this.amount = amount;
        this.beneficiaryAddress = beneficiaryAddress;
        this.beneficiaryName = beneficiaryName;
        this.branchId = branchId;
        this.categoryId = categoryId;
        this.description = description;
        this.destinationAccountNumber = destinationAccountNumber;
        this.destinationIban = destinationIban;
        this.destinationSwift = destinationSwift;
        this.isOwnAccount = isOwnAccount;
        this.isUrgent = isUrgent;
        this.reasonId = reasonId;
        this.recipientEmail = recipientEmail;
    }

    /**
     * With no explicit super call, Java runs the parent's no-argument constructor first, so
     * componentTag, credentials, favorite, cart and operation ids and transactionDate are not set
     * by this constructor. Schedule and extended properties are applied last through inherited
     * setters.
     */
    public OtherBankTransferInput(String accountNumberValue, String amountValue, String beneficiaryAddressValue, String beneficiaryNameValue, String branchIdValue, String categoryIdValue, String currencyIdValue, String descriptionValue, String destinationAccountNumberValue, String destinationIbanValue, String destinationSwiftValue, Boolean isOwnAccountValue, Boolean isUrgentValue, String reasonIdValue, String recipientEmailValue, ScheduleInput scheduleInputValue, List<ExtendedPropertie> extendedProperties) {
        setAccountNumber(accountNumberValue);
        setCurrency(currencyIdValue);
        this.amount = amountValue;
        this.beneficiaryAddress = beneficiaryAddressValue;
        this.beneficiaryName = beneficiaryNameValue;
        this.branchId = branchIdValue;
        this.categoryId = categoryIdValue;
        this.description = descriptionValue;
        this.destinationAccountNumber = destinationAccountNumberValue;
        this.destinationIban = destinationIbanValue;
        this.destinationSwift = destinationSwiftValue;
        this.isOwnAccount = isOwnAccountValue;
        this.isUrgent = isUrgentValue;
        this.reasonId = reasonIdValue;
        this.recipientEmail = recipientEmailValue;
        setScheduleInput(scheduleInputValue);
        setExtendedProperties(extendedProperties);
    }

    /**
     * Each item's getLabelValue text is stored unchanged in the field its id selects. Ids with no
     * case are skipped silently. If an id appears twice, the later item wins, because each match
     * overwrites the field. A null list throws NullPointerException from the for-each loop.
     */
    public OtherBankTransferInput(List<ContactDetailValue> contactDetailValues) {
        // Fills the fields from the values keyed by contact detail id
        for (ContactDetailValue item : contactDetailValues) {
            // Example: items with ids 5 and 6 set amount and, through the inherited setter,
            // currency. An item with id 1003, which SameBankTransferInput maps to its branch id,
            // matches no case here and is ignored.
            switch (item.getContactDetailId()) {
                case 2:
                    this.destinationAccountNumber = item.getLabelValue();
                    break;
                case 5:
                    this.amount = item.getLabelValue();
                    break;
                case 3:
                    this.beneficiaryName = item.getLabelValue();
                    break;
                case 6:
                    setCurrency(item.getLabelValue());
                    break;
                // Id 23 fills the source account number held by the base class, while id 2 above
                // fills the destination account of this class.
                case 23:
                    setAccountNumber(item.getLabelValue());
                    break;
                case 1002:
                    this.recipientEmail = item.getLabelValue();
                    break;
                case 15:
                    this.description = item.getLabelValue();
                    break;
                case 26:
                    this.beneficiaryAddress = item.getLabelValue();
                    break;
                // Branch id comes from id 7 in this class. categoryId, destinationIban,
                // destinationSwift, reasonId and both Boolean flags have no case at all, so they
                // stay null after this constructor unless set later with the setters.
                case 7:
                    this.branchId = item.getLabelValue();
                    break;
            }
        }
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBeneficiaryAddress() {
        return beneficiaryAddress;
    }

    public void setBeneficiaryAddress(String beneficiaryAddress) {
        this.beneficiaryAddress = beneficiaryAddress;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDestinationAccountNumber() {
        return destinationAccountNumber;
    }

    public void setDestinationAccountNumber(String destinationAccountNumber) {
        this.destinationAccountNumber = destinationAccountNumber;
    }

    public String getDestinationIban() {
        return destinationIban;
    }

    public void setDestinationIban(String destinationIban) {
        this.destinationIban = destinationIban;
    }

    public String getDestinationSwift() {
        return destinationSwift;
    }

    public void setDestinationSwift(String destinationSwift) {
        this.destinationSwift = destinationSwift;
    }

    /**
     * The accessors for isOwnAccount drop the is prefix, so under JavaBeans naming the property is
     * ownAccount; they pass the Boolean wrapper, which may be null.
     */
    public Boolean getOwnAccount() {
        return isOwnAccount;
    }

    public void setOwnAccount(Boolean ownAccount) {
        isOwnAccount = ownAccount;
    }

    public String getReasonId() {
        return reasonId;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    public String getRecipientEmail() {
        return recipientEmail;
    }

    public void setRecipientEmail(String recipientEmail) {
        this.recipientEmail = recipientEmail;
    }

    /**
     * Same naming pattern as above: the bean property is urgent, and the value may be null.
     */
    public Boolean getUrgent() {
        return isUrgent;
    }

    public void setUrgent(Boolean urgent) {
        isUrgent = urgent;
    }

    @Override
    public String toString() {
        // Only fields declared in this class are printed; account number, currency, schedule and
        // the other base values do not appear. Null strings print as 'null' inside the quotes.
        return "OtherBankTransferInput{" +
                "amount='" + amount + '\'' +
                ", beneficiaryAddress='" + beneficiaryAddress + '\'' +
                ", beneficiaryName='" + beneficiaryName + '\'' +
                ", branchId='" + branchId + '\'' +
                ", categoryId='" + categoryId + '\'' +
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
