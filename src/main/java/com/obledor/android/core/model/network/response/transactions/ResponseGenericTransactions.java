/*
 * Models a reply whose Result key Gson maps onto the inner result, which holds a HasMorePages
 * flag, a Count and the AccountTransactions list. The outer class only forwards the shared fields
 * to ResponseObject and exposes the result. The flag and the count are stored exactly as received;
 * nothing here pages, counts or checks the list.
 */
package com.obledor.android.core.model.network.response.transactions;

import com.obledor.android.core.model.network.objects.accounts.AccountTransaction;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResponseGenericTransactions extends ResponseObject {

    private static final long serialVersionUID = -3983622520016297486L;
    @SerializedName("Result")
    private ResponseCurrentAccountStatementsResult result;

    public ResponseGenericTransactions(ErrorObj errorObj, List<ApiMessages> apiMessages, Boolean success, MetaInfoObj metaInfo, String status, ResponseCurrentAccountStatementsResult result) {
        super(errorObj, apiMessages, success, metaInfo, status);
        this.result = result;
    }

    public ResponseCurrentAccountStatementsResult getResult() {
        return result;
    }

    public void setResult(ResponseCurrentAccountStatementsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseGenericTransactions{" +
                "result=" + result +
                '}';
    }

    /**
     * A non-static inner class, so creating one directly needs an enclosing
     * ResponseGenericTransactions instance.
     */
    public class ResponseCurrentAccountStatementsResult extends ResponseResultObject {
        private static final long serialVersionUID = -5744135431788352365L;
        @SerializedName("HasMorePages")
        private Boolean hasMorePages;
        /**
         * Held independently of the list, so it can differ from getAccountTransactions().size();
         * for example, a Count of 120 with 20 items in the list is kept unchanged.
         */
        @SerializedName("Count")
        private Integer count;
        /**
         * The constructor overwrites the empty-list initializer with its argument, so passing null
         * leaves the list null.
         */
        @SerializedName("AccountTransactions")
        private List<AccountTransaction> accountTransactions = new ArrayList<>();


        public ResponseCurrentAccountStatementsResult(List<ExtendedPropertie> extendedProperties, Boolean hasMorePages, Integer count, List<AccountTransaction> accountTransactions) {
            super(extendedProperties);
            this.hasMorePages = hasMorePages;
            this.count = count;
            this.accountTransactions = accountTransactions;
        }

        public List<AccountTransaction> getAccountTransactions() {
            return accountTransactions;
        }

        public Integer getCount() {
            return count;
        }

        /**
         * A boxed Boolean, so it returns null when HasMorePages is absent, and unboxing that value
         * in a condition throws NullPointerException.
         */
        public Boolean getHasMorePages() {
            return hasMorePages;
        }

        public void setAccountTransactions(List<AccountTransaction> accountTransactions) {
            this.accountTransactions = accountTransactions;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public void setHasMorePages(Boolean hasMorePages) {
            this.hasMorePages = hasMorePages;
        }

        @Override
        public String toString() {
            return "ResponseCurrentAccountStatementsResult{" +
                    "hasMorePages=" + hasMorePages +
                    ", count=" + count +
                    ", accountTransactions=" + accountTransactions +
                    '}';
        }
    }

}
