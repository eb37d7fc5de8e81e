/*
 * Builds the body for a device listing: the two dates are stored as given, and Gson serializes
 * them under "DateFrom" and "DateTo" along with the superclass fields.
 */
package com.obledor.android.core.model.network.request.devicesManagement;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

/**
 * Request body for the user's devices registered between two dates.
 */
public class RequestGetDevices extends RequestObject {

    /**
     * These are java.util.Date values; their JSON text follows the date format of the Gson
     * instance that writes the request, not anything set here.
     */
    @SerializedName("DateFrom")
    private Date dateFrom;

    @SerializedName("DateTo")
    private Date dateTo;

    public RequestGetDevices(List<ExtendedPropertie> extendedProperties, Date dateFrom, Date dateTo) {
        super(extendedProperties);
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
    }

    @Override
    public String toString() {
        return "RequestGetDevices{" +
                "dateFrom=" + dateFrom +
                ", dateTo=" + dateTo +
                '}';
    }
}
