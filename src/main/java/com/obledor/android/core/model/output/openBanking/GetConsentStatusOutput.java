/*
 * Holds an open-banking consent status as an OpenBankConsentStatus value, built from separate
 * parts, from the status alone, or from a ResponseGetConsentStatus. The response path takes error,
 * status and headers from the response itself, but takes the extended properties and the consent
 * status from its result object.
 */
package com.obledor.android.core.model.output.openBanking;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.openBanking.connect.OpenBankConsentStatus;
import com.obledor.android.core.model.network.response.openBanking.connect.ResponseGetConsentStatus;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class GetConsentStatusOutput extends BaseOutput {

    /**
     * Separate from the String status handed to BaseOutput; getStatus returns this typed value,
     * not that string.
     */
    private OpenBankConsentStatus status;

    public GetConsentStatusOutput(ErrorObj error, String status, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, OpenBankConsentStatus openBankConsentStatus) {
        super(error, status, extendedProperties, headers);
        this.status = openBankConsentStatus;
    }

    /**
     * Relies on BaseOutput's no-argument constructor, so the base fields stay as that constructor
     * leaves them.
     */
    public GetConsentStatusOutput(OpenBankConsentStatus status) {
        this.status = status;
    }

    public GetConsentStatusOutput(ResponseGetConsentStatus response) {
        super(response.getError(), response.getStatus(), response.getResult().getExtendedProperties(), response.getHeaders());
        // The result's string goes through OpenBankConsentStatus.valueOf, so a string it rejects
        // makes construction fail; a null result has already failed on the super call above.
        this.status = OpenBankConsentStatus.valueOf(response.getResult().getConsentStatus());
    }

    public OpenBankConsentStatus getStatus() {
        return status;
    }

    public void setStatus(OpenBankConsentStatus status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "GetConsentStatusOutput{" +
                "status=" + status +
                '}';
    }
}
