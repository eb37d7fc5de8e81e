/*
 * Models a response whose Result object carries a list of GroupCredential entries. The outer class
 * adds that Result to the common ResponseObject values, and the inner class adds the list to the
 * extended properties handled by ResponseResultObject. Gson fills the fields through the Result
 * and groupCredentials keys, and the constructors let code build the same shape by hand.
 */
package com.obledor.android.core.model.network.response.login;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.login.GroupCredential;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResponseListGroupCredential extends ResponseObject {

    @SerializedName("Result")
    private ResponseListGroupCredentialResult result;

    /**
     * This is a non-static inner class, so every instance holds a reference to an enclosing
     * ResponseListGroupCredential and must be created through one, as outer.new
     * ResponseListGroupCredentialResult(...).
     */
    public class ResponseListGroupCredentialResult extends ResponseResultObject {

        @SerializedName("groupCredentials")
        private List<GroupCredential> groupCredentials = new ArrayList<>();

        public ResponseListGroupCredentialResult(List<ExtendedPropertie> ExtendedProperties, List<GroupCredential> groupCredentials) {
            super(ExtendedProperties);
            // The constructor replaces the empty ArrayList from the field initializer, so passing
            // null leaves the field null rather than empty.
            this.groupCredentials = groupCredentials;
        }

        public List<GroupCredential> getGroupCredentials() {
            return groupCredentials;
        }

        public void setGroupCredentials(List<GroupCredential> groupCredentials) {
            this.groupCredentials = groupCredentials;
        }

        @Override
        public String toString() {
            return "ResponseListGroupCredentialResult{" +
                    "groupCredentials=" + groupCredentials +
                    '}';
        }
    }

    public ResponseListGroupCredential(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String status, ResponseListGroupCredentialResult result) {
        super(error, messages, success, metaInfo, status);
        this.result = result;
    }

    public ResponseListGroupCredentialResult getResult() {
        return result;
    }

    public void setResult(ResponseListGroupCredentialResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseListGroupCredential{" +
                "result=" + result +
                '}';
    }
}
