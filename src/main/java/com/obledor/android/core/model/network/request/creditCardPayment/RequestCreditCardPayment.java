/*
 * Request body for a credit card payment: card number, associated current account, amount,
 * currency and an optional Schedule. It can be built from a CreditCardPaymentInput, which copies
 * the input's values and converts its schedule input, or from explicit values. The amount stays a
 * String, so its format is whatever the caller supplies.
 */
package com.obledor.android.core.model.network.request.creditCardPayment;

import com.obledor.android.core.model.input.creditCards.payments.CreditCardPaymentInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.scheduled.Schedule;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestCreditCardPayment extends RequestObject {

    /**
     * Fixed version identifier used by Java serialization when this class is serializable through
     * its parent. Changing it makes instances serialized under the old value unreadable.
     */
    private static final long serialVersionUID = -4447113692435971173L;
    @SerializedName("CardNumber")
    private String cardNumber;
    @SerializedName("AssociatedCurrentAccount")
    private String associatedCurrentAccount;
    @SerializedName("Amount")
    private String amount;
    @SerializedName("Currency")
    private String currency;
    /**
     * Has no getter or setter in this class, so it can only be set through one of the two
     * constructors.
     */
    @SerializedName("Schedule")
    private Schedule schedule;

    /**
     * The input must be non-null, since its getters are called directly. The scalar values are
     * copied as they are. A Schedule is built only when getScheduleInput() returns non-null;
     * otherwise schedule stays null.
     */
    public RequestCreditCardPayment(CreditCardPaymentInput creditCardPaymentInput) {
        super(creditCardPaymentInput.getExtendedProperties());
        this.cardNumber = creditCardPaymentInput.getCardNumber();
        this.associatedCurrentAccount = creditCardPaymentInput.getAssociatedCurrentAccount();
        this.amount = creditCardPaymentInput.getAmount();
        this.currency = creditCardPaymentInput.getCurrency();
        if (creditCardPaymentInput.getScheduleInput() != null) {
            this.schedule = new Schedule(creditCardPaymentInput.getScheduleInput());
        }
    }

    /**
     * Takes an already built Schedule, which may be null, and stores it without conversion.
     */
    public RequestCreditCardPayment(List<ExtendedPropertie> extendedProperties, String cardNumber, String associatedCurrentAccount, String amount, String currency, Schedule schedule) {
        super(extendedProperties);
        this.cardNumber = cardNumber;
        this.associatedCurrentAccount = associatedCurrentAccount;
        this.amount = amount;
        this.currency = currency;
        this.schedule = schedule;
    }

    public String getAmount() {
        return amount;
    }

    public String getAssociatedCurrentAccount() {
        return associatedCurrentAccount;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCurrency() {
        return currency;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAssociatedCurrentAccount(String associatedCurrentAccount) {
        this.associatedCurrentAccount = associatedCurrentAccount;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Leaves out schedule and the extended properties.
     */
    @Override
    public String toString() {
        return "RequestCreditCardPayment{" +
                "cardNumber='" + cardNumber + '\'' +
                ", associatedCurrentAccount='" + associatedCurrentAccount + '\'' +
                ", amount='" + amount + '\'' +
                ", currency='" + currency + '\'' +
                '}';
    }
}
