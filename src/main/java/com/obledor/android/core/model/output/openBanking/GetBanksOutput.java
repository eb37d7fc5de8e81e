/*
 * Carries a list of SourceBank entries with the error, status, extended properties and headers
 * passed up to BaseOutput. The list reference is stored as given, neither copied nor checked, so
 * null and an empty list are both kept as they are, and later changes to the caller's list show
 * through getBanks.
 */
package com.obledor.android.core.model.output.openBanking;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.openBanking.connect.SourceBank;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class GetBanksOutput extends BaseOutput {

    private List<SourceBank> banks;

    public GetBanksOutput(ErrorObj error, String status, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers,
                          List<SourceBank> banks) {
        super(error, status, extendedProperties, headers);
        this.banks = banks;
    }

    public List<SourceBank> getBanks() {
        return banks;
    }

    public void setBanks(List<SourceBank> banks) {
        this.banks = banks;
    }

    @Override
    public String toString() {
        return "GetBanksOutput{" +
                "banks=" + banks +
                '}';
    }
}
