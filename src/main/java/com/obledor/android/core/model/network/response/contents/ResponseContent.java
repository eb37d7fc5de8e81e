/*
 * Models the server answer for one content item: the common response fields go to the superclass,
 * and the content itself sits in a nested result object that Gson fills from "Result". The nested
 * class passes its own extended properties to its superclass and exposes every stored value
 * through getters. Both classes set a serialVersionUID, so Java serialization keeps accepting
 * stored instances as long as those values stay the same.
 */
package com.obledor.android.core.model.network.response.contents;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ContentImage;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response for one piece of managed content (text, link and image), found by its content id.
 */
public class ResponseContent extends ResponseObject {

    /**
     * Fixed version id for Java serialization; changing it makes previously serialized instances
     * of this class fail to deserialize.
     */
    private static final long serialVersionUID = 2405367006823141196L;

    @SerializedName("Result")
    private ResponseContentResult result;

    public ResponseContent(ErrorObj error, List<ApiMessages> apiMessages, Boolean success, MetaInfoObj metaInfo, String status, ResponseContentResult result) {
        super(error, apiMessages, success, metaInfo, status);
        this.result = result;
    }

    public ResponseContentResult getResult() {
        return result;
    }

    /**
     * Prints only the result, not the fields held by the superclass.
     */
    @Override
    public String toString() {
        return "ResponseContent{" +
                "result=" + result +
                '}';
    }

    /**
     * Holds the fields of one content item; it is built with every value at once and read through
     * getters, with no setters.
     */
    public static class ResponseContentResult extends ResponseResultObject {

        private static final long serialVersionUID = -8019326453658826640L;

        @SerializedName("ContentId")
        private String contentId;

        @SerializedName("Title")
        private String title;

        @SerializedName("Description")
        private String description;

        /**
         * The plain text and HTML forms are stored side by side; neither is derived from the other
         * here.
         */
        @SerializedName("ValueAsText")
        private String valueAsText;

        @SerializedName("ValueAsHtml")
        private String valueAsHtml;

        @SerializedName("Link")
        private String link;

        /**
         * An object of its own type, filled from the nested JSON under "ContentImage".
         */
        @SerializedName("ContentImage")
        private ContentImage contentImage;

        /**
         * The extended properties go to the result's superclass before the content fields are set.
         */
        public ResponseContentResult(List<ExtendedPropertie> extendedProperties, String contentId, String title, String description, String valueAsText, String valueAsHtml, String link, ContentImage contentImage) {
            super(extendedProperties);
            this.contentId = contentId;
            this.title = title;
            this.description = description;
            this.valueAsText = valueAsText;
            this.valueAsHtml = valueAsHtml;
            this.link = link;
            this.contentImage = contentImage;
        }

        public String getContentId() {
            return contentId;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getValueAsText() {
            return valueAsText;
        }

        public String getValueAsHtml() {
            return valueAsHtml;
        }

        public String getLink() {
            return link;
        }

        public ContentImage getContentImage() {
            return contentImage;
        }

        /**
         * valueAsHtml is not included, so this text leaves out the HTML form of the content.
         */
        @Override
        public String toString() {
            return "ResponseContentResult{" +
                    "contentId='" + contentId + '\'' +
                    ", title='" + title + '\'' +
                    ", description='" + description + '\'' +
                    ", valueAsText='" + valueAsText + '\'' +
                    ", link='" + link + '\'' +
                    ", contentImage=" + contentImage +
                    '}';
        }
    }
}
