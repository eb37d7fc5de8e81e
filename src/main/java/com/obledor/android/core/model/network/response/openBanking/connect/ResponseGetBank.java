/*
 * Models the reply to a single-bank lookup. Gson fills the shared ResponseObject envelope (error,
 * messages, status, progress, token and so on) and maps the JSON object under the key "Result"
 * into a SourceBankResult that holds one SourceBank. If the reply has no "Result" key, getResult()
 * returns null.
 */
package com.obledor.android.core.model.network.response.openBanking.connect;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.objects.openBanking.connect.SourceBank;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseGetBank extends ResponseObject {

    @SerializedName("Result")
    private SourceBankResult result;

    /**
     * Forwards the eight envelope fields to the base constructor in the order received, then
     * stores the payload.
     */
    public ResponseGetBank(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String message, String status, ProgressObj progress, Boolean success, String nextSecurityToken,
                             SourceBankResult result) {
        super(error, messages, metaInfo, message, status, progress, success, nextSecurityToken);
        this.result = result;
    }

    public SourceBankResult getResult() {
        return result;
    }

    public void setResult(SourceBankResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseGetBank{" +
                "result=" + result +
                '}';
    }

    public class SourceBankResult extends ResponseResultObject {
        private SourceBank sourceBank;

        /**
         * Takes only the extended properties. sourceBank starts as null and gets a value only
         * through setSourceBank or deserialization.
         */
        public SourceBankResult(List<ExtendedPropertie> extendedProperties) {
            super(extendedProperties);
        }

        public SourceBank getSourceBank() {
            return sourceBank;
        }

        public void setSourceBank(SourceBank sourceBank) {
            this.sourceBank = sourceBank;
        }

        @Override
        public String toString() {
            return "SourceBankResult{" +
                    "sourceBank=" + sourceBank +
                    '}';
        }
    }

}
