/*
 * Holds a parsed response that carries a list of transaction configuration items under a "Result"
 * key. Gson's SerializedName annotations map the JSON keys "Result" and "Items" onto the fields.
 * The envelope fields (error, messages, success, metaInfo, status) are handed to ResponseObject.
 * The nested Result adds the item list on top of the extended properties kept by
 * ResponseResultObject, and callers reach the items through getResult().getItems().
 */
package com.obledor.android.core.model.network.response.transationConfiguration;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.transactionConfiguration.TransactionConfigurationItem;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResponseAllTransactionConfiguration extends ResponseObject {

    private static final long serialVersionUID = 2781259414627051038L;
    @SerializedName("Result")
    private Result result;

    /**
     * Arguments are passed on to ResponseObject in its own order: error, messages, success,
     * metaInfo, status.
     */
    public ResponseAllTransactionConfiguration(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String status, Result result) {
        super(error, messages, success, metaInfo, status);
        this.result = result;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseAllTransactionConfiguration{" +
                "result=" + result +
                '}';
    }

    /**
     * Result is an inner (non-static) class, so code that builds one needs an enclosing instance,
     * as in response.new Result(props, items).
     */
    public class Result extends ResponseResultObject {

        /**
         * The constructor replaces the empty list set here with its argument, so passing null
         * leaves items null rather than empty.
         */
        @SerializedName("Items")
        private List<TransactionConfigurationItem> items = new ArrayList<>();

        public Result(List<ExtendedPropertie> extendedProperties, List<TransactionConfigurationItem> items) {
            super(extendedProperties);
            this.items = items;
        }

        public List<TransactionConfigurationItem> getItems() {
            return items;
        }

        public void setItems(List<TransactionConfigurationItem> items) {
            this.items = items;
        }

        @Override
        public String toString() {
            return "Result{" +
                    "items=" + items +
                    '}';
        }
    }
}
