/*
 * Models the reply that lists operation status entries. The envelope fields, including the
 * progress object, go to ResponseObject, the JSON "Result" member maps to the inner result, and
 * that result's "Operations" member becomes the list of OperationStatusIn. Both constructors take
 * their payload directly, and Gson fills the same fields by their serialized names when parsing a
 * reply.
 */
package com.obledor.android.core.model.network.response.operations;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.objects.operations.OperationStatusIn;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class ResponseOperationStatusIn extends ResponseObject {

    /**
     * Java serialization compares this stamp when reading an instance back, so changing it makes
     * instances written with the old value unreadable.
     */
    private static final long serialVersionUID = 3921726086156412474L;
    @SerializedName("Result")
    private ResponseOperationStatusInResult result;

    /**
     * Uses the six-argument ResponseObject constructor that also takes progress, and stores the
     * result as given, null included.
     */
    public ResponseOperationStatusIn(ErrorObj errorsObj, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String status, ProgressObj progress, ResponseOperationStatusInResult result) {
        super(errorsObj, messages, success, metaInfo, status, progress);
        this.result = result;
    }

    public ResponseOperationStatusInResult getResult() {
        return result;
    }

    public void setResult(ResponseOperationStatusInResult result) {
        this.result = result;
    }

    /**
     * A non-static inner class, so building one in code needs an enclosing reply, as in reply.new
     * ResponseOperationStatusInResult(props, ops).
     */
    public class ResponseOperationStatusInResult extends ResponseResultObject {

        private static final long serialVersionUID = 750116366729061514L;
        /**
         * The key is PascalCase and matched exactly; a missing key leaves the list null rather
         * than empty, so iterate only after a null check.
         */
        @SerializedName("Operations")
        private List<OperationStatusIn> operations;

        public ResponseOperationStatusInResult(List<ExtendedPropertie> extendedProperties, List<OperationStatusIn> operations) {
            super(extendedProperties);
            this.operations = operations;
        }

        public List<OperationStatusIn> getOperations() {
            return operations;
        }

        public void setOperations(List<OperationStatusIn> operations) {
            this.operations = operations;
        }

        @Override
        public String toString() {
            // Embeds each entry's toString, so the output grows with the number of operations.
            return "ResponseOperationStatusInResult{" +
                    "operations=" + operations +
                    '}';
        }
    }

    /**
     * Prints only the result, not the envelope fields held by ResponseObject.
     */
    @Override
    public String toString() {
        return "ResponseOperationStatusIn{" +
                "result=" + result +
                '}';
    }
}
