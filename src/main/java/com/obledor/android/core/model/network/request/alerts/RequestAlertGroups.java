/*
 * Requests the alert groups of one alert source. It reduces the AlertSourceType it is given to
 * that type's id and sends it as sourceId with the extended properties held by RequestObject.
 */
package com.obledor.android.core.model.network.request.alerts;

import com.obledor.android.core.features.constants.AlertSourceType;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestAlertGroups extends RequestObject {

    @SerializedName("sourceId")
    private Integer sourceId;

    /**
     * A null sourceType fails with NullPointerException on the getTypeId() call, after super has
     * already run.
     */
    public RequestAlertGroups(List<ExtendedPropertie> extendedProperties, AlertSourceType sourceType) {
        super(extendedProperties);
        this.sourceId = sourceType.getTypeId();
    }

    public Integer getSourceId() {
        return sourceId;
    }

    public void setSourceId(AlertSourceType sourceType) {
        this.sourceId = sourceType.getTypeId();
    }

    @Override
    public String toString() {
        return "RequestAlertGroups{" +
                "sourceId=" + sourceId +
                '}';
    }
}
