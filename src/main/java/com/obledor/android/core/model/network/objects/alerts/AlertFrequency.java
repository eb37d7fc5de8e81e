/*
 * Models one alert frequency option from JSON, identified by both a numeric id and a FrequencyCode
 * string, with a name, active flag and two timestamps. Gson fills the fields by their JSON keys;
 * the timestamps stay strings and are converted to Date by DateUtils each time their getters run.
 * Instances appear as the list of offered choices in AlertNotification and as the single chosen
 * value in AlertNotificationSubscription.
 */
package com.obledor.android.core.model.network.objects.alerts;

import com.obledor.android.core.utils.DateUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class AlertFrequency implements Serializable {

    /**
     * Separate from the numeric id below; the JSON carries both, and nothing in this class ties
     * one to the other.
     */
    @SerializedName("FrequencyCode")
    private String frequencyCode;
    @SerializedName("Id")
    private Integer id;
    @SerializedName("Name")
    private String name;
    @SerializedName("IsActive")
    private Boolean isActive;
    @SerializedName("DateCreated")
    private String dateCreated;
    @SerializedName("DateUpdated")
    private String dateUpdated;

    public AlertFrequency(String frequencyCode, Integer id, String name, Boolean isActive, String dateCreated,
                          String dateUpdated) {
        this.frequencyCode = frequencyCode;
        this.id = id;
        this.name = name;
        this.isActive = isActive;
        this.dateCreated = dateCreated;
        this.dateUpdated = dateUpdated;
    }

    public Boolean getActive() {
        return isActive;
    }

    /**
     * Conversion happens per call through DateUtils; the stored field keeps the original text,
     * which is what toString prints.
     */
    public Date getDateCreated() {
        return DateUtils.getDateFromString(dateCreated);
    }

    public Date getDateUpdated() {
        return DateUtils.getDateFromString(dateUpdated);
    }

    public String getFrequencyCode() {
        return frequencyCode;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setActive(Boolean active) {
        isActive = active;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setDateUpdated(String dateUpdated) {
        this.dateUpdated = dateUpdated;
    }

    public void setFrequencyCode(String frequencyCode) {
        this.frequencyCode = frequencyCode;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "AlertFrequency{" +
                "frequencyCode='" + frequencyCode + '\'' +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", isActive=" + isActive +
                ", dateCreated='" + dateCreated + '\'' +
                ", dateUpdated='" + dateUpdated + '\'' +
                '}';
    }
}
