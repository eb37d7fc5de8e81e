/*
 * Holds one page of a generic accounts listing. The outer object passes the common envelope fields
 * to ResponseObject and keeps a nested result under "Result". That result carries a flag telling
 * whether more pages exist, a count, and the GenericAccount list from the "Accounts" key. All
 * three are stored as received, with no check that the count matches the list size.
 */
package com.obledor.android.core.model.network.response.currentAccounts;

import com.obledor.android.core.model.network.objects.accounts.GenericAccount;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResponseGenericAccounts extends ResponseObject {

    private static final long serialVersionUID = 2781259414627051038L;

    @SerializedName("Result")
    private ResponseCurrentAccountsListResult result;

    public ResponseGenericAccounts(ErrorObj error, List<ApiMessages> apiMessages, Boolean success, MetaInfoObj metaInfo, String status, ResponseCurrentAccountsListResult result) {
        super(error, apiMessages, success, metaInfo, status);
        this.result = result;
    }

    public ResponseCurrentAccountsListResult getResult() {
        return result;
    }

    public void setResult(ResponseCurrentAccountsListResult result) {
        this.result = result;
    }


    /**
     * Prints only the nested result and leaves out the inherited envelope fields.
     */
    @Override
    public String toString() {
        return "ResponseGenericAccounts{" +
                "result=" + result +
                '}';
    }

    /**
     * Nested page result. Extended properties go to ResponseResultObject, and the paging data
     * stays here.
     */
    public class ResponseCurrentAccountsListResult extends ResponseResultObject {

        private static final long serialVersionUID = 2781259414627051038L;

        /**
         * Boxed, so a missing value is null rather than false. Using it directly as an if
         * condition throws NullPointerException on unboxing.
         */
        @SerializedName("HasMorePages")
        private Boolean hasMorePages;
        @SerializedName("Count")
        private Integer count;
        /**
         * The field name differs from its JSON key "Accounts", and Gson matches on the key. The
         * constructor replaces the empty-list initializer with whatever it receives, null
         * included.
         */
        @SerializedName("Accounts")
        private List<GenericAccount> genericAccount = new ArrayList<>();

        public ResponseCurrentAccountsListResult(List<ExtendedPropertie> extendedProperties, Boolean hasMorePages, Integer count, List<GenericAccount> genericAccount) {
            super(extendedProperties);
            this.hasMorePages = hasMorePages;
            this.count = count;
            this.genericAccount = genericAccount;
        }

        public Integer getCount() {
            return count;
        }

        public List<GenericAccount> getGenericAccount() {
            return genericAccount;
        }

        /**
         * Returns the flag as stored, possibly null. Boolean.TRUE.equals(getHasMorePages()) treats
         * null as false without throwing.
         */
        public Boolean getHasMorePages() {
            return hasMorePages;
        }


        public void setCount(Integer count) {
            this.count = count;
        }

        public void setGenericAccount(List<GenericAccount> genericAccount) {
            this.genericAccount = genericAccount;
        }

        public void setHasMorePages(Boolean hasMorePages) {
            this.hasMorePages = hasMorePages;
        }


        @Override
        public String toString() {
            return "ResponseCurrentAccountsListResult{" +
                    "hasMorePages=" + hasMorePages +
                    ", count=" + count +
                    ", genericAccount=" + genericAccount +
                    '}';
        }
    }
}
