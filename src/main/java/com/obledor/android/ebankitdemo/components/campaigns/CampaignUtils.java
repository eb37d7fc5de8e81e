/*
 * Turns CampaignContent into CampaignObject values. Text, custom and image campaigns use the first
 * image item, video campaigns the first video item, and carousels every image item. Each path
 * trims the URL fields and carries over the content's position and content keys.
 * checkCampaignObject tells whether a parsed object has anything to show.
 */
package com.obledor.android.ebankitdemo.components.campaigns;

import android.text.TextUtils;

import com.obledor.android.core.model.output.campaigns.CampaignContent;
import com.obledor.android.core.model.output.campaigns.CampaignImageData;
import com.obledor.android.core.model.output.campaigns.CampaignVideoData;
import com.obledor.android.ebankitdemo.objects.CampaignObject;

import java.util.ArrayList;
import java.util.List;

public class CampaignUtils {

    /**
     * Needs a non-empty image list, since get(0) on an empty list throws; a null first item yields
     * null.
     */
    public static CampaignObject parseTextCampaign(CampaignContent content) {
        return parseItemToCampaignObject(content.getImageDataList().get(0), content.getPositionKey(), content.getContentKey());
    }

    public static CampaignObject parseCustomCampaign(CampaignContent content) {
        return parseItemToCampaignObject(content.getImageDataList().get(0), content.getPositionKey(), content.getContentKey());
    }

    public static CampaignObject parseImageCampaign(CampaignContent content) {
        return parseItemToCampaignObject(content.getImageDataList().get(0), content.getPositionKey(), content.getContentKey());
    }

    /**
     * Returns null for a null or empty video list. Otherwise it builds from the first entry only,
     * passing null where image items pass their phone image and the trimmed video URL where they
     * pass null.
     */
    public static CampaignObject parseVideoCampaign(CampaignContent content) {
        if (content.getVideoDataList() != null && !content.getVideoDataList().isEmpty()) {
            CampaignVideoData campaignVideoData = content.getVideoDataList().get(0);

            return new CampaignObject(null, campaignVideoData.getTitle(), campaignVideoData.getContentDescription(),
                    getTrimmedUrl(campaignVideoData.getClickToReadMore()), campaignVideoData.getCtaLabel(),
                    getTrimmedUrl(campaignVideoData.getClickUrl()), getTrimmedUrl(campaignVideoData.getVideoURL()),
                    content.getPositionKey(), content.getContentKey());
        }
        return null;
    }

    public static List<CampaignObject> parseCarouselCampaign(CampaignContent content) {
        List<CampaignObject> parsedCampaignObjects = new ArrayList<>();
        // Null entries give null objects and are skipped, e.g. three items with one null yield two
        // objects.
        for (CampaignImageData campaignImageData : content.getImageDataList()) {
            CampaignObject campaignObject = parseItemToCampaignObject(campaignImageData, content.getPositionKey(), content.getContentKey());
            if (campaignObject != null)
                parsedCampaignObjects.add(campaignObject);
        }
        return parsedCampaignObjects;
    }

    /**
     * Uses only the first content of the list, which must not be empty.
     */
    public static List<CampaignObject> parseForYouCampaign(List<CampaignContent> content) {
        return parseCarouselCampaign(content.get(0));
    }

    /**
     * True as soon as any one of the seven fields is non-empty, so a title of a single space
     * counts. A null object, or one whose fields are all null or "", gives false.
     */
    public static boolean checkCampaignObject(CampaignObject campaignObject) {
        if (campaignObject != null) {
            if (!TextUtils.isEmpty(campaignObject.getCtaAction()))
                return true;
            if (!TextUtils.isEmpty(campaignObject.getCtaText()))
                return true;
            if (!TextUtils.isEmpty(campaignObject.getDescription()))
                return true;
            if (!TextUtils.isEmpty(campaignObject.getImageUrl()))
                return true;
            if (!TextUtils.isEmpty(campaignObject.getKnowMoreUrl()))
                return true;
            if (!TextUtils.isEmpty(campaignObject.getTitle()))
                return true;
            if (!TextUtils.isEmpty(campaignObject.getVideoUrl()))
                return true;
        }
        return false;
    }

    private static CampaignObject parseItemToCampaignObject(CampaignImageData content, Integer positionKey, Integer contentKey) {
        if (content != null) {
            return new CampaignObject(content.getImagePhone(), content.getTitle(), content.getContentDescription(),
                    getTrimmedUrl(content.getClickToReadMore()), content.getCtaLabel(),
                    getTrimmedUrl(content.getClickUrl()), null, positionKey, contentKey);
        }
        return null;
    }

    /**
     * Strips leading and trailing whitespace, e.g. "  abc  " becomes "abc"; null passes through
     * unchanged.
     */
    private static String getTrimmedUrl(String url) {
        return url != null ? url.trim() : null;
    }

}
