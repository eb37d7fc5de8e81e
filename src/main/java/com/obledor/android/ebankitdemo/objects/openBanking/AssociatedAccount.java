/*
 * Describes one account linked to an open-banking consent: the consent account, consent and
 * source-bank identifiers, creation and expiry dates kept as strings, logo data and a reference
 * id. Instances are Serializable and Comparable. compareTo parses both creationDate strings with
 * DateUtils.getDateFromString and compares the parsed values, so sorting follows the natural order
 * of those values. Setters replace fields without any checks.
 */
package com.obledor.android.ebankitdemo.objects.openBanking;

import com.obledor.android.core.model.network.objects.openBanking.OpenBankingConsentAccount;
import com.obledor.android.core.utils.DateUtils;

import java.io.Serializable;

public class AssociatedAccount implements Serializable, Comparable<AssociatedAccount> {

    /**
     * Java serialization of this object also writes this field; if the field's runtime class is
     * not Serializable, that throws NotSerializableException.
     */
    private OpenBankingConsentAccount openBankingConsentAccount;
    private String consentId;
    private Integer sourceBankId;
    private String sourceBankName;
    /**
     * Dates are kept as raw strings and parsed only in compareTo, so they must be in a format
     * DateUtils.getDateFromString accepts.
     */
    private String creationDate;
    private String expiryDate;
    private String logoPath;
    private String binLogoList;
    private String referenceId;

    /**
     * All nine values are stored as given, and six of them are Strings, so misordered arguments
     * still compile.
     */
    public AssociatedAccount(OpenBankingConsentAccount openBankingConsentAccount,
                             String consentId,
                             Integer sourceBankId,
                             String sourceBankName,
                             String creationDate,
                             String expiryDate,
                             String logoPath,
                             String binLogoList,
                             String referenceId) {
        this.openBankingConsentAccount = openBankingConsentAccount;
        this.consentId = consentId;
        this.sourceBankId = sourceBankId;
        this.sourceBankName = sourceBankName;
        this.creationDate = creationDate;
        this.expiryDate = expiryDate;
        this.logoPath = logoPath;
        this.binLogoList = binLogoList;
        this.referenceId = referenceId;
    }

    public OpenBankingConsentAccount getOpenBankingConsentAccount() {
        return openBankingConsentAccount;
    }

    public void setOpenBankingConsentAccount(OpenBankingConsentAccount openBankingConsentAccount) {
        this.openBankingConsentAccount = openBankingConsentAccount;
    }

    public String getConsentId() {
        return consentId;
    }

    public void setConsentId(String consentId) {
        this.consentId = consentId;
    }

    public Integer getSourceBankId() {
        return sourceBankId;
    }

    public void setSourceBankId(Integer sourceBankId) {
        this.sourceBankId = sourceBankId;
    }

    public String getSourceBankName() {
        return sourceBankName;
    }

    public void setSourceBankName(String sourceBankName) {
        this.sourceBankName = sourceBankName;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public String getBinLogoList() {
        return binLogoList;
    }

    public void setBinLogoList(String binLogoList) {
        this.binLogoList = binLogoList;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    @Override
    public String toString() {
        // The two dates are printed without quotes, unlike the other String fields.
        return "AssociatedAccount{" +
                "openBankingConsentAccount=" + openBankingConsentAccount +
                ", consentId='" + consentId + '\'' +
                ", sourceBankId=" + sourceBankId +
                ", sourceBankName='" + sourceBankName + '\'' +
                ", creationDate=" + creationDate +
                ", expiryDate=" + expiryDate +
                ", logoPath='" + logoPath + '\'' +
                ", binLogoList='" + binLogoList + '\'' +
                ", referenceId='" + referenceId + '\'' +
                '}';
    }

    @Override
    public int compareTo(AssociatedAccount o) {
        // When either creation date is null, the pair counts as equal (0), so a stable sort such
        // as Collections.sort leaves those accounts in their existing relative order.
        if(getCreationDate()==null || o.getCreationDate()==null)
            return 0;
        else
            return DateUtils.getDateFromString(getCreationDate()).compareTo(DateUtils.getDateFromString(o.getCreationDate()));
    }
}
