/*
 * Callbacks for a product's other-options tap and for adding a product of a given kind.
 */
package com.obledor.android.ebankitdemo.Private.products;

import com.obledor.android.ebankitdemo.components.productChooser.ProductInfo;

public interface ProductAdapterInterface {
    void onOtherOptionsClick(ProductInfo product);

    void onAddNewProductClick(Integer productKind);
}
