/*
 * Carries one quick action as an id, a name, an on/off state and an untyped payload, held in
 * public fields that Gson maps by the keys in the annotations, with matching getters and setters.
 */
package com.obledor.android.core.model.network.objects.quickActions;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QuickAction implements Serializable {

    @SerializedName("quickActionId")
    public Integer quickActionId;
    @SerializedName("quickActionName")
    public String quickActionName;
    @SerializedName("quickActionState")
    public Boolean quickActionState;
    /**
     * Declared as Object, so readers must check and cast its runtime type; when Gson reads JSON
     * into an Object field it produces generic maps, lists, numbers or strings.
     */
    @SerializedName("quickActionObject")
    public Object quickActionObject;

    public QuickAction(Integer quickActionId, String quickActionName, Boolean quickActionState, Object quickActionObject) {
        this.quickActionId = quickActionId;
        this.quickActionName = quickActionName;
        this.quickActionState = quickActionState;
        this.quickActionObject = quickActionObject;
    }

    /**
     * Same as the four-argument constructor, except the state starts at false.
     */
    public QuickAction(Integer quickActionId, String quickActionName, Object quickActionObject) {
        this.quickActionId = quickActionId;
        this.quickActionName = quickActionName;
        this.quickActionState = false;
        this.quickActionObject = quickActionObject;
    }

    public Integer getQuickActionId() {
        return quickActionId;
    }

    public String getQuickActionName() {
        return quickActionName;
    }

    public Object getQuickActionObject() {
        return quickActionObject;
    }

    public Boolean getQuickActionState() {
        return quickActionState;
    }

    public void setQuickActionId(Integer quickActionId) {
        this.quickActionId = quickActionId;
    }

    public void setQuickActionName(String quickActionName) {
        this.quickActionName = quickActionName;
    }

    public void setQuickActionObject(Object quickActionObject) {
        this.quickActionObject = quickActionObject;
    }

    public void setQuickActionState(Boolean quickActionState) {
        this.quickActionState = quickActionState;
    }
}
