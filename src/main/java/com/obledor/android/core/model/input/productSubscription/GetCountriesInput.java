/*
 * Holds one flag, sortAlphabetically, for a countries request, next to the component tag, extended
 * properties and extraParams handed to BaseInput.
 */
package com.obledor.android.core.model.input.productSubscription;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class GetCountriesInput extends BaseInput {

    /**
     * A primitive boolean, so it cannot be null and defaults to false.
     */
    private boolean sortAlphabetically;

    public GetCountriesInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> extraParams, boolean sortAlphabetically) {
        super(componentTag, extendedProperties, extraParams);
        this.sortAlphabetically = sortAlphabetically;
    }

    public boolean getSortAlphabetically() {
        return sortAlphabetically;
    }

    public void setSortAlphabetically(boolean sortAlphabetically) {
        this.sortAlphabetically = sortAlphabetically;
    }
}
