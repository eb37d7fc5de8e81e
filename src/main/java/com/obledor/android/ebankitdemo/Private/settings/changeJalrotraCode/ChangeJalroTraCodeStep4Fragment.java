/*
 * Final step of a transaction-style flow; the done button wired here navigates back to the root
 * screen.
 */
package com.obledor.android.ebankitdemo.Private.settings.changeJalrotraCode;

import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionStep4Fragment;

public class ChangeJalroTraCodeStep4Fragment extends BaseTransactionStep4Fragment {

    @Override
    public void doneButtonAction() {
        doneButton.setOnClickListener(v -> navigateToRoot());
    }
}
