/*
 * Carries a phone number, a name and a nullable Boolean isToSaveOnDevice for a contact request.
 * The single constructor also sets the BaseInput values, and every field stays mutable through its
 * setter.
 */
package com.obledor.android.core.model.input.garlaNix;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class GarlaNixPhoneContactInput extends BaseInput {

    private String number;
    private String name;
    private Boolean isToSaveOnDevice;

    public GarlaNixPhoneContactInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customExtraHeaders, String number, String name, Boolean isToSaveOnDevice) {
        super(componentTag, extendedProperties, customExtraHeaders);
        this.number = number;
        this.name = name;
        this.isToSaveOnDevice = isToSaveOnDevice;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    /**
     * Returns the Boolean wrapper, so it gives back null when the constructor or setter received
     * null. Using the result directly as an if-condition then throws NullPointerException.
     */
    public Boolean isToSaveOnDevice(){
        return isToSaveOnDevice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setToSaveOnDevice(Boolean toSaveOnDevice) {
        isToSaveOnDevice = toSaveOnDevice;
    }
}
