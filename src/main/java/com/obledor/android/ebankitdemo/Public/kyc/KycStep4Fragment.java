/*
 * Ends the KYC flow by setting the done button's click action to navigate back to the root.
 */
package com.obledor.android.ebankitdemo.Public.kyc;

import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionStep4Fragment;

public class KycStep4Fragment extends BaseTransactionStep4Fragment {

    @Override
    public void doneButtonAction() {
        doneButton.setOnClickListener(v -> {
            navigateToRoot();
        });
    }
}
