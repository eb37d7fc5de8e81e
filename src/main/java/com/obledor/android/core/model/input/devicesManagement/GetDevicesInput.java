/*
 * Request input for a device listing that adds a from and a to date to the component tag, extended
 * properties and extra headers, which it passes on to BaseInput.
 */
package com.obledor.android.core.model.input.devicesManagement;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Period whose registered devices are listed.
 */
public class GetDevicesInput extends BaseInput {

    private Date dateFrom;
    private Date dateTo;

    /**
     * Both dates are kept exactly as given. Nothing checks that dateFrom comes before dateTo or
     * that either one is non-null.
     */
    public GetDevicesInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customExtraHeaders, Date dateFrom, Date dateTo) {
        super(componentTag, extendedProperties, customExtraHeaders);
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
    }

    public Date getDateFrom() {
        return dateFrom;
    }

    public Date getDateTo() {
        return dateTo;
    }

    /**
     * Each date prints through Date.toString, which formats it in the device's default time zone.
     */
    @Override
    public String toString() {
        return "GetDevicesInput{" +
                "dateFrom=" + dateFrom +
                ", dateTo=" + dateTo +
                '}';
    }
}
