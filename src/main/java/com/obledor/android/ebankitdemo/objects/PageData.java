/*
 * Gathers the data a page receives: a cart transaction, a favourite, a selected product and its
 * number, a free-form map and an operation. Each of the three constructors fills a different
 * subset and leaves every other field null, and so do the setters until they are called. Readers
 * must null-check whichever field their entry path did not set. Java serialization writes all six
 * fields, so every value stored here, including each value in the map, must be serializable.
 */
package com.obledor.android.ebankitdemo.objects;

import com.obledor.android.core.model.network.objects.cart.CartTransactionItem;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;

import java.io.Serializable;
import java.util.HashMap;

public class PageData implements Serializable {

    private CartTransactionItem cartTransactionItem;
    private Favourite favourite;
    private String selectedProductNumber;
    private CustomerProduct selectedProduct;
    /**
     * The values are typed only as Object, so readers must cast them and know the key names. A
     * value that is not Serializable makes Java serialization of the whole PageData fail.
     */
    private HashMap<String, Object> otherData;
    private Operation operation;

    /**
     * The operation field is left null here. It is filled only by the single-argument Operation
     * constructor or by setOperation.
     */
    public PageData(CartTransactionItem cartTransactionItem, Favourite favourite, String selectedProductNumber, CustomerProduct selectedProduct, HashMap<String, Object> otherData) {
        this.cartTransactionItem = cartTransactionItem;
        this.favourite = favourite;
        this.selectedProductNumber = selectedProductNumber;
        this.selectedProduct = selectedProduct;
        this.otherData = otherData;
    }

    /**
     * Only the operation is set, so the cart item, favourite, product fields and map all stay
     * null.
     */
    public PageData(Operation operation) {
        this.operation = operation;
    }

    /**
     * Only the map is set. getOtherData returns this same map, so changes made by the caller and
     * by the reader are shared.
     */
    public PageData(HashMap<String, Object> otherData) {
        this.otherData = otherData;
    }

    public Operation getOperation() {
        return operation;
    }

    public void setOperation(Operation operation) {
        this.operation = operation;
    }

    public CartTransactionItem getCartTransactionItem() {
        return cartTransactionItem;
    }

    public void setCartTransactionItem(CartTransactionItem cartTransactionItem) {
        this.cartTransactionItem = cartTransactionItem;
    }

    public Favourite getFavourite() {
        return favourite;
    }

    public void setFavourite(Favourite favourite) {
        this.favourite = favourite;
    }

    public String getSelectedProductNumber() {
        return selectedProductNumber;
    }

    public void setSelectedProductNumber(String selectedProductNumber) {
        this.selectedProductNumber = selectedProductNumber;
    }

    public CustomerProduct getSelectedProduct() {
        return selectedProduct;
    }

    public void setSelectedProduct(CustomerProduct selectedProduct) {
        this.selectedProduct = selectedProduct;
    }

    public HashMap<String, Object> getOtherData() {
        return otherData;
    }

    public void setOtherData(HashMap<String, Object> otherData) {
        this.otherData = otherData;
    }

    @Override
    public String toString() {
        // Every field is printed. Only selectedProductNumber is quoted, so a missing number shows
        // as 'null' while other missing fields show as null.
        return "PageData{" +
                "cartTransactionItem=" + cartTransactionItem +
                ", favourite=" + favourite +
                ", selectedProductNumber='" + selectedProductNumber + '\'' +
                ", selectedProduct=" + selectedProduct +
                ", operation=" + operation +
                ", otherData=" + otherData +
                '}';
    }
}
