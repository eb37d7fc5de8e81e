/*
 * Holds one decoded page of a loan-product listing. The envelope passes the shared status and
 * error values to ResponseObject and keeps the page under the JSON key "Result". The page carries
 * a count as text, a flag for whether more pages follow and the product list, all stored as
 * received with no checks. Gson fills fields by their annotated keys, and the page is an inner
 * class, so building one in code needs an existing ResponseLoanProducts instance.
 */
package com.obledor.android.core.model.network.response.loans.loanProducts;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.objects.loans.LoanProduct;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseLoanProducts extends ResponseObject {

    private static final long serialVersionUID = 7085329592598893208L;

    /**
     * Null when the reply has no "Result" key, so check it before calling its getters.
     */
    @SerializedName("Result")
    private ResponseLoanProductsResult result;

    public ResponseLoanProducts(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String message, String status, ProgressObj progress, Boolean success, String nextSecurityToken, ResponseLoanProductsResult result) {
        super(error, messages, metaInfo, message, status, progress, success, nextSecurityToken);
        this.result = result;
    }

    public ResponseLoanProductsResult getResult() {
        return result;
    }

    public void setResult(ResponseLoanProductsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Shows only the result, not the envelope values kept by the superclass.
        return "ResponseLoanProducts{" +
                "result=" + result +
                '}';
    }

    /**
     * Page of products plus paging state; it is non-static, so each instance is tied to an outer
     * ResponseLoanProducts.
     */
    public class ResponseLoanProductsResult extends ResponseResultObject {


        private static final long serialVersionUID = -4602589485370159618L;
        /**
         * Held as a String, so any arithmetic or comparison needs parsing first; an absent key
         * leaves it null.
         */
        @SerializedName("Count")
        private String count;
        /**
         * Primitive, so a missing key reads as false, the same as an explicit last page.
         */
        @SerializedName("HasMorePages")
        private boolean hasMorePages;
        @SerializedName("LoanProducts")
        private List<LoanProduct> loanProductList;

        public ResponseLoanProductsResult(List<ExtendedPropertie> extendedProperties, String count, boolean hasMorePages, List<LoanProduct> loanProductList) {
            super(extendedProperties);
            this.count = count;
            this.hasMorePages = hasMorePages;
            this.loanProductList = loanProductList;
        }

        public String getCount() {
            return count;
        }

        /**
         * Returns the stored list itself, not a copy; it is null when the key was absent.
         */
        public List<LoanProduct> getLoanProductList() {
            return loanProductList;
        }

        public boolean isHasMorePages() {
            return hasMorePages;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setHasMorePages(boolean hasMorePages) {
            this.hasMorePages = hasMorePages;
        }

        public void setLoanProductList(List<LoanProduct> loanProductList) {
            this.loanProductList = loanProductList;
        }

        @Override
        public String toString() {
            // A null count prints quoted, as count='null'.
            return "ResponseLoanProductsResult{" +
                    "count='" + count + '\'' +
                    ", hasMorePages=" + hasMorePages +
                    ", loanProductList=" + loanProductList +
                    '}';
        }
    }
}
