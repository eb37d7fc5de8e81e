/*
 * Bundles the device details, alias, ip, lat, lon and credentials sent for a password recovery
 * request, and Gson serializes them under the @SerializedName keys. Both constructors store the
 * same six values. Only the first passes extended properties to RequestObject. The second relies
 * on RequestObject's no-argument constructor, reached through Java's implicit super() call.
 */
package com.obledor.android.core.model.network.request.passwordRecovery;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.android.core.model.network.objects.login.DeviceInfo;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RequestPasswordRecovery extends RequestObject {

    @SerializedName(value = "DeviceInfo")
    private DeviceInfo deviceInfo;

    @SerializedName(value = "Alias")
    private String alias;

    @SerializedName(value = "Ip")
    private String ip;

    /**
     * lat and lon are strings sent exactly as the caller supplies them; nothing here parses or
     * range-checks them.
     */
    @SerializedName(value = "Lat")
    private String lat;

    @SerializedName(value = "Lon")
    private String lon;

    /**
     * Both constructors overwrite this empty-list initializer with their argument, so passing null
     * leaves the field null rather than empty.
     */
    @SerializedName("Credentials")
    private List<AuthCredential> credentials = new ArrayList<>();

    public RequestPasswordRecovery(List<ExtendedPropertie> extendedProperties, DeviceInfo deviceInfo, String alias, String ip, String lat, String lon, List<AuthCredential> credentials) {
        super(extendedProperties);
        this.deviceInfo = deviceInfo;
        this.alias = alias;
        this.ip = ip;
        this.lat = lat;
        this.lon = lon;
        this.credentials = credentials;
    }

    /**
     * There is no explicit super call, so Java inserts super(), and RequestObject's default state
     * for extended properties applies.
     */
    public RequestPasswordRecovery(DeviceInfo deviceInfo, String alias, String ip, String lat, String lon, List<AuthCredential> credentials) {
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

    @Override
    public String toString() {
        // String fields print inside single quotes even when null, so a null alias shows as
        // alias='null'. The credentials list prints through its own toString.
        return "RequestPasswordRecovery{" +
                "deviceInfo=" + deviceInfo +
                ", alias='" + alias + '\'' +
                ", ip='" + ip + '\'' +
                ", lat='" + lat + '\'' +
                ", lon='" + lon + '\'' +
                ", credentials=" + credentials +
                '}';
    }
}
