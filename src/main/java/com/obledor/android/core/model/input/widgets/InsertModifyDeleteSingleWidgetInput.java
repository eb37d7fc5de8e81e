/*
 * Wraps one InputPreLoginWidgets object with the component tag and extended properties handed to
 * BaseInput. The two constructors differ only in whether a parameter map is also passed up. The
 * widget is stored by reference, so later changes the caller makes to it are visible through the
 * getter. toString relies on the widget's own toString.
 */
package com.obledor.android.core.model.input.widgets;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.widgets.InputPreLoginWidgets;

import java.util.HashMap;
import java.util.List;

public class InsertModifyDeleteSingleWidgetInput extends BaseInput {

    private InputPreLoginWidgets inputPreLoginWidget;

    /**
     * Calls the two-argument BaseInput constructor, so no parameter map is passed up.
     */
    public InsertModifyDeleteSingleWidgetInput(Integer componentTag, List<ExtendedPropertie> extendedProperties,
                                               InputPreLoginWidgets inputPreLoginWidget) {
        super(componentTag, extendedProperties);
        this.inputPreLoginWidget = inputPreLoginWidget;
    }

    public InsertModifyDeleteSingleWidgetInput(Integer componentTag, List<ExtendedPropertie> extendedProperties,
                                               HashMap<String, String> params,
                                               InputPreLoginWidgets inputPreLoginWidget) {
        super(componentTag, extendedProperties, params);
        this.inputPreLoginWidget = inputPreLoginWidget;
    }


    public InputPreLoginWidgets getInputPreLoginWidget() {
        return inputPreLoginWidget;
    }

    public void setInputPreLoginWidget(InputPreLoginWidgets inputPreLoginWidget) {
        this.inputPreLoginWidget = inputPreLoginWidget;
    }

    @Override
    public String toString() {
        return "InsertModifyDeleteSingleWidgetInput{" +
                "inputPreLoginWidget=" + inputPreLoginWidget +
                '}';
    }
}
