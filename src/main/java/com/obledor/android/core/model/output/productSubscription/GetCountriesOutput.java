/*
 * Holds the list of CoreCountry entries for a subscription form, together with the error, status,
 * extended properties and headers passed to BaseOutput. The caller takes these fields from the
 * response and passes them in already unwrapped.
 */
package com.obledor.android.core.model.output.productSubscription;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.response.accountOpening.ResponseCountriesList;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

/**
 * The countries offered in a subscription form.
 */
public class GetCountriesOutput extends BaseOutput {
    /**
     * Stored as passed; null stays null and is not turned into an empty list.
     */
    private List<ResponseCountriesList.CoreCountry> result;

    /**
     * The last argument is the list of countries; the first four go unchanged to BaseOutput.
     */
    public GetCountriesOutput(ErrorObj error, String status, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, List<ResponseCountriesList.CoreCountry> result) {
        super(error, status, extendedProperties, headers);
        this.result = result;
    }

    public List<ResponseCountriesList.CoreCountry> getResult() {
        return result;
    }

    @Override
    public String toString() {
        // Prints only the country list; the error, status and headers held by BaseOutput are not
        // included.
        return "GetCountriesOutput{" +
                "result=" + result +
                '}';
    }
}
