/*
 * Pairs a display text with a value string; with no SerializedName annotations, Gson maps the JSON
 * keys "text" and "value" straight to these field names.
 */
package com.obledor.android.core.model.network.objects.generic;

import java.io.Serializable;

public class ObjectDetailValue implements Serializable {

    private String text;
    private String value;

    /**
     * Stores both strings unchecked, so either may be null.
     */
    public ObjectDetailValue(String text, String value) {
        this.text = text;
        this.value = value;
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "ObjectDetailValue{" +
                "text='" + text + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
