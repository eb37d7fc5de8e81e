/*
 * Carries one account and two flags; the constructor passes the extended properties to the
 * superclass and stores the rest for Gson to write under the annotated keys.
 */
package com.obledor.android.core.model.network.request.garlaNix;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request body that subscribes an account to social banking, or updates the subscription when
 * smashingFlag is set.
 */
public class RequestGarlaNixManageSubscription extends RequestObject {

    @SerializedName("Account")
    private String account;
    /**
     * Both flags are boxed Booleans, so each can be true, false or null.
     */
    @SerializedName("SmashingFlag")
    private Boolean smashingFlag;
    @SerializedName("AuthorizeSensibleData")
    private Boolean authorizeSensibleData;

    /**
     * There are no getters; the values leave the object only through serialization.
     */
    public RequestGarlaNixManageSubscription(List<ExtendedPropertie> extendedProperties, String account, Boolean smashingFlag, Boolean authorizeSensibleData) {
        super(extendedProperties);
        this.account = account;
        this.smashingFlag = smashingFlag;
        this.authorizeSensibleData = authorizeSensibleData;
    }
}
