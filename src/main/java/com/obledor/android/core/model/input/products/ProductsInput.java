/*
 * Carries the filter values for a products request on top of the component tag and extended
 * properties kept by BaseInput: lists of product type and status codes, a visibility flag, a
 * transaction id and an optional list of currency strings. Four constructors cover each
 * combination of forwarding customExtraHeaders to BaseInput or not, and supplying currencies or
 * not. Those that take no currencies leave that field null until setCurrencies is called. Getters
 * and setters hand the same list references in and out without copying them.
 */
package com.obledor.android.core.model.input.products;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProductsInput extends BaseInput {

    /**
     * Codes are plain Integers with no range check here, and a null list stays distinct from an
     * empty one.
     */
    private ArrayList<Integer> productsTypes;
    private ArrayList<Integer> productStatus;
    /**
     * Boxed Boolean, so null is a third state besides true and false; getProductVisible and
     * setProductVisible read and write it.
     */
    private Boolean isProductVisible;
    private Integer transactionId;
    private ArrayList<String> currencies;

    /**
     * Passes only componentTag and extendedProperties to BaseInput, so currencies stays null.
     */
    public ProductsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties,ArrayList<Integer> productsTypes, ArrayList<Integer> productStatus, Boolean isProductVisible, Integer transactionId) {
        super(componentTag, extendedProperties);
        this.productsTypes = productsTypes;
        this.productStatus = productStatus;
        this.isProductVisible = isProductVisible;
        this.transactionId = transactionId;
    }

    /**
     * Matches the first constructor but also stores the currencies list.
     */
    public ProductsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties,ArrayList<Integer> productsTypes, ArrayList<Integer> productStatus, Boolean isProductVisible, Integer transactionId, ArrayList<String> currencies) {
        super(componentTag, extendedProperties);
        this.productsTypes = productsTypes;
        this.productStatus = productStatus;
        this.isProductVisible = isProductVisible;
        this.transactionId = transactionId;
        this.currencies = currencies;
    }

    /**
     * Same as the first constructor but also passes customExtraHeaders to BaseInput; currencies
     * stays null.
     */
    public ProductsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customExtraHeaders,ArrayList<Integer> productsTypes, ArrayList<Integer> productStatus, Boolean isProductVisible, Integer transactionId) {
        super(componentTag, extendedProperties, customExtraHeaders);
        this.productsTypes = productsTypes;
        this.productStatus = productStatus;
        this.isProductVisible = isProductVisible;
        this.transactionId = transactionId;
    }

    /**
     * The fullest form: forwards customExtraHeaders to BaseInput and sets all five fields of this
     * class.
     */
    public ProductsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customExtraHeaders,ArrayList<Integer> productsTypes, ArrayList<Integer> productStatus, Boolean isProductVisible, Integer transactionId, ArrayList<String> currencies) {
        super(componentTag, extendedProperties, customExtraHeaders);
        this.productsTypes = productsTypes;
        this.productStatus = productStatus;
        this.isProductVisible = isProductVisible;
        this.transactionId = transactionId;
        this.currencies = currencies;
    }

    public ArrayList<String> getCurrencies() {
        return currencies;
    }

    public ArrayList<Integer> getProductStatus() {
        return productStatus;
    }

    public Boolean getProductVisible() {
        return isProductVisible;
    }

    public ArrayList<Integer> getProductsTypes() {
        return productsTypes;
    }

    public Integer getTransactionId() {
        return transactionId;
    }

    public void setCurrencies(ArrayList<String> currencies) {
        this.currencies = currencies;
    }

    public void setProductStatus(ArrayList<Integer> productStatus) {
        this.productStatus = productStatus;
    }

    public void setProductVisible(Boolean productVisible) {
        isProductVisible = productVisible;
    }

    public void setProductsTypes(ArrayList<Integer> productsTypes) {
        this.productsTypes = productsTypes;
    }

    public void setTransactionId(Integer transactionId) {
        this.transactionId = transactionId;
    }

    @Override
    public String toString() {
        // Relies on ArrayList.toString for the lists, so productsTypes holding 1 and 3 prints as
        // [1, 3], and any unset field prints as null; BaseInput's values are not included.
        return "ProductsInput{" +
                "productsTypes=" + productsTypes +
                ", productStatus=" + productStatus +
                ", isProductVisible=" + isProductVisible +
                ", transactionId=" + transactionId +
                ", currencies=" + currencies +
                '}';
    }
}
