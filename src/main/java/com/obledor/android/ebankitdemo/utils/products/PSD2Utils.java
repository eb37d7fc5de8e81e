/*
 * Turns a consent list response into one entry per account IBAN, and maps an entry's bank logo
 * path to an icon and an accessibility description. getFilteredAssociatedAccounts copies every
 * account of every consent into an AssociatedAccount that carries that consent's metadata. It
 * sorts these by AssociatedAccount's natural order, then replaces each one with the last entry in
 * that order that shares its IBAN, using getRecentRepeatedAssociatedAccount. getAccountIcon works
 * on its own, on one resulting entry.
 */
package com.obledor.android.ebankitdemo.utils.products;

import com.obledor.android.core.model.network.objects.openBanking.OpenBankConsentDetail;
import com.obledor.android.core.model.network.objects.openBanking.OpenBankingConsentAccount;
import com.obledor.android.core.model.output.openBanking.UserConsentDetailListOutput;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.objects.openBanking.AssociatedAccount;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

public class PSD2Utils {

    /**
     * Pair of Android resource ids for an account's bank icon and its content description; both
     * are -1 when getAccountIcon finds no matching logo path.
     */
    public static class AccountIconInfo {
        private int iconResId;
        private int descriptionResId;

        public AccountIconInfo(int iconResId, int descriptionResId) {
            this.iconResId = iconResId;
            this.descriptionResId = descriptionResId;
        }

        public int getIconResId() {
            return iconResId;
        }

        public int getDescriptionResId() {
            return descriptionResId;
        }

        @Override
        public String toString() {
            return "AccountIconInfo{" +
                    "iconResId=" + iconResId +
                    ", descriptionResId=" + descriptionResId +
                    '}';
        }
    }

    public static ArrayList<AssociatedAccount> getFilteredAssociatedAccounts(UserConsentDetailListOutput output){
        List<AssociatedAccount> associatedAccountArrayList = new ArrayList<>();
        for (OpenBankConsentDetail detail: output.getItems()){
            // Consents without an account list add nothing instead of breaking the loop.
            if (detail.getAccountList() != null){
                for (OpenBankingConsentAccount account : detail.getAccountList()) {
                    associatedAccountArrayList.add(new AssociatedAccount(account,
                            detail.getConsentId(),
                            detail.getSourceBankId(),
                            detail.getSourceBankName(),
                            detail.getCreationDate(),
                            detail.getExpiryDate(),
                            detail.getLogoPath(),
                            detail.getBinLogoList(),
                            detail.getReferenceId()));
                }
            }
        }

        // Sorting needs AssociatedAccount to be Comparable, and this order decides which duplicate
        // counts as the last one below.
        Collections.sort(associatedAccountArrayList);

        ArrayList<AssociatedAccount> filteredAccounts = new ArrayList<>();
        for (AssociatedAccount account:associatedAccountArrayList) {
            // Every account with the same IBAN maps to the same instance, e.g. sorted [A1(X),
            // B(Y), A2(X)] becomes [A2, B, A2].
            filteredAccounts.add(getRecentRepeatedAssociatedAccount(account.getOpenBankingConsentAccount().getiBAN(), associatedAccountArrayList));
        }

        // The LinkedHashSet drops the repeats while keeping first-seen order, so the example above
        // yields [A2, B].
        return new ArrayList<>(new LinkedHashSet<>(filteredAccounts));
    }

    public static AccountIconInfo getAccountIcon(AssociatedAccount associatedAccount){
        int descriptionResId = -1;
        int iconResId = -1;
        // The logo path must be non-null, since a switch on a String dereferences it; a path not
        // listed here leaves both ids at -1.
        switch (associatedAccount.getLogoPath()){
            case "header/logo_millennium_qa.png":
                iconResId = R.drawable.ic_associate_accounts_millennium;
                descriptionResId = R.string.accessibilityAssociatedAccounts_Millennium;
                break;
            case "header/logo_ebk_qa.png":
                iconResId = R.drawable.ic_associate_accounts_obledor;
                descriptionResId = R.string.accessibilityAssociatedAccounts_Obledor;
                break;
            case "header/logo_montepio_qa.png":
                iconResId = R.drawable.ic_associate_accounts_montepio;
                descriptionResId = R.string.accessibilityAssociatedAccounts_Montepio;
                break;
        }

        return new AccountIconInfo(iconResId, descriptionResId);
    }

    private static AssociatedAccount getRecentRepeatedAssociatedAccount(String IBAN, List<AssociatedAccount> associatedAccounts){
        List<AssociatedAccount> associatedAccountList = new ArrayList<>();
        for (AssociatedAccount account: associatedAccounts) {
            if (account.getOpenBankingConsentAccount().getiBAN().equals(IBAN)){
                associatedAccountList.add(account);
            }
        }

        // The IBAN match is exact and case-sensitive; the list is never empty when called from
        // getFilteredAssociatedAccounts, because the IBAN comes from an account in the same list.
        return associatedAccountList.get(associatedAccountList.size()-1);
    }
}
