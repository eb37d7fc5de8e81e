/*
 * Models the reply that lists saving products. The envelope values go to ResponseObject, and the
 * "Result" object maps onto the inner ResponseSavingProductsImageResult, which pairs a product
 * count with the list of SavingProduct entries. Callers read getResult() and then the count or the
 * list; either can be null if the reply omits it.
 */
package com.obledor.android.core.model.network.response.savingProducts;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.savingProducts.SavingProduct;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResponseSavingProductsImage extends ResponseObject {

    /**
     * Serialization version id; changing it makes earlier stored serialized copies unreadable.
     */
    private static final long serialVersionUID = -5091223290259916733L;
    @SerializedName("Result")
    private ResponseSavingProductsImageResult result;

    public ResponseSavingProductsImage(ErrorObj error, List<ApiMessages> apiMessages, Boolean success, MetaInfoObj metaInfo, String status, ResponseSavingProductsImageResult result) {
        super(error, apiMessages, success, metaInfo, status);
        this.result = result;
    }

    public ResponseSavingProductsImageResult getResult() {
        return result;
    }

    public void setResult(ResponseSavingProductsImageResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseSavingProductsImage{" +
                "result=" + result +
                '}';
    }

    /**
     * Non-static inner class, so creating one in Java code needs an outer
     * ResponseSavingProductsImage instance.
     */
    public class ResponseSavingProductsImageResult extends ResponseResultObject {

        private static final long serialVersionUID = 7471585472854765146L;
        /**
         * Count as reported by the reply; it is not derived from products.size(), and nothing here
         * keeps the two in step.
         */
        @SerializedName("ProductCount")
        private Integer productCount;
        /**
         * Starts as an empty list, but the constructor overwrites it with its argument, which may
         * be null.
         */
        @SerializedName("Products")
        private List<SavingProduct> products = new ArrayList<>();


        /**
         * Extended properties go to ResponseResultObject; the count and list are stored by
         * reference without checks.
         */
        public ResponseSavingProductsImageResult(List<ExtendedPropertie> extendedProperties,Integer productCount, List<SavingProduct> products) {
            super(extendedProperties);
            this.productCount = productCount;
            this.products = products;
        }

        public Integer getProductCount() {
            return productCount;
        }

        /**
         * Returns the live list, so changes made through it show up in this result and in its
         * toString.
         */
        public List<SavingProduct> getProducts() {
            return products;
        }

        public void setProductCount(Integer productCount) {
            this.productCount = productCount;
        }

        public void setProducts(List<SavingProduct> products) {
            this.products = products;
        }


        @Override
        public String toString() {
            // Neither value is quoted; a null list prints as products=null and an empty one as
            // products=[].
            return "ResponseSavingProductsImageResult{" +
                    "productCount=" + productCount +
                    ", products=" + products +
                    '}';
        }
    }


}
