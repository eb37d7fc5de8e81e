/*
 * Bundles an SMS token, a username and a DeviceInfo into one Gson-mapped object with the keys
 * SMSToken, Username and DeviceInfo.
 */
package com.obledor.android.ebankitdemo.objects.onBoarding;

import com.obledor.android.core.model.network.objects.login.DeviceInfo;
import com.google.gson.annotations.SerializedName;

public class OTPValidation {

    @SerializedName("SMSToken")
    private String smsToken;
    @SerializedName("Username")
    private String username;
    /**
     * Written as a nested JSON object, with keys taken from DeviceInfo's own field mapping.
     */
    @SerializedName("DeviceInfo")
    private DeviceInfo deviceInfo;

    public OTPValidation(String smsToken, String username, DeviceInfo deviceInfo) {
        this.smsToken = smsToken;
        this.username = username;
        this.deviceInfo = deviceInfo;
    }

    public String getSmsToken() {
        return smsToken;
    }

    public void setSmsToken(String smsToken) {
        this.smsToken = smsToken;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    @Override
    public String toString() {
        // deviceInfo is rendered through its own toString, or as "null" when unset.
        return "OTPValidation{" +
                "smsToken='" + smsToken + '\'' +
                ", username='" + username + '\'' +
                ", deviceInfo=" + deviceInfo +
                '}';
    }
}
