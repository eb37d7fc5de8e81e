/*
 * Holds one account's transaction listing obtained through an open-banking consent: the Account, a
 * ConsentAccountTransactions object, a list of AccountBalance entries and a LinkTransactions
 * object, beside the BaseOutput fields. The response constructor reads these four values and the
 * extended properties from the result of a ResponseGetConsentAccountTransactions. Error, status
 * and headers come from the response itself. Values are assigned as received, with no checks.
 */
package com.obledor.android.core.model.output.openBanking.details;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.openBanking.details.Account;
import com.obledor.android.core.model.network.objects.openBanking.details.AccountBalance;
import com.obledor.android.core.model.network.objects.openBanking.details.ConsentAccountTransactions;
import com.obledor.android.core.model.network.objects.openBanking.details.LinkTransactions;
import com.obledor.android.core.model.network.response.openBanking.details.ResponseGetConsentAccountTransactions;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class GetConsentAccountTransactionsOutput extends BaseOutput {

    private Account account;
    private ConsentAccountTransactions accountTransactions;
    /**
     * The balance list is kept by reference, so it may be null or empty, and changes made to it
     * after construction show through getAccountBalances.
     */
    private List<AccountBalance> accountBalances;
    private LinkTransactions linkTransactions;

    public GetConsentAccountTransactionsOutput(ErrorObj error, String status, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, Account account, ConsentAccountTransactions accountTransactions, List<AccountBalance> accountBalances, LinkTransactions linkTransactions) {
        super(error, status, extendedProperties, headers);
        this.account = account;
        this.accountTransactions = accountTransactions;
        this.accountBalances = accountBalances;
        this.linkTransactions = linkTransactions;
    }

    public GetConsentAccountTransactionsOutput(ResponseGetConsentAccountTransactions response) {
        // Runs first as Java requires and reads the result in its arguments; a null result throws
        // a NullPointerException before any field is set.
        super(response.getError(), response.getStatus(), response.getResult().getExtendedProperties(), response.getHeaders());
        ResponseGetConsentAccountTransactions.ResponseConsentAccountTransactionsResult result = response.getResult();

        // Any of these four can be null if the result holds null; no defaults are substituted.
        account = result.getAccount();
        accountTransactions = result.getAccountTransactions();
        accountBalances = result.getAccountBalances();
        linkTransactions = result.getLinkTransactions();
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

    @Override
    public String toString() {
        // The balance list prints through the list's toString, for example accountBalances=[] when
        // it is empty or accountBalances=null when it is unset; BaseOutput fields are omitted.
        return "GetConsentAccountTransactionsOutput{" +
                "account=" + account +
                ", accountTransactions=" + accountTransactions +
                ", accountBalances=" + accountBalances +
                ", linkTransactions=" + linkTransactions +
                '}';
    }
}
