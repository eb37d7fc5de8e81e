/*
 * Models one open-banking consent granted at a source bank: its identifiers, bank name, status
 * code and description, creation and expiry dates as text, logo paths and logo data, and the
 * accounts the consent covers. Gson fills it from JSON, nesting OpenBankingConsentAccount objects
 * that in turn hold a LinksAccount and a list of AccountBalance, so one parse builds the whole
 * tree. Key casing is mixed: accountList, id and statusDesc are lower camel case while the rest
 * are PascalCase, and each must match the server's key exactly or the field stays unset.
 */
package com.obledor.android.core.model.network.objects.openBanking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class OpenBankConsentDetail implements Serializable {

    /**
     * The empty-list initializer only helps objects whose list is never assigned. The constructor
     * replaces it with the argument, null included, and Gson, finding no no-arg constructor,
     * creates instances without running initializers, so a missing accountList key leaves this
     * field null.
     */
    @SerializedName("accountList")
    private ArrayList<OpenBankingConsentAccount> accountList = new ArrayList<>();

    @SerializedName("id")
    private Integer id;

    @SerializedName("ConsentId")
    private String consentId;

    @SerializedName("SourceBankId")
    private Integer sourceBankId;

    @SerializedName("ReferenceId")
    private String referenceId;

    @SerializedName("SourceBankName")
    private String sourceBankName;

    /**
     * Dates here are plain Strings, unlike the java.util.Date fields of AccountBalance, so no
     * format is checked at parse time and callers must parse them themselves.
     */
    @SerializedName("CreationDate")
    private String creationDate;

    /**
     * Boxed Integer that is null when the key is absent; compare it with equals rather than ==,
     * because values outside the small Integer cache are distinct objects.
     */
    @SerializedName("Status")
    private Integer status;

    @SerializedName("statusDesc")
    private String statusDesc;

    @SerializedName("ExpiryDate")
    private String expiryDate;

    @SerializedName("LogoPath")
    private String logoPath;

    @SerializedName("LogoListPath")
    private String logoListPath;

    @SerializedName("BinLogo")
    private String binLogo;

    @SerializedName("BinLogoList")
    private String binLogoList;


    public OpenBankConsentDetail(ArrayList<OpenBankingConsentAccount> accountList, Integer id, String consentId,
                                 Integer sourceBankId, String referenceId, String sourceBankName, String creationDate,
                                 Integer status, String statusDesc, String expiryDate, String logoPath, String logoListPath,
                                 String binLogo, String binLogoList) {
        this.accountList = accountList;
        this.id = id;
        this.consentId = consentId;
        this.sourceBankId = sourceBankId;
        this.referenceId = referenceId;
        this.sourceBankName = sourceBankName;
        this.creationDate = creationDate;
        this.status = status;
        this.statusDesc = statusDesc;
        this.expiryDate = expiryDate;
        this.logoPath = logoPath;
        this.logoListPath = logoListPath;
        this.binLogo = binLogo;
        this.binLogoList = binLogoList;
    }

    /**
     * Returns the live list, not a copy, so adding or removing accounts through it changes this
     * consent.
     */
    public ArrayList<OpenBankingConsentAccount> getAccountList() {
        return accountList;
    }

    public String getBinLogo() {
        return binLogo;
    }

    public String getBinLogoList() {
        return binLogoList;
    }

    public String getConsentId() {
        return consentId;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public Integer getId() {
        return id;
    }

    public String getLogoListPath() {
        return logoListPath;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public Integer getSourceBankId() {
        return sourceBankId;
    }

    public String getSourceBankName() {
        return sourceBankName;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setAccountList(ArrayList<OpenBankingConsentAccount> accountList) {
        this.accountList = accountList;
    }

    public void setBinLogo(String binLogo) {
        this.binLogo = binLogo;
    }

    public void setBinLogoList(String binLogoList) {
        this.binLogoList = binLogoList;
    }

    public void setConsentId(String consentId) {
        this.consentId = consentId;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLogoListPath(String logoListPath) {
        this.logoListPath = logoListPath;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void setSourceBankId(Integer sourceBankId) {
        this.sourceBankId = sourceBankId;
    }

    public void setSourceBankName(String sourceBankName) {
        this.sourceBankName = sourceBankName;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }


    /**
     * Calls toString on every account in accountList, and through them on each account's links and
     * balances, so the output grows with the whole tree.
     */
    @Override
    public String toString() {
        return "OpenBankConsentDetail{" +
                "accountList=" + accountList +
                ", id=" + id +
                ", consentId='" + consentId + '\'' +
                ", sourceBankId=" + sourceBankId +
                ", referenceId='" + referenceId + '\'' +
                ", sourceBankName='" + sourceBankName + '\'' +
                ", creationDate=" + creationDate +
                ", status=" + status +
                ", statusDesc='" + statusDesc + '\'' +
                ", expiryDate=" + expiryDate +
                ", logoPath='" + logoPath + '\'' +
                ", logoListPath='" + logoListPath + '\'' +
                ", binLogo='" + binLogo + '\'' +
                ", binLogoList='" + binLogoList + '\'' +
                '}';
    }

}
