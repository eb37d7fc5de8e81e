/*
 * Models the open banking reply listing a user's consent details: the shared envelope from
 * ResponseObject plus a Result payload whose lstConsentDetail JSON key holds the consent entries.
 * Unlike the other responses, it uses the longer superclass constructor, which also carries a
 * message, progress information and a next security token. The payload is a non-static inner
 * class, so it is tied to an enclosing response object.
 */
package com.obledor.android.core.model.network.response.openBanking;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.objects.openBanking.OpenBankConsentDetail;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResponseUserConsentDetailList extends ResponseObject {

    @SerializedName("Result")
    private ResponseUserConsentDetailListResult result;

    public ResponseUserConsentDetailList(ErrorObj mError, List<ApiMessages> mMessages,
                                         MetaInfoObj mMetaInfo,
                                         String message,
                                         String status,
                                         ProgressObj mProgressObj,
                                         Boolean success,
                                         String nextSecurityToken,
                                         ResponseUserConsentDetailListResult result) {
        // All eight envelope values are forwarded in the same order they are received, and only
        // the payload is kept locally.
        super(mError, mMessages, mMetaInfo, message, status, mProgressObj, success, nextSecurityToken);
        this.result = result;
    }

    public ResponseUserConsentDetailListResult getResult() {
        return result;
    }

    public void setResult(ResponseUserConsentDetailListResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // The string contains only the payload, so the message, progress and token held by the
        // superclass are not shown.
        return "ResponseUserConsentDetailList{" +
                "result=" + result +
                '}';
    }

    public class ResponseUserConsentDetailListResult extends ResponseResultObject {

        @SerializedName("lstConsentDetail")
        private ArrayList<OpenBankConsentDetail> items = new ArrayList<>();

        public ResponseUserConsentDetailListResult(List<ExtendedPropertie> extendedProperties, ArrayList<OpenBankConsentDetail> items) {
            super(extendedProperties);
            this.items = items;
        }

        public ArrayList<OpenBankConsentDetail> getItems() {
            // Gives back the stored list itself, so caller edits show up in this result.
            return items;
        }

        public void setItems(ArrayList<OpenBankConsentDetail> items) {
            this.items = items;
        }

        @Override
        public String toString() {
            return "ResponseUserConsentDetailListResult{" +
                    "items=" + items +
                    '}';
        }
    }
}
