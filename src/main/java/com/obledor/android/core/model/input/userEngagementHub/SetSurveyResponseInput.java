/*
 * Carries a user's answer to a survey: survey id, trx, result type, response and comment text, and
 * a resolution and app version string. The component tag, extended properties and parameter map go
 * to BaseInput. The two constructors cover two cases: one records a noResponse flag and leaves
 * response and comment null, while the other records response and comment and leaves noResponse
 * null. The setters allow both sides to be filled in later, so readers should not assume only one
 * side is set.
 */
package com.obledor.android.core.model.input.userEngagementHub;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class SetSurveyResponseInput extends BaseInput {

    private Integer surveyId;
    private Integer trx;
    private Integer resultType;
    private String userResponse;
    private String userComment;
    private String resolution;
    private String appVersion;
    /**
     * Null when built with the response-and-comment constructor. Unboxing getNoResponse without a
     * null check then throws NullPointerException.
     */
    private Boolean noResponse;


    /**
     * Takes the noResponse flag instead of text, so userResponse and userComment stay null.
     */
    public SetSurveyResponseInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> params, Integer surveyId, Integer trx, Integer resultType, Boolean noResponse, String resolution, String appVersion) {
        super(componentTag, extendedProperties, params);
        this.surveyId = surveyId;
        this.trx = trx;
        this.resultType = resultType;
        this.noResponse = noResponse;
        this.resolution = resolution;
        this.appVersion = appVersion;
    }

    /**
     * Takes response and comment text, so noResponse stays null rather than false.
     */
    public SetSurveyResponseInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> params, Integer surveyId, Integer trx, Integer resultType, String userResponse, String userComment, String resolution, String appVersion) {
        super(componentTag, extendedProperties, params);
        this.surveyId = surveyId;
        this.trx = trx;
        this.resultType = resultType;
        this.userResponse = userResponse;
        this.userComment = userComment;
        this.resolution = resolution;
        this.appVersion = appVersion;
    }


    public String getAppVersion() {
        return appVersion;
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
     * Prints every field, including the user's comment text exactly as given.
     */
    @Override
    public String toString() {
        return "SetSurveyResponseInput{" +
                "surveyId=" + surveyId +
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
