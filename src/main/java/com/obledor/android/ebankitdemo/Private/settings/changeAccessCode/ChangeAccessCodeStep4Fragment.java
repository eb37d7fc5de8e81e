/*
 * Makes the final page's done button navigate back to the root when tapped.
 */
package com.obledor.android.ebankitdemo.Private.settings.changeAccessCode;

import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionStep4Fragment;

public class ChangeAccessCodeStep4Fragment extends BaseTransactionStep4Fragment {


    @Override
    public void doneButtonAction() {
        doneButton.setOnClickListener(v -> {
            navigateToRoot();
        });
    }
}
