/*
 * Holds the reply with the details of one current account. The outer object passes the common
 * envelope fields to ResponseObject and keeps a nested result under "Result". That result groups
 * the account holders, an address, an IBAN object and the generic account record, each filled from
 * its own JSON key and read or replaced through getters and setters. Nothing here validates or
 * links these parts; each is passed through as received.
 */
package com.obledor.android.core.model.network.response.currentAccounts;

import com.obledor.android.core.model.network.objects.accounts.AccountAddress;
import com.obledor.android.core.model.network.objects.accounts.AccountHolder;
import com.obledor.android.core.model.network.objects.accounts.AccountIban;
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

public class ResponseCurrentAccountDetails extends ResponseObject {

    private static final long serialVersionUID = 7640121187065604171L;

    @SerializedName("Result")
    private ResponseCurrentAccountDetailsResult result;

    public ResponseCurrentAccountDetails(ErrorObj error, List<ApiMessages> apiMessages, Boolean success, MetaInfoObj metaInfo, String status, ResponseCurrentAccountDetailsResult result) {
        super(error, apiMessages, success, metaInfo, status);
        this.result = result;
    }

    public ResponseCurrentAccountDetailsResult getResult() {
        return result;
    }

    public void setResult(ResponseCurrentAccountDetailsResult result) {
        this.result = result;
    }


    /**
     * Reports only the nested result and leaves out the inherited envelope fields.
     */
    @Override
    public String toString() {
        return "ResponseCurrentAccountDetails{" +
                "result=" + result +
                '}';
    }

    /**
     * Nested result. Its extended properties go to ResponseResultObject, and the four account
     * parts are kept here independently, so any of them may be null.
     */
    public class ResponseCurrentAccountDetailsResult extends ResponseResultObject {

        private static final long serialVersionUID = 652588452213238245L;

        /**
         * The constructor overwrites the initial empty list with its argument, so a null passed
         * there leaves this field null.
         */
        @SerializedName("AccountHolders")
        private List<AccountHolder> accountHolders = new ArrayList<>();
        /**
         * Gson matches the JSON key exactly as written here, so the reply must use this same
         * spelling for the address to be read.
         */
        @SerializedName("AccountAdress")
        private AccountAddress accountAdress;
        @SerializedName("AccountIban")
        private AccountIban accountIban;
        @SerializedName("Account")
        private GenericAccount account;

        public ResponseCurrentAccountDetailsResult(List<ExtendedPropertie> extendedProperties, List<AccountHolder> accountHolders, AccountAddress accountAdress, AccountIban accountIban, GenericAccount account) {
            super(extendedProperties);
            this.accountHolders = accountHolders;
            this.accountAdress = accountAdress;
            this.accountIban = accountIban;
            this.account = account;
        }

        public GenericAccount getAccount() {
            return account;
        }

        public AccountAddress getAccountAdress() {
            return accountAdress;
        }

        /**
         * Hands back the stored list itself, not a copy, so edits by the caller change this
         * result.
         */
        public List<AccountHolder> getAccountHolders() {
            return accountHolders;
        }

        public AccountIban getAccountIban() {
            return accountIban;
        }

        public void setAccount(GenericAccount account) {
            this.account = account;
        }

        public void setAccountAdress(AccountAddress accountAdress) {
            this.accountAdress = accountAdress;
        }

        public void setAccountHolders(List<AccountHolder> accountHolders) {
            this.accountHolders = accountHolders;
        }

        public void setAccountIban(AccountIban accountIban) {
            this.accountIban = accountIban;
        }

        /**
         * Each part is printed through its own toString(), and a null part appears as the text
         * null.
         */
        @Override
        public String toString() {
            return "ResponseCurrentAccountDetailsResult{" +
                    "accountHolders=" + accountHolders +
                    ", accountAdress=" + accountAdress +
                    ", accountIban=" + accountIban +
                    ", account=" + account +
                    '}';
        }
    }
}
