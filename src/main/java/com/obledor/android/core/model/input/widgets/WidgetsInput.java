/*
 * Carries a list of ExtendedProperty values as alias properties. It is kept apart from the
 * ExtendedPropertie list, which goes to BaseInput with the component tag and, in one constructor,
 * a parameter map. The two lists have different element types, so passing one where the other is
 * expected fails at compile time.
 */
package com.obledor.android.core.model.input.widgets;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.ExtendedProperty;

import java.util.HashMap;
import java.util.List;

public class WidgetsInput extends BaseInput {

    /**
     * Stored and returned by reference, and may be null.
     */
    private List<ExtendedProperty> aliasExtendedProperties;

    public WidgetsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> params, List<ExtendedProperty> aliasExtendedProperties) {
        super(componentTag, extendedProperties, params);
        this.aliasExtendedProperties = aliasExtendedProperties;
    }

    public WidgetsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, List<ExtendedProperty> aliasExtendedProperties) {
        super(componentTag, extendedProperties);
        this.aliasExtendedProperties = aliasExtendedProperties;
    }



    public List<ExtendedProperty> getAliasExtendedProperties() {
        return aliasExtendedProperties;
    }

    public void setAliasExtendedProperties(List<ExtendedProperty> aliasExtendedProperties) {
        this.aliasExtendedProperties = aliasExtendedProperties;
    }


    @Override
    public String toString() {
        return "WidgetsInput{" +
                "aliasExtendedProperties=" + aliasExtendedProperties +
                '}';
    }
}
