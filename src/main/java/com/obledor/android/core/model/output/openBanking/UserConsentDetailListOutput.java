/*
 * Wraps an ArrayList of OpenBankConsentDetail items with the BaseOutput fields passed through its
 * single constructor.
 */
package com.obledor.android.core.model.output.openBanking;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.openBanking.OpenBankConsentDetail;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserConsentDetailListOutput extends BaseOutput {

    private ArrayList<OpenBankConsentDetail> items = new ArrayList<>();

    public UserConsentDetailListOutput(ErrorObj error, String status, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, ArrayList<OpenBankConsentDetail> items) {
        super(error, status, extendedProperties, headers);
        this.items = items;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this output; a null passed to the constructor or setter is returned as null.
     */
    public ArrayList<OpenBankConsentDetail> getItems() {
        return items;
    }

    public void setItems(ArrayList<OpenBankConsentDetail> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        // The list prints through ArrayList.toString, which shows each item's own toString in
        // brackets, for example items=[] when it is empty.
        return "UserConsentDetailListOutput{" +
                "items=" + items +
                '}';
    }
}
