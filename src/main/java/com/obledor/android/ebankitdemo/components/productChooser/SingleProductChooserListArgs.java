/*
 * Carries the values a single-product chooser list is opened with as one Serializable object.
 * These are the ProductInfo list, a selected index and number, corporate group data, two callback
 * interfaces, status and currency lists, a transaction id and a visibility flag. The constructor
 * stores all thirteen values as given, each getter returns the stored reference and each setter
 * replaces it, so there is no validation or copying. The lists and callbacks are shared with
 * whoever passed them in.
 */
package com.obledor.android.ebankitdemo.components.productChooser;

import com.obledor.android.core.model.network.objects.corporate.CorporateCustomGroup;
import com.obledor.android.ebankitdemo.Private.products.corporate.CorporateGroupAccountClickInterface;
import com.obledor.android.ebankitdemo.interfaces.ProductListItemPositionInterface;

import java.io.Serializable;
import java.util.ArrayList;

public class SingleProductChooserListArgs implements Serializable {

    /**
     * The products to show; the reference is kept, so later changes by the caller are seen here.
     */
    private ArrayList<ProductInfo> listProducts;
    /**
     * Primitive int, so it always holds a number and never null; nothing here checks it against
     * the size of listProducts.
     */
    private int productIndex;
    private ProductListItemPositionInterface productListItemPositionInterface;
    private String title;
    private String selectedNumber;
    /**
     * Boxed Integer, so it may be null, unlike productIndex.
     */
    private Integer selectedCorporateGroupId;
    private ArrayList<CorporateCustomGroup> corporateCustomGroupsList;
    private CorporateGroupAccountClickInterface corporateGroupAccountClickInterface;
    private String accountNumberToRemoveFromList;
    /**
     * Holds Integer values, whereas ProductInfo keeps its own status as a String that isActive
     * parses.
     */
    private ArrayList<Integer> productStatus;
    /**
     * Boxed Integer that may be null when no transaction id is given.
     */
    private Integer transactionId;
    private ArrayList<String> currencies;
    /**
     * Primitive flag, so unlike ProductInfo's Boolean constructor argument a null cannot reach it.
     */
    private boolean isProductVisible;

    /**
     * Stores each argument in the field of the same meaning, in parameter order. Nullable objects
     * pass through unchecked, so any null checks belong to the code that reads them.
     */
    public SingleProductChooserListArgs(ArrayList<ProductInfo> listProducts, int productIndex, ProductListItemPositionInterface productListItemPositionInterface, String title, String selectedNumber, Integer selectedCorporateGroupId, ArrayList<CorporateCustomGroup> corporateCustomGroupsList, CorporateGroupAccountClickInterface corporateGroupAccountClickInterface, String accountNumberToRemoveFromList, ArrayList<Integer> productStatus, Integer transactionId, ArrayList<String> currencies,  boolean isProductVisible) {
        this.listProducts = listProducts;
        this.productIndex = productIndex;
        this.productListItemPositionInterface = productListItemPositionInterface;
        this.title = title;
        this.selectedNumber = selectedNumber;
        this.selectedCorporateGroupId = selectedCorporateGroupId;
        this.corporateCustomGroupsList = corporateCustomGroupsList;
        this.corporateGroupAccountClickInterface = corporateGroupAccountClickInterface;
        this.accountNumberToRemoveFromList = accountNumberToRemoveFromList;
        this.productStatus = productStatus;
        this.transactionId = transactionId;
        this.currencies = currencies;
        this.isProductVisible = isProductVisible;
    }

    /**
     * Returns the same list instance, so adding or removing items through it changes this object's
     * contents.
     */
    public ArrayList<ProductInfo> getListProducts() {
        return listProducts;
    }

    public void setListProducts(ArrayList<ProductInfo> listProducts) {
        this.listProducts = listProducts;
    }

    public int getProductIndex() {
        return productIndex;
    }

    public void setProductIndex(int productIndex) {
        this.productIndex = productIndex;
    }

    public ProductListItemPositionInterface getProductListItemPositionInterface() {
        return productListItemPositionInterface;
    }

    public void setProductListItemPositionInterface(ProductListItemPositionInterface productListItemPositionInterface) {
        this.productListItemPositionInterface = productListItemPositionInterface;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSelectedNumber() {
        return selectedNumber;
    }

    public void setSelectedNumber(String selectedNumber) {
        this.selectedNumber = selectedNumber;
    }

    public Integer getSelectedCorporateGroupId() {
        return selectedCorporateGroupId;
    }

    public void setSelectedCorporateGroupId(Integer selectedCorporateGroupId) {
        this.selectedCorporateGroupId = selectedCorporateGroupId;
    }

    public ArrayList<CorporateCustomGroup> getCorporateCustomGroupsList() {
        return corporateCustomGroupsList;
    }

    public void setCorporateCustomGroupsList(ArrayList<CorporateCustomGroup> corporateCustomGroupsList) {
        this.corporateCustomGroupsList = corporateCustomGroupsList;
    }

    public CorporateGroupAccountClickInterface getCorporateGroupAccountClickInterface() {
        return corporateGroupAccountClickInterface;
    }

    public void setCorporateGroupAccountClickInterface(CorporateGroupAccountClickInterface corporateGroupAccountClickInterface) {
        this.corporateGroupAccountClickInterface = corporateGroupAccountClickInterface;
    }

    public String getAccountNumberToRemoveFromList() {
        return accountNumberToRemoveFromList;
    }

    public void setAccountNumberToRemoveFromList(String accountNumberToRemoveFromList) {
        this.accountNumberToRemoveFromList = accountNumberToRemoveFromList;
    }

    /**
     * Returns the stored list itself, which may be null if null was passed to the constructor or
     * setter.
     */
    public ArrayList<Integer> getProductStatus() {
        return productStatus;
    }

    public void setProductStatus(ArrayList<Integer> productStatus) {
        this.productStatus = productStatus;
    }

    public Integer getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(Integer transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * Returns the stored currency list, shared with whoever supplied it.
     */
    public ArrayList<String> getCurrencies() {
        return currencies;
    }

    public void setCurrencies(ArrayList<String> currencies) {
        this.currencies = currencies;
    }

    public boolean isProductVisible() {
        return isProductVisible;
    }

    public void setProductVisible(boolean productVisible) {
        isProductVisible = productVisible;
    }

    @Override
    public String toString() {
        // Builds the text from all thirteen fields. listProducts prints each ProductInfo through
        // its own toString, so the output can be long when the list is large.
        return "SingleProductChooserListArgs{" +
                "listProducts=" + listProducts +
                ", productIndex=" + productIndex +
                ", productListItemPositionInterface=" + productListItemPositionInterface +
                ", title='" + title + '\'' +
                ", selectedNumber='" + selectedNumber + '\'' +
                ", selectedCorporateGroupId=" + selectedCorporateGroupId +
                ", corporateCustomGroupsList=" + corporateCustomGroupsList +
                ", corporateGroupAccountClickInterface=" + corporateGroupAccountClickInterface +
                ", accountNumberToRemoveFromList='" + accountNumberToRemoveFromList + '\'' +
                ", productStatus=" + productStatus +
                ", transactionId=" + transactionId +
                ", currencies=" + currencies +
                ", isProductVisible=" + isProductVisible +
                '}';
    }
}
