/*
 * Request input that identifies a bank by a numeric id and a name. The component tag, extended
 * properties and extra headers go to BaseInput.
 */
package com.obledor.android.core.model.input.openBanking;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

/**
 * The bank of the open-banking list to look up.
 */
public class GetBankInput extends BaseInput {

    private Integer bankId;
    private String bankName;

    /**
     * The id and name are stored independently, and neither is required. Nothing checks that they
     * refer to the same bank.
     */
    public GetBankInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customExtraHeaders, Integer bankId, String bankName) {
        super(componentTag, extendedProperties, customExtraHeaders);
        this.bankId = bankId;
        this.bankName = bankName;
    }

    public Integer getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    @Override
    public String toString() {
        // Both values are printed unquoted, so a null name appears as "bankName=null".
        return "GetBankInput{" +
                "bankId=" + bankId +
                ", bankName=" + bankName +
                '}';
    }
}
