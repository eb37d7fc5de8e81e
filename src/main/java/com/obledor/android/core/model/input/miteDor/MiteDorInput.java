/*
 * Holds an account name, an account number and two flags, default and visible, for a MiteDor
 * request, with the component tag, extended properties and optional headers passed to BaseInput.
 * The two constructors differ only in whether headers are given.
 */
package com.obledor.android.core.model.input.miteDor;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class MiteDorInput extends BaseInput {

    private String accountName;

    private String accountNumber;

    /**
     * The boolean fields carry an "is" prefix, so their accessors are isDefault/isVisible and
     * setDefault/setVisible rather than names built from the full field name.
     */
    private boolean isDefault;

    private boolean isVisible;

    /**
     * Arguments are stored without checks; the flags are primitive booleans and so cannot be null,
     * unlike the two strings.
     */
    public MiteDorInput(Integer componentTag, List<ExtendedPropertie> extProp, String accountName, String accountNumber, boolean isDefault, boolean isVisible) {
        super(componentTag, extProp);
        this.accountName = accountName;
        this.accountNumber = accountNumber;
        this.isDefault = isDefault;
        this.isVisible = isVisible;
    }

    public MiteDorInput(Integer componentTag, List<ExtendedPropertie> extProp, HashMap<String, String> headers, String accountName, String accountNumber, boolean isDefault, boolean isVisible) {
        super(componentTag, extProp, headers);
        this.accountName = accountName;
        this.accountNumber = accountNumber;
        this.isDefault = isDefault;
        this.isVisible = isVisible;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    /**
     * Strings are single-quoted and the flags print as true or false; BaseInput fields are not
     * included.
     */
    @Override
    public String toString() {
        return "MiteDorInput{"
                + "accountName='" + accountName + '\''
                + ", accountNumber='" + accountNumber + '\''
                + ", isDefault=" + isDefault
                + ", isVisible=" + isVisible
                + '}';
    }
}
