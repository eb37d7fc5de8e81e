/*
 * Holds one language-specific row of a named table, mapped by Gson. It has six strings (table
 * name, language, value, display text, description and extra info) plus who created and modified
 * the row and when. Unlike the date strings in ExtendedProperty and ExtendedPropertyList, the two
 * timestamps here are java.util.Date, so Gson must parse them with the date format its instance
 * uses; with Gson's default Date handling, an unparseable string throws JsonSyntaxException. The
 * class is Java-serializable without a declared serialVersionUID, so the JVM computes one from its
 * fields.
 */
package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class GenericTableLanguage implements Serializable {

    @SerializedName("TableName")
    private String tableName;

    @SerializedName("Language")
    private String language;

    @SerializedName("Value")
    private String value;

    @SerializedName("Display")
    private String display;

    @SerializedName("Description")
    private String description;

    @SerializedName("ExtraInfo")
    private String extraInfo;

    @SerializedName("CreatedBy")
    private String createdBy;

    /**
     * Date is mutable, and the getter and setter pass the same instance, so changing a returned
     * Date changes this record.
     */
    @SerializedName("Created")
    private Date created;

    @SerializedName("ModifiedBy")
    private String modifiedBy;

    @SerializedName("Modified")
    private Date modified;


    /**
     * Stores the Date arguments by reference, so the caller's later changes to them show up here.
     */
    public GenericTableLanguage(String tableName, String language, String value, String display, String description, String extraInfo, String createdBy, Date created, String modifiedBy, Date modified) {
        this.tableName = tableName;
        this.language = language;
        this.value = value;
        this.display = display;
        this.description = description;
        this.extraInfo = extraInfo;
        this.createdBy = createdBy;
        this.created = created;
        this.modifiedBy = modifiedBy;
        this.modified = modified;
    }

    public Date getCreated() {
        return created;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplay() {
        return display;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getLanguage() {
        return language;
    }

    public Date getModified() {
        return modified;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public String getTableName() {
        return tableName;
    }

    public String getValue() {
        return value;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setModified(Date modified) {
        this.modified = modified;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Dates print through Date.toString, unquoted and in the JVM's default time zone, while string
     * fields print in single quotes; a null Date prints as null with no quotes.
     */
    @Override
    public String toString() {
        return "GenericTableLanguage{" +
                "tableName='" + tableName + '\'' +
                ", language='" + language + '\'' +
                ", value='" + value + '\'' +
                ", display='" + display + '\'' +
                ", description='" + description + '\'' +
                ", extraInfo='" + extraInfo + '\'' +
                ", createdBy='" + createdBy + '\'' +
                ", created=" + created +
                ", modifiedBy='" + modifiedBy + '\'' +
                ", modified=" + modified +
                '}';
    }
}
