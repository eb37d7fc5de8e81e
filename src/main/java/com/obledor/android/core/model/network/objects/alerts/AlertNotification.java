/*
 * Describes one alert notification type as received in JSON: its flags, sort order, waiting time,
 * the group it belongs to, the operators, frequencies and operations a subscription may use, two
 * integer-to-integer template maps and a default channel id. Gson maps each JSON key onto a field
 * and builds the nested AlertNotificationGroup, AlertOperator, AlertFrequency and
 * AlertNotificationOperation objects the same way, so one response yields a whole tree. Timestamps
 * stay strings until their getters convert them through DateUtils. The class checks and derives
 * nothing else, so what each flag means rests with its callers.
 */
package com.obledor.android.core.model.network.objects.alerts;

import com.obledor.android.core.utils.DateUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class AlertNotification implements Serializable {

    @SerializedName("IsWaitinNotificationType")
    private Boolean isWaitinNotificationType;
    @SerializedName("IsRangeType")
    private Boolean isRangeType;
    @SerializedName("IncludeFrequency")
    private Boolean includeFrequency;
    /**
     * An Integer by its JSON name in milliseconds; it is null when the key is missing and can hold
     * at most Integer.MAX_VALUE, 2147483647 ms or about 24.8 days.
     */
    @SerializedName("WaitingTimeMS")
    private Integer waitingTimeMS;
    /**
     * Supplied position only; the class itself never sorts by it.
     */
    @SerializedName("Order")
    private Integer order;
    @SerializedName("IsMandatory")
    private Boolean isMandatory;
    @SerializedName("IsVisible")
    private Boolean isVisible;
    @SerializedName("Group")
    private AlertNotificationGroup group;
    @SerializedName("Operators")
    private List<AlertOperator> operators;
    @SerializedName("Frequencies")
    private List<AlertFrequency> frequencies;
    @SerializedName("Operations")
    private List<AlertNotificationOperation> operations;
    /**
     * JSON object keys are always strings, so Gson converts each key to Integer when filling this
     * map, turning a key "3" into 3; a non-numeric key makes deserialization throw.
     */
    @SerializedName("ChannelNotificationTemplate")
    private Map<Integer, Integer> channelNotificationTemplate;
    /**
     * Decoded like channelNotificationTemplate, with both keys and values read as Integer.
     */
    @SerializedName("NotificationTemplate")
    private Map<Integer, Integer> notificationTemplate;
    @SerializedName("Id")
    private Integer alertNotificationId;
    @SerializedName("Name")
    private String name;
    @SerializedName("IsActive")
    private Boolean isActive;
    @SerializedName("DateCreated")
    private String dateCreated;
    @SerializedName("DateUpdated")
    private String dateUpdated;
    /**
     * Kept as a bare Integer id, unlike the nested objects above.
     */
    @SerializedName("DefaultChannel")
    private Integer defaultChannel;

    /**
     * Stores all nineteen values as given, in field order, keeping the caller's list and map
     * references rather than copying them.
     */
    public AlertNotification(Boolean isWaitinNotificationType, Boolean isRangeType, Boolean includeFrequency, Integer
            waitingTimeMS, Integer order, Boolean isMandatory, Boolean isVisible, AlertNotificationGroup group,
                             List<AlertOperator> operators, List<AlertFrequency> frequencies, List<AlertNotificationOperation>
                                     operations, Map<Integer, Integer> channelNotificationTemplate, Map<Integer, Integer>
                                     notificationTemplate, Integer alertNotificationId, String name, Boolean isActive,
                             String dateCreated, String dateUpdated, Integer defaultChannel) {
        this.isWaitinNotificationType = isWaitinNotificationType;
        this.isRangeType = isRangeType;
        this.includeFrequency = includeFrequency;
        this.waitingTimeMS = waitingTimeMS;
        this.order = order;
        this.isMandatory = isMandatory;
        this.isVisible = isVisible;
        this.group = group;
        this.operators = operators;
        this.frequencies = frequencies;
        this.operations = operations;
        this.channelNotificationTemplate = channelNotificationTemplate;
        this.notificationTemplate = notificationTemplate;
        this.alertNotificationId = alertNotificationId;
        this.name = name;
        this.isActive = isActive;
        this.dateCreated = dateCreated;
        this.dateUpdated = dateUpdated;
        this.defaultChannel = defaultChannel;
    }

    public Boolean getActive() {
        return isActive;
    }

    public Integer getAlertNotificationId() {
        return alertNotificationId;
    }

    /**
     * Returns the live map; putting into it changes this object's state and what toString prints.
     */
    public Map<Integer, Integer> getChannelNotificationTemplate() {
        return channelNotificationTemplate;
    }

    /**
     * Each call hands the stored string to DateUtils again; nothing is cached.
     */
    public Date getDateCreated() {
        return DateUtils.getDateFromString(dateCreated);
    }

    public Date getDateUpdated() {
        return DateUtils.getDateFromString(dateUpdated);
    }

    public Integer getDefaultChannel() {
        return defaultChannel;
    }

    /**
     * Lists come back exactly as stored, so a caller gets null, not an empty list, when the JSON
     * lacked the key.
     */
    public List<AlertFrequency> getFrequencies() {
        return frequencies;
    }

    public AlertNotificationGroup getGroup() {
        return group;
    }

    public Boolean getIncludeFrequency() {
        return includeFrequency;
    }

    public Boolean getMandatory() {
        return isMandatory;
    }

    public String getName() {
        return name;
    }

    public Map<Integer, Integer> getNotificationTemplate() {
        return notificationTemplate;
    }

    public List<AlertNotificationOperation> getOperations() {
        return operations;
    }

    public List<AlertOperator> getOperators() {
        return operators;
    }

    public Integer getOrder() {
        return order;
    }

    public Boolean getRangeType() {
        return isRangeType;
    }

    public Boolean getVisible() {
        return isVisible;
    }

    /**
     * Returns the boxed flag, so unboxing a missing IsWaitinNotificationType into a boolean throws
     * NullPointerException.
     */
    public Boolean getWaitinNotificationType() {
        return isWaitinNotificationType;
    }

    public Integer getWaitingTimeMS() {
        return waitingTimeMS;
    }

    public void setActive(Boolean active) {
        isActive = active;
    }

    public void setAlertNotificationId(Integer alertNotificationId) {
        this.alertNotificationId = alertNotificationId;
    }

    public void setChannelNotificationTemplate(Map<Integer, Integer> channelNotificationTemplate) {
        this.channelNotificationTemplate = channelNotificationTemplate;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setDateUpdated(String dateUpdated) {
        this.dateUpdated = dateUpdated;
    }

    public void setDefaultChannel(Integer defaultChannel) {
        this.defaultChannel = defaultChannel;
    }

    public void setFrequencies(List<AlertFrequency> frequencies) {
        this.frequencies = frequencies;
    }

    public void setGroup(AlertNotificationGroup group) {
        this.group = group;
    }

    public void setIncludeFrequency(Boolean includeFrequency) {
        this.includeFrequency = includeFrequency;
    }

    public void setMandatory(Boolean mandatory) {
        isMandatory = mandatory;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotificationTemplate(Map<Integer, Integer> notificationTemplate) {
        this.notificationTemplate = notificationTemplate;
    }

    public void setOperations(List<AlertNotificationOperation> operations) {
        this.operations = operations;
    }

    public void setOperators(List<AlertOperator> operators) {
        this.operators = operators;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setRangeType(Boolean rangeType) {
        isRangeType = rangeType;
    }

    public void setVisible(Boolean visible) {
        isVisible = visible;
    }

    public void setWaitinNotificationType(Boolean waitinNotificationType) {
        isWaitinNotificationType = waitinNotificationType;
    }

    public void setWaitingTimeMS(Integer waitingTimeMS) {
        this.waitingTimeMS = waitingTimeMS;
    }

    /**
     * The group, operators and frequencies expand through their own toString, while
     * AlertNotificationOperation has no override, so each operation prints as its class name and
     * hash code.
     */
    @Override
    public String toString() {
        return "AlertNotification{" +
                "isWaitinNotificationType=" + isWaitinNotificationType +
                ", isRangeType=" + isRangeType +
                ", includeFrequency=" + includeFrequency +
                ", waitingTimeMS=" + waitingTimeMS +
                ", order=" + order +
                ", isMandatory=" + isMandatory +
                ", isVisible=" + isVisible +
                ", group=" + group +
                ", operators=" + operators +
                ", frequencies=" + frequencies +
                ", operations=" + operations +
                ", channelNotificationTemplate=" + channelNotificationTemplate +
                ", notificationTemplate=" + notificationTemplate +
                ", alertNotificationId=" + alertNotificationId +
                ", name='" + name + '\'' +
                ", isActive=" + isActive +
                ", dateCreated='" + dateCreated + '\'' +
                ", dateUpdated='" + dateUpdated + '\'' +
                ", defaultChannel='" + defaultChannel + '\'' +
                '}';
    }
}
