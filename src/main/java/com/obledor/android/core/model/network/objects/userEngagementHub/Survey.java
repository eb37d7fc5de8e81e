/*
 * Holds one survey as Gson maps it from a JSON object whose capitalised keys are named by the
 * @SerializedName annotations, and is Serializable so it can be passed whole between components.
 * Every field is a boxed type, so any key missing from the JSON stays null and its getter returns
 * null rather than 0 or false.
 */
package com.obledor.android.core.model.network.objects.userEngagementHub;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Survey implements Serializable {
    @SerializedName("SurveyId")
    private Integer surveyId;
    @SerializedName("Name")
    private String name;
    /**
     * Numeric survey kind; SurveyTypeEnum.getSurveyType takes an int, so passing this value to it
     * unboxes it and a null here throws NullPointerException there.
     */
    @SerializedName("SurveyType")
    private Integer surveyType;
    /**
     * Boxed flag: testing it directly in a condition unboxes it, which throws NullPointerException
     * when the key was absent.
     */
    @SerializedName("AllowUserComment")
    private Boolean allowUserComment;
    @SerializedName("Question")
    private String question;
    @SerializedName("CallOut")
    private String callOut;

    public Survey(Integer surveyId, String name, Integer surveyType, Boolean allowUserComment, String question, String callOut) {
        this.surveyId = surveyId;
        this.name = name;
        this.surveyType = surveyType;
        this.allowUserComment = allowUserComment;
        this.question = question;
        this.callOut = callOut;
    }

    public Boolean getAllowUserComment() {
        return allowUserComment;
    }

    public String getCallOut() {
        return callOut;
    }

    public String getName() {
        return name;
    }

    public String getQuestion() {
        return question;
    }

    public Integer getSurveyId() {
        return surveyId;
    }

    public Integer getSurveyType() {
        return surveyType;
    }

    public void setAllowUserComment(Boolean allowUserComment) {
        this.allowUserComment = allowUserComment;
    }

    public void setCallOut(String callOut) {
        this.callOut = callOut;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setSurveyId(Integer surveyId) {
        this.surveyId = surveyId;
    }

    public void setSurveyType(Integer surveyType) {
        this.surveyType = surveyType;
    }

    /**
     * Prints every field, quoting the string ones; null fields appear as the text null.
     */
    @Override
    public String toString() {
        return "Survey{" +
                "surveyId=" + surveyId +
                ", name='" + name + '\'' +
                ", surveyType=" + surveyType +
                ", allowUserComment=" + allowUserComment +
                ", question='" + question + '\'' +
                ", callOut='" + callOut + '\'' +
                '}';
    }
}
