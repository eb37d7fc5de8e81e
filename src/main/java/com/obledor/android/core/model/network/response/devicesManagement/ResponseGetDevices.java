/*
 * Models the JSON reply of a device-listing call. Gson maps the "Result" key into the inner
 * ResponseGetDevicesResult, and that object's "ListDevices" array into DeviceDetailInfo objects.
 * The envelope values go to ResponseObject. Callers reach the devices through
 * getResult().getListDevices(), and either step yields null when its key is absent from the JSON.
 */
package com.obledor.android.core.model.network.response.devicesManagement;

import com.obledor.android.core.model.network.objects.devicesManagement.DeviceDetailInfo;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseGetDevices extends ResponseObject {
    /**
     * The annotation fixes the JSON key, not the field name, so the field can be renamed while
     * "Result" must keep matching the server.
     */
    @SerializedName("Result")
    private ResponseGetDevicesResult result;

    /**
     * Uses the five-value ResponseObject overload, with status last; result is stored as given,
     * including null.
     */
    public ResponseGetDevices(ErrorObj error, List<ApiMessages> apiMessages, Boolean success, MetaInfoObj metaInfo, String status, ResponseGetDevicesResult result) {
        super(error, apiMessages, success, metaInfo, status);
        this.result = result;
    }

    public ResponseGetDevicesResult getResult() {
        return result;
    }

    public void setResult(ResponseGetDevicesResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Prints only result; the inherited error, status and success values are left out of the
        // text.
        return "ResponseGetDevices{" +
                "result=" + result +
                '}';
    }

    /**
     * Non-static inner class, so code outside an instance must create it as envelope.new
     * ResponseGetDevicesResult(...).
     */
    public class ResponseGetDevicesResult extends ResponseResultObject {
        @SerializedName("ListDevices")
        private List<DeviceDetailInfo> listDevices;

        /**
         * Extended properties go to ResponseResultObject; the device list is kept by reference.
         */
        public ResponseGetDevicesResult(List<ExtendedPropertie> extendedProperties, List<DeviceDetailInfo> listDevices) {
            super(extendedProperties);
            this.listDevices = listDevices;
        }

        public List<DeviceDetailInfo> getListDevices() {
            return listDevices;
        }

        public void setListDevices(List<DeviceDetailInfo> listDevices) {
            this.listDevices = listDevices;
        }

        @Override
        public String toString() {
            return "ResponseGetDevicesResult{" +
                    "listDevices=" + listDevices +
                    '}';
        }
    }
}
