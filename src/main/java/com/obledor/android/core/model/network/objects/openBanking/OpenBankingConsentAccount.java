/*
 * Describes one bank account covered by an open-banking consent: identifiers, currency, names,
 * type and status as Strings, a LinksAccount read from the _links key, and a list of
 * AccountBalance entries read from lstBalance. Instances sit in OpenBankConsentDetail's
 * accountList and carry their balances with them when serialized or printed.
 */
package com.obledor.android.core.model.network.objects.openBanking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class OpenBankingConsentAccount implements Serializable {

    @SerializedName("resourceId")
    private String resourceId;

    /**
     * The Java name iBAN is bound to the lowercase JSON key iban, and its accessors are named
     * getiBAN and setiBAN.
     */
    @SerializedName("iban")
    private String iBAN;

    @SerializedName("currency")
    private String currency;

    @SerializedName("name")
    private String name;

    @SerializedName("product")
    private String product;

    @SerializedName("cashAccountType")
    private String cashAccountType;

    @SerializedName("status")
    private String status;

    /**
     * Without this annotation Gson would look for the key links, not _links.
     */
    @SerializedName("_links")
    private LinksAccount links;

    /**
     * The constructor overwrites this initializer with the passed list, null included, and Gson
     * creates the object without running it, so an absent lstBalance key leaves the field null.
     */
    @SerializedName("lstBalance")
    private ArrayList<AccountBalance> lstBalance = new ArrayList();


    public OpenBankingConsentAccount(String resourceId, String iBAN, String currency, String name, String product,
                                     String cashAccountType, String status, LinksAccount links, ArrayList<AccountBalance> lstBalance) {
        this.resourceId = resourceId;
        this.iBAN = iBAN;
        this.currency = currency;
        this.name = name;
        this.product = product;
        this.cashAccountType = cashAccountType;
        this.status = status;
        this.links = links;
        this.lstBalance = lstBalance;
    }

    public String getCashAccountType() {
        return cashAccountType;
    }

    public String getCurrency() {
        return currency;
    }

    public LinksAccount getLinks() {
        return links;
    }

    /**
     * Returns the stored list itself, so callers share this account's balances and can change
     * them.
     */
    public ArrayList<AccountBalance> getLstBalance() {
        return lstBalance;
    }

    public String getName() {
        return name;
    }

    public String getProduct() {
        return product;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getStatus() {
        return status;
    }

    public String getiBAN() {
        return iBAN;
    }

    public void setCashAccountType(String cashAccountType) {
        this.cashAccountType = cashAccountType;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setLinks(LinksAccount links) {
        this.links = links;
    }

    public void setLstBalance(ArrayList<AccountBalance> lstBalance) {
        this.lstBalance = lstBalance;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setiBAN(String iBAN) {
        this.iBAN = iBAN;
    }

    /**
     * Includes the links and each balance through their own toString methods.
     */
    @Override
    public String toString() {
        return "OpenBankingConsentAccount{" +
                "resourceId='" + resourceId + '\'' +
                ", iBAN='" + iBAN + '\'' +
                ", currency='" + currency + '\'' +
                ", name='" + name + '\'' +
                ", product='" + product + '\'' +
                ", cashAccountType='" + cashAccountType + '\'' +
                ", status='" + status + '\'' +
                ", links=" + links +
                ", lstBalance=" + lstBalance +
                '}';
    }

}
