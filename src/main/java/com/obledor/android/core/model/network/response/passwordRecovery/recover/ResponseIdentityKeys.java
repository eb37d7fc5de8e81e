/*
 * Models the reply that lists the identity keys a user can recover with. Gson maps the JSON
 * "Result" object to ResponseIdentityKeysResult, whose "IdentityKeys" array becomes a list of
 * RecoverIdentityKey. Extended properties go to ResponseResultObject and the envelope values to
 * ResponseObject. The types only carry data and do no checks.
 */
package com.obledor.android.core.model.network.response.passwordRecovery.recover;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.objects.passwordRecovery.recover.RecoverIdentityKey;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseIdentityKeys extends ResponseObject {
    /**
     * Fixed serialization id; change it only when breaking compatibility with already serialized
     * instances is intended.
     */
    private static final long serialVersionUID = -2809285405066017345L;
    @SerializedName("Result")
    private ResponseIdentityKeysResult result;

    public ResponseIdentityKeys(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String message, String status, ProgressObj progress, Boolean success, String nextSecurityToken, ResponseIdentityKeysResult result) {
        super(error, messages, metaInfo, message, status, progress, success, nextSecurityToken);
        this.result = result;
    }

    public ResponseIdentityKeysResult getResult() {
        return this.result;
    }

    public void setResult(ResponseIdentityKeysResult result) {
        this.result = result;
    }

    /**
     * Delegates to the result's toString, so the text reads
     * ResponseIdentityKeys{result=ResponseIdentityKeysResult{identityKeysList=[...]}}, or
     * result=null when Result was absent.
     */
    public String toString() {
        return "ResponseIdentityKeys{result=" + this.result + '}';
    }

    public class ResponseIdentityKeysResult extends ResponseResultObject {
        private static final long serialVersionUID = 8943825755642211536L;
        @SerializedName("IdentityKeys")
        private List<RecoverIdentityKey> identityKeysList;

        public ResponseIdentityKeysResult(List<ExtendedPropertie> extendedProperties, List<RecoverIdentityKey> identityKeysList) {
            super(extendedProperties);
            this.identityKeysList = identityKeysList;
        }

        public List<RecoverIdentityKey> getIdentityKeysList() {
            return this.identityKeysList;
        }

        public void setIdentityKeysList(List<RecoverIdentityKey> identityKeysList) {
            this.identityKeysList = identityKeysList;
        }

        public String toString() {
            return "ResponseIdentityKeysResult{identityKeysList=" + this.identityKeysList + '}';
        }
    }
}
