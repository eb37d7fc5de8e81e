/*
 * Pairs a ValteTecObject with a ResponseValteTec, next to the base error, status, extended
 * properties and headers passed to BaseOutput. The two values are set independently through the
 * constructor or their setters. Nothing here keeps them consistent with each other or with the
 * base fields. toString prints both values but no base fields.
 */
package com.obledor.android.core.model.output.valteTec;

import com.obledor.android.core.features.presenters.valteTec.objects.ValteTecObject;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.response.valteTec.ResponseValteTec;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class ValteTecOutput extends BaseOutput {
    private ValteTecObject valteTecObject;
    private ResponseValteTec responseValteTec;

    public ValteTecOutput(ErrorObj error, String status, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, ValteTecObject valteTecObject, ResponseValteTec responseValteTec) {
        super(error, status, extendedProperties, headers);
        this.valteTecObject = valteTecObject;
        // Keeps a reference to the response as given, so later changes made through it also show
        // through getResponseValteTec.
        this.responseValteTec = responseValteTec;
    }

    public ValteTecObject getValteTecObject() {
        return valteTecObject;
    }

    public ResponseValteTec getResponseValteTec() {
        return responseValteTec;
    }

    /**
     * Replaces only the object; the stored response keeps its old value.
     */
    public void setValteTecObject(ValteTecObject valteTecObject) {
        this.valteTecObject = valteTecObject;
    }

    /**
     * Replaces only the response; valteTecObject keeps its old value, so callers that need both to
     * match must set both.
     */
    public void setResponseValteTec(ResponseValteTec responseValteTec) {
        this.responseValteTec = responseValteTec;
    }

    @Override
    public String toString() {
        return "ValteTecOutput{" +
                "valteTecObject=" + valteTecObject +
                ", responseValteTec=" + responseValteTec +
                '}';
    }
}
