/*
 * Pairs a single consent flag with the consent inputs given and the consents on offer, and Gson
 * maps them to the keys Consent, Consents and AvailableConsents.
 */
package com.obledor.android.ebankitdemo.objects.onBoarding;

import com.obledor.android.core.model.network.objects.consents.Consent;
import com.obledor.android.core.model.network.objects.consents.ConsentInput;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PersonalDataConsent {

    /**
     * A primitive boolean never holds null; when it is not set it stays false, and its getter is
     * named isConsent.
     */
    @SerializedName("Consent")
    private boolean consent;
    /**
     * The lists are stored by reference as passed, and the getters return those same lists, so
     * changes made through either side are seen by this object.
     */
    @SerializedName("Consents")
    private List<ConsentInput> consentsList;
    @SerializedName("AvailableConsents")
    private List<Consent> availableConsents;

    /**
     * Any list argument may be null; nothing here replaces it with an empty list.
     */
    public PersonalDataConsent(boolean consent, List<ConsentInput> consentsList, List<Consent> availableConsents) {
        this.consent = consent;
        this.consentsList = consentsList;
        this.availableConsents = availableConsents;
    }

    public boolean isConsent() {
        return consent;
    }

    public void setConsent(boolean consent) {
        this.consent = consent;
    }

    public List<ConsentInput> getConsentsList() {
        return consentsList;
    }

    public void setConsentsList(List<ConsentInput> consentsList) {
        this.consentsList = consentsList;
    }

    public List<Consent> getAvailableConsents() {
        return availableConsents;
    }

    public void setAvailableConsents(List<Consent> availableConsents) {
        this.availableConsents = availableConsents;
    }
}
