/*
 * Carries the options for opening a product chooser picker page: one product number and type,
 * status filters, a transaction id, a title, a visibility flag, an optional corporate group id and
 * a currency list. The constructors and setters store values as given, with no checks or copies,
 * so the lists stay shared with the caller.
 */
package com.obledor.android.ebankitdemo.components.productChooser;

import java.util.ArrayList;

public class ProductChooserPickerPageArgs {

    private String productNumber;
    private Integer productType;
    private ArrayList<Integer> productStatus;
    private int transactionId;
    private String title;
    private boolean isProductVisible;
    /**
     * Set only by the second constructor or by its setter, and null otherwise.
     */
    private Integer corporateGroupId;
    private ArrayList<String> currencies;


    /**
     * Leaves corporateGroupId null and is otherwise the same as the second constructor.
     */
    public ProductChooserPickerPageArgs(String productNumber, Integer productType, ArrayList<Integer> productStatus, int transactionId, String title, boolean isProductVisible, ArrayList<String> currencies) {
        this.productNumber = productNumber;
        this.productType = productType;
        this.productStatus = productStatus;
        this.transactionId = transactionId;
        this.title = title;
        this.isProductVisible = isProductVisible;
        this.currencies = currencies;
    }

    /**
     * Takes every field, including corporateGroupId, which may itself be null because it is an
     * Integer.
     */
    public ProductChooserPickerPageArgs(String productNumber, Integer productType, ArrayList<Integer> productStatus, int transactionId, String title, boolean isProductVisible, Integer corporateGroupId, ArrayList<String> currencies) {
        this.productNumber = productNumber;
        this.productType = productType;
        this.productStatus = productStatus;
        this.transactionId = transactionId;
        this.title = title;
        this.isProductVisible = isProductVisible;
        this.corporateGroupId = corporateGroupId;
        this.currencies = currencies;
    }

    public String getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    public Integer getProductType() {
        return productType;
    }

    public void setProductType(Integer productType) {
        this.productType = productType;
    }

    public ArrayList<Integer> getProductStatus() {
        return productStatus;
    }

    public void setProductStatus(ArrayList<Integer> productStatus) {
        this.productStatus = productStatus;
    }

    public int getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isProductVisible() {
        return isProductVisible;
    }

    /**
     * The setter drops the "is" prefix, while the getter keeps the field's name.
     */
    public void setProductVisible(boolean productVisible) {
        isProductVisible = productVisible;
    }

    public Integer getCorporateGroupId() {
        return corporateGroupId;
    }

    public void setCorporateGroupId(Integer corporateGroupId) {
        this.corporateGroupId = corporateGroupId;
    }

    public ArrayList<String> getCurrencies() {
        return currencies;
    }

    public void setCurrencies(ArrayList<String> currencies) {
        this.currencies = currencies;
    }

    /**
     * Lists every field in declaration order; null values print as null and lists print through
     * their own toString.
     */
    @Override
    public String toString() {
        return "ProductChooserPickerPageArgs{" +
                "productNumber='" + productNumber + '\'' +
                ", productType=" + productType +
                ", productStatus=" + productStatus +
                ", transactionId=" + transactionId +
                ", title='" + title + '\'' +
                ", isProductVisible=" + isProductVisible +
                ", corporateGroupId=" + corporateGroupId +
                ", currencies=" + currencies +
                '}';
    }

}
