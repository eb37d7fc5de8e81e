/*
 * Holds the data sent to ask which credentials are available for an alias: the alias value and id,
 * client IP, latitude and longitude, agent string, device details and a list of extended
 * properties. Gson writes each field under the JSON key named by its @SerializedName, so Java
 * field names can change freely but the annotation strings must match what the server reads.
 * Callers fill everything through the constructor or the setters. Nothing is checked, so null
 * arguments stay null. Unlike the RequestObject subclasses beside it, it extends nothing and
 * carries its own extended properties.
 */
package com.obledor.android.core.model.network.request.login;

import com.obledor.android.core.model.network.objects.generic.ExtendedProperty;
import com.obledor.android.core.model.network.objects.login.DeviceInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.UUID;

public class RequestAliasAvailableCredentials {


    @SerializedName("AliasValue")
    private String aliasValue;

    /**
     * Gson writes a UUID in its standard string form.
     */
    @SerializedName("AliasId")
    private UUID aliasId;

    @SerializedName("Ip")
    private String ip;

    /**
     * Coordinates are kept as strings, so they reach the JSON as string values rather than
     * numbers, and callers do any formatting.
     */
    @SerializedName("Lat")
    private String lat;

    @SerializedName("Lon")
    private String lon;

    @SerializedName("Agent")
    private String agent;

    @SerializedName("DeviceInfo")
    private DeviceInfo deviceInfo;

    /**
     * Sent under the key ExtendedProperties even though the field is named
     * aliasExtendedProperties. It uses ExtendedProperty, not the ExtendedPropertie type the other
     * requests pass to RequestObject.
     */
    @SerializedName("ExtendedProperties")
    private List<ExtendedProperty> aliasExtendedProperties;

    public RequestAliasAvailableCredentials(String aliasValue, UUID aliasId, String ip, String lat, String lon, String agent, DeviceInfo deviceInfo, List<ExtendedProperty> aliasExtendedProperties) {
        this.aliasValue = aliasValue;
        this.aliasId = aliasId;
        this.ip = ip;
        this.lat = lat;
        this.lon = lon;
        this.agent = agent;
        this.deviceInfo = deviceInfo;
        this.aliasExtendedProperties = aliasExtendedProperties;
    }

    public String getAgent() {
        return agent;
    }

    public List<ExtendedProperty> getAliasExtendedProperties() {
        return aliasExtendedProperties;
    }

    public UUID getAliasId() {
        return aliasId;
    }

    public String getAliasValue() {
        return aliasValue;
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

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public void setAliasExtendedProperties(List<ExtendedProperty> aliasExtendedProperties) {
        this.aliasExtendedProperties = aliasExtendedProperties;
    }

    public void setAliasId(UUID aliasId) {
        this.aliasId = aliasId;
    }

    public void setAliasValue(String aliasValue) {
        this.aliasValue = aliasValue;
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
     * Lists every field, and the nested device info and properties appear through their own
     * toString.
     */
    @Override
    public String toString() {
        return "RequestAliasAvailableCredentials{" +
                "aliasValue='" + aliasValue + '\'' +
                ", aliasId=" + aliasId +
                ", ip='" + ip + '\'' +
                ", lat='" + lat + '\'' +
                ", lon='" + lon + '\'' +
                ", agent='" + agent + '\'' +
                ", deviceInfo=" + deviceInfo +
                ", aliasExtendedProperties=" + aliasExtendedProperties +
                '}';
    }
}
