/*
 * Identifies a bank by id, name and corporation id, taken either from separate values or copied
 * out of a SourceBank. The component tag, extended properties and headers for BaseInput are
 * optional.
 */
package com.obledor.android.core.model.input.openBanking;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.openBanking.connect.SourceBank;

import java.util.HashMap;
import java.util.List;

public class GetUrlOpenBankingInput extends BaseInput {

    /**
     * The ids are boxed fields, but every constructor and setter that takes them as parameters
     * uses int, so those paths always store a non-null value, autoboxed on assignment.
     */
    private Integer bankId;
    private String bankName;
    private Integer corporationId;

    /**
     * No super call, so BaseInput's no-argument constructor runs first.
     */
    public GetUrlOpenBankingInput(int bankId, String bankName, int corporationId) {
        this.bankId = bankId;
        this.bankName = bankName;
        this.corporationId = corporationId;
    }

    public GetUrlOpenBankingInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, int bankId, String bankName, int corporationId) {
        super(componentTag, extendedProperties);
        this.bankId = bankId;
        this.bankName = bankName;
        this.corporationId = corporationId;
    }

    /**
     * Reads the three values from the SourceBank once; a null banks argument throws
     * NullPointerException, and later changes to the SourceBank are not seen here.
     */
    public GetUrlOpenBankingInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, SourceBank banks) {
        super(componentTag, extendedProperties);
        this.bankId = banks.getId();
        this.bankName = banks.getName();
        this.corporationId = banks.getCorporationId();
    }

    public GetUrlOpenBankingInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> headers, int bankId, String bankName, int corporationId) {
        super(componentTag, extendedProperties, headers);
        this.bankId = bankId;
        this.bankName = bankName;
        this.corporationId = corporationId;
    }

    /**
     * Same copying as the SourceBank constructor above, with headers also forwarded to BaseInput.
     */
    public GetUrlOpenBankingInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> headers, SourceBank banks) {
        super(componentTag, extendedProperties, headers);
        this.bankId = banks.getId();
        this.bankName = banks.getName();
        this.corporationId = banks.getCorporationId();
    }

    public Integer getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public Integer getCorporationId() {
        return corporationId;
    }

    /**
     * Takes an int, so a setter cannot put the id back to null.
     */
    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCorporationId(int corporationId) {
        this.corporationId = corporationId;
    }

    @Override
    public String toString() {
        // Prints only the three bank values.
        return "GetUrlOpenBankingInput{" +
                "bankId=" + bankId +
                ", bankName='" + bankName + '\'' +
                ", corporationId=" + corporationId +
                '}';
    }
}
