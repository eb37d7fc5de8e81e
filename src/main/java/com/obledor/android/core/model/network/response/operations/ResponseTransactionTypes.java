/*
 * Models the JSON reply of the TransactionTypes call for Gson. The outer object forwards the eight
 * shared response fields to ResponseObject and keeps the "Result" node. The inner
 * ResponseTransactionTypesResult holds the list of TransactionType items. Data moves only through
 * the constructors, Gson and the getters and setters. Nothing is derived or checked, so callers
 * must handle a null result or a null list.
 */
package com.obledor.android.core.model.network.response.operations;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.objects.operations.TransactionType;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Response object for TransactionTypes method.
 */
public class ResponseTransactionTypes extends ResponseObject {

    /**
     * Gson binds the JSON key "Result" to this field.
     */
    @SerializedName("Result")
    private ResponseTransactionTypesResult result;


    /**
     * Response object for TransactionTypes method.
     */
    public ResponseTransactionTypes(ErrorObj Error, List<ApiMessages> Messages, MetaInfoObj MetaInfo, String Message, String Status,
                                    ProgressObj Progress, Boolean Success, String Token, ResponseTransactionTypesResult result) {
        // The eight shared values must keep the parent's order: error, messages, meta info,
        // message, status, progress, success, token.
        super(Error, Messages, MetaInfo, Message, Status, Progress, Success, Token);

        this.result = result;
    }

    /**
     * Get instance of response result object.
     */
    public ResponseTransactionTypesResult getResult() {
        return result;
    }

    /**
     * Set instance of response result object.
     */
    public void setResult(ResponseTransactionTypesResult result) {
        this.result = result;
    }

    /**
     * This inner class needs an enclosing ResponseTransactionTypes when built with new.
     */
    public class ResponseTransactionTypesResult extends ResponseResultObject {

        /**
         * This key is lower camel case, unlike "Result" and most other keys here, and Gson matches
         * keys case-sensitively, so "TransactionTypes" in the JSON would leave the list unset.
         */
        @SerializedName("transactionTypes")
        private List<TransactionType> transactionTypes = new ArrayList<>();

        /**
         * Response object for TransactionTypes method result.
         */
        public ResponseTransactionTypesResult(List<ExtendedPropertie> ExtendedProperties, List<TransactionType> TransactionTypes) {
            super(ExtendedProperties);
            // The argument replaces the empty default list, so passing null makes
            // getTransactionTypes return null.
            this.transactionTypes = TransactionTypes;
        }

        public List<TransactionType> getTransactionTypes() {
            return transactionTypes;
        }

        public void setTransactionTypes(List<TransactionType> transactionTypes) {
            this.transactionTypes = transactionTypes;
        }

        @Override
        public String toString() {
            return "ResponseTransactionTypesResult{" +
                    "transactionTypes=" + transactionTypes +
                    '}';
        }
    }

    @Override
    public String toString() {
        // The output holds only the nested result, through its own toString; inherited fields are
        // left out.
        return "ResponseTransactionTypes{" +
                "result=" + result +
                '}';
    }
}
