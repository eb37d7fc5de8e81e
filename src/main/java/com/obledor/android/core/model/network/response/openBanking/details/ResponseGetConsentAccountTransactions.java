/*
 * Models the reply for an account's transaction list. The "Result" payload maps into
 * ResponseConsentAccountTransactionsResult, which bundles the account, a
 * ConsentAccountTransactions object, a list of AccountBalance, and a LinkTransactions object read
 * from "_link". That key is singular here, unlike "_links" in the consent-creation response. The
 * constructor overloads differ only in the envelope fields they pass to ResponseObject.
 */
package com.obledor.android.core.model.network.response.openBanking.details;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.objects.openBanking.details.Account;
import com.obledor.android.core.model.network.objects.openBanking.details.AccountBalance;
import com.obledor.android.core.model.network.objects.openBanking.details.ConsentAccountTransactions;
import com.obledor.android.core.model.network.objects.openBanking.details.LinkTransactions;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class ResponseGetConsentAccountTransactions extends ResponseObject {

    /**
     * Set from "Result" by Gson. It is null when the payload is absent.
     */
    @SerializedName("Result")
    private ResponseConsentAccountTransactionsResult result;

    /**
     * The overloads differ only in which base fields they forward. The headers variant keeps the
     * response headers, and the argument order for success and metaInfo varies between overloads.
     */
    public ResponseGetConsentAccountTransactions(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String message, String status, ProgressObj progress, Boolean success,
                                                 String nextSecurityToken, ResponseConsentAccountTransactionsResult result) {
        super(error, messages, metaInfo, message, status, progress, success, nextSecurityToken);
        this.result = result;
    }

    /**
     * The ninth argument, headers, goes to the base class together with the other envelope values.
     */
    public ResponseGetConsentAccountTransactions(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String message, String status, ProgressObj progress, Boolean success,
                                                 String nextSecurityToken, HashMap<String, List<String>> headers, ResponseConsentAccountTransactionsResult result) {
        super(error, messages, metaInfo, message, status, progress, success, nextSecurityToken, headers);
        this.result = result;
    }

    /**
     * No message or nextSecurityToken is passed, but progress is.
     */
    public ResponseGetConsentAccountTransactions(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String status, ProgressObj progress, ResponseConsentAccountTransactionsResult result) {
        super(error, messages, success, metaInfo, status, progress);
        this.result = result;
    }

    /**
     * Drops progress as well, leaving the five core envelope fields.
     */
    public ResponseGetConsentAccountTransactions(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String status, ResponseConsentAccountTransactionsResult result) {
        super(error, messages, success, metaInfo, status);
        this.result = result;
    }

    public ResponseConsentAccountTransactionsResult getResult() {
        return result;
    }

    public void setResult(ResponseConsentAccountTransactionsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseGetConsentAccountTransactions{" +
                "result=" + result +
                '}';
    }

    /**
     * Three of the Java names differ from their JSON keys: transactions becomes
     * accountTransactions, balances becomes accountBalances, and _link becomes linkTransactions.
     * Changing the annotation strings breaks the mapping, while renaming the fields does not. A
     * missing key leaves its field null.
     */
    public static class ResponseConsentAccountTransactionsResult extends ResponseResultObject {
        @SerializedName("account")
        private Account account;
        /**
         * Holds a single ConsentAccountTransactions object, not a list, so the individual entries
         * are reached through that type.
         */
        @SerializedName("transactions")
        private ConsentAccountTransactions accountTransactions;
        /**
         * A missing "balances" key leaves this null, and an empty array gives an empty list, so
         * callers need to handle both.
         */
        @SerializedName("balances")
        private List<AccountBalance> accountBalances;
        @SerializedName("_link")
        private LinkTransactions linkTransactions;

        /**
         * Stores every argument reference as given, including the balances list, so later changes
         * to that list show through the getter.
         */
        public ResponseConsentAccountTransactionsResult(List<ExtendedPropertie> extendedProperties, Account account, ConsentAccountTransactions accountTransactions, List<AccountBalance> accountBalances, LinkTransactions linkTransactions) {
            super(extendedProperties);
            this.account = account;
            this.accountTransactions = accountTransactions;
            this.accountBalances = accountBalances;
            this.linkTransactions = linkTransactions;
        }

        public Account getAccount() {
            return account;
        }

        public List<AccountBalance> getAccountBalances() {
            return accountBalances;
        }

        public ConsentAccountTransactions getAccountTransactions() {
            return accountTransactions;
        }

        public LinkTransactions getLinkTransactions() {
            return linkTransactions;
        }

        public void setAccount(Account account) {
            this.account = account;
        }

        public void setAccountBalances(List<AccountBalance> accountBalances) {
            this.accountBalances = accountBalances;
        }

        public void setAccountTransactions(ConsentAccountTransactions accountTransactions) {
            this.accountTransactions = accountTransactions;
        }

        public void setLinkTransactions(LinkTransactions linkTransactions) {
            this.linkTransactions = linkTransactions;
        }

        /**
         * The balances list prints through List's own toString, for example [a, b], and each
         * nested object prints through its own toString.
         */
        @Override
        public String toString() {
            return "ResponseConsentAccountTransactionsResult{" +
                    "account=" + account +
                    ", accountTransactions=" + accountTransactions +
                    ", accountBalances=" + accountBalances +
                    ", linkTransactions=" + linkTransactions +
                    '}';
        }
    }


}
