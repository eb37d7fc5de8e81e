/*
 * Holds one campaign content entry built from a network CampaignContentDTO, copying its
 * identifiers, position, media type and default flag and converting its image and video lists into
 * CampaignImageData and CampaignVideoData objects. The DTO constructor calls the two private parse
 * helpers, each of which builds a new ArrayList with one wrapped element per DTO in source order.
 * The second constructor assigns every value as given, without copying the lists. Serialization of
 * an instance works because every field type here, including UUID and the two list element
 * classes, is Serializable.
 */
package com.obledor.android.core.model.output.campaigns;

import com.obledor.android.core.model.network.objects.campaigns.CampaignContentDTO;
import com.obledor.android.core.model.network.objects.campaigns.CampaignImageDTO;
import com.obledor.android.core.model.network.objects.campaigns.CampaignVideoDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class CampaignContent implements Serializable {

    private String campaignDescription;
    private UUID contentId;
    /**
     * Wrapper types can hold null, so a value the DTO leaves null stays null here rather than
     * becoming 0 or false.
     */
    private Integer contentKey;
    private UUID campaignId;
    private UUID positionId;
    private Integer positionKey;
    private String mediaTypeCode;
    private String mediaTypeDescription;
    /**
     * Read and written through getDefault and setDefault rather than an isDefault accessor.
     */
    private Boolean isDefault;
    /**
     * Built fresh by parseCampaignItems in the DTO constructor; through the other constructor and
     * the setter the caller's list is kept as the same reference.
     */
    private List<CampaignImageData> imageDataList;
    private List<CampaignVideoData> videoDataList;

    /**
     * Needs a non-null DTO whose image and video lists are non-null too, because the parse helpers
     * loop over them directly and a null list throws NullPointerException.
     */
    public CampaignContent(CampaignContentDTO responseCampaignContent) {
        this.campaignDescription = responseCampaignContent.getCampaignDescription();
        this.contentId = responseCampaignContent.getContentId();
        this.contentKey = responseCampaignContent.getContentKey();
        this.campaignId = responseCampaignContent.getCampaignId();
        this.positionId = responseCampaignContent.getPositionId();
        this.positionKey = responseCampaignContent.getPositionKey();
        this.mediaTypeCode = responseCampaignContent.getMediaTypeCode();
        this.mediaTypeDescription = responseCampaignContent.getMediaTypeDescription();
        this.isDefault = responseCampaignContent.getDefault();
        // Each list becomes a new ArrayList, so later changes to the DTO's lists do not reach this
        // object. Example: a DTO with two images and no videos yields an imageDataList of size 2
        // and an empty, non-null videoDataList.
        this.imageDataList = parseCampaignItems(responseCampaignContent.getCampaignImages());
        this.videoDataList = parseCampaignVideoItems(responseCampaignContent.getCampaignVideos());
    }

    /**
     * Stores each argument as is, including the two lists, so the caller and this object share
     * those list instances.
     */
    public CampaignContent(String campaignDescription, UUID contentId, Integer contentKey, UUID campaignId, UUID positionId, Integer positionKey, String mediaTypeCode, String mediaTypeDescription, Boolean isDefault, List<CampaignImageData> imageDataList, List<CampaignVideoData> videoDataList) {
        this.campaignDescription = campaignDescription;
        this.contentId = contentId;
        this.contentKey = contentKey;
        this.campaignId = campaignId;
        this.positionId = positionId;
        this.positionKey = positionKey;
        this.mediaTypeCode = mediaTypeCode;
        this.mediaTypeDescription = mediaTypeDescription;
        this.isDefault = isDefault;
        this.imageDataList = imageDataList;
        this.videoDataList = videoDataList;
    }

    /**
     * Wraps each image DTO in a CampaignImageData, keeping order and length; an empty input gives
     * an empty list, and a null element gives a CampaignImageData whose fields are all null,
     * because that constructor skips the copy on null.
     */
    private List<CampaignImageData> parseCampaignItems(List<CampaignImageDTO> campaignItems) {
        List<CampaignImageData> imageDataList = new ArrayList<>();
        for (CampaignImageDTO item : campaignItems) {
            imageDataList.add(new CampaignImageData(item));
        }
        return imageDataList;
    }

    /**
     * Same as parseCampaignItems for videos: one CampaignVideoData per entry, in order, with a
     * null entry turned into an object whose fields all stay null.
     */
    private List<CampaignVideoData> parseCampaignVideoItems(List<CampaignVideoDTO> campaignItems) {
        List<CampaignVideoData> videoDataList = new ArrayList<>();
        for (CampaignVideoDTO item : campaignItems) {
            videoDataList.add(new CampaignVideoData(item));
        }
        return videoDataList;
    }

    public String getCampaignDescription() {
        return campaignDescription;
    }

    public UUID getCampaignId() {
        return campaignId;
    }

    public UUID getContentId() {
        return contentId;
    }

    public Integer getContentKey() {
        return contentKey;
    }

    public Boolean getDefault() {
        return isDefault;
    }

    /**
     * Returns the live list, so callers that add or remove items change this object's content.
     */
    public List<CampaignImageData> getImageDataList() {
        return imageDataList;
    }

    public String getMediaTypeCode() {
        return mediaTypeCode;
    }

    public String getMediaTypeDescription() {
        return mediaTypeDescription;
    }

    public UUID getPositionId() {
        return positionId;
    }

    public Integer getPositionKey() {
        return positionKey;
    }

    public List<CampaignVideoData> getVideoDataList() {
        return videoDataList;
    }

    public void setCampaignDescription(String campaignDescription) {
        this.campaignDescription = campaignDescription;
    }

    public void setCampaignId(UUID campaignId) {
        this.campaignId = campaignId;
    }

    public void setContentId(UUID contentId) {
        this.contentId = contentId;
    }

    public void setContentKey(Integer contentKey) {
        this.contentKey = contentKey;
    }

    public void setDefault(Boolean aDefault) {
        isDefault = aDefault;
    }

    public void setImageDataList(List<CampaignImageData> imageDataList) {
        this.imageDataList = imageDataList;
    }

    public void setMediaTypeCode(String mediaTypeCode) {
        this.mediaTypeCode = mediaTypeCode;
    }

    public void setMediaTypeDescription(String mediaTypeDescription) {
        this.mediaTypeDescription = mediaTypeDescription;
    }

    public void setPositionId(UUID positionId) {
        this.positionId = positionId;
    }

    public void setPositionKey(Integer positionKey) {
        this.positionKey = positionKey;
    }

    public void setVideoDataList(List<CampaignVideoData> videoDataList) {
        this.videoDataList = videoDataList;
    }

    @Override
    public String toString() {
        // Nested lists print through their own toString, so each image and video item appears with
        // all its fields.
        return "CampaignContent{" +
                "campaignDescription='" + campaignDescription + '\'' +
                ", contentId=" + contentId +
                ", contentKey=" + contentKey +
                ", campaignId=" + campaignId +
                ", positionId=" + positionId +
                ", positionKey=" + positionKey +
                ", mediaTypeCode='" + mediaTypeCode + '\'' +
                ", mediaTypeDescription='" + mediaTypeDescription + '\'' +
                ", isDefault=" + isDefault +
                ", imageDataList=" + imageDataList +
                ", videoDataList=" + videoDataList +
                '}';
    }
}
