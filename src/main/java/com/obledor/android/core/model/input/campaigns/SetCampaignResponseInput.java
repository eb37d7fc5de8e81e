/*
 * Holds the keys that describe a response to a campaign: the position and content it answers, the
 * response type and code, and optionally a channel, a user, an operator key and an interaction id.
 * The four-key constructor leaves the last four fields null, so callers that need them use the
 * longer constructor or the setters afterwards. Both constructors forward headers to BaseInput.
 * Every field has a plain getter and setter, with no checks.
 */
package com.obledor.android.core.model.input.campaigns;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class SetCampaignResponseInput extends BaseInput {

    /**
     * The numeric keys are boxed Integers, so any of them may be null, and nothing here rejects a
     * missing key.
     */
    private Integer positionKey;
    private Integer contentKey;
    private Integer responseTypeKey;
    private Integer responseCodeKey;
    private Integer channelId;
    private String userId;
    private Integer responseOperatorKey;
    private String clientInterationId;

    /**
     * In this short form, channelId, userId, responseOperatorKey and clientInterationId keep
     * Java's default value of null.
     */
    public SetCampaignResponseInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> headers, Integer positionKey, Integer contentKey, Integer responseTypeKey, Integer responseCodeKey) {
        super(componentTag, extendedProperties, headers);
        this.positionKey = positionKey;
        this.contentKey = contentKey;
        this.responseTypeKey = responseTypeKey;
        this.responseCodeKey = responseCodeKey;
    }

    /**
     * This long form sets all eight fields. The assignments run in a different order from the
     * parameter list, but each parameter is stored in the field of the same name, for example
     * positionKey into positionKey.
     */
    public SetCampaignResponseInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> headers, Integer positionKey, Integer contentKey, Integer responseTypeKey, Integer responseCodeKey,
                                    Integer channelId, String userId, Integer responseOperatorKey, String clientInterationId) {
        super(componentTag, extendedProperties, headers);
        this.contentKey = contentKey;
        this.responseTypeKey = responseTypeKey;
        this.responseCodeKey = responseCodeKey;
        this.channelId = channelId;
        this.positionKey = positionKey;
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
