/*
 * Holds the reply that lists a customer's products. The outer object passes the common envelope
 * fields to ResponseObject and keeps a nested result under "Result", whose CustomerProduct list
 * comes from the "CustomerProducts" key. Callers read the list through
 * getResult().getListCustomerProducts() and can replace either level through the setters.
 */
package com.obledor.android.core.model.network.response.customerProducts;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResponseCustomerProducts extends ResponseObject {

    private static final long serialVersionUID = 2781259414627051038L;

    @SerializedName("Result")
    private ResponseCustomerProductsResult result;

    public ResponseCustomerProducts(ErrorObj error, List<ApiMessages> apiMessages, Boolean success, MetaInfoObj metaInfo, String status, ResponseCustomerProductsResult result) {
        super(error, apiMessages, success, metaInfo, status);
        this.result = result;
    }

    public ResponseCustomerProductsResult getResult() {
        return result;
    }

    public void setResult(ResponseCustomerProductsResult result) {
        this.result = result;
    }


    /**
     * Prints only the nested result, not the envelope fields from the superclass.
     */
    @Override
    public String toString() {
        return "ResponseCustomerProducts{" +
                "result=" + result +
                '}';
    }

    /**
     * Nested result. Extended properties go to ResponseResultObject, and the product list kept
     * here has no default, so a null passed to the constructor stays null.
     */
    public class ResponseCustomerProductsResult extends ResponseResultObject {

        private static final long serialVersionUID = 2781259414627051038L;

        /**
         * Declared as the concrete ArrayList type, so the constructor, getter and setter all
         * require an ArrayList and will not accept another List implementation.
         */
        @SerializedName("CustomerProducts")
        private ArrayList<CustomerProduct> listCustomerProducts;


        public ResponseCustomerProductsResult(List<ExtendedPropertie> extendedProperties, ArrayList<CustomerProduct> listCustomerProducts) {
            super(extendedProperties);
            this.listCustomerProducts = listCustomerProducts;
        }


        /**
         * Returns the stored list itself, so changes made through it alter this result.
         */
        public ArrayList<CustomerProduct> getListCustomerProducts() {
            return listCustomerProducts;
        }

        public void setListCustomerProducts(ArrayList<CustomerProduct> listCustomerProducts) {
            this.listCustomerProducts = listCustomerProducts;
        }


        @Override
        public String toString() {
            return "ResponseCustomerProductsResult{" +
                    "listCustomerProducts=" + listCustomerProducts +
                    '}';
        }
    }
}
