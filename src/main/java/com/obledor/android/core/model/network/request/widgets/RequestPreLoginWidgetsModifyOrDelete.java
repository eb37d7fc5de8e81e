/*
 * Builds a request that sends a list of pre-login widgets, numbering each widget by its list
 * position before storing the list.
 */
package com.obledor.android.core.model.network.request.widgets;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.widgets.InputPreLoginWidgets;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RequestPreLoginWidgetsModifyOrDelete extends RequestObject {

    @SerializedName("Widgets")
    private List<InputPreLoginWidgets> widgets = new ArrayList<>();

    public RequestPreLoginWidgetsModifyOrDelete(List<ExtendedPropertie> extendedProperties,
                                                List<InputPreLoginWidgets> widgets) {
        super(extendedProperties);
        // Writes 0, 1, 2 and so on into each widget's order, so a list of three widgets gets
        // orders 0, 1 and 2. This changes the caller's own objects, and a null list throws
        // NullPointerException here.
        for (int i = 0; i < widgets.size(); i++) {
            widgets.get(i).setOrder(i);
        }
        this.widgets = widgets;
    }

    public List<InputPreLoginWidgets> getWidgets() {
        return widgets;
    }

    /**
     * Unlike the constructor, this does not renumber the widgets' orders.
     */
    public void setWidgets(List<InputPreLoginWidgets> widgets) {
        this.widgets = widgets;
    }

    @Override
    public String toString() {
        return "RequestPreLoginWidgetsModifyOrDelete{" +
                "widgets=" + widgets +
                '}';
    }
}
