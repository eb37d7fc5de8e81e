/*
 * Builds an output straight from the product list response, keeping the product list and passing
 * the envelope data to BaseOutput.
 */
package com.obledor.android.core.model.output.productSubscription;

import com.obledor.android.core.model.network.objects.productSubscription.Product;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductListProducts;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.List;

/**
 * The products that can be subscribed.
 */
public class ProductListProductsOutput extends BaseOutput {
    private List<Product> productList;

    public ProductListProductsOutput(ResponseProductListProducts response) {
        // This response exposes its payload through getProducts(), not getResult(); when that
        // payload is null, null extended properties go to BaseOutput.
        super(response.getError(), response.getStatus(), response.getProducts() != null ? response.getProducts().getExtendedProperties() : null, response.getHeaders());
        // Unwraps the inner list; a missing payload leaves productList null rather than empty.
        this.productList = response.getProducts() != null ? response.getProducts().getProducts() : null;
    }

    public List<Product> getProductList() {
        return productList;
    }

    @Override
    public String toString() {
        return "ProductListProductsOutput{" +
                "productList=" + productList +
                '}';
    }
}
