/*
 * Wraps a list of PrideNix objects with the base error, status and headers, built either from
 * explicit values or from a ResponseGetPrideNix.
 */
package com.obledor.android.core.model.output.prideNix;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.prideNix.PrideNix;
import com.obledor.android.core.model.network.response.prideNix.ResponseGetPrideNix;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class PrideNixOutput extends BaseOutput {
    private List<PrideNix> prideNix;

    public PrideNixOutput(ErrorObj error, String status, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, List<PrideNix> prideNix) {
        super(error, status, extendedProperties, headers);
        this.prideNix = prideNix;
    }

    public PrideNixOutput(ResponseGetPrideNix response) {
        // The response itself must be non-null, but its result may be null; the list then stays
        // null rather than empty. Extended properties are always null on this path.
        super(response.getError(), response.getStatus(), null, response.getHeaders());
        if (response.getResult() != null) {
            this.prideNix = response.getResult().getPrideNix();
        }
    }

    public List<PrideNix> getPrideNix() {
        return prideNix;
    }

    public void setPrideNix(List<PrideNix> prideNix) {
        this.prideNix = prideNix;
    }

    @Override
    public String toString() {
        // Prints only the list, not the base fields, relying on each PrideNix element's toString.
        return "PrideNixOutput{" +
                "prideNix=" + prideNix +
                '}';
    }
}
