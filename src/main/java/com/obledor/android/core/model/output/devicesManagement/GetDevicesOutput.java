/*
 * Holds the list of device details for a device-management query, plus the shared error, status,
 * extended-property and header fields kept by BaseOutput.
 */
package com.obledor.android.core.model.output.devicesManagement;

import com.obledor.android.core.model.network.objects.devicesManagement.DeviceDetailInfo;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class GetDevicesOutput extends BaseOutput {

    private List<DeviceDetailInfo> listDevices;

    /**
     * Stores the caller's list reference directly, so getListDevices and setListDevices share the
     * same list object with whoever built this output.
     */
    public GetDevicesOutput(ErrorObj error, String status, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers,List<DeviceDetailInfo> listDevices) {
        super(error, status, extendedProperties, headers);
        this.listDevices = listDevices;
    }

    public List<DeviceDetailInfo> getListDevices() {
        return listDevices;
    }

    public void setListDevices(List<DeviceDetailInfo> listDevices) {
        this.listDevices = listDevices;
    }

    /**
     * Prints only the device list, without the inherited error, status or headers.
     */
    @Override
    public String toString() {
        return "GetDevicesOutput{" +
                "listDevices=" + listDevices +
                '}';
    }
}
