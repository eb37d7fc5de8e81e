/*
 * Models a named group of alert types, read by Gson from the ID, Name, AlertTypes and
 * IsDefaultGroup keys, with a nested list of AlertType objects. The no-argument constructor leaves
 * every field null until the setters fill them. Java serialization of a group also serializes each
 * AlertType in its list.
 */
package com.obledor.android.core.model.network.objects.notifications;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AlertGroup implements Serializable {

    private static final long serialVersionUID = -8439963464511469753L;

    @SerializedName("ID")
    private String id;
    @SerializedName("Name")
    private String name;
    @SerializedName("AlertTypes")
    private List<AlertType> alertTypes;
    @SerializedName("IsDefaultGroup")
    private Boolean isDefaultGroup;

    public AlertGroup() {
    }

    public AlertGroup(String id, String name, List<AlertType> alertTypes, Boolean isDefaultGroup) {
        this.id = id;
        this.name = name;
        this.alertTypes = alertTypes;
        this.isDefaultGroup = isDefaultGroup;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries changes this
     * group.
     */
    public List<AlertType> getAlertTypes() {
        return alertTypes;
    }

    /**
     * Exposes isDefaultGroup under the name getDefaultGroup, and the result is null when the key
     * was missing.
     */
    public Boolean getDefaultGroup() {
        return isDefaultGroup;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setAlertTypes(List<AlertType> alertTypes) {
        this.alertTypes = alertTypes;
    }

    public void setDefaultGroup(Boolean defaultGroup) {
        isDefaultGroup = defaultGroup;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "AlertGroup{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", alertTypes=" + alertTypes +
                ", isDefaultGroup=" + isDefaultGroup +
                '}';
    }
}
