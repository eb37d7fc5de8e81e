/*
 * Holds the arguments for a products page as one Serializable object: which kind of page to show,
 * the product list and selected index, a title, corporate group data, optional filters such as
 * product statuses and currencies, and callbacks to report item positions and corporate group
 * account taps. The constructor sets every field and each has a setter to change it later. The
 * class does no checks or copying of its own, so whatever a caller passes, including null, is
 * exactly what the page receives.
 */
package com.obledor.android.ebankitdemo.Private.products;

import com.obledor.android.core.model.network.objects.corporate.CorporateCustomGroup;
import com.obledor.android.ebankitdemo.Private.products.corporate.CorporateGroupAccountClickInterface;
import com.obledor.android.ebankitdemo.components.productChooser.ProductInfo;
import com.obledor.android.ebankitdemo.interfaces.ProductListItemPositionInterface;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if every field value, including list elements
 * and both callback objects, is itself Serializable or null; CorporateGroupAccountClickInterface
 * extends Serializable, while the other held types must provide it themselves.
 */
public class MyProductsPageArgs implements Serializable {
    private PageType pageType;
    private List<ProductInfo> listProducts;
    /**
     * A plain int, so an instance always holds some index; the class never checks it against the
     * size of listProducts.
     */
    private int productIndex;
    private ProductListItemPositionInterface productListItemPositionInterface;
    private String title;
    /**
     * Boxed, so null is a possible value here and for transactionId, unlike the primitive
     * productIndex and isProductVisible.
     */
    private Integer selectedCorporateGroupId;
    private ArrayList<CorporateCustomGroup> corporateCustomGroupsList;
    private CorporateGroupAccountClickInterface corporateGroupAccountClickInterface;
    private String accountNumberToRemoveFromList;
    private ArrayList<Integer> productStatus;
    private boolean isProductVisible;
    private Integer transactionId;
    private ArrayList<String> currencies;

    /**
     * Copies each of the thirteen arguments straight into its field; lists are stored by
     * reference, so later changes the caller makes to those lists show through the getters.
     */
    public MyProductsPageArgs(MyProductsPageArgs.PageType pageType,
                              List<ProductInfo> listProducts,
                              int productIndex,
                              ProductListItemPositionInterface productListItemPositionInterface,
                              String title,
                              Integer selectedCorporateGroupId,
                              ArrayList<CorporateCustomGroup> corporateCustomGroupsList,
                              CorporateGroupAccountClickInterface corporateGroupAccountClickInterface,
                              String accountNumberToRemoveFromList,
                              ArrayList<Integer> productStatus,
                              boolean isProductVisible,
                              Integer transactionId,
                              ArrayList<String> currencies) {
        this.pageType = pageType;
        this.listProducts = listProducts;
        this.productIndex = productIndex;
        this.productListItemPositionInterface = productListItemPositionInterface;
        this.title = title;
        this.selectedCorporateGroupId = selectedCorporateGroupId;
        this.corporateCustomGroupsList = corporateCustomGroupsList;
        this.corporateGroupAccountClickInterface = corporateGroupAccountClickInterface;
        this.accountNumberToRemoveFromList = accountNumberToRemoveFromList;
        this.productStatus = productStatus;
        this.isProductVisible = isProductVisible;
        this.transactionId = transactionId;
        this.currencies = currencies;
    }

    public MyProductsPageArgs.PageType getPageType() {
        return pageType;
    }

    public void setPageType(PageType pageType) {
        this.pageType = pageType;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter these arguments
     * too.
     */
    public List<ProductInfo> getListProducts() {
        return listProducts;
    }

    public void setListProducts(List<ProductInfo> listProducts) {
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
     * Returned by reference like the other lists, and null when the constructor or setter was
     * given null.
     */
    public ArrayList<Integer> getProductStatus() {
        return productStatus;
    }

    public void setProductStatus(ArrayList<Integer> productStatus) {
        this.productStatus = productStatus;
    }

    public boolean isProductVisible() {
        return isProductVisible;
    }

    public void setProductVisible(boolean productVisible) {
        isProductVisible = productVisible;
    }

    public Integer getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(Integer transactionId) {
        this.transactionId = transactionId;
    }

    public ArrayList<String> getCurrencies() {
        return currencies;
    }

    public void setCurrencies(ArrayList<String> currencies) {
        this.currencies = currencies;
    }

    @Override
    public String toString() {
        // Only title and accountNumberToRemoveFromList are wrapped in single quotes; null fields
        // print as null and lists and callbacks use their own toString, so a title of Loans
        // appears as title='Loans'.
        return "MyProductsPageArgs{" +
                "pageType=" + pageType +
                ", listProducts=" + listProducts +
                ", productIndex=" + productIndex +
                ", productListItemPositionInterface=" + productListItemPositionInterface +
                ", title='" + title + '\'' +
                ", selectedCorporateGroupId=" + selectedCorporateGroupId +
                ", corporateCustomGroupsList=" + corporateCustomGroupsList +
                ", corporateGroupAccountClickInterface=" + corporateGroupAccountClickInterface +
                ", accountNumberToRemoveFromList='" + accountNumberToRemoveFromList + '\'' +
                ", productStatus=" + productStatus +
                ", isProductVisible=" + isProductVisible +
                ", transactionId=" + transactionId +
                ", currencies=" + currencies +
                '}';
    }

    /**
     * Kinds of page these arguments can describe; Unknown gives callers a value that names none of
     * the other three.
     */
    public enum PageType {
        ProductChooser, BeneficiaryProductChooser, MyProducts, Unknown
    }
}
