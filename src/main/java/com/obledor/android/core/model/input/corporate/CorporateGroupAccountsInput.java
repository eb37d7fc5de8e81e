/*
 * Carries a request for the accounts of a corporate group: group id, product status codes, a
 * product visibility flag, a transaction id and, optionally, a currency list. The four
 * constructors cover every mix of with or without headers and with or without currencies. The
 * forms without currencies leave that field null, so readers of getCurrencies must expect null.
 * All values, lists included, are stored as passed without copying, so later changes to a caller's
 * list show through the getters.
 */
package com.obledor.android.core.model.input.corporate;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CorporateGroupAccountsInput extends BaseInput {
    private Integer idGroup;
    private ArrayList<Integer> productStatus;
    /**
     * Boxed Boolean, so it may be null as well as true or false. Its accessors are named
     * getProductVisible and setProductVisible rather than after the field.
     */
    private Boolean isProductVisible;
    private Integer transactionId;
    private ArrayList<String> currencies;

    /**
     * Headerless form without currencies: calls the two-argument base constructor and leaves
     * currencies null.
     */
    public CorporateGroupAccountsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, Integer idGroup, ArrayList<Integer> productStatus, Boolean isProductVisible, Integer transactionId) {
        super(componentTag, extendedProperties);
        this.idGroup = idGroup;
        this.productStatus = productStatus;
        this.isProductVisible = isProductVisible;
        this.transactionId = transactionId;
    }

    public CorporateGroupAccountsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, Integer idGroup, ArrayList<Integer> productStatus, Boolean isProductVisible, Integer transactionId, ArrayList<String> currencies) {
        super(componentTag, extendedProperties);
        this.idGroup = idGroup;
        this.productStatus = productStatus;
        this.isProductVisible = isProductVisible;
        this.transactionId = transactionId;
        this.currencies = currencies;
    }

    /**
     * Header form without currencies: passes headers to the three-argument base constructor and
     * leaves currencies null.
     */
    public CorporateGroupAccountsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> headers, Integer idGroup, ArrayList<Integer> productStatus, Boolean isProductVisible, Integer transactionId) {
        super(componentTag, extendedProperties, headers);
        this.idGroup = idGroup;
        this.productStatus = productStatus;
        this.isProductVisible = isProductVisible;
        this.transactionId = transactionId;
    }

    public CorporateGroupAccountsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> headers, Integer idGroup, ArrayList<Integer> productStatus, Boolean isProductVisible, Integer transactionId, ArrayList<String> currencies) {
        super(componentTag, extendedProperties, headers);
        this.idGroup = idGroup;
        this.productStatus = productStatus;
        this.isProductVisible = isProductVisible;
        this.transactionId = transactionId;
        this.currencies = currencies;
    }

    /**
     * Returns the stored list itself, or null when a constructor without currencies was used and
     * setCurrencies was never called.
     */
    public ArrayList<String> getCurrencies() {
        return currencies;
    }

    public void setCurrencies(ArrayList<String> currencies) {
        this.currencies = currencies;
    }

    public Integer getIdGroup() {
        return idGroup;
    }

    public void setIdGroup(Integer idGroup) {
        this.idGroup = idGroup;
    }

    public ArrayList<Integer> getProductStatus() {
        return productStatus;
    }

    public void setProductStatus(ArrayList<Integer> productStatus) {
        this.productStatus = productStatus;
    }

    public Boolean getProductVisible() {
        return isProductVisible;
    }

    public void setProductVisible(Boolean productVisible) {
        isProductVisible = productVisible;
    }

    public Integer getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(Integer transactionId) {
        this.transactionId = transactionId;
    }

    @Override
    public String toString() {
        // Prints every field, with null for currencies when it was never set, but no base-class
        // values.
        return "CorporateGroupAccountsInput{" +
                "idGroup=" + idGroup +
                ", productStatus=" + productStatus +
                ", isProductVisible=" + isProductVisible +
                ", transactionId=" + transactionId +
                ", currencies=" + currencies +
                '}';
    }
}
