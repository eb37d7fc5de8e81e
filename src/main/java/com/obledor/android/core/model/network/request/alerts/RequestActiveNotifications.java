/*
 * Asks for notifications of one alert source. The caller passes an AlertSourceType, and the
 * request keeps only its numeric type id, which Gson writes under the key sourceId.
 */
package com.obledor.android.core.model.network.request.alerts;

import com.obledor.android.core.features.constants.AlertSourceType;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestActiveNotifications extends RequestObject {

    @SerializedName("sourceId")
    private Integer sourceId;

    /**
     * sourceType.getTypeId() is called at once, so a null sourceType throws NullPointerException
     * here.
     */
    public RequestActiveNotifications(List<ExtendedPropertie> extendedProperties, AlertSourceType sourceType) {
        super(extendedProperties);
        this.sourceId = sourceType.getTypeId();
    }

    public Integer getSourceId() {
        return sourceId;
    }

    /**
     * Takes the source type, while the getter returns only the stored Integer id, so a caller
     * cannot read the type back from this object.
     */
    public void setSourceId(AlertSourceType sourceType) {
        this.sourceId = sourceType.getTypeId();
    }

    @Override
    public String toString() {
        return "RequestActiveNotifications{" +
                "sourceId=" + sourceId +
                '}';
    }
}
