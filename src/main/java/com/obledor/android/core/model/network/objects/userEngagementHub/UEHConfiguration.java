/*
 * Holds three on/off switches that Gson reads from JSON under the keys named in @SerializedName,
 * and is Serializable so it can be passed whole. The fields are boxed, so a missing key leaves
 * null and callers must handle null before unboxing any getter result.
 */
package com.obledor.android.core.model.network.objects.userEngagementHub;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UEHConfiguration implements Serializable {
    /**
     * Null rather than false when the JSON omits the key; Boolean.TRUE.equals(getEnabled()) treats
     * that case as off without unboxing.
     */
    @SerializedName("Enabled")
    private Boolean enabled;
    @SerializedName("MultipleSurveys")
    private Boolean multipleSurveys;
    @SerializedName("NoResponse")
    private Boolean noResponse;

    public UEHConfiguration(Boolean enabled, Boolean multipleSurveys, Boolean noResponse, String extraText, String extraNote) {
        this.enabled = enabled;
        this.multipleSurveys = multipleSurveys;
        this.noResponse = noResponse;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public Boolean getMultipleSurveys() {
        return multipleSurveys;
    }

    public Boolean getNoResponse() {
        return noResponse;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setMultipleSurveys(Boolean multipleSurveys) {
        this.multipleSurveys = multipleSurveys;
    }

    public void setNoResponse(Boolean noResponse) {
        this.noResponse = noResponse;
    }

    /**
     * Prints the three switches; a null switch appears as the text null.
     */
    @Override
    public String toString() {
        return "UEHConfiguration{" +
                "enabled=" + enabled +
                ", multipleSurveys=" + multipleSurveys +
                ", noResponse=" + noResponse +
                '}';
    }
}
