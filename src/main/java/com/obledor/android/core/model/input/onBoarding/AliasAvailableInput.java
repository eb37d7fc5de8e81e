/*
 * Request input that adds one alias string to the component tag, extended properties and extra
 * headers, which it passes on to BaseInput.
 */
package com.obledor.android.core.model.input.onBoarding;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

/**
 * The alias whose availability is checked during registration.
 */
public class AliasAvailableInput extends BaseInput {

    private String alias;

    /**
     * The alias is stored unchanged. It is not trimmed, checked for blank input or checked for
     * null.
     */
    public AliasAvailableInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customExtraHeaders, String alias) {
        super(componentTag, extendedProperties, customExtraHeaders);
        this.alias = alias;
    }

    public String getAlias() {
        return alias;
    }

    @Override
    public String toString() {
        // Only the alias is printed; the data inherited from BaseInput is left out.
        return "AliasAvailableInput{" +
                "alias=" + alias +
                '}';
    }
}
