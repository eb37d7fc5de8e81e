/*
 * Carries the parameters of a request for available surveys, which Gson turns into JSON using the
 * capitalised keys given in each @SerializedName. The constructor passes extendedProperties up to
 * RequestObject and stores the six survey fields, and the getters and setters let a caller read or
 * change any value before the object is sent. Every field is a boxed type, so any of them can be
 * left null.
 */
package com.obledor.android.core.model.network.request.userEngagementHub;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestAvailableSurvey extends RequestObject {

    /**
     * The annotation value, not the Java field name, is the JSON key, so renaming a field keeps
     * the JSON the same but editing the string changes it.
     */
    @SerializedName("ChannelId")
    private Integer channelId;

    @SerializedName("BasedOn")
    private String basedOn;

    @SerializedName("SegmentId")
    private Integer segmentId;

    @SerializedName("Trx")
    private Integer trx;

    @SerializedName("ResultType")
    private Integer resultType;

    /**
     * A boxed Boolean rather than a boolean, so null stays distinct from false.
     */
    @SerializedName("AllAvailableSurveys")
    private Boolean allAvailableSurveys;

    public RequestAvailableSurvey(List<ExtendedPropertie> extendedProperties, Integer channelId, String basedOn, Integer segmentId, Integer trx, Integer resultType, Boolean allAvailableSurveys) {
        super(extendedProperties);
        this.channelId = channelId;
        this.basedOn = basedOn;
        this.segmentId = segmentId;
        this.trx = trx;
        this.resultType = resultType;
        this.allAvailableSurveys = allAvailableSurveys;
    }

    public Boolean getAllAvailableSurveys() {
        return allAvailableSurveys;
    }

    public String getBasedOn() {
        return basedOn;
    }

    public Integer getChannelId() {
        return channelId;
    }

    public Integer getResultType() {
        return resultType;
    }

    public Integer getSegmentId() {
        return segmentId;
    }

    public Integer getTrx() {
        return trx;
    }

    public void setAllAvailableSurveys(Boolean allAvailableSurveys) {
        this.allAvailableSurveys = allAvailableSurveys;
    }

    public void setBasedOn(String basedOn) {
        this.basedOn = basedOn;
    }

    public void setChannelId(Integer channelId) {
        this.channelId = channelId;
    }

    public void setResultType(Integer resultType) {
        this.resultType = resultType;
    }

    public void setSegmentId(Integer segmentId) {
        this.segmentId = segmentId;
    }

    public void setTrx(Integer trx) {
        this.trx = trx;
    }

    /**
     * Lists only this class's fields; the extendedProperties held by RequestObject are not
     * printed.
     */
    @Override
    public String toString() {
        return "RequestAvailableSurvey{" +
                "channelId=" + channelId +
                ", basedOn='" + basedOn + '\'' +
                ", segmentId=" + segmentId +
                ", trx=" + trx +
                ", resultType=" + resultType +
                ", allAvailableSurveys=" + allAvailableSurveys +
                '}';
    }
}
