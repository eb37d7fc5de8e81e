/*
 * Models the response to a product-subscription document call whose result is a single Boolean
 * confirmation. Gson maps the JSON "Result" object onto the inner Confirmation, and its
 * "OperationResult" key onto operationResult. Unlike several sibling responses, it uses the
 * six-argument ResponseObject constructor, so a ProgressObj travels with the envelope.
 */
package com.obledor.android.core.model.network.response.productSubscription;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponseProductDocument extends ResponseObject {

    @SerializedName("Result")
    private Confirmation confirmation;

    public ResponseProductDocument(ErrorObj error, List<ApiMessages> apiMessages, Boolean success, MetaInfoObj metaInfo, String status, ProgressObj progress, Confirmation confirmation) {
        super(error, apiMessages, success, metaInfo, status, progress);
        this.confirmation = confirmation;
    }

    public Confirmation getConfirmation() {
        return confirmation;
    }

    public void setConfirmation(Confirmation confirmation) {
        this.confirmation = confirmation;
    }

    @Override
    public String toString() {
        return "ResponseProductDocument{" +
                "confirmation=" + confirmation +
                '}';
    }

    /**
     * A non-static inner class that implements Serializable directly instead of extending
     * ResponseResultObject, so it carries no extended properties; building one by hand needs
     * outer.new Confirmation(...).
     */
    public class Confirmation implements Serializable {

        private static final long serialVersionUID = 2150031585010206583L;
        @SerializedName("OperationResult")
        public Boolean operationResult;

        public Confirmation(Boolean operationResult) {
            this.operationResult = operationResult;
        }

        public Boolean getOperationResult() {
            return operationResult;
        }

        public void setOperationResult(Boolean operationResult) {
            this.operationResult = operationResult;
        }

        @Override
        public String toString() {
            return "Confirmation{" +
                    "operationResult=" + operationResult +
                    '}';
        }
    }
}
