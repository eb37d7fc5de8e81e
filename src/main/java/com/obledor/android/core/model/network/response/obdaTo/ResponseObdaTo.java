/*
 * Holds a reply whose "Result" object carries CardOption entries under "Options", along with a
 * "Count" value and a "HasMorePages" flag, while ResponseObject keeps the envelope fields. Gson
 * fills the fields, and callers read them through getResult() and the inner getters. Nothing here
 * loads further options or checks that the count matches the list size.
 */
package com.obledor.android.core.model.network.response.obdaTo;

import com.obledor.android.core.model.network.objects.cards.CardOption;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResponseObdaTo extends ResponseObject {

    /**
     * This is null when the reply has no "Result", so check it before calling the inner getters.
     */
    @SerializedName("Result")
    private ResponseObdaToResult result;

    public ResponseObdaTo(ErrorObj error, List<ApiMessages> apiMessages, Boolean success, MetaInfoObj metaInfos, String status, ResponseObdaToResult result) {
        super(error, apiMessages, success, metaInfos, status);
        this.result = result;
    }

    public ResponseObdaToResult getResult() {
        return result;
    }

    public void setResult(ResponseObdaToResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseObdaTo{" +
                "result=" + result +
                '}';
    }

    /**
     * This is a non-static inner class, so building it directly needs an enclosing
     * ResponseObdaTo instance. Gson can still fill it from JSON, but then the outer
     * reference is not set.
     */
    public class ResponseObdaToResult extends ResponseResultObject {

        private static final long serialVersionUID = 8733122253624177017L;

        /**
         * This is declared as ArrayList rather than List, so Gson builds an ArrayList here, and
         * the getter and setter expose that concrete type. It has no initializer, so a missing
         * "Options" key leaves it null.
         */
        @SerializedName("Options")
        private ArrayList<CardOption> listCardOptions;

        @SerializedName("Count")
        private Integer count;

        @SerializedName("HasMorePages")
        private Boolean hasMorePages;

        /**
         * The arguments come in a different order from ResponseCardTransactionsResult and
         * ResponseCurrentAccountsListResult: here the list comes before count and hasMorePages.
         * Mixing them up is a compile error for the list but not for other swaps.
         */
        public ResponseObdaToResult(List<ExtendedPropertie> extendedProperties, ArrayList<CardOption> listCardOptions, Integer count, Boolean hasMorePages) {
            super(extendedProperties);
            this.listCardOptions = listCardOptions;
            this.count = count;
            this.hasMorePages = hasMorePages;
        }

        public Integer getCount() {
            return count;
        }

        /**
         * This is a boxed Boolean and null when the key is absent, so compare it with
         * Boolean.TRUE.equals(...) rather than unboxing it, which would throw
         * NullPointerException.
         */
        public Boolean getHasMorePages() {
            return hasMorePages;
        }

        /**
         * Returns the stored list itself, so changes the caller makes reach this object.
         */
        public ArrayList<CardOption> getListCardOptions() {
            return listCardOptions;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public void setHasMorePages(Boolean hasMorePages) {
            this.hasMorePages = hasMorePages;
        }

        public void setListCardOptions(ArrayList<CardOption> listCardOptions) {
            this.listCardOptions = listCardOptions;
        }

        @Override
        public String toString() {
            return "ResponseObdaToResult{" +
                    "listCardOptions=" + listCardOptions +
                    ", hasMorePages=" + hasMorePages +
                    ", count=" + count +
                    '}';
        }
    }
}
