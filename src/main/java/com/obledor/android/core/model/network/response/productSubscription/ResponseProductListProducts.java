/*
 * Models the product list of the product-subscription API. Gson maps the JSON "Result" object onto
 * the inner ProductProductsResult, which holds the "Products" array and the "TotalElements" count.
 * The envelope comes from the six-argument ResponseObject constructor, so a ProgressObj is stored
 * as well. Callers reach the list through getProducts().getProducts(), because the outer getter
 * returns the wrapper, not the list.
 */
package com.obledor.android.core.model.network.response.productSubscription;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.objects.productSubscription.Product;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseProductListProducts extends ResponseObject {

    @SerializedName("Result")
    private ProductProductsResult productProductsResult;

    /**
     * The parameter productsResult is stored in productProductsResult; null is accepted and is
     * then what getProducts returns.
     */
    public ResponseProductListProducts(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String status, ProgressObj progress, ProductProductsResult productsResult) {
        super(error, messages, success, metaInfo, status, progress);
        this.productProductsResult = productsResult;
    }

    public ProductProductsResult getProducts() {
        return productProductsResult;
    }

    /**
     * A non-static inner class, so a hand-built instance needs outer.new
     * ProductProductsResult(...).
     */
    public class ProductProductsResult extends ResponseResultObject {

        @SerializedName("Products")
        private List<Product> products;
        @SerializedName("TotalElements")
        private int totalElements;

        public ProductProductsResult(List<ExtendedPropertie> extendedPropertieList, List<Product> products, int totalElements) {
            super(extendedPropertieList);
            this.products = products;
            this.totalElements = totalElements;
        }

        public List<Product> getProducts() {
            return products;
        }

        public int getTotalElements() {
            return totalElements;
        }

        public void setProducts(List<Product> products) {
            this.products = products;
        }

        public void setTotalElements(int totalElements) {
            this.totalElements = totalElements;
        }

        @Override
        public String toString() {
            return "ProductProductsResult{" +
                    "products=" + products +
                    ", totalElements=" + totalElements +
                    '}';
        }
    }
}
