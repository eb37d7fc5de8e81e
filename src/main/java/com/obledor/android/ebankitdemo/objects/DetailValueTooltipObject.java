/*
 * Adds a nullable Integer tooltip identifier to a name/value detail pair. The name and value are
 * passed on to the parent constructor, and the tooltip identifier is kept here. Its toString
 * prints only the identifier and leaves out the inherited name and value.
 */
package com.obledor.android.ebankitdemo.objects;

import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;

import java.io.Serializable;

public class DetailValueTooltipObject extends ObjectDetailValue implements Serializable {

    private static final long serialVersionUID = 6865693095155269883L;
    private Integer tooltipIdentifier;

    public DetailValueTooltipObject(String name, String value, Integer tooltipIdentifier) {
        super(name, value);
        this.tooltipIdentifier = tooltipIdentifier;
    }

    public Integer getTooltipIdentifier() {
        return tooltipIdentifier;
    }

    public void setTooltipIdentifier(Integer tooltipIdentifier) {
        this.tooltipIdentifier = tooltipIdentifier;
    }

    @Override
    public String toString() {
        // The inherited name and value do not appear in this output, so two details with different
        // values can print the same.
        return "DetailValueTooltipObject{" +
                "tooltipIdentifier=" + tooltipIdentifier +
                '}';
    }
}
