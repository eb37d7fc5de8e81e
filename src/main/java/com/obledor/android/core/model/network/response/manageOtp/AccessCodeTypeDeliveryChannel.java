/*
 * Holds one delivery-channel record for an access code type, with Gson mapping each capitalised
 * JSON key such as ChannelId or IsActive onto the matching field. The all-argument constructor and
 * the setters fill the same nine fields that the getters return, and toString prints all of them.
 * Implementing Serializable lets instances go through Java serialization, which needs every type
 * held in a field to be serializable as well; here each field is a boxed number, a Boolean or a
 * String.
 */
package com.obledor.android.core.model.network.response.manageOtp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccessCodeTypeDeliveryChannel implements Serializable {
    /**
     * Every field is boxed, so a key missing from the JSON leaves the field null rather than 0 or
     * false, and callers that unbox a value must check for null first.
     */
    @SerializedName("ChannelId")
    private Integer channelId;
    @SerializedName("AccessCodeTypeId")
    private Integer accessCodeTypeId;
    @SerializedName("CorporationId")
    private Integer corporationId;
    @SerializedName("DeliveryTypeId")
    private Integer deliveryTypeId;
    @SerializedName("PriorityLevel")
    private Integer priorityLevel;
    @SerializedName("Code")
    private String code;
    /**
     * The JSON key IsActive maps here, but the accessors are named getActive and setActive,
     * without the is prefix of the field.
     */
    @SerializedName("IsActive")
    private Boolean isActive;
    @SerializedName("ShortLanguageId")
    private String shortLanguageId;
    @SerializedName("Description")
    private String description;

    /**
     * Stores each argument as given, with no checks, so any of the nine values may be null after
     * construction.
     */
    public AccessCodeTypeDeliveryChannel(Integer channelId, Integer accessCodeTypeId, Integer corporationId, Integer deliveryTypeId, Integer priorityLevel, String code, Boolean isActive, String shortLanguageId, String description) {
        this.channelId = channelId;
        this.accessCodeTypeId = accessCodeTypeId;
        this.corporationId = corporationId;
        this.deliveryTypeId = deliveryTypeId;
        this.priorityLevel = priorityLevel;
        this.code = code;
        this.isActive = isActive;
        this.shortLanguageId = shortLanguageId;
        this.description = description;
    }

    public Integer getAccessCodeTypeId() {
        return accessCodeTypeId;
    }

    /**
     * Returns the boxed flag, which is null when IsActive was absent; testing it directly in an if
     * statement would then throw NullPointerException.
     */
    public Boolean getActive() {
        return isActive;
    }

    public Integer getChannelId() {
        return channelId;
    }

    public String getCode() {
        return code;
    }

    public Integer getCorporationId() {
        return corporationId;
    }

    public Integer getDeliveryTypeId() {
        return deliveryTypeId;
    }

    public String getDescription() {
        return description;
    }

    public Integer getPriorityLevel() {
        return priorityLevel;
    }

    public String getShortLanguageId() {
        return shortLanguageId;
    }

    public void setAccessCodeTypeId(Integer accessCodeTypeId) {
        this.accessCodeTypeId = accessCodeTypeId;
    }

    public void setActive(Boolean active) {
        isActive = active;
    }

    public void setChannelId(Integer channelId) {
        this.channelId = channelId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCorporationId(Integer corporationId) {
        this.corporationId = corporationId;
    }

    public void setDeliveryTypeId(Integer deliveryTypeId) {
        this.deliveryTypeId = deliveryTypeId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPriorityLevel(Integer priorityLevel) {
        this.priorityLevel = priorityLevel;
    }

    public void setShortLanguageId(String shortLanguageId) {
        this.shortLanguageId = shortLanguageId;
    }

    @Override
    public String toString() {
        // Builds a one-line dump of all nine fields in declaration order. String fields are
        // wrapped in single quotes and the others are not, and a null prints as null, e.g.
        // channelId=null, code='X'.
        return "AccessCodeTypeDeliveryChannel{" +
                "channelId=" + channelId +
                ", accessCodeTypeId=" + accessCodeTypeId +
                ", corporationId=" + corporationId +
                ", deliveryTypeId=" + deliveryTypeId +
                ", priorityLevel=" + priorityLevel +
                ", code='" + code + '\'' +
                ", isActive=" + isActive +
                ", shortLanguageId='" + shortLanguageId + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}
