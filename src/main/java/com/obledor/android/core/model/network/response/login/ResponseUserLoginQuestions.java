/*
 * Maps the login-questions reply with Gson into an envelope handled by ResponseObject and one
 * nested result. The result holds a description and value pair, each bound to its capitalised JSON
 * key, plus the extended-properties list passed up to ResponseResultObject.
 */
package com.obledor.android.core.model.network.response.login;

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
 * Response of the login-questions call. It uses the wider ResponseObject constructor, which
 * carries the message, progress and next security token.
 */
public class ResponseUserLoginQuestions extends ResponseObject {

    /**
     * A fixed serialVersionUID keeps Java serialization of this class compatible across rebuilds.
     * If it changes, previously serialized instances fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 3416222664036110030L;
    @SerializedName("Result")
    private ResponseUserLoginQuestionsResult result;

    /**
     * The argument order here differs from the shorter ResponseObject constructor used by other
     * responses. Here metaInfo comes before message and status, and success comes after progress,
     * so a call copied from another response will not line up.
     */
    public ResponseUserLoginQuestions(ErrorObj errorObj, List<ApiMessages> messages, MetaInfoObj metaInfo, String message, String status, ProgressObj progress, Boolean success, String nextSecurityToken, ResponseUserLoginQuestionsResult result) {
        super(errorObj, messages, metaInfo, message, status, progress, success, nextSecurityToken);
        this.result = result;
    }

    public ResponseUserLoginQuestionsResult getResult() {
        return result;
    }

    public void setResult(ResponseUserLoginQuestionsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseUserLoginQuestions{" +
                "result=" + result +
                '}';
    }

    /**
     * This is a non-static inner class, so instances made with new need an enclosing
     * ResponseUserLoginQuestions. It has its own serialVersionUID, separate from the outer one.
     */
    public class ResponseUserLoginQuestionsResult extends ResponseResultObject {

        private static final long serialVersionUID = 1294499210265207764L;
        @SerializedName("Description")
        private String description;
        @SerializedName("Value")
        private String value;


        /**
         * extendedProperties is handed to ResponseResultObject before description and value are
         * stored, because Java requires the super call to come first.
         */
        public ResponseUserLoginQuestionsResult(List<ExtendedPropertie> extendedProperties, String description, String value) {
            super(extendedProperties);
            this.description = description;
            this.value = value;
        }

        public String getDescription() {
            return description;
        }

        public String getValue() {
            return value;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return "ResponseUserLoginQuestions{" +
                    "description='" + description + '\'' +
                    ", value='" + value + '\'' +
                    '}';
        }

    }
}
