/*
 * Maps bank reference ids to drawable logo resources, with each constant pairing one reference id
 * with one logo.
 */
package com.obledor.android.ebankitdemo.Private.products.psd2.selectBank;

import com.obledor.android.ebankitdemo.R;

import org.apache.commons.lang3.StringUtils;

public enum LogosEnum {
    ObledorQA("REF0001", R.drawable.ic_logo_obledor_qa_with_text),
    ObledorCI5("REF0002", R.drawable.ic_logo_obledor_with_text),
    ObledorQA2("REF0003", R.drawable.ic_logo_obledor_qa_with_text),
    ObledorREL5("REF0004", R.drawable.ic_logo_obledor_dev_with_text);

    private String referenceId;
    private int logoId;

    LogosEnum(String referenceId, int logoId) {
        this.referenceId = referenceId;
        this.logoId = logoId;
    }

    /**
     * Returns null both for a blank id (null, empty or only whitespace) and for an id that no
     * constant holds. Matching is exact and case-sensitive, and the first matching constant in
     * declaration order wins.
     */
    public static Integer getLogoResourceIdByReferenceId(String referenceId) {
        if(StringUtils.isBlank(referenceId)) {
            return null;
        }
        for (LogosEnum bank : LogosEnum.values()) {
            if(referenceId.equals(bank.referenceId)) {
                return bank.logoId;
            }
        }
        return null;
    }

    public String getReferenceId() {
        return referenceId;
    }

    /**
     * Setters change the shared constant for every caller, so a changed reference id or logo
     * affects all later lookups.
     */
    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public int getLogoId() {
        return logoId;
    }

    public void setLogoId(int logoId) {
        this.logoId = logoId;
    }
}
