/*
 * Carries a content request identified by channel, content module, content key and language, with
 * a page title alongside. The two constructors differ only in whether a headers map is handed to
 * BaseInput, and all other arguments are stored as given. The fields have plain getters and
 * setters, and toString prints the five fields but none of the base values.
 */
package com.obledor.android.core.model.input.contents;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

/**
 * Holds the same five fields as ContentGroupInput with no shared code between them, so each class
 * has to be changed on its own.
 */
public class ContentInput extends BaseInput {
    private String channel;
    private String contentModule;
    private String contentKey;
    private String language;
    private String pageTitle;

    /**
     * Headerless form: delegates to the two-argument base constructor and stores the five strings
     * unchanged, nulls included.
     */
    public ContentInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String channel, String contentModule, String contentKey, String language, String pageTitle) {
        super(componentTag, extendedProperties);
        this.channel = channel;
        this.contentModule = contentModule;
        this.contentKey = contentKey;
        this.language = language;
        this.pageTitle = pageTitle;
    }

    /**
     * Header form: the map goes to the three-argument base constructor, and the content fields are
     * stored as in the headerless form.
     */
    public ContentInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> headers, String channel, String contentModule, String contentKey, String language, String pageTitle) {
        super(componentTag, extendedProperties, headers);
        this.channel = channel;
        this.contentModule = contentModule;
        this.contentKey = contentKey;
        this.language = language;
        this.pageTitle = pageTitle;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getContentKey() {
        return contentKey;
    }

    public void setContentKey(String contentKey) {
        this.contentKey = contentKey;
    }

    public String getContentModule() {
        return contentModule;
    }

    public void setContentModule(String contentModule) {
        this.contentModule = contentModule;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    @Override
    public String toString() {
        return "ContentInput{" +
                "channel='" + channel + '\'' +
                ", contentModule='" + contentModule + '\'' +
                ", contentKey='" + contentKey + '\'' +
                ", language='" + language + '\'' +
                ", pageTitle='" + pageTitle + '\'' +
                '}';
    }
}
