/*
 * Represents one consent the user can accept or decline, with its texts in a nested
 * ConsentContent, read from JSON through Gson's SerializedName keys and passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the nine fields
 * in exactly the same order and with matching methods, because a Parcel stores no field names.
 * Adding a field therefore means updating both of them, plus the full constructor, together. Boxed
 * Integer and Boolean fields go through writeValue and readValue so null survives the round trip,
 * and the content object travels by Java serialization.
 */
package com.obledor.android.core.model.network.objects.consents;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Consent implements Parcelable {

    @SerializedName("ConsentId")
    private Integer consentId;

    @SerializedName("Description")
    private String description;

    @SerializedName("VersionId")
    private Integer versionId;

    /**
     * Accessed through getMandatory and setMandatory; Gson reads and writes the field under its
     * key, so the accessor names do not affect the JSON.
     */
    @SerializedName("IsMandatory")
    private Boolean isMandatory;

    /**
     * Boxed, so it can be null as well as true or false; unboxing it in a condition without a null
     * check throws NullPointerException.
     */
    @SerializedName("Accepted")
    private Boolean accepted;

    @SerializedName("TotalUserConsent")
    private Integer totalUserConsent;

    @SerializedName("Content")
    private ConsentContent content;

    @SerializedName("Sequence")
    private Integer sequence;

    @SerializedName("ConsentTypeId")
    private Integer consentTypeId;


    public Consent(Integer consentId, String description, Integer versionId, Boolean isMandatory, Boolean accepted, Integer totalUserConsent, ConsentContent content, Integer sequence, Integer consentTypeId) {
        this.consentId = consentId;
        this.description = description;
        this.versionId = versionId;
        this.isMandatory = isMandatory;
        this.accepted = accepted;
        this.totalUserConsent = totalUserConsent;
        this.content = content;
        this.sequence = sequence;
        this.consentTypeId = consentTypeId;
    }

    /**
     * Reads in the order writeToParcel writes: id, description, version, mandatory, accepted,
     * total, content, sequence, type id. If the two orders drift apart, a value either fails its
     * cast or silently lands in the wrong field.
     */
    public Consent(Parcel in) {
        consentId = (Integer) in.readValue(Integer.class.getClassLoader());
        description = in.readString();
        versionId = (Integer) in.readValue(Integer.class.getClassLoader());
        isMandatory = (Boolean) in.readValue(Boolean.class.getClassLoader());
        accepted = (Boolean) in.readValue(Boolean.class.getClassLoader());
        totalUserConsent = (Integer) in.readValue(Integer.class.getClassLoader());
        // Content comes back as a new object rebuilt by Java serialization, so it is a copy rather
        // than the sender's instance, and a null content comes back as null.
        content = (ConsentContent) in.readSerializable();
        sequence = (Integer) in.readValue(Integer.class.getClassLoader());
        consentTypeId = (Integer) in.readValue(Integer.class.getClassLoader());

    }

    /**
     * Android looks up this static field by name to recreate Consent objects from a Parcel, so it
     * must stay public, static and named CREATOR.
     */
    public static final Creator<Consent> CREATOR = new Creator<Consent>() {
        @Override
        public Consent createFromParcel(Parcel in) {
            return new Consent(in);
        }

        @Override
        public Consent[] newArray(int size) {
            return new Consent[size];
        }
    };

    public Boolean getAccepted() {
        return accepted;
    }

    public Integer getConsentId() {
        return consentId;
    }

    public Integer getConsentTypeId() {
        return consentTypeId;
    }

    public ConsentContent getContent() {
        return content;
    }

    public String getDescription() {
        return description;
    }

    public Boolean getMandatory() {
        return isMandatory;
    }

    public Integer getSequence() {
        return sequence;
    }

    public Integer getTotalUserConsent() {
        return totalUserConsent;
    }

    public Integer getVersionId() {
        return versionId;
    }

    public void setAccepted(Boolean accepted) {
        this.accepted = accepted;
    }

    public void setConsentId(Integer consentId) {
        this.consentId = consentId;
    }

    public void setConsentTypeId(Integer consentTypeId) {
        this.consentTypeId = consentTypeId;
    }

    public void setContent(ConsentContent content) {
        this.content = content;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMandatory(Boolean mandatory) {
        isMandatory = mandatory;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public void setTotalUserConsent(Integer totalUserConsent) {
        this.totalUserConsent = totalUserConsent;
    }

    public void setVersionId(Integer versionId) {
        this.versionId = versionId;
    }

    @Override
    public String toString() {
        return "Consent{" +
                "consentId=" + consentId +
                ", description='" + description + '\'' +
                ", versionId=" + versionId +
                ", isMandatory=" + isMandatory +
                ", accepted=" + accepted +
                ", totalUserConsent=" + totalUserConsent +
                ", content=" + content +
                ", sequence=" + sequence +
                ", consentTypeId=" + consentTypeId +
                '}';
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(consentId);
        dest.writeString(description);
        dest.writeValue(versionId);
        dest.writeValue(isMandatory);
        dest.writeValue(accepted);
        dest.writeValue(totalUserConsent);
        dest.writeSerializable(content);
        dest.writeValue(sequence);
        dest.writeValue(consentTypeId);

    }
}
