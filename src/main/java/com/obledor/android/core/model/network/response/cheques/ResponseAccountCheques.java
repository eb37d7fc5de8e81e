/*
 * Models a paged reply that lists cheque books. Gson reads the "Result" JSON object into a nested
 * ResponseChequeBooksResult with a more-pages flag, a count and the list of ChequeBook items. The
 * outer class passes the common reply fields to ResponseObject, and the nested class passes its
 * extended properties to ResponseResultObject. The accessors only read and replace the stored
 * values.
 */
package com.obledor.android.core.model.network.response.cheques;

import com.obledor.android.core.model.network.objects.cheques.ChequeBook;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResponseAccountCheques extends ResponseObject {

    private static final long serialVersionUID = 3921726086156412474L;
    @SerializedName("Result")
    private ResponseChequeBooksResult result;

    public ResponseAccountCheques(ErrorObj error, List<ApiMessages> apiMessages, Boolean success,
                                  MetaInfoObj metaInfo, String status, ResponseChequeBooksResult result) {
        super(error, apiMessages, success, metaInfo, status);
        this.result = result;
    }

    public ResponseChequeBooksResult getResult() {
        return result;
    }

    public void setResult(ResponseChequeBooksResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseAccountCheques{" +
                "result=" + result +
                '}';
    }

    /**
     * This is a non-static inner class, so Java code must construct it through an enclosing
     * instance, as in reply.new ResponseChequeBooksResult(props, false, 2, books).
     */
    public class ResponseChequeBooksResult extends ResponseResultObject {

        /**
         * Null when not set, and unboxing it to boolean then throws NullPointerException.
         */
        @SerializedName("HasMorePages")
        private Boolean hasMorePages;

        /**
         * Stored as received and never checked against the list size, so a count of 5 can sit
         * beside a list of 2.
         */
        @SerializedName("Count")
        private Integer count;

        /**
         * The constructor replaces this empty default with its argument, so passing null leaves
         * the field null.
         */
        @SerializedName("ChequeBooks")
        private List<ChequeBook> chequeBooks = new ArrayList<>();

        public ResponseChequeBooksResult(List<ExtendedPropertie> extendedProperties, Boolean hasMorePages,
                                         Integer count, List<ChequeBook> chequeBooks) {
            super(extendedProperties);
            this.hasMorePages = hasMorePages;
            this.count = count;
            this.chequeBooks = chequeBooks;
        }

        /**
         * Returns the stored list itself, so any change the caller makes to it shows up in this
         * object.
         */
        public List<ChequeBook> getChequeBooks() {
            return chequeBooks;
        }

        public Integer getCount() {
            return count;
        }

        public Boolean getHasMorePages() {
            return hasMorePages;
        }

        public void setChequeBooks(List<ChequeBook> chequeBooks) {
            this.chequeBooks = chequeBooks;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public void setHasMorePages(Boolean hasMorePages) {
            this.hasMorePages = hasMorePages;
        }

        @Override
        public String toString() {
            return "ResponseChequeBooksResult{" +
                    "hasMorePages=" + hasMorePages +
                    ", count=" + count +
                    ", chequeBooks=" + chequeBooks +
                    '}';
        }
    }
}
