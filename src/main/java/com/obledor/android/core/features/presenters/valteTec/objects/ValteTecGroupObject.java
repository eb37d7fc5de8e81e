/*
 * Holds the totals for one currency: asset and liability values with their percentages, an overall
 * total, the currency code, and the asset and liability product lists. It is a plain serializable
 * holder that computes and checks nothing. The totals are not derived from the lists, so the two
 * can disagree unless whoever fills the object keeps them in step. Any field may stay null after
 * the no-argument constructor.
 */
package com.obledor.android.core.features.presenters.valteTec.objects;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ValteTecGroupObject implements Serializable {

    /**
     * Keep this unchanged while the fields stay compatible, or previously serialized instances
     * fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -3229805758493052277L;

    private BigDecimal totalAssetsValue;
    private BigDecimal totalAssetsPercentage;
    private BigDecimal totalLiabilitiesValue;
    private BigDecimal totalLiabilitiesPercentage;
    private BigDecimal totalValue;
    private String currency;
    /**
     * Serializing the group also serializes every ValteTecProductObject in these lists, and the
     * list implementation itself must be serializable or writing fails.
     */
    private List<ValteTecProductObject> assets;
    private List<ValteTecProductObject> liabilities;

    public ValteTecGroupObject() {
    }

    /**
     * Stores the given references as they are, without copying the lists, so later changes to the
     * caller's lists show through the getters.
     */
    public ValteTecGroupObject(BigDecimal totalAssetsValue, BigDecimal totalAssetsPercentage, BigDecimal totalLiabilitiesValue, BigDecimal totalLiabilitiesPercentage, BigDecimal totalValue, String currency, List<ValteTecProductObject> assets, List<ValteTecProductObject> liabilities) {
        this.totalAssetsValue = totalAssetsValue;
        this.totalAssetsPercentage = totalAssetsPercentage;
        this.totalLiabilitiesValue = totalLiabilitiesValue;
        this.totalLiabilitiesPercentage = totalLiabilitiesPercentage;
        this.totalValue = totalValue;
        this.currency = currency;
        this.assets = assets;
        this.liabilities = liabilities;
    }

    public BigDecimal getTotalAssetsValue() {
        return totalAssetsValue;
    }

    public BigDecimal getTotalAssetsPercentage() {
        return totalAssetsPercentage;
    }

    public BigDecimal getTotalLiabilitiesValue() {
        return totalLiabilitiesValue;
    }

    public BigDecimal getTotalLiabilitiesPercentage() {
        return totalLiabilitiesPercentage;
    }

    public BigDecimal getTotalValue() {
        return totalValue;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Unlike the list getters in ValteTecObject and ValteTecProductObject, this returns null when
     * no list was set, so callers must check before iterating.
     */
    public List<ValteTecProductObject> getAssets() {
        return assets;
    }

    public List<ValteTecProductObject> getLiabilities() {
        return liabilities;
    }

    public void setAssets(List<ValteTecProductObject> assets) {
        this.assets = assets;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setLiabilities(List<ValteTecProductObject> liabilities) {
        this.liabilities = liabilities;
    }

    public void setTotalAssetsPercentage(BigDecimal totalAssetsPercentage) {
        this.totalAssetsPercentage = totalAssetsPercentage;
    }

    public void setTotalAssetsValue(BigDecimal totalAssetsValue) {
        this.totalAssetsValue = totalAssetsValue;
    }

    public void setTotalLiabilitiesPercentage(BigDecimal totalLiabilitiesPercentage) {
        this.totalLiabilitiesPercentage = totalLiabilitiesPercentage;
    }

    public void setTotalLiabilitiesValue(BigDecimal totalLiabilitiesValue) {
        this.totalLiabilitiesValue = totalLiabilitiesValue;
    }

    public void setTotalValue(BigDecimal totalValue) {
        this.totalValue = totalValue;
    }

    @Override
    public String toString() {
        // Prints the full contents of both lists, so the output grows with every product and every
        // nested item.
        return "ValteTecGroupObject{" +
                "totalAssetsValue=" + totalAssetsValue +
                ", totalAssetsPercentage=" + totalAssetsPercentage +
                ", totalLiabilitiesValue=" + totalLiabilitiesValue +
                ", totalLiabilitiesPercentage=" + totalLiabilitiesPercentage +
                ", totalValue=" + totalValue +
                ", currency='" + currency + '\'' +
                ", assets=" + assets +
                ", liabilities=" + liabilities +
                '}';
    }
}
