/*
 * Describes the device sending a login request. createDeviceInfoFromSession fills it from stored
 * configuration and device utilities at call time. jsonSerializable writes it as a JSON string
 * through org.json, using the same key constants that the @SerializedName annotations give Gson,
 * so both paths produce the same property names. Unlike the other login classes shown, it is not
 * Serializable.
 */
package com.obledor.android.core.model.network.objects.login;

import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.utils.DeviceIdentificationUtils;
import com.obledor.android.core.utils.JSONUtils;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class DeviceInfo {

    /**
     * These constants serve both as the Gson names and as the keys in jsonSerializable, so
     * renaming one changes both outputs together.
     */
    private static final String DEVICE_ID_KEY = "DeviceId";
    private static final String DEVICE_FAMILY_KEY = "DeviceFamily";
    private static final String DEVICE_MODEL_KEY = "DeviceModel";
    private static final String PUSH_TOKEN = "PushToken";
    private static final String DEVICE_APPLICATION = "DeviceApplication";

    @SerializedName(DEVICE_ID_KEY)
    private String deviceId;
    @SerializedName(DEVICE_MODEL_KEY)
    private String deviceModel;
    @SerializedName(DEVICE_FAMILY_KEY)
    private Integer deviceFamily;
    @SerializedName(PUSH_TOKEN)
    private String pushToken;
    @SerializedName(DEVICE_APPLICATION)
    private String deviceApplication;

    /**
     * This constructor leaves deviceApplication null, so a later jsonSerializable call passes null
     * for that key to JSONUtils.jsonPut.
     */
    public DeviceInfo(String deviceId, String deviceModel, Integer deviceFamily, String pushToken) {
        this.deviceId = deviceId;
        this.deviceModel = deviceModel;
        this.deviceFamily = deviceFamily;
        this.pushToken = pushToken;
    }

    public DeviceInfo(String deviceId, String deviceModel, Integer deviceFamily, String pushToken, String deviceApplication) {
        this.deviceId = deviceId;
        this.deviceModel = deviceModel;
        this.deviceFamily = deviceFamily;
        this.pushToken = pushToken;
        this.deviceApplication = deviceApplication;
    }

    /**
     * deviceModel is filled from getDeviceName and deviceApplication from getDeviceType, while
     * deviceFamily is always 1. Each call reads the current config values, so a push token stored
     * later is only picked up by a new call.
     */
    public static DeviceInfo createDeviceInfoFromSession() {
        return new DeviceInfo(ConfigData.getDeviceId(),
                DeviceIdentificationUtils.getDeviceName(),
                Integer.valueOf(1),
                ConfigData.getSyncPushToken(),
                DeviceIdentificationUtils.getDeviceType());
    }

    public String getDeviceApplication() {
        return deviceApplication;
    }

    public Integer getDeviceFamily() {
        return deviceFamily;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getPushToken() {
        return pushToken;
    }

    /**
     * Builds a fresh JSONObject on every call and returns its text, so later setter changes show
     * up in the next call's output.
     */
    public String jsonSerializable() {
        JSONObject jsonObject = new JSONObject();
        JSONUtils.jsonPut(jsonObject, DEVICE_ID_KEY, deviceId);
        JSONUtils.jsonPut(jsonObject, DEVICE_FAMILY_KEY, deviceFamily);
        JSONUtils.jsonPut(jsonObject, DEVICE_MODEL_KEY, deviceModel);
        JSONUtils.jsonPut(jsonObject, PUSH_TOKEN, pushToken);
        JSONUtils.jsonPut(jsonObject, DEVICE_APPLICATION, deviceApplication);
        return jsonObject.toString();
    }

    public void setDeviceApplication(String deviceApplication) {
        this.deviceApplication = deviceApplication;
    }

    public void setDeviceFamily(Integer deviceFamily) {
        this.deviceFamily = deviceFamily;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    @Override
    public String toString() {
        // Prints the push token and device id in full.
        return "DeviceInfo{" +
                "deviceId='" + deviceId + '\'' +
                ", deviceModel='" + deviceModel + '\'' +
                ", deviceFamily=" + deviceFamily +
                ", pushToken='" + pushToken + '\'' +
                ", deviceApplication='" + deviceApplication + '\'' +
                '}';
    }
}
