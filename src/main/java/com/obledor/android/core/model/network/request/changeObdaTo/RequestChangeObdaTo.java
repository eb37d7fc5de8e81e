/*
 * Builds the JSON body for a change tied to a card number and currency, with an integer option and
 * a Schedule nested under the "Schedule" key. Every field is set through the constructor. Card
 * number, currency and option also have getters and setters, while the schedule can only be given
 * at construction.
 */
package com.obledor.android.core.model.network.request.changeObdaTo;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.scheduled.Schedule;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestChangeObdaTo extends RequestObject {

    private static final long serialVersionUID = -5572421372278519966L;

    @SerializedName("CardNumber")
    private String cardNumber;

    @SerializedName("Currency")
    private String currency;

    /**
     * A boxed Integer can be null; with default Gson settings a null option is left out of the
     * JSON instead of being sent as 0.
     */
    @SerializedName("Option")
    private Integer option;

    /**
     * Serialized as a nested object using Schedule's own field mapping; when null, default Gson
     * settings omit the key.
     */
    @SerializedName("Schedule")
    private Schedule schedule;

    /**
     * Takes extended properties fourth, between the option and the schedule, so argument order
     * differs from field order.
     */
    public RequestChangeObdaTo(String cardNumber, String currency, Integer option, List<ExtendedPropertie> extendedProperties, Schedule schedule) {
        super(extendedProperties);
        this.cardNumber = cardNumber;
        this.currency = currency;
        this.option = option;
        this.schedule = schedule;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCurrency() {
        return currency;
    }

    public Integer getOption() {
        return option;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setOption(Integer option) {
        this.option = option;
    }

    @Override
    public String toString() {
        return "RequestChangeObdaTo{" +
                "cardNumber='" + cardNumber + '\'' +
                ", currency='" + currency + '\'' +
                ", option=" + option +
                ", schedule=" + schedule +
                '}';
    }
}
