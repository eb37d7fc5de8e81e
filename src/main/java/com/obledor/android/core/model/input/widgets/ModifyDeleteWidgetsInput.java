/*
 * Carries a list of InputPreLoginWidgets with the component tag and extended properties given to
 * BaseInput, and one constructor also passes a parameter map. The list is stored and returned by
 * reference, never copied, so adding to or removing from it elsewhere changes what this input
 * holds.
 */
package com.obledor.android.core.model.input.widgets;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.widgets.InputPreLoginWidgets;

import java.util.HashMap;
import java.util.List;

public class ModifyDeleteWidgetsInput extends BaseInput {
    /**
     * Null or empty lists are accepted as given; nothing here checks them.
     */
    private List<InputPreLoginWidgets> widgets;

    public ModifyDeleteWidgetsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> params, List<InputPreLoginWidgets> widgets) {
        super(componentTag, extendedProperties, params);
        this.widgets = widgets;
    }

    public ModifyDeleteWidgetsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, List<InputPreLoginWidgets> widgets) {
        super(componentTag, extendedProperties);
        this.widgets = widgets;
    }


    public List<InputPreLoginWidgets> getWidgets() {
        return widgets;
    }

    public void setWidgets(List<InputPreLoginWidgets> widgets) {
        this.widgets = widgets;
    }

    @Override
    public String toString() {
        return "ModifyDeleteWidgetsInput{" +
                "widgets=" + widgets +
                '}';
    }
}
