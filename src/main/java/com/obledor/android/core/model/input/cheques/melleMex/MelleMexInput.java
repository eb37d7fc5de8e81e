/*
 * Holds the request data for a checkbook order tied to a transaction: the delivery branch,
 * checkbook type, quantity and holder name. The account number and currency sit in
 * BaseTransactionInput, which this class fills through inherited setters. Two constructors forward
 * the authentication, schedule and session values to the base, and one of them also passes
 * headers. A third fills only the order fields plus schedule and extended properties, and a fourth
 * derives just the name from a contact-detail list. The account-currency pair reads and writes the
 * base currency rather than a field of its own.
 */
package com.obledor.android.core.model.input.cheques.melleMex;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MelleMexInput extends BaseTransactionInput{

    /**
     * Delivery branch for the checkbook; the third constructor and setDeliveryBranch receive it
     * under the parameter name branchName.
     */
    private String deliveryBranch;
    private String checkbookTypeId;
    private Integer quantity;
    private String name;


    public MelleMexInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String credentialType, String tokenValue, ScheduleInput scheduleInput, String favoriteId, String editCartId, String operationId, Date date, String accountNumber, String currencyCode, String deliveryBranch, String checkbookTypeId, Integer quantity, String name) {
        super(componentTag, extendedProperties, credentialType, tokenValue, scheduleInput, favoriteId, editCartId, operationId, date);
        // Currency and account number live in base-class state and are set through inherited
        // setters, so the toString below does not show them.
        setCurrency(currencyCode);
        setAccountNumber(accountNumber);
        this.deliveryBranch = deliveryBranch;
        this.checkbookTypeId = checkbookTypeId;
        this.quantity = quantity;
        this.name = name;
    }

    public MelleMexInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> headers, String credentialType, String tokenValue, ScheduleInput scheduleInput, String favoriteId, String editCartId, String operationId, Date date, String accountNumber, String currencyCode, String deliveryBranch, String checkbookTypeId, Integer quantity, String name) {
        super(componentTag, extendedProperties, headers, credentialType, tokenValue, scheduleInput, favoriteId, editCartId, operationId, date);
        setCurrency(currencyCode);
        setAccountNumber(accountNumber);
        this.deliveryBranch = deliveryBranch;
        this.checkbookTypeId = checkbookTypeId;
        this.quantity = quantity;
        this.name = name;
    }

    /**
     * No base constructor arguments are passed, so authentication, session and date stay unset.
     */
    public MelleMexInput(String accountNumber, String currencyCode, String branchName, String checkbookTypeId, Integer chequeQuant, String name,
                               ScheduleInput scheduleInput, List<ExtendedPropertie> extendedProperties) {

        setCurrency(currencyCode);
        setAccountNumber(accountNumber);
        this.deliveryBranch = branchName;
        this.checkbookTypeId = checkbookTypeId;
        this.quantity = chequeQuant;
        this.name = name;
        // Schedule and extended properties go through base setters because this constructor passes
        // nothing to a base constructor.
        this.setScheduleInput(scheduleInput);
        this.setExtendedProperties(extendedProperties);
    }

    /**
     * Only name is set here; every other field keeps its default null. A null list throws
     * NullPointerException at the loop, as does an entry whose contact detail id is null, since
     * intValue() is called on it. With no entry of id 2, name stays null; with ids 1, 2, 2 the
     * label of the third entry wins.
     */
    public MelleMexInput(List<ContactDetailValue> contactDetailValues) {
        // takes the label of the last contact detail with id 2
        for (ContactDetailValue contactDetailValue : contactDetailValues) {
            if (contactDetailValue.getContactDetailId().intValue() != 2) {
                continue;
            }
            name = contactDetailValue.getLabelValue();
        }
    }

    /**
     * getAccountCurrency and setAccountCurrency are an alias for the base currency and read and
     * write the same value as getCurrency and setCurrency.
     */
    public String getAccountCurrency() {
        return getCurrency();
    }

    public void setAccountCurrency(String accountCurrency) {
        setCurrency(accountCurrency);
    }

    public String getCheckbookTypeId() {
        return checkbookTypeId;
    }

    public void setCheckbookTypeId(String checkbookTypeId) {
        this.checkbookTypeId = checkbookTypeId;
    }

    public String getDeliveryBranch() {
        return deliveryBranch;
    }

    public void setDeliveryBranch(String branchName) {
        this.deliveryBranch = branchName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer chequeQuant) {
        this.quantity = chequeQuant;
    }

    @Override
    public String toString() {
        // Lists only this class's four fields and leaves out base values such as account number
        // and currency.
        return "MelleMexInput{" +
                "deliveryBranch='" + deliveryBranch + '\'' +
                ", checkbookTypeId='" + checkbookTypeId + '\'' +
                ", quantity=" + quantity +
                ", name='" + name + '\'' +
                '}';
    }
}
