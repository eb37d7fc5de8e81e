/*
 * Works out which other accounts share the selected account's consent and picks the dialog and
 * result texts for removing it, in singular or plural form. The constructor runs
 * findBankAssociatedAccounts at once, and every text method reads the lists it builds. Each text
 * switches to its plural form only when two or more other accounts share that consent.
 */
package com.obledor.android.ebankitdemo.Private.products.psd2;

import android.content.Context;

import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.objects.openBanking.AssociatedAccount;

import java.util.LinkedList;
import java.util.List;

public class RemoveAssociatedAccountLogic {

    private AssociatedAccount selectedAssociatedAccount;
    private List<AssociatedAccount> associatedAccounts;
    private Context context;

    private List<String> bankAssociatedAccounts;
    private List<String> consentsId;

    public RemoveAssociatedAccountLogic(AssociatedAccount selectedAssociatedAccount, List<AssociatedAccount> associatedAccounts, Context context) {
        this.selectedAssociatedAccount = selectedAssociatedAccount;
        this.associatedAccounts = associatedAccounts;
        this.context = context;
        findBankAssociatedAccounts();
    }

    /**
     * Example: selected account with consent C1 and resource R1, list holding (C1,R1), (C1,R2),
     * (C1,R3), (C2,R4); the result is bankAssociatedAccounts [R2, R3] and consentsId [C1]. Only
     * accounts whose consent equals the selected one are looked at, so consentsId holds at most
     * that single id and stays empty when no listed account shares it.
     */
    public void findBankAssociatedAccounts() {
        bankAssociatedAccounts = new LinkedList<>();
        consentsId = new LinkedList<>();
        for (AssociatedAccount associatedAccount : this.associatedAccounts) {
            if (selectedAssociatedAccount.getConsentId().equals(associatedAccount.getConsentId())) {
                // Comparing by resource id keeps the selected account out of the list even when it
                // appears in associatedAccounts.
                if (!selectedAssociatedAccount.getOpenBankingConsentAccount().getResourceId().equals(associatedAccount.getOpenBankingConsentAccount().getResourceId())) {
                    bankAssociatedAccounts.add(associatedAccount.getOpenBankingConsentAccount().getResourceId());
                }
                if (!consentsId.contains(associatedAccount.getConsentId())) {
                    consentsId.add(associatedAccount.getConsentId());
                }
            }
        }
    }

    public String getDialogButtonText() {

        String message = "";
        // A list of exactly one other account still uses the singular text, the same as an empty
        // one.
        if (bankAssociatedAccounts.size() > 1) {
            message = context.getString(R.string.psd2_removeAssociatedAccountsMessage);
        } else {
            message = context.getString(R.string.psd2_removeAssociatedAccountMessage);
        }

        return message;
    }

    public String getKeepAccountsMessage() {
        String message = "";
        if (bankAssociatedAccounts.size() > 1) {
            message = context.getString(R.string.psd2_keepAssociatedAccountsMessage);
        } else {
            message = context.getString(R.string.psd2_keepAssociatedAccountMessage);
        }

        return message;
    }

    public String getRemoveInformativeMessage() {
        String removeInformativeMessage = "";

        if (bankAssociatedAccounts.size() > 1) {
            StringBuilder accounts = new StringBuilder();
            // The separator goes between entries only, so [R2, R3] becomes R2, R3, which fills the
            // format argument of the plural resource.
            int lastIndex = bankAssociatedAccounts.size() - 1;
            for (int i = 0; i < bankAssociatedAccounts.size(); i++) {
                accounts.append(bankAssociatedAccounts.get(i));
                if (i != lastIndex) {
                    accounts.append(", ");
                }
            }
            removeInformativeMessage = context.getString(R.string.psd2_removeAccountsMessage, accounts.toString());
        } else {
            removeInformativeMessage = context.getString(R.string.psd2_removeAccountInformativeMessage);
        }

        return removeInformativeMessage;
    }

    public String getRemoveSuccessOrErrorMessage(boolean success) {
        String message = "";
        if (success) {
            if (bankAssociatedAccounts.size() > 1) {
                message = context.getString(R.string.psd2_accountsRemovedSuccessMessage);
            } else {
                message = context.getString(R.string.psd2_accountRemovedSuccessMessage);
            }

        } else {
            if (bankAssociatedAccounts.size() > 1) {
                message = context.getString(R.string.psd2_accountsRemovedErrorMessage);
            } else {
                message = context.getString(R.string.psd2_accountRemovedErrorMessage);
            }
        }
        return message;
    }


    public List<String> getConsentsId() {
        return consentsId;
    }
}
