/*
 * Wraps a list of Culture objects with the shared result fields (error, status, extended
 * properties, headers), which the constructor passes up to BaseOutput.
 */
package com.obledor.android.core.model.output.cultures;

import com.obledor.android.core.model.network.objects.cultures.Culture;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class CulturesOutput extends BaseOutput {

    private List<Culture> cultureList;

    /**
     * The list reference is stored as given rather than copied, so changes the caller later makes
     * to it show through getCultureList. A null list stays null.
     */
    public CulturesOutput(ErrorObj error, String status, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers,List<Culture> cultureList) {
        super(error, status, extendedProperties, headers);
        this.cultureList = cultureList;
    }

    public List<Culture> getCultureList() {
        return cultureList;
    }

    public void setCultureList(List<Culture> cultureList) {
        this.cultureList = cultureList;
    }

    /**
     * Prints only the culture list; the inherited error, status and headers are left out.
     */
    @Override
    public String toString() {
        return "CulturesOutput{" +
                "cultureList=" + cultureList +
                '}';
    }
}
