/*
 * Holds one RecoverData object and the base request's extended properties so Gson can write them
 * as a request body. The one-argument constructor passes null as the extended properties.
 */
package com.obledor.android.core.model.network.request.passwordRecovery.recover;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.passwordRecovery.recover.RecoverData;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestValidateRecoverUser extends RequestObject {

    /**
     * Stream version for Java serialization; changing it makes copies serialized before the change
     * unreadable. As a static field, Gson leaves it out of its output by default.
     */
    private static final long serialVersionUID = -9041380568938395555L;

    /**
     * The key is capitalized as "RecoverData". Gson uses this string, not the field name.
     */
    @SerializedName("RecoverData")
    private RecoverData recoverData;

    public RequestValidateRecoverUser(List<ExtendedPropertie> extendedProperties, RecoverData recoverData) {
        super(extendedProperties);
        this.recoverData = recoverData;
    }

    public RequestValidateRecoverUser(RecoverData recoverData) {
        super(null);
        this.recoverData = recoverData;
    }

    public RecoverData getRecoverData() {
        return recoverData;
    }

    public void setRecoverData(RecoverData recoverData) {
        this.recoverData = recoverData;
    }

    @Override
    public String toString() {
        return "RequestValidateRecoverUser{" +
                "recoverData=" + recoverData +
                '}';
    }
}
