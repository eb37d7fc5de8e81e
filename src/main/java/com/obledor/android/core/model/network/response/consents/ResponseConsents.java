/*
 * Models the JSON reply that carries a list of consents: Gson maps the top-level "Result" key onto
 * the outer object's result field and the nested "ListConsents" array onto the inner result type.
 * Callers reach the consents through getResult() and then getListConsents(), and either step can
 * yield null when the key is absent or the constructor was given null.
 */
package com.obledor.android.core.model.network.response.consents;

import com.obledor.android.core.model.network.objects.consents.Consent;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response envelope for the consents call; the inherited fields carry error, messages, success
 * flag, meta info and status, while the payload sits under "Result".
 */
public class ResponseConsents extends ResponseObject {

    @SerializedName("Result")
    private ResponseConsentsResult result;

    /**
     * The first five arguments go unchanged to the parent's short constructor; result is stored as
     * given, with no null check.
     */
    public ResponseConsents(ErrorObj error, List<ApiMessages> apiMessages, Boolean success, MetaInfoObj metaInfoObj, String status, ResponseConsentsResult result) {
        super(error, apiMessages, success, metaInfoObj, status);
        this.result = result;
    }

    public ResponseConsentsResult getResult() {
        return result;
    }

    public void setResult(ResponseConsentsResult result) {
        this.result = result;
    }

    /**
     * Prints only the payload; the inherited envelope fields are not part of this string.
     */
    @Override
    public String toString() {
        return "ResponseConsents{" +
                "result=" + result +
                '}';
    }

    /**
     * Non-static inner class, so creating one from Java code needs an enclosing instance, as in
     * outer.new ResponseConsentsResult(props, list).
     */
    public class ResponseConsentsResult extends ResponseResultObject {

        @SerializedName("ListConsents")
        private List<Consent> listConsents;

        public ResponseConsentsResult(List<ExtendedPropertie> extendedProperties, List<Consent> listConsents) {
            super(extendedProperties);
            this.listConsents = listConsents;
        }

        /**
         * Returns the stored list itself rather than a copy, so changes made through it show up in
         * this object.
         */
        public List<Consent> getListConsents() {
            return listConsents;
        }

        public void setListConsents(List<Consent> listConsents) {
            this.listConsents = listConsents;
        }

        @Override
        public String toString() {
            return "ResponseConsentsResult{" +
                    "listConsents=" + listConsents +
                    '}';
        }
    }
}
