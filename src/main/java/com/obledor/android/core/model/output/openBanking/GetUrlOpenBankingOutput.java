/*
 * Holds the result of creating an open-banking consent: its status, id, an OpenBankLinks object
 * and a token, next to the BaseOutput fields. It can be filled from explicit values, from those
 * four values alone, or from a ResponseGetUrlOpenBanking. In that last case the nested
 * OpenBankingCreateConsentResult supplies the four consent fields and the extended properties. All
 * fields are plain references with getters and setters and no checks.
 */
package com.obledor.android.core.model.output.openBanking;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.openBanking.connect.OpenBankLinks;
import com.obledor.android.core.model.network.response.openBanking.connect.ResponseGetUrlOpenBanking;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class GetUrlOpenBankingOutput extends BaseOutput {
    private String consentStatus;
    private String consentId;
    private OpenBankLinks links;
    private String token;

    public GetUrlOpenBankingOutput(ErrorObj error, String status, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, String consentStatus, String consentId, OpenBankLinks links, String token) {
        super(error, status, extendedProperties, headers);
        this.consentStatus = consentStatus;
        this.consentId = consentId;
        this.links = links;
        this.token = token;
    }

    public GetUrlOpenBankingOutput(ResponseGetUrlOpenBanking response) {
        // Java requires the super call first, so the result is read inside its arguments and read
        // again below; a null result throws here before any field is set.
        super(response.getError(), response.getStatus(), response.getResult().getExtendedProperties(), response.getHeaders());
        ResponseGetUrlOpenBanking.OpenBankingCreateConsentResult consentResult = response.getResult();
        this.consentStatus = consentResult.getConsentStatus();
        this.consentId = consentResult.getConsentId();
        this.links = consentResult.getLinks();
        this.token = consentResult.getToken();
    }

    /**
     * Calls BaseOutput's no-argument constructor, so only the four consent fields are set by this
     * path.
     */
    public GetUrlOpenBankingOutput(String consentStatus, String consentId, OpenBankLinks links, String token) {
        this.consentStatus = consentStatus;
        this.consentId = consentId;
        this.links = links;
        this.token = token;
    }

    public String getConsentId() {
        return consentId;
    }

    public String getConsentStatus() {
        return consentStatus;
    }

    public OpenBankLinks getLinks() {
        return links;
    }

    public String getToken() {
        return token;
    }

    public void setConsentId(String consentId) {
        this.consentId = consentId;
    }

    public void setConsentStatus(String consentStatus) {
        this.consentStatus = consentStatus;
    }

    public void setLinks(OpenBankLinks links) {
        this.links = links;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null consentId prints as
        // consentId='null', while links is printed through OpenBankLinks.toString.
        return "GetUrlOpenBankingOutput{" +
                "consentStatus='" + consentStatus + '\'' +
                ", consentId='" + consentId + '\'' +
                ", links=" + links +
                ", token='" + token + '\'' +
                '}';
    }
}
