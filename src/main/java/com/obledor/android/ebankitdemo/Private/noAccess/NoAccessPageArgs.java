/*
 * Carries what NoAccessFragment needs to build its page: a toolbar title, the AccessDeniedType
 * that picks the content, and optional custom content. The fragment builds one itself from page
 * data when none is passed.
 */
package com.obledor.android.ebankitdemo.Private.noAccess;

import java.io.Serializable;

/**
 * Page args
 */
public class NoAccessPageArgs implements Serializable {
    private String pageTitle;
    /**
     * Must not be null once the fragment reads it, because the fragment switches on this value.
     */
    private NoAccessFragment.AccessDeniedType accessDeniedType;
    /**
     * Read only when the type is CUSTOM_TYPE; null leaves the default layout in place.
     */
    private NoAccessCustom noAccessCustom;

    public NoAccessPageArgs(String pageTitle, NoAccessFragment.AccessDeniedType accessDeniedType, NoAccessCustom noAccessCustom) {
        this.pageTitle = pageTitle;
        this.accessDeniedType = accessDeniedType;
        this.noAccessCustom = noAccessCustom;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public NoAccessFragment.AccessDeniedType getAccessDeniedType() {
        return accessDeniedType;
    }

    public void setAccessDeniedType(NoAccessFragment.AccessDeniedType accessDeniedType) {
        this.accessDeniedType = accessDeniedType;
    }

    public NoAccessCustom getNoAccessCustom() {
        return noAccessCustom;
    }

    public void setNoAccessCustom(NoAccessCustom noAccessCustom) {
        this.noAccessCustom = noAccessCustom;
    }

    @Override
    public String toString() {
        return "NoAccessPageArgs{" +
                "pageTitle='" + pageTitle + '\'' +
                ", accessDeniedType=" + accessDeniedType +
                ", noAccessCustom=" + noAccessCustom +
                '}';
    }
}
