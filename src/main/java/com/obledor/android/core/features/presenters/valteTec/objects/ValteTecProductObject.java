/*
 * Describes one product entry inside an asset or liability list. It holds a numeric product type,
 * the product's total value and percentage, and the Value items that make it up.
 */
package com.obledor.android.core.features.presenters.valteTec.objects;

import com.obledor.android.core.model.network.objects.valteTec.Value;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ValteTecProductObject implements Serializable {


    private static final long serialVersionUID = 2999225737933612535L;

    /**
     * Boxed Integer, so it may be null; unboxing it into an int throws NullPointerException.
     */
    private Integer productType;

    private BigDecimal totalValue;

    private BigDecimal totalValuePercentage;

    /**
     * This object serializes only if each Value in the list is serializable.
     */
    private List<Value> items;

    public ValteTecProductObject() {
    }

    /**
     * The items list is stored by reference, so changes made through the caller's list are visible
     * here.
     */
    public ValteTecProductObject(Integer productType, BigDecimal totalValue, BigDecimal totalValuePercentage, List<Value> items) {
        this.productType = productType;
        this.totalValue = totalValue;
        this.totalValuePercentage = totalValuePercentage;
        this.items = items;
    }

    /**
     * A null list is swapped for a stored empty ArrayList, so items added through the result
     * persist.
     */
    public List<Value> getItems() {
        if (this.items == null)
            this.items = new ArrayList<>();
        return items;
    }

    public Integer getProductType() {
        return productType;
    }

    public BigDecimal getTotalValue() {
        return totalValue;
    }

    public BigDecimal getTotalValuePercentage() {
        return totalValuePercentage;
    }

    public void setItems(List<Value> items) {
        this.items = items;
    }

    public void setProductType(Integer productType) {
        this.productType = productType;
    }

    public void setTotalValue(BigDecimal totalValue) {
        this.totalValue = totalValue;
    }

    public void setTotalValuePercentage(BigDecimal totalValuePercentage) {
        this.totalValuePercentage = totalValuePercentage;
    }

    @Override
    public String toString() {
        return "ValteTecProductObject{" +
                "productType=" + productType +
                ", totalValue=" + totalValue +
                ", totalValuePercentage=" + totalValuePercentage +
                ", items=" + items +
                '}';
    }
}
