/*
 * Request payload carrying a product and component pair on top of the extended properties handled
 * by RequestObject. Gson writes the two fields under the lowercase JSON keys "product" and
 * "component".
 */
package com.obledor.android.core.model.network.request.savingProducts;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestCustomerInterestRates extends RequestObject {

    private static final long serialVersionUID = -3343369126064085805L;


    @SerializedName("product")
    private String product;

    @SerializedName("component")
    private String component;


    /**
     * Both values are stored as given, with no check for null or empty strings.
     */
    public RequestCustomerInterestRates(List<ExtendedPropertie> extendedProperties, String product, String component) {
        super(extendedProperties);
        this.product = product;
        this.component = component;
    }


    public String getComponent() {
        return component;
    }

    public void setComponent(String component) {
        this.component = component;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }


    /**
     * Both values are wrapped in single quotes, so a missing value prints as product='null'.
     */
    @Override
    public String toString() {
        return "RequestCustomerInterestRates{" +
                "product='" + product + '\'' +
                ", component='" + component + '\'' +
                '}';
    }
}
