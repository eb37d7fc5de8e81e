/*
 * Wraps a single SourceBank with the error, status, extended properties and headers that go up to
 * BaseOutput. The bank is set at construction and can be replaced later through the setter;
 * nothing is copied or validated, so a null bank is stored as null.
 */
package com.obledor.android.core.model.output.openBanking;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.openBanking.connect.SourceBank;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class GetBankOutput extends BaseOutput {
    private SourceBank sourceBank;

    public GetBankOutput(ErrorObj error, String status, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers,
                         SourceBank sourceBank) {
        super(error, status, extendedProperties, headers);
        this.sourceBank = sourceBank;
    }

    public SourceBank getSourceBank() {
        return sourceBank;
    }

    public void setSourceBank(SourceBank sourceBank) {
        this.sourceBank = sourceBank;
    }

    @Override
    public String toString() {
        // Only the bank is printed; the values handed to BaseOutput do not appear in this text.
        return "GetBankOutput{" +
                "sourceBank=" + sourceBank +
                '}';
    }
}
