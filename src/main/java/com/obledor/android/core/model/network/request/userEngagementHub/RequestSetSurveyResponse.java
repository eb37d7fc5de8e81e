/*
 * Carries a user's answer to one survey as a request body serialised by Gson. It holds the survey
 * and channel ids, Trx, ResultType, the response and comment text, a noResponse flag, Resolution
 * and AppVersion. The constructor hands extendedProperties to RequestObject and assigns the nine
 * fields directly, with no checks, so a null passed in stays null. The getters and setters are
 * plain accessors, so a caller can build the object once and adjust single fields before sending.
 */
package com.obledor.android.core.model.network.request.userEngagementHub;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestSetSurveyResponse extends RequestObject {

    /**
     * Each JSON key comes from the annotation string, so the Java names can change freely while
     * changing a key string changes the JSON that is produced.
     */
    @SerializedName("SurveyId")
    private Integer surveyId;

    @SerializedName("ChannelId")
    private Integer channelId;

    @SerializedName("Trx")
    private Integer trx;

    @SerializedName("ResultType")
    private Integer resultType;

    @SerializedName("UserResponse")
    private String userResponse;

    @SerializedName("UserComment")
    private String userComment;

    /**
     * A boxed Boolean, so it has three states: true, false, or null when the caller never set it.
     */
    @SerializedName("NoResponse")
    private Boolean noResponse;

    @SerializedName("Resolution")
    private String resolution;

    @SerializedName("AppVersion")
    private String appVersion;


    /**
     * The arguments are positional and several share a type (four Integers and four Strings), so
     * swapping two of them still compiles.
     */
    public RequestSetSurveyResponse(List<ExtendedPropertie> extendedProperties, Integer surveyId, Integer channelId, Integer trx, Integer resultType, String userResponse, String userComment, Boolean noResponse, String resolution, String appVersion) {
        super(extendedProperties);
        this.surveyId = surveyId;
        this.channelId = channelId;
        this.trx = trx;
        this.resultType = resultType;
        this.userResponse = userResponse;
        this.userComment = userComment;
        this.noResponse = noResponse;
        this.resolution = resolution;
        this.appVersion = appVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public Integer getChannelId() {
        return channelId;
    }

    public Boolean getNoResponse() {
        return noResponse;
    }

    public String getResolution() {
        return resolution;
    }

    public Integer getResultType() {
        return resultType;
    }

    public Integer getSurveyId() {
        return surveyId;
    }

    public Integer getTrx() {
        return trx;
    }

    public String getUserComment() {
        return userComment;
    }

    public String getUserResponse() {
        return userResponse;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setChannelId(Integer channelId) {
        this.channelId = channelId;
    }

    public void setNoResponse(Boolean noResponse) {
        this.noResponse = noResponse;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setResultType(Integer resultType) {
        this.resultType = resultType;
    }

    public void setSurveyId(Integer surveyId) {
        this.surveyId = surveyId;
    }

    public void setTrx(Integer trx) {
        this.trx = trx;
    }

    public void setUserComment(String userComment) {
        this.userComment = userComment;
    }

    public void setUserResponse(String userResponse) {
        this.userResponse = userResponse;
    }

    /**
     * Prints noResponse last, after appVersion, which differs from the field order, and leaves out
     * the extendedProperties held by RequestObject.
     */
    @Override
    public String toString() {
        return "RequestSetSurveyResponse{" +
                "surveyId=" + surveyId +
                ", channelId=" + channelId +
                ", trx=" + trx +
                ", resultType=" + resultType +
                ", userResponse='" + userResponse + '\'' +
                ", userComment='" + userComment + '\'' +
                ", resolution='" + resolution + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", noResponse=" + noResponse +
                '}';
    }
}
