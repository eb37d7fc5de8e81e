/*
 * Wraps the filter list under the key Items, so the JSON shape is an object holding an array, not
 * a bare array.
 */
package com.obledor.android.core.model.network.objects.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LoginAccountFilters implements Serializable {

    @SerializedName("Items")
    private List<LoginAccountFilter> loginAccountFilterList;

    /**
     * Keeps the caller's list reference, so later changes to that list show through the getter.
     */
    public LoginAccountFilters(List<LoginAccountFilter> loginAccountFilterList) {
        this.loginAccountFilterList = loginAccountFilterList;
    }

    public List<LoginAccountFilter> getLoginAccountFilterList() {
        return loginAccountFilterList;
    }

    public void setLoginAccountFilterList(List<LoginAccountFilter> loginAccountFilterList) {
        this.loginAccountFilterList = loginAccountFilterList;
    }

    @Override
    public String toString() {
        return "LoginAccountFilters{" +
                "loginAccountFilterList=" + loginAccountFilterList +
                '}';
    }
}
