/*
 * Describes one campaign position, its id, description, channel id and name, and key, copied field
 * by field from a CampaignPositionDTO or given directly. Unlike the content and media classes it
 * does not implement Serializable, so Java serialization cannot write it as part of a Serializable
 * object graph.
 */
package com.obledor.android.core.model.output.campaigns;

import com.obledor.android.core.model.network.objects.campaigns.CampaignPositionDTO;

import java.util.UUID;

public class CampaignPosition {

    private UUID positionId;
    private String description;
    /**
     * Integer wrappers, so a missing channel id or position key can stay null; unboxing one into
     * an int would throw NullPointerException.
     */
    private Integer channelId;
    private String channelName;
    private Integer positionKey;

    /**
     * The DTO must be non-null; unlike CampaignImageData's constructor there is no null check, so
     * a null argument throws NullPointerException on the first getter call.
     */
    public CampaignPosition(CampaignPositionDTO responseCampaignPositions) {
        this.positionId = responseCampaignPositions.getPositionId();
        this.description = responseCampaignPositions.getDescription();
        this.channelId = responseCampaignPositions.getChannelId();
        this.channelName = responseCampaignPositions.getChannelName();
        this.positionKey = responseCampaignPositions.getPositionKey();
    }

    public CampaignPosition(UUID positionId, String description, Integer channelId, String channelName, Integer positionKey) {
        this.positionId = positionId;
        this.description = description;
        this.channelId = channelId;
        this.channelName = channelName;
        this.positionKey = positionKey;
    }

    public Integer getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getDescription() {
        return description;
    }

    public UUID getPositionId() {
        return positionId;
    }

    public Integer getPositionKey() {
        return positionKey;
    }

    public void setChannelId(Integer channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPositionId(UUID positionId) {
        this.positionId = positionId;
    }

    public void setPositionKey(Integer positionKey) {
        this.positionKey = positionKey;
    }

    @Override
    public String toString() {
        // positionKey is printed inside single quotes although it is an Integer, so a key of 5
        // shows as positionKey='5'.
        return "CampaignPosition{" +
                "positionId=" + positionId +
                ", description='" + description + '\'' +
                ", channelId=" + channelId +
                ", channelName='" + channelName + '\'' +
                ", positionKey='" + positionKey + '\'' +
                '}';
    }
}
