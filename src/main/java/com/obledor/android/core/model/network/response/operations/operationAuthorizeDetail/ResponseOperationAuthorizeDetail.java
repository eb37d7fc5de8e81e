/*
 * Models the JSON reply that gives the authorization detail of one operation, for Gson. The outer
 * object forwards the eight shared response fields to ResponseObject and keeps the "Result" node.
 * The inner ResponseOperationAuthorizeDetailResult groups three parts of that reply: a list of
 * Combination entries, a list of Authorization entries and one OperationDetail. Values are stored
 * and returned as given, with no defaults, so each of the three can be null when the JSON lacks
 * its key. Calling toString on the outer object prints all three parts through the inner toString.
 */
package com.obledor.android.core.model.network.response.operations.operationAuthorizeDetail;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.objects.operations.Authorization;
import com.obledor.android.core.model.network.objects.operations.Combination;
import com.obledor.android.core.model.network.objects.operations.OperationDetail;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseOperationAuthorizeDetail extends ResponseObject {
    /**
     * Java serialization checks this id when the class is serializable; keep it unchanged unless
     * older serialized data may be dropped.
     */
    private static final long serialVersionUID = -1357883354973910809L;

    @SerializedName("Result")
    private ResponseOperationAuthorizeDetailResult result;

    /**
     * The parent order is error, messages, meta info, message, status, progress, success, token;
     * swapping two String arguments such as message and status would compile but store them in the
     * wrong fields.
     */
    public ResponseOperationAuthorizeDetail(ErrorObj Error, List<ApiMessages> Messages, MetaInfoObj MetaInfo, String Message, String Status, ProgressObj Progress, Boolean Success, String Token, ResponseOperationAuthorizeDetailResult result) {
        super(Error, Messages, MetaInfo, Message, Status, Progress, Success, Token);
        this.result = result;
    }

    public ResponseOperationAuthorizeDetailResult getResult() {
        return result;
    }

    public void setResult(ResponseOperationAuthorizeDetailResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseOperationAuthorizeDetail{" +
                "result=" + result +
                '}';
    }

    /**
     * This inner class needs an enclosing outer instance when created with new.
     */
    public class ResponseOperationAuthorizeDetailResult extends ResponseResultObject {
        private static final long serialVersionUID = -1802515994638272795L;
        /**
         * No default list is set here, so a reply without "Combinations" leaves this null rather
         * than empty.
         */
        @SerializedName("Combinations")
        private List<Combination> combinations;

        @SerializedName("Authorizations")
        private List<Authorization> authorizations;

        /**
         * The JSON key is "Detail" while the Java field is operationDetail; the annotation joins
         * them, so renaming the getter or field does not affect parsing.
         */
        @SerializedName("Detail")
        private OperationDetail operationDetail;

        /**
         * Both lists and the detail are kept as the same references that were passed in, so
         * changes a caller makes to a list after construction show through the getters.
         */
        public ResponseOperationAuthorizeDetailResult(List<ExtendedPropertie> ExtendedProperties, List<Combination> Combinations, List<Authorization> Authorizations, OperationDetail Detail) {
            super(ExtendedProperties);
            this.combinations = Combinations;
            this.authorizations = Authorizations;
            this.operationDetail = Detail;
        }

        public List<Authorization> getAuthorizations() {
            return authorizations;
        }

        public List<Combination> getCombinations() {
            return combinations;
        }

        public OperationDetail getOperationDetail() {
            return operationDetail;
        }

        public void setAuthorizations(List<Authorization> authorizations) {
            this.authorizations = authorizations;
        }

        public void setCombinations(List<Combination> combinations) {
            this.combinations = combinations;
        }

        public void setOperationDetail(OperationDetail operationDetail) {
            this.operationDetail = operationDetail;
        }

        @Override
        public String toString() {
            // The three parts are printed in declaration order, each through its own toString,
            // with null shown as "null".
            return "ResponseOperationAuthorizeDetailResult{" +
                    "combinations=" + combinations +
                    ", authorizations=" + authorizations +
                    ", operationDetail=" + operationDetail +
                    '}';
        }
    }
}
