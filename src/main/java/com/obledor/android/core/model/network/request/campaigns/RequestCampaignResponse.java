/*
 * Records how a user responded to a piece of campaign content, for Gson to serialise as a request
 * body. Position and content keys identify the content, and response type and code keys describe
 * the response. The short constructor fills only those four keys; the long one adds channel, user,
 * operator key and client interaction id. Nothing but its setter assigns responseOperationKey, so
 * callers that need it must call setResponseOperationKey after construction. Unset Integer and
 * String fields stay null.
 */
package com.obledor.android.core.model.network.request.campaigns;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestCampaignResponse extends RequestObject {

    @SerializedName("ResponseOperationKey")
    private Integer responseOperationKey;
    @SerializedName("PositionKey")
    private Integer positionKey;
    @SerializedName("ContentKey")
    private Integer contentKey;
    @SerializedName("ResponseTypeKey")
    private Integer responseTypeKey;
    @SerializedName("ResponseCodeKey")
    private Integer responseCodeKey;
    /**
     * channelId is sent as a number and userId as a string; being Integer rather than int,
     * channelId can stay null instead of defaulting to 0.
     */
    @SerializedName("ChannelId")
    private Integer channelId;
    @SerializedName("UserId")
    private String userId;
    @SerializedName("ResponseOperatorKey")
    private Integer responseOperatorKey;
    @SerializedName("ClientInterationId")
    private String clientInterationId;

    /**
     * Leaves channelId, userId, responseOperatorKey and clientInterationId null. Under Gson's
     * default settings such null fields are omitted from the JSON rather than sent as null.
     */
    public RequestCampaignResponse(List<ExtendedPropertie> extendedProperties, Integer positionKey, Integer contentKey, Integer responseTypeKey, Integer responseCodeKey) {
        super(extendedProperties);
        this.positionKey = positionKey;
        this.contentKey = contentKey;
        this.responseTypeKey = responseTypeKey;
        this.responseCodeKey = responseCodeKey;
    }

    /**
     * Takes the same four keys in the same order as the short form, followed by the four extra
     * values. Because most parameters are Integer, swapping two of them still compiles, so
     * arguments must follow the parameter list exactly.
     */
    public RequestCampaignResponse(List<ExtendedPropertie> extendedProperties, Integer positionKey, Integer contentKey, Integer responseTypeKey, Integer responseCodeKey, Integer channelId, String userId, Integer responseOperatorKey, String clientInterationId) {
        super(extendedProperties);
        this.positionKey = positionKey;
        this.contentKey = contentKey;
        this.responseTypeKey = responseTypeKey;
        this.responseCodeKey = responseCodeKey;
        this.channelId = channelId;
        this.userId = userId;
        this.responseOperatorKey = responseOperatorKey;
        this.clientInterationId = clientInterationId;
    }


    public Integer getChannelId() {
        return channelId;
    }

    public String getClientInterationId() {
        return clientInterationId;
    }

    public Integer getContentKey() {
        return contentKey;
    }

    public Integer getPositionKey() {
        return positionKey;
    }

    public Integer getResponseCodeKey() {
        return responseCodeKey;
    }

    public Integer getResponseOperationKey() {
        return responseOperationKey;
    }

    public Integer getResponseOperatorKey() {
        return responseOperatorKey;
    }

    public Integer getResponseTypeKey() {
        return responseTypeKey;
    }

    public String getUserId() {
        return userId;
    }

    public void setChannelId(Integer channelId) {
        this.channelId = channelId;
    }

    public void setClientInterationId(String clientInterationId) {
        this.clientInterationId = clientInterationId;
    }

    public void setContentKey(Integer contentKey) {
        this.contentKey = contentKey;
    }

    public void setPositionKey(Integer positionKey) {
        this.positionKey = positionKey;
    }

    public void setResponseCodeKey(Integer responseCodeKey) {
        this.responseCodeKey = responseCodeKey;
    }

    public void setResponseOperationKey(Integer responseOperationKey) {
        this.responseOperationKey = responseOperationKey;
    }

    public void setResponseOperatorKey(Integer responseOperatorKey) {
        this.responseOperatorKey = responseOperatorKey;
    }

    public void setResponseTypeKey(Integer responseTypeKey) {
        this.responseTypeKey = responseTypeKey;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
