/*
 * Reports a tapped corporate group account by number and type with a product list; it is
 * Serializable so MyProductsPageArgs can hold it.
 */
package com.obledor.android.ebankitdemo.Private.products.corporate;

import com.obledor.android.ebankitdemo.components.productChooser.ProductInfo;

import java.io.Serializable;
import java.util.ArrayList;

public interface CorporateGroupAccountClickInterface extends Serializable {
    void onCorporateGroupAccountClick(String productNumber, Integer productType, ArrayList<ProductInfo> productList);
}
