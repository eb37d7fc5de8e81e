/*
 * One account entry returned at login: its number, two flags, and a nested LoginAccountFilters
 * holding per-operation permissions. Because the class is Serializable, the nested filters and
 * their items must also be Serializable, or writing an instance with filters set throws
 * NotSerializableException.
 */
package com.obledor.android.core.model.network.objects.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginAccount implements Serializable {

    /**
     * Keeping this value fixed lets older serialized instances still be read after compatible
     * field changes. LoginAccounts uses the same number without conflict, because the id is
     * checked per class.
     */
    private static final long serialVersionUID = -1511569804697723018L;

    @SerializedName("AccountNumber")
    private String accountNumber;
    @SerializedName("IsIncluded")
    private Boolean isIncluded;
    @SerializedName("IsMain")
    private Boolean isMain;
    @SerializedName("AccountFilters")
    private LoginAccountFilters accountFilters;


    public LoginAccount(String accountNumber, Boolean isIncluded, Boolean isMain, LoginAccountFilters accountFilters) {
        this.accountNumber = accountNumber;
        this.isIncluded = isIncluded;
        this.isMain = isMain;
        this.accountFilters = accountFilters;
    }

    public LoginAccountFilters getAccountFilters() {
        return accountFilters;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    /**
     * The accessors for isIncluded and isMain drop the is prefix, so bean tools see properties
     * named included and main.
     */
    public Boolean getIncluded() {
        return isIncluded;
    }

    public Boolean getMain() {
        return isMain;
    }

    public void setAccountFilters(LoginAccountFilters accountFilters) {
        this.accountFilters = accountFilters;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setIncluded(Boolean included) {
        isIncluded = included;
    }

    public void setMain(Boolean main) {
        isMain = main;
    }

    @Override
    public String toString() {
        return "LoginAccount{" +
                "accountNumber='" + accountNumber + '\'' +
                ", isIncluded=" + isIncluded +
                ", isMain=" + isMain +
                ", accountFilters=" + accountFilters +
                '}';
    }
}
