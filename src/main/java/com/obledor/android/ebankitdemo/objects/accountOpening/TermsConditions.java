/*
 * Carries the user's answer to the terms and conditions under the JSON key AcceptTermsConditions.
 * The Boolean wrapper lets null stand apart from false, and with Gson's default settings a null
 * value leaves the key out.
 */
package com.obledor.android.ebankitdemo.objects.accountOpening;

import com.google.gson.annotations.SerializedName;

public class TermsConditions {

    @SerializedName("AcceptTermsConditions")
    private Boolean acceptTermsConditions;

    public TermsConditions(Boolean acceptTermsConditions) {
        this.acceptTermsConditions = acceptTermsConditions;
    }

    public Boolean getAcceptTermsConditions() {
        return acceptTermsConditions;
    }
}
