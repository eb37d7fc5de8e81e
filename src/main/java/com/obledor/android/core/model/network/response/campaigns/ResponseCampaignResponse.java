/*
 * Models a server reply whose "Result" object holds one boolean under the JSON key "Success". The
 * outer object carries the status, messages, progress and next security token through
 * ResponseObject, and the inner result only wraps the flag. Callers therefore read it as
 * getResult().isSuccess() after checking that getResult() is not null.
 */
package com.obledor.android.core.model.network.response.campaigns;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Unlike the sibling responses, this uses the longer ResponseObject constructor with message,
 * progress and next security token. It never sets result, which stays null until setResult is called or the
 * JSON fills it in.
 */
public class ResponseCampaignResponse extends ResponseObject {

    @SerializedName("Result")
    private SetCampaignResponseResult result;

    public ResponseCampaignResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String message, String status, ProgressObj progress, Boolean succeeded, String nextSecurityToken) {
        super(error, messages, metaInfo, message, status, progress, succeeded, nextSecurityToken);
    }

    public SetCampaignResponseResult getResult() {
        return result;
    }

    public void setResult(SetCampaignResponseResult result) {
        this.result = result;
    }

    /**
     * Non-static inner class; building one in code requires an outer instance, written as
     * response.new SetCampaignResponseResult(props, true).
     */
    public class SetCampaignResponseResult extends ResponseResultObject {

        /**
         * A primitive boolean cannot be null, so a flag that is never set reads as false and
         * cannot be told apart from an explicit false.
         */
        @SerializedName("Success")
        private boolean success;

        public SetCampaignResponseResult(List<ExtendedPropertie> extendedProperties, boolean success) {
            super(extendedProperties);
            this.success = success;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }
}
