/*
 * Carries a login request: device details, the alias, client IP, latitude and longitude, and
 * optionally a list of credentials, on top of the extended data passed up to RequestObject. Gson
 * takes each JSON key from the field's @SerializedName. The two constructors differ only in
 * credentials: the six-argument form leaves the list null and the seven-argument form sets it.
 */
package com.obledor.android.core.model.network.request.login;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.android.core.model.network.objects.login.DeviceInfo;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestLogin extends RequestObject {

    @SerializedName("DeviceInfo")
    private DeviceInfo deviceInfo;

    @SerializedName("Alias")
    private String alias;

    @SerializedName("Ip")
    private String ip;

    @SerializedName("Lat")
    private String lat;

    @SerializedName("Lon")
    private String lon;

    @SerializedName("Credentials")
    private List<AuthCredential> credentials;


    /**
     * Leaves credentials null; set them later with setCredentials, or use the other constructor.
     */
    public RequestLogin(List<ExtendedPropertie> extendedData, DeviceInfo deviceInfo, String alias, String ip, String lat, String lon) {
        super(extendedData);
        this.deviceInfo = deviceInfo;
        this.alias = alias;
        this.ip = ip;
        this.lat = lat;
        this.lon = lon;
    }

    /**
     * Keeps the given list by reference, so later changes the caller makes to it show up in this
     * request.
     */
    public RequestLogin(List<ExtendedPropertie> extendedData, DeviceInfo deviceInfo, String alias, String ip, String lat, String lon, List<AuthCredential> credentials) {
        super(extendedData);
        this.deviceInfo = deviceInfo;
        this.alias = alias;
        this.ip = ip;
        this.lat = lat;
        this.lon = lon;
        this.credentials = credentials;
    }

    public String getAlias() {
        return alias;
    }

    public List<AuthCredential> getCredentials() {
        return credentials;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public String getIp() {
        return ip;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }


    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setCredentials(List<AuthCredential> credentials) {
        this.credentials = credentials;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    /**
     * Prints only this class's fields; the extended data given to super is not included.
     */
    @Override
    public String toString() {
        return "RequestLogin{" +
                "deviceInfo=" + deviceInfo +
                ", alias='" + alias + '\'' +
                ", ip='" + ip + '\'' +
                ", lat='" + lat + '\'' +
                ", lon='" + lon + '\'' +
                ", credentials=" + credentials +
                '}';
    }
}
