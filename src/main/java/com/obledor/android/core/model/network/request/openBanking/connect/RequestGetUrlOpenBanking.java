/*
 * Holds what is sent to obtain an open-banking connection URL: numeric bank and corporation ids,
 * the bank name, a language and a callback URL, each mapped by @SerializedName to a PascalCase
 * JSON key. The ids are boxed Integers, so a constructor can leave them null, while their setters
 * take primitive ints and auto-box them. The second constructor passes its extended properties up
 * to RequestObject.
 */
package com.obledor.android.core.model.network.request.openBanking.connect;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestGetUrlOpenBanking extends RequestObject {

    @SerializedName("BankId")
    private Integer bankId;

    @SerializedName("BankName")
    private String bankName;

    @SerializedName("CorporationId")
    private Integer corporationId;

    @SerializedName("Language")
    private String language;

    @SerializedName("CallbackUrl")
    private String callbackUrl;

    /**
     * Leaves extended properties to RequestObject's no-argument constructor; any argument here may
     * be null.
     */
    public RequestGetUrlOpenBanking(Integer bankId, String bankName, Integer corporationId, String language, String callbackUrl) {
        this.bankId = bankId;
        this.bankName = bankName;
        this.corporationId = corporationId;
        this.language = language;
        this.callbackUrl = callbackUrl;
    }

    public RequestGetUrlOpenBanking(List<ExtendedPropertie> extendedProperties, Integer bankId, String bankName, Integer corporationId, String language, String callbackUrl) {
        super(extendedProperties);
        this.bankId = bankId;
        this.bankName = bankName;
        this.corporationId = corporationId;
        this.language = language;
        this.callbackUrl = callbackUrl;
    }

    public Integer getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public Integer getCorporationId() {
        return corporationId;
    }

    public String getLanguage() {
        return language;
    }

    /**
     * Takes a primitive int that is auto-boxed into the Integer field. A call such as setBankId(7)
     * stores Integer 7, and this setter cannot reset the id to null.
     */
    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    /**
     * Uses the same int-to-Integer boxing as setBankId. Passing a null Integer variable here
     * throws NullPointerException at the call site when it is unboxed.
     */
    public void setCorporationId(int corporationId) {
        this.corporationId = corporationId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    @Override
    public String toString() {
        // Numeric ids are printed bare and strings are quoted, for example bankId=7,
        // bankName='null' when the name was never set.
        return "RequestGetUrlOpenBanking{" +
                "bankId=" + bankId +
                ", bankName='" + bankName + '\'' +
                ", corporationId=" + corporationId +
                ", language='" + language + '\'' +
                ", callbackUrl='" + callbackUrl + '\'' +
                '}';
    }
}
