/*
 * Models the reply to a bank listing. The "Result" object maps to SourceBanksResult, and that
 * object's "lstSourceBank" array maps to a List of SourceBank. An absent key leaves the matching
 * field null, while an empty array gives an empty list.
 */
package com.obledor.android.core.model.network.response.openBanking.connect;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.openBanking.connect.SourceBank;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseGetBanks extends ResponseObject {

    @SerializedName("Result")
    private SourceBanksResult result;

    /**
     * Uses the five-argument base overload, in which success comes before metaInfo. result is not
     * a parameter, so it stays null until setResult is called or Gson fills it.
     */
    public ResponseGetBanks(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String status) {
        super(error, messages, success, metaInfo, status);
    }

    public SourceBanksResult getResult() {
        return result;
    }

    public void setResult(SourceBanksResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseGetBanks{" +
                "sourceBankOutput=" + result +
                '}';
    }


    /**
     * A non-static inner class, so constructing one in code needs an enclosing ResponseGetBanks
     * instance. The Java name sourceBanks is decoupled from the server key by the annotation
     * below.
     */
    public class SourceBanksResult extends ResponseResultObject {

        @SerializedName("lstSourceBank")
        private List<SourceBank> sourceBanks;

        /**
         * Stores the given list reference directly, so later changes to the caller's list show
         * through getSourceBanks.
         */
        public SourceBanksResult(List<ExtendedPropertie> extendedProperties, List<SourceBank> sourceBanks) {
            super(extendedProperties);
            this.sourceBanks = sourceBanks;
        }

        public List<SourceBank> getSourceBanks() {
            return sourceBanks;
        }

        public void setSourceBanks(List<SourceBank> sourceBanks) {
            this.sourceBanks = sourceBanks;
        }

        @Override
        public String toString() {
            return "SourceBankOutput{" +
                    "sourceBanks=" + sourceBanks +
                    '}';
        }

    }


}
