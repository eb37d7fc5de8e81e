package com.obledor.android.core.model.output.generic;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

/**
 * The boolean outcome of a call, under the name most views use; same content as
 * GenericResultOutput.
 */
public class GenericOutput extends GenericResultOutput {

    /**
     * The primitive boolean means callers must turn a null Boolean into true or false before
     * calling; unboxing null throws NullPointerException.
     */
    public GenericOutput(ErrorObj error, String status, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, boolean result) {
        super(error, status, extendedProperties, headers, result);
    }
}
