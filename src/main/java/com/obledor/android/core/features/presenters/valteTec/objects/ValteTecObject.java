/*
 * Top-level serializable holder for a set of results: per-currency ValteTecGroupObject entries
 * plus a default currency and a first holder name.
 */
package com.obledor.android.core.features.presenters.valteTec.objects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ValteTecObject implements Serializable {

    private static final long serialVersionUID = -4660171793285791764L;

    /**
     * Left null by the no-argument constructor until the getter or setter assigns it.
     */
    private List<ValteTecGroupObject> currencyGroups;
    private String defaultCurrency;
    private String firstHolderName;

    public ValteTecObject() {
    }

    public ValteTecObject(List<ValteTecGroupObject> currencyGroups, String defaultCurrency, String firstHolderName) {
        this.currencyGroups = currencyGroups;
        this.defaultCurrency = defaultCurrency;
        this.firstHolderName = firstHolderName;
    }

    /**
     * Replaces a null list with an empty ArrayList and stores it, so callers never get null and
     * items they add are kept. toString still prints null until this getter has run once.
     */
    public List<ValteTecGroupObject> getCurrencyGroups() {
        if (this.currencyGroups == null)
            this.currencyGroups = new ArrayList<>();
        return currencyGroups;
    }

    public String getDefaultCurrency() {
        return defaultCurrency;
    }

    public String getFirstHolderName() {
        return firstHolderName;
    }

    public void setCurrencyGroups(List<ValteTecGroupObject> currencyGroups) {
        this.currencyGroups = currencyGroups;
    }

    public void setDefaultCurrency(String defaultCurrency) {
        this.defaultCurrency = defaultCurrency;
    }

    public void setFirstHolderName(String firstHolderName) {
        this.firstHolderName = firstHolderName;
    }

    @Override
    public String toString() {
        return "ValteTecObject{" +
                "currencyGroups=" + currencyGroups +
                ", defaultCurrency='" + defaultCurrency + '\'' +
                ", firstHolderName='" + firstHolderName + '\'' +
                '}';
    }
}
