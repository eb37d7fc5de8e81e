/*
 * Carries a list of consents together with the error, status, extended properties and headers
 * handed to BaseOutput.
 */
package com.obledor.android.core.model.output.consents;

import com.obledor.android.core.model.network.objects.consents.Consent;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class ConsentsListOutput extends BaseOutput {

    private List<Consent> listConsents;

    /**
     * The list reference is kept as given, with no null check. Changes the caller later makes to
     * that list show through getListConsents, and the setter can swap the list out entirely.
     */
    public ConsentsListOutput(ErrorObj error, String status, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, List<Consent> listConsents) {
        super(error, status, extendedProperties, headers);
        this.listConsents = listConsents;
    }

    public List<Consent> getListConsents() {
        return listConsents;
    }

    public void setListConsents(List<Consent> listConsents) {
        this.listConsents = listConsents;
    }

    @Override
    public String toString() {
        return "ConsentsListOutput{" +
                "listConsents=" + listConsents +
                '}';
    }
}
