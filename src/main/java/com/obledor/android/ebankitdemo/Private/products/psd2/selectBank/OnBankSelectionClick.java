/*
 * Callback through which a bank list reports the bank a user tapped.
 */
package com.obledor.android.ebankitdemo.Private.products.psd2.selectBank;

import com.obledor.android.core.model.network.objects.openBanking.connect.SourceBank;

public interface OnBankSelectionClick {
    void onClick(SourceBank bank);
}
