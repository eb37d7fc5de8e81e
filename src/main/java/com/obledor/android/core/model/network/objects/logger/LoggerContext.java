/*
 * Describes the device and app that produce log entries: the operating system and its version,
 * alias, app version, build, connection, device id and name, IP, and a free-form attribute map.
 * Gson maps it to JSON through the SerializedName keys, and toString gives a readable dump of all
 * ten fields. It has no logic beyond storing values.
 */
package com.obledor.android.core.model.network.objects.logger;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

public class LoggerContext implements Serializable {

    @SerializedName("Os")
    private String os;

    @SerializedName("OsVersion")
    private String osVersion;

    @SerializedName("Alias")
    private String alias;

    @SerializedName("AppVersion")
    private String appVersion;

    @SerializedName("Build")
    private String build;

    @SerializedName("Connection")
    private String connection;

    @SerializedName("DeviceId")
    private String deviceId;

    /**
     * Unlike the other keys, this one starts lowercase, so the JSON must spell it exactly as
     * deviceName for the value to be read or written.
     */
    @SerializedName("deviceName")
    private String deviceName;

    /**
     * The accessors follow this field's spelling and are named getiP and setiP.
     */
    @SerializedName("IP")
    private String iP;

    /**
     * Holds open-ended string pairs for extra context. Because the field is declared as HashMap,
     * Gson builds a HashMap and key order is not kept; the map is null when the key is absent.
     */
    @SerializedName("AttributesBag")
    private HashMap<String, String> attributesBag;

    /**
     * Takes all ten values by position, nine of them strings, so swapped arguments still compile.
     * Nothing is copied, so the map is shared with the caller.
     */
    public LoggerContext(String os, String osVersion, String alias, String appVersion, String build, String connection, String deviceId, String deviceName, String iP, HashMap<String, String> attributesBag) {
        this.os = os;
        this.osVersion = osVersion;
        this.alias = alias;
        this.appVersion = appVersion;
        this.build = build;
        this.connection = connection;
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.iP = iP;
        this.attributesBag = attributesBag;
    }

    public String getAlias() {
        return alias;
    }

    public String getAppVersion() {
        return appVersion;
    }

    /**
     * Returns the stored map itself, so changes made through it alter this context.
     */
    public HashMap<String, String> getAttributesBag() {
        return attributesBag;
    }

    public String getBuild() {
        return build;
    }

    public String getConnection() {
        return connection;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getOs() {
        return os;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getiP() {
        return iP;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setAttributesBag(HashMap<String, String> attributesBag) {
        this.attributesBag = attributesBag;
    }

    public void setBuild(String build) {
        this.build = build;
    }

    public void setConnection(String connection) {
        this.connection = connection;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setiP(String iP) {
        this.iP = iP;
    }

    /**
     * Map entries print as {key=value, ...} through HashMap.toString, and null string fields print
     * as 'null'.
     */
    @Override
    public String toString() {
        return "LoggerContext{" +
                "os='" + os + '\'' +
                ", osVersion='" + osVersion + '\'' +
                ", alias='" + alias + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", build='" + build + '\'' +
                ", connection='" + connection + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", iP='" + iP + '\'' +
                ", attributesBag=" + attributesBag +
                '}';
    }
}
