/*
 * Holds one reason option, made of a value, a description, a reason text and a language, each a
 * String under its own JSON key. Every field has a getter and a setter, so instances stay mutable.
 * Nothing here checks that the language matches the texts or that any field is non-empty.
 */
package com.obledor.android.core.model.network.objects.forgetData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and any member change
 * stops earlier serialized copies from loading.
 */
public class ForgetReason implements Serializable {

    @SerializedName("Value")
    private String value;

    @SerializedName("Description")
    private String description;

    @SerializedName("ReasonText")
    private String reasonText;

    @SerializedName("Language")
    private String language;

    public ForgetReason(String value, String description, String reasonText, String language) {
        this.value = value;
        this.description = description;
        this.reasonText = reasonText;
        this.language = language;
    }

    public String getDescription() {
        return description;
    }

    public String getLanguage() {
        return language;
    }

    public String getReasonText() {
        return reasonText;
    }

    public String getValue() {
        return value;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setReasonText(String reasonText) {
        this.reasonText = reasonText;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "ForgetReason{" +
                "value='" + value + '\'' +
                ", description='" + description + '\'' +
                ", reasonText='" + reasonText + '\'' +
                ", language='" + language + '\'' +
                '}';
    }
}
