/*
 * Request input that adds a caller-supplied service URL to the component tag, extended properties
 * and extra headers, which it passes on to BaseInput.
 */
package com.obledor.android.core.model.input.generic;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

/**
 * A call sent to a service URL given by the caller instead of a known route.
 */
public class CustomEndpointInput extends BaseInput {

    private String serviceURL;

    /**
     * The URL is stored as a raw string. Nothing here parses it or checks that it is well formed.
     */
    public CustomEndpointInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customExtraHeaders, String serviceURL) {
        super(componentTag, extendedProperties, customExtraHeaders);
        this.serviceURL = serviceURL;
    }

    public String getServiceURL() {
        return serviceURL;
    }

    @Override
    public String toString() {
        // Only the URL is printed; the data inherited from BaseInput is not shown.
        return "CustomEndpointInput{" +
                "serviceURL=" + serviceURL +
                '}';
    }
}
