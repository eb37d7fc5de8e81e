/*
 * Wraps a single value, the new alias, sent under the JSON key "NewAliasValue" together with the
 * extended properties handed to RequestObject.
 */
package com.obledor.android.core.model.network.request.changeJalrotraCode;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestChangeJalrotraCode extends RequestObject {


    @SerializedName("NewAliasValue")
    private String newAliasValue;

    /**
     * Extended properties come first, and no constructor omits them.
     */
    public RequestChangeJalrotraCode(List<ExtendedPropertie> extendedProperties, String newAliasValue) {
        super(extendedProperties);
        this.newAliasValue = newAliasValue;
    }

    public String getNewAliasValue() {
        return newAliasValue;
    }

    public void setNewAliasValue(String newAliasValue) {
        this.newAliasValue = newAliasValue;
    }

    /**
     * Prints only the alias, not the inherited extended properties.
     */
    @Override
    public String toString() {
        return "RequestChangeJalrotraCode{" +
                "newAliasValue='" + newAliasValue + '\'' +
                '}';
    }
}
