/*
 * Wraps a card account reply whose "Result" key is read straight into one GenericAccount, with no
 * list, count or page wrapper around it. The envelope fields are passed up to ResponseObject.
 */
package com.obledor.android.core.model.network.response.cards;

import com.obledor.android.core.model.network.objects.accounts.GenericAccount;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseCardAccountDetail extends ResponseObject {

    private static final long serialVersionUID = -2958348423269956677L;

    /**
     * This is null when the reply lacks a "Result" key, so check for null before using the
     * account.
     */
    @SerializedName("Result")
    private GenericAccount result;

    public ResponseCardAccountDetail(ErrorObj error, List<ApiMessages> apiMessages, Boolean success, MetaInfoObj metaInfos, String status, GenericAccount result) {
        super(error, apiMessages, success, metaInfos, status);

        this.result = result;
    }

    public GenericAccount getResult() {
        return result;
    }

    public void setResult(GenericAccount result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Shows only the account, not the inherited error, status or messages.
        return "ResponseCardAccountDetail{" +
                "result=" + result +
                '}';
    }
}
