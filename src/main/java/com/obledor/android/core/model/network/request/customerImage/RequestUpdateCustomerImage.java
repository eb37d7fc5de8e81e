/*
 * Request body pairing a customer number with an image already encoded as a base64 string, plus
 * extended properties passed up to RequestObject. Gson writes the fields as "customerNumber" and
 * "imageBase64".
 */
package com.obledor.android.core.model.network.request.customerImage;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestUpdateCustomerImage extends RequestObject {

    @SerializedName("customerNumber")
    private String customerNumber;

    @SerializedName("imageBase64")
    private String imageBase64;

    /**
     * The image arrives already encoded; no encoding or validation of the base64 text happens
     * here.
     */
    public RequestUpdateCustomerImage(List<ExtendedPropertie> extendedProperties, String customerNumber, String imageBase64) {
        super(extendedProperties);
        this.customerNumber = customerNumber;
        this.imageBase64 = imageBase64;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public String getImageBase64() {
        return imageBase64;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }

    /**
     * Includes the full base64 string, so its length grows with the image size.
     */
    @Override
    public String toString() {
        return "RequestUpdateCustomerImage{" +
                "customerNumber='" + customerNumber + '\'' +
                ", imageBase64='" + imageBase64 + '\'' +
                '}';
    }
}
