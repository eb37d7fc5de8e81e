/*
 * Carries one record of nine string fields, filled by Gson from JSON keys such as "Value",
 * "EntityId" and "TableName", and exposed through getters and setters. Every field, including the
 * entity identifier and the value, is kept as a String, so no numeric parsing or validation
 * happens here and whatever text the payload holds is stored as is. Being Serializable lets a
 * Result_ that holds a list of these be Java-serialized as well.
 */
package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Item_ implements Serializable {

    /**
     * Gson matches each field by the key in its annotation, not by the field name, so a field can
     * be renamed freely but changing a key string stops that value from being filled.
     */
    @SerializedName("Value")
    private String value;

    @SerializedName("EntityId")
    private String entityId;

    @SerializedName("Language")
    private String language;

    @SerializedName("Description")
    private String description;

    @SerializedName("Display")
    private String display;

    @SerializedName("TableName")
    private String tableName;

    @SerializedName("TableDescription")
    private String tableDescription;

    /**
     * The two parent fields are independent strings; nothing here requires that both be set
     * together.
     */
    @SerializedName("ParentTableName")
    private String parentTableName;

    @SerializedName("ParentTableValue")
    private String parentTableValue;

    /**
     * Assigns every argument directly with no null or empty checks, so a null passed in stays
     * null.
     */
    public Item_(String value, String entityId, String language, String description, String display, String tableName, String tableDescription, String parentTableName, String parentTableValue) {

        this.value = value;
        this.entityId = entityId;
        this.language = language;
        this.description = description;
        this.display = display;
        this.tableName = tableName;
        this.tableDescription = tableDescription;
        this.parentTableName = parentTableName;
        this.parentTableValue = parentTableValue;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplay() {
        return display;
    }

    public String getEntityId() {
        return entityId;
    }

    public String getLanguage() {
        return language;
    }

    public String getParentTableName() {
        return parentTableName;
    }

    public String getParentTableValue() {
        return parentTableValue;
    }

    public String getTableDescription() {
        return tableDescription;
    }

    public String getTableName() {
        return tableName;
    }

    public String getValue() {
        return value;
    }


    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setParentTableName(String parentTableName) {
        this.parentTableName = parentTableName;
    }

    public void setParentTableValue(String parentTableValue) {
        this.parentTableValue = parentTableValue;
    }

    public void setTableDescription(String tableDescription) {
        this.tableDescription = tableDescription;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setValue(String value) {
        this.value = value;
    }


    /**
     * Wraps each value in single quotes, so a null field prints as value='null' and looks the same
     * as the text "null".
     */
    @Override
    public String toString() {
        return "Item_{" +
                "value='" + value + '\'' +
                ", entityId='" + entityId + '\'' +
                ", language='" + language + '\'' +
                ", description='" + description + '\'' +
                ", display='" + display + '\'' +
                ", tableName='" + tableName + '\'' +
                ", tableDescription='" + tableDescription + '\'' +
                ", parentTableName='" + parentTableName + '\'' +
                ", parentTableValue='" + parentTableValue + '\'' +
                '}';
    }
}
