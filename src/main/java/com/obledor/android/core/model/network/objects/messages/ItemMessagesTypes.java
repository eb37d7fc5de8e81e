/*
 * Maps one message type entry from JSON through Gson, reading the keys Id, Description,
 * AllowInFront and ParentId into boxed fields, so a key that is absent or null leaves its field
 * null. It is Serializable, so instances can travel through Java serialization, and plain setters
 * let every field be replaced after parsing.
 */
package com.obledor.android.core.model.network.objects.messages;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ItemMessagesTypes implements Serializable {
    @SerializedName("Id")
    private Integer id;
    @SerializedName("Description")
    private String description;
    @SerializedName("AllowInFront")
    private Boolean allowInFront;
    /**
     * A nullable Integer, so code that compares it with an id should use equals or check for null
     * before unboxing.
     */
    @SerializedName("ParentId")
    private Integer parentId;

    public ItemMessagesTypes(Integer id, String description, Boolean allowInFront, Integer parentId) {
        this.id = id;
        this.description = description;
        this.allowInFront = allowInFront;
        this.parentId = parentId;
    }

    public Boolean getAllowInFront() {
        return allowInFront;
    }

    public String getDescription() {
        return description;
    }

    public Integer getId() {
        return id;
    }

    public Integer getParentId() {
        return parentId;
    }

    public void setAllowInFront(Boolean allowInFront) {
        this.allowInFront = allowInFront;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    @Override
    public String toString() {
        return "ItemMessagesTypes{" +
                "id=" + id +
                ", description='" + description + '\'' +
                ", allowInFront=" + allowInFront +
                ", parentId=" + parentId +
                '}';
    }
}
