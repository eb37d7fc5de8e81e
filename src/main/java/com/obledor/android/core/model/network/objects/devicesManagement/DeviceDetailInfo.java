/*
 * Holds one device record that Gson maps from capitalized JSON keys, plus a nested enum that turns
 * a numeric status code into a named constant. The record is a passive, Java-serializable holder
 * of ten fields, set together by the constructor or one at a time by setters, and nothing checks
 * them. The status is held as a String while the enum lookup takes an int, so a status must be
 * converted before it can be matched.
 */
package com.obledor.android.core.model.network.objects.devicesManagement;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.UUID;

public class DeviceDetailInfo implements Serializable {

    @SerializedName("AccessCodeId")
    private UUID accessCodeId;

    @SerializedName("DeviceId")
    private String deviceId;

    @SerializedName("DeviceModel")
    private String deviceModel;

    @SerializedName("DeviceOS")
    private String deviceOS;

    @SerializedName("StatusId")
    private String statusId;

    @SerializedName("StatusDescription")
    private String statusDescription;

    @SerializedName("DeviceApplication")
    private String deviceApplication;

    /**
     * Gson turns these keys into Date objects with the date format of the Gson instance in use,
     * and a value it cannot parse makes the whole deserialization fail.
     */
    @SerializedName("CreationDate")
    private Date creationDate;

    @SerializedName("UpdateDate")
    private Date updateDate;

    @SerializedName("DeviceFamily")
    private String deviceFamily;

    /**
     * Parameters follow the field order: ten arguments with six adjacent Strings, so a swapped
     * argument still compiles.
     */
    public DeviceDetailInfo(UUID accessCodeId, String deviceId, String deviceModel, String deviceOS, String statusId, String statusDescription, String deviceApplication, Date creationDate, Date updateDate, String deviceFamily) {
        this.accessCodeId = accessCodeId;
        this.deviceId = deviceId;
        this.deviceModel = deviceModel;
        this.deviceOS = deviceOS;
        this.statusId = statusId;
        this.statusDescription = statusDescription;
        this.deviceApplication = deviceApplication;
        this.creationDate = creationDate;
        this.updateDate = updateDate;
        this.deviceFamily = deviceFamily;
    }

    public UUID getAccessCodeId() {
        return accessCodeId;
    }

    /**
     * Getters hand back the stored Date objects themselves, so changing a returned Date also
     * changes this record.
     */
    public Date getCreationDate() {
        return creationDate;
    }

    public String getDeviceApplication() {
        return deviceApplication;
    }

    public String getDeviceFamily() {
        return deviceFamily;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceOS() {
        return deviceOS;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public String getStatusId() {
        return statusId;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setAccessCodeId(UUID accessCodeId) {
        this.accessCodeId = accessCodeId;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    public void setDeviceApplication(String deviceApplication) {
        this.deviceApplication = deviceApplication;
    }

    public void setDeviceFamily(String deviceFamily) {
        this.deviceFamily = deviceFamily;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceOS(String deviceOS) {
        this.deviceOS = deviceOS;
    }

    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    @Override
    public String toString() {
        // Strings are quoted in the output while the UUID and dates are not, and null fields print
        // as the word null.
        return "DeviceDetailInfo{" +
                "accessCodeId=" + accessCodeId +
                ", deviceId='" + deviceId + '\'' +
                ", deviceModel='" + deviceModel + '\'' +
                ", deviceOS='" + deviceOS + '\'' +
                ", statusId='" + statusId + '\'' +
                ", statusDescription='" + statusDescription + '\'' +
                ", deviceApplication='" + deviceApplication + '\'' +
                ", creationDate=" + creationDate +
                ", updateDate=" + updateDate +
                ", deviceFamily='" + deviceFamily + '\'' +
                '}';
    }

    /**
     * Maps the numeric status codes 1 and 9 to names, and each constant keeps its code in id.
     */
    public static enum DeviceStatusIdType {
        Active(1),
        Locked(9);

        private int id;

        DeviceStatusIdType(int id) {
            this.id = id;
        }

        /**
         * Scans the constants in declaration order and returns the first whose code equals value.
         * So 9 gives Locked, while a code with no constant, such as 5, gives null, which callers
         * must check before use.
         */
        public static DeviceStatusIdType getDeviceStatusType(int value) {
            for (DeviceStatusIdType e : DeviceStatusIdType.values()) {
                if (e.getTypeId() == value) return e;
            }
            return null;
        }

        public int getTypeId() {
            return id;
        }
    }
}
