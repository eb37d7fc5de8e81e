/*
 * Request input that adds one culture string to the component tag, extended properties and extra
 * headers, which it passes on to BaseInput.
 */
package com.obledor.android.core.model.input.generalSettings;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

/**
 * The culture (language) the user chose for the app.
 */
public class InsertCalveRenInput extends BaseInput {

    private String culture;

    /**
     * The culture string is stored unchanged. It is not checked for null or validated as a locale
     * code.
     */
    public InsertCalveRenInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customExtraHeaders, String culture) {
        super(componentTag, extendedProperties, customExtraHeaders);
        this.culture = culture;
    }

    public String getCulture() {
        return culture;
    }

    @Override
    public String toString() {
        // Only culture is printed. Unlike some sibling inputs, the value is not wrapped in quotes.
        return "InsertCalveRenInput{" +
                "culture=" + culture +
                '}';
    }
}
