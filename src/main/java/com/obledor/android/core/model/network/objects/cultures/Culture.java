/*
 * Carries one culture entry read from JSON through Gson, with each field filled from the key in
 * its SerializedName. The constructor and setters only store what they are given, without checks.
 * The class implements Serializable without declaring a serialVersionUID, so the Java runtime
 * derives one from the class structure, and a change to the fields changes it.
 */
package com.obledor.android.core.model.network.objects.cultures;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Culture implements Serializable {

    @SerializedName("IdCulture")
    private Integer idCulture;
    @SerializedName("Description")
    private String description;
    /**
     * Mapped from the key RTLEnabled. It is a boxed Boolean, so it is null rather than false when
     * the key is absent, and callers must check for null before unboxing it.
     */
    @SerializedName("RTLEnabled")
    private Boolean rTLEnabled;
    @SerializedName("Enabled")
    private Boolean enabled;
    @SerializedName("Text")
    private String text;

    public Culture(Integer idCulture, String description, Boolean rTLEnabled, Boolean enabled, String text) {
        this.idCulture = idCulture;
        this.description = description;
        this.rTLEnabled = rTLEnabled;
        this.enabled = enabled;
        this.text = text;
    }

    public String getDescription() {
        return description;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public Integer getIdCulture() {
        return idCulture;
    }

    public String getText() {
        return text;
    }

    public Boolean getrTLEnabled() {
        return rTLEnabled;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setIdCulture(Integer idCulture) {
        this.idCulture = idCulture;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setrTLEnabled(Boolean rTLEnabled) {
        this.rTLEnabled = rTLEnabled;
    }

    /**
     * String fields are wrapped in single quotes, while the booleans and the id are not.
     */
    @Override
    public String toString() {
        return "Culture{" +
                "idCulture=" + idCulture +
                ", description='" + description + '\'' +
                ", rTLEnabled=" + rTLEnabled +
                ", enabled=" + enabled +
                ", text='" + text + '\'' +
                '}';
    }

}
