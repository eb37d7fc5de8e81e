package com.obledor.android.core.model.network.objects.periodicity;

import com.obledor.android.core.model.input.transactions.schedule.PeriodicityInput;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A periodicity (code and description), as the server lists them and as a schedule sends it.
 */
public class Periodicity implements Serializable {

    @SerializedName("Code")
    private String code;

    @SerializedName("Description")
    private String description;

    /**
     * Description comes first and code second, the reverse of the field order. Swapped arguments
     * silently send the text as the code.
     */
    public Periodicity(String description, String code) {
        this.description = description;
        this.code = code;
    }

    /**
     * The input's type is the periodicity's code and its value the description.
     */
    public Periodicity(PeriodicityInput input) {
        // A null input yields a periodicity with both fields null rather than an exception.
        this(input != null ? input.getValue() : null, input != null ? input.getType() : null);
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "Periodicity{" +
                "code='" + code + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}
