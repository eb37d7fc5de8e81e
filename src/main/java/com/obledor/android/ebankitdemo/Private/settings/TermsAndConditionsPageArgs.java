/*
 * Holds the title, description, know-more URL and callback for a terms-and-conditions page as one
 * Serializable object with plain getters and setters.
 */
package com.obledor.android.ebankitdemo.Private.settings;

import java.io.Serializable;

public class TermsAndConditionsPageArgs implements Serializable {
    private String title;
    private String description;
    private String knowMoreUrl;
    /**
     * Because the class is Serializable, writing it with Java serialization succeeds only if this
     * callback is null or itself serializable.
     */
    private TermsAndConditionsFragment.TermsAndConditionsInterface termsAndConditionsInterface;

    /**
     * Stores the four values as given, with no null checks.
     */
    public TermsAndConditionsPageArgs(String title, String description, String knowMoreUrl, TermsAndConditionsFragment.TermsAndConditionsInterface termsAndConditionsInterface) {
        this.title = title;
        this.description = description;
        this.knowMoreUrl = knowMoreUrl;
        this.termsAndConditionsInterface = termsAndConditionsInterface;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getKnowMoreUrl() {
        return knowMoreUrl;
    }

    public void setKnowMoreUrl(String knowMoreUrl) {
        this.knowMoreUrl = knowMoreUrl;
    }

    public TermsAndConditionsFragment.TermsAndConditionsInterface getTermsAndConditionsInterface() {
        return termsAndConditionsInterface;
    }

    public void setTermsAndConditionsInterface(TermsAndConditionsFragment.TermsAndConditionsInterface termsAndConditionsInterface) {
        this.termsAndConditionsInterface = termsAndConditionsInterface;
    }

    @Override
    public String toString() {
        // Omits the callback, so the text shows only the three string fields; null strings print
        // as null inside the quotes.
        return "TermsAndConditionsPageArgs{" +
                "title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", knowMoreUrl='" + knowMoreUrl + '\'' +
                '}';
    }
}
