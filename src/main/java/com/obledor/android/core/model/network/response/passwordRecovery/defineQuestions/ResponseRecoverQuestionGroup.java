/*
 * Models the reply listing question groups for setting up recovery questions. The JSON "Result"
 * object maps to the inner ResponseRecoverQuestionGroupResult, which passes extended properties to
 * ResponseResultObject and keeps the list of QuestionGroup items. The envelope values go to
 * ResponseObject's eight-argument constructor.
 */
package com.obledor.android.core.model.network.response.passwordRecovery.defineQuestions;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.objects.passwordRecovery.defineQuestions.QuestionGroup;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseRecoverQuestionGroup extends ResponseObject {
    /**
     * Fixed serialization id: if instances are Java-serialized, changing it makes older serialized
     * copies fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = -1419779014538079970L;
    @SerializedName("Result")
    private ResponseRecoverQuestionGroupResult result;

    public ResponseRecoverQuestionGroup(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String message, String status, ProgressObj progress, Boolean success, String nextSecurityToken, ResponseRecoverQuestionGroupResult result) {
        super(error, messages, metaInfo, message, status, progress, success, nextSecurityToken);
        this.result = result;
    }

    public ResponseRecoverQuestionGroupResult getResult() {
        return this.result;
    }

    public void setResult(ResponseRecoverQuestionGroupResult result) {
        this.result = result;
    }

    /**
     * Non-static inner class, so direct construction needs an enclosing response, as in
     * response.new ResponseRecoverQuestionGroupResult(...).
     */
    public class ResponseRecoverQuestionGroupResult extends ResponseResultObject {
        private static final long serialVersionUID = -4061614557917461733L;

        @SerializedName("QuestionGroup")
        private List<QuestionGroup> questionGroup;

        public ResponseRecoverQuestionGroupResult(List<ExtendedPropertie> extendedProperties, List<QuestionGroup> questionGroup) {
            super(extendedProperties);
            this.questionGroup = questionGroup;
        }

        public List<QuestionGroup> getQuestionGroup() {
            return this.questionGroup;
        }

        public void setQuestionGroup(List<QuestionGroup> questionGroup) {
            this.questionGroup = questionGroup;
        }

        public String toString() {
            return "ResponseRecoverQuestionGroupResult{questionGroup=" + this.questionGroup + '}';
        }
    }
}
