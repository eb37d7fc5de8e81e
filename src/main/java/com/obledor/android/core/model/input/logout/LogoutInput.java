/*
 * Carries the inputs of a logout request: the values handed to BaseInput plus a map of extra
 * string parameters. Callers pick one of three constructors depending on whether they have a
 * component tag, extended properties and custom headers.
 */
package com.obledor.android.core.model.input.logout;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LogoutInput extends BaseInput {

    /**
     * Holds the caller's map by reference, so later changes to that map show through the getter;
     * null is accepted.
     */
    private Map<String, String> extraParameters;

    public LogoutInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customHeaders, Map<String, String> extraParameters) {
        super(componentTag, extendedProperties, customHeaders);
        this.extraParameters = extraParameters;
    }

    public LogoutInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, Map<String, String> extraParameters) {
        super(componentTag, extendedProperties);
        this.extraParameters = extraParameters;
    }

    /**
     * Builds BaseInput through its implicit no-argument constructor.
     */
    public LogoutInput(Map<String, String> extraParameters) {
        this.extraParameters = extraParameters;
    }

    public Map<String, String> getExtraParameters() {
        return extraParameters;
    }

    public void setExtraParameters(Map<String, String> extraParameters) {
        this.extraParameters = extraParameters;
    }

    @Override
    public String toString() {
        // Lists only extraParameters; the BaseInput values are left out of this string.
        return "LogoutInput{" +
                "extraParameters=" + extraParameters +
                '}';
    }
}
