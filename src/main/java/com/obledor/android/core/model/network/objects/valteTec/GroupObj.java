/*
 * Groups a currency, total assets, total liabilities and a list of Product entries, each bound by
 * Gson to a JSON key. The totals are stored as given and are not derived from the products, so
 * whoever fills the object must keep them consistent.
 */
package com.obledor.android.core.model.network.objects.valteTec;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class GroupObj {

    @SerializedName("Currency")
    private String currency;
    @SerializedName("TotalAssets")
    private BigDecimal totalAssets;
    @SerializedName("TotalLiabilities")
    private BigDecimal totalLiabilities;
    /**
     * The empty list is only the field default; the constructor and setProducts replace it with
     * whatever list they receive, null included.
     */
    @SerializedName("Products")
    private List<Product> products=new ArrayList<>();


    public GroupObj(String currency, BigDecimal totalAssets, BigDecimal totalLiabilities, List<Product> products) {
        this.currency = currency;
        this.totalAssets = totalAssets;
        this.totalLiabilities = totalLiabilities;
        this.products = products;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<Product> getProducts() {
        return products;
    }

    public BigDecimal getTotalAssets() {
        return totalAssets;
    }

    public BigDecimal getTotalLiabilities() {
        return totalLiabilities;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public void setTotalAssets(BigDecimal totalAssets) {
        this.totalAssets = totalAssets;
    }

    public void setTotalLiabilities(BigDecimal totalLiabilities) {
        this.totalLiabilities = totalLiabilities;
    }

    @Override
    public String toString() {
        return "GroupObj{" +
                "currency='" + currency + '\'' +
                ", totalAssets=" + totalAssets +
                ", totalLiabilities=" + totalLiabilities +
                ", products=" + products +
                '}';
    }
}
