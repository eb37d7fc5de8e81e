/*
 * Holds three nullable flags that Gson maps to the JSON keys ActiveKyc, ValidKyc and CanRemind, on
 * top of the extended properties that the constructor hands to RequestObject. Each flag has a
 * plain getter and setter, and toString prints all three for logging.
 */
package com.obledor.android.core.model.network.objects.kyc;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Kyc extends RequestObject {

    @SerializedName("ActiveKyc")
    private Boolean activeKyc;

    @SerializedName("ValidKyc")
    private Boolean validKyc;

    @SerializedName("CanRemind")
    private Boolean canRemind;

    /**
     * Passes the extended properties list to the superclass before storing the flags, and checks
     * none of them, so any flag may be null because the boxed Boolean type allows it.
     */
    public Kyc(List<ExtendedPropertie> extendedProperties, Boolean activeKyc, Boolean validKyc, Boolean canRemind) {
        super(extendedProperties);
        this.activeKyc = activeKyc;
        this.validKyc = validKyc;
        this.canRemind = canRemind;
    }

    public Boolean getActiveKyc() {
        return activeKyc;
    }

    public Boolean getCanRemind() {
        return canRemind;
    }

    public Boolean getValidKyc() {
        return validKyc;
    }

    public void setActiveKyc(Boolean activeKyc) {
        this.activeKyc = activeKyc;
    }

    public void setCanRemind(Boolean canRemind) {
        this.canRemind = canRemind;
    }

    public void setValidKyc(Boolean validKyc) {
        this.validKyc = validKyc;
    }


    @Override
    public String toString() {
        return "Kyc{" +
                "activeKyc=" + activeKyc +
                ", validKyc=" + validKyc +
                ", canRemind='" + canRemind + '}';
    }
}
