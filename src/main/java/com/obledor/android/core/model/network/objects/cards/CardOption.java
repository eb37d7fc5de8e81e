/*
 * Pairs an Id with an OptionValue, both Strings bound to JSON keys by Gson and Java-serializable
 * under a fixed id. For id "3" and optionValue "Monthly", toString gives CardOption{id='3',
 * optionValue='Monthly'}.
 */
package com.obledor.android.core.model.network.objects.cards;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CardOption implements Serializable {
    private static final long serialVersionUID = -3318853231925460276L;

	@SerializedName("Id")
    private String id;

    @SerializedName("OptionValue")
    private String optionValue;

    /**
     * Stores both arguments as given, nulls included.
     */
    public CardOption(String id, String optionValue) {
        this.id = id;
        this.optionValue = optionValue;
    }

    public String getId() {
        return id;
    }

    public String getOptionValue() {
        return optionValue;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOptionValue(String optionValue) {
        this.optionValue = optionValue;
    }

    @Override
    public String toString() {
        return "CardOption{" +
                "id='" + id + '\'' +
                ", optionValue='" + optionValue + '\'' +
                '}';
    }
}
