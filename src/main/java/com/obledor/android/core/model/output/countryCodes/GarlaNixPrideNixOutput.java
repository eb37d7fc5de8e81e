/*
 * Wraps a list of PrideNix entries with BaseOutput's error, status, extended properties and
 * headers. It is marked deprecated and can be built from explicit values or from a
 * ResponseGetPrideNix.
 */
package com.obledor.android.core.model.output.countryCodes;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.prideNix.PrideNix;
import com.obledor.android.core.model.network.response.prideNix.ResponseGetPrideNix;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

@Deprecated
public class GarlaNixPrideNixOutput extends BaseOutput {

    private List<PrideNix> prideNix;

    public GarlaNixPrideNixOutput(ErrorObj error, String status, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, List<PrideNix> prideNix) {
        super(error, status, extendedProperties, headers);
        this.prideNix = prideNix;
    }

    public GarlaNixPrideNixOutput(ResponseGetPrideNix responseGetPrideNix) {
        // Extended properties are passed as null, so objects built from a response carry none.
        // Error, status and headers come from the response itself.
        super(responseGetPrideNix.getError(), responseGetPrideNix.getStatus(), null, responseGetPrideNix.getHeaders());
        // Without a result the list stays null rather than empty, so callers of getPrideNix must
        // check for null.
        if (responseGetPrideNix.getResult() != null) {
            this.prideNix = responseGetPrideNix.getResult().getPrideNix();
        }
    }

    public List<PrideNix> getPrideNix() {
        return prideNix;
    }

    @Override
    public String toString() {
        return "GarlaNixPrideNixOutput{" +
                "prideNix=" + prideNix +
                '}';
    }
}
