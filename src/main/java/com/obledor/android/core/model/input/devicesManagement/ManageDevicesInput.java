/*
 * Bundles an access code status and a device Credential with the component tag, extended
 * properties and custom extra headers passed to the BaseInput constructor. Its single constructor
 * always takes the headers argument, and both own values can later be replaced through setters.
 */
package com.obledor.android.core.model.input.devicesManagement;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.devicesManagement.Credential;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class ManageDevicesInput extends BaseInput {

    /**
     * Boxed Integer, so it may hold null as well as any int status code.
     */
    private Integer accessCodeStatus;
    private Credential devicesCredential;

    public ManageDevicesInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customExtraHeaders, Integer accessCodeStatus, Credential devicesCredential) {
        super(componentTag, extendedProperties, customExtraHeaders);
        this.accessCodeStatus = accessCodeStatus;
        this.devicesCredential = devicesCredential;
    }

    public Integer getAccessCodeStatus() {
        return accessCodeStatus;
    }

    public Credential getDevicesCredential() {
        return devicesCredential;
    }

    public void setAccessCodeStatus(Integer accessCodeStatus) {
        this.accessCodeStatus = accessCodeStatus;
    }

    public void setDevicesCredential(Credential devicesCredential) {
        this.devicesCredential = devicesCredential;
    }


    @Override
    public String toString() {
        // String concatenation renders devicesCredential through String.valueOf, so a null
        // credential shows as devicesCredential=null.
        return "ManageDevicesInput{" +
                "accessCodeStatus=" + accessCodeStatus +
                ", devicesCredential=" + devicesCredential +
                '}';
    }
}
