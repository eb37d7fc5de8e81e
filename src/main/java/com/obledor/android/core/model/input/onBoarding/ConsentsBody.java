/*
 * Pairs a list of ConsentInput entries with a single Boolean flag; the SerializedName annotations
 * make Gson map them to the JSON keys "Consents" and "Consent".
 */
package com.obledor.android.core.model.input.onBoarding;

import com.obledor.android.core.model.network.objects.consents.ConsentInput;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConsentsBody {
    @SerializedName("Consents")
    private List<ConsentInput> consentInput;
    @SerializedName("Consent")
    private Boolean consent;

    /**
     * Keeps the given list reference itself, not a copy.
     */
    public ConsentsBody(List<ConsentInput> Consents, Boolean consent) {
        this.consentInput = Consents;
        this.consent = consent;
    }

    @Override
    public String toString() {
        return "ConsentAnswer{" +
                "Consents='" + consentInput + '\'' +
                ", Consent=" + consent +
                '}';
    }
}
