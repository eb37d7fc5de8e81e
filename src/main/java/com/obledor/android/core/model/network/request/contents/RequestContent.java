/*
 * Request body that asks for a piece of content identified by channel, content module, content
 * key, language and page title, with extended properties passed up to RequestObject. All five
 * fields are set together in the constructor and can be replaced one by one through setters. Gson
 * serializes them under capitalized keys.
 */
package com.obledor.android.core.model.network.request.contents;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestContent extends RequestObject {
    @SerializedName("Channel")
    private String channel;
    @SerializedName("ContentModule")
    private String contentModule;
    @SerializedName("ContentKey")
    private String contentKey;
    @SerializedName("Language")
    private String language;
    @SerializedName("PageTitle")
    private String pageTitle;

    /**
     * The parameters run channel, contentModule, contentKey, language, pageTitle. Because all five
     * are Strings, swapping two arguments still compiles and sends the wrong values without any
     * error.
     */
    public RequestContent(List<ExtendedPropertie> extendedProperties, String channel, String contentModule,
                          String contentKey, String language, String pageTitle) {
        super(extendedProperties);
        this.channel = channel;
        this.contentModule = contentModule;
        this.contentKey = contentKey;
        this.language = language;
        this.pageTitle = pageTitle;
    }

    public String getChannel() {
        return channel;
    }

    public String getContentKey() {
        return contentKey;
    }

    public String getContentModule() {
        return contentModule;
    }

    public String getLanguage() {
        return language;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setContentKey(String contentKey) {
        this.contentKey = contentKey;
    }

    public void setContentModule(String contentModule) {
        this.contentModule = contentModule;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    /**
     * Lists the five fields in constructor order and omits the extended properties.
     */
    @Override
    public String toString() {
        return "RequestContent{" +
                "channel='" + channel + '\'' +
                ", contentModule='" + contentModule + '\'' +
                ", contentKey='" + contentKey + '\'' +
                ", language='" + language + '\'' +
                ", pageTitle='" + pageTitle + '\'' +
                '}';
    }
}
