/*
 * Gathers account, currency, delivery branch, chequebook type, quantity, name and an optional
 * Schedule into a Gson-serialized body that also carries RequestObject's extended properties. One
 * constructor copies every value from a MelleMexInput and turns its schedule input into a
 * Schedule. The other takes the same values directly, with the Schedule already built. Getters and
 * setters cover every field after construction.
 */
package com.obledor.android.core.model.network.request.cheques;

import com.obledor.android.core.model.input.cheques.melleMex.MelleMexInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.scheduled.Schedule;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request body for ordering a chequebook; it can be built from a MelleMexInput or from
 * explicit fields.
 */
public class RequestMelleMex extends RequestObject {

    /**
     * Fixed Java serialization version id; changing it makes previously serialized instances of
     * this class fail to load.
     */
    private static final long serialVersionUID = -549676677511408165L;

    @SerializedName("AccountNumber")
    private String accountNumber;

    @SerializedName("AccountCurrency")
    private String accountCurrency;

    @SerializedName("DeliveryBranch")
    private String deliveryBranch;

    /**
     * The chequebook type id is a string here, even though it is an id, and is sent unchanged.
     */
    @SerializedName("CheckbookTypeId")
    private String checkbookTypeId;

    /**
     * A boxed Integer; under default Gson settings a null quantity is dropped from the JSON, while
     * 0 would be sent as 0.
     */
    @SerializedName("Quantity")
    private Integer quantity;

    @SerializedName("Name")
    private String name;

    /**
     * Holds the converted schedule; stays null when the input had no schedule input.
     */
    @SerializedName("Schedule")
    private Schedule schedule;

    /**
     * melleMexInput must not be null: its getExtendedProperties() is called first, inside the
     * super call, so a null input throws NullPointerException before any field is set.
     */
    public RequestMelleMex(MelleMexInput melleMexInput) {
        super(melleMexInput.getExtendedProperties());
        this.accountNumber = melleMexInput.getAccountNumber();
        this.accountCurrency = melleMexInput.getAccountCurrency();
        this.deliveryBranch = melleMexInput.getDeliveryBranch();
        this.checkbookTypeId = melleMexInput.getCheckbookTypeId();
        this.quantity = melleMexInput.getQuantity();
        this.name = melleMexInput.getName();
        // Wraps the schedule input only when present, so Schedule's constructor is never called
        // with null; without one, schedule stays null and default Gson writes no "Schedule" key.
        if (melleMexInput.getScheduleInput() != null) {
            this.schedule = new Schedule(melleMexInput.getScheduleInput());
        }
    }

    /**
     * Uses the given Schedule as is, with no conversion from a schedule input; callers starting
     * from a schedule input must build the Schedule themselves or use the other constructor.
     */
    public RequestMelleMex(List<ExtendedPropertie> extendedProperties, String accountNumber, String accountCurrency, String deliveryBranch, String checkbookTypeId, Integer quantity, String name, Schedule schedule) {
        super(extendedProperties);
        this.accountNumber = accountNumber;
        this.accountCurrency = accountCurrency;
        this.deliveryBranch = deliveryBranch;
        this.checkbookTypeId = checkbookTypeId;
        this.quantity = quantity;
        this.name = name;
        this.schedule = schedule;
    }

    public String getAccountCurrency() {
        return accountCurrency;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getCheckbookTypeId() {
        return checkbookTypeId;
    }

    public String getDeliveryBranch() {
        return deliveryBranch;
    }

    public String getName() {
        return name;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public Schedule getSchedule() {
        return schedule;
    }

    public void setAccountCurrency(String accountCurrency) {
        this.accountCurrency = accountCurrency;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setCheckbookTypeId(String checkbookTypeId) {
        this.checkbookTypeId = checkbookTypeId;
    }

    public void setDeliveryBranch(String deliveryBranch) {
        this.deliveryBranch = deliveryBranch;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    /**
     * Replaces the schedule outright; passing null removes it from the serialized body under
     * default Gson settings.
     */
    public void setSchedule(Schedule schedule) {
        this.schedule = schedule;
    }

    /**
     * Lists this class's own fields except the schedule; the inherited extended properties are not
     * included either.
     */
    @Override
    public String toString() {
        return "RequestMelleMex{" +
                "accountNumber='" + accountNumber + '\'' +
                ", accountCurrency='" + accountCurrency + '\'' +
                ", deliveryBranch='" + deliveryBranch + '\'' +
                ", checkbookTypeId='" + checkbookTypeId + '\'' +
                ", quantity=" + quantity +
                ", name='" + name + '\'' +
                '}';
    }
}
