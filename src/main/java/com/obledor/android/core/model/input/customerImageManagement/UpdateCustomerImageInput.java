/*
 * Carries a customer image, held as a Base64 string, together with the component tag and extended
 * properties that go to the BaseInput constructor. The two constructors differ only in whether
 * custom extra headers are also handed to BaseInput.
 */
package com.obledor.android.core.model.input.customerImageManagement;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class UpdateCustomerImageInput extends BaseInput {

    /**
     * Image content as Base64 text, stored as given with no decoding or validation here.
     */
    private String imageBase64;

    public UpdateCustomerImageInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String imageBase64) {
        super(componentTag, extendedProperties);
        this.imageBase64 = imageBase64;
    }

    public UpdateCustomerImageInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customExtraHeaders, String imageBase64) {
        super(componentTag, extendedProperties, customExtraHeaders);
        this.imageBase64 = imageBase64;
    }

    public String getImageBase64() {
        return imageBase64;
    }

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }

    @Override
    public String toString() {
        return "UpdateCustomerImageInput{" +
                "imageBase64='" + imageBase64 + '\'' +
                '}';
    }
}
