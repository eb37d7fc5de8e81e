/*
 * Carries one boolean result plus the base error, status, extended properties and headers, built
 * either from explicit values or from a ResponseGeneric.
 */
package com.obledor.android.core.model.output.generic;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class GenericResultOutput extends BaseOutput {
    private boolean result;

    public GenericResultOutput(ErrorObj error, String status, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, boolean result) {
        super(error, status, extendedProperties, headers);
        this.result = result;
    }

    public GenericResultOutput(ResponseGeneric responseGeneric, HashMap<String, List<String>> headers) {
        // Extended properties are always passed as null on this path. Headers come from the
        // separate argument rather than from the response, so callers must supply them.
        super(responseGeneric.getError(), responseGeneric.getStatus(), null, headers);
        result = responseGeneric.getResult();
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Shows only the boolean, not the base fields such as error or status.
        return "GenericResultOutput{" +
                "result=" + result +
                '}';
    }
}
