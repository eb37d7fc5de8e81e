/*
 * Models the reply to a password recovery request, whose "Result" object carries a single
 * OperationResult flag read through isOk.
 */
package com.obledor.android.core.model.network.response.passwordRecovery.recover;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponsePasswordRecovery extends ResponseObject {

    @SerializedName("Result")
    private PasswordRecoveryResult result;

    public ResponsePasswordRecovery(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String message, String status, ProgressObj progress, Boolean success, String nextSecurityToken) {
        super(error, messages, metaInfo, message, status, progress, success, nextSecurityToken);
    }

    public PasswordRecoveryResult getResult() {
        return this.result;
    }

    public void setResult(PasswordRecoveryResult result) {
        this.result = result;
    }

    public class PasswordRecoveryResult extends ResponseResultObject {

        @SerializedName("OperationResult")
        private Boolean result;

        public PasswordRecoveryResult(List<ExtendedPropertie> extendedProperties) {
            super(extendedProperties);
        }

        public Boolean isOk() {
            return this.result;
        }

        public void setResult(Boolean result) {
            this.result = result;
        }
    }
}
