/*
 * Carries the title and WidgetInterface callback into the add-favourite widget screen, which uses
 * the title for its toolbar and calls onUpdateFavourite after each stored favourite. Because the
 * class is Serializable, serializing it requires the callback object to be serializable too.
 */
package com.obledor.android.ebankitdemo.Private.settings.widgets;

import java.io.Serializable;

public class ManageFavouriteAddWidgetPageArgs implements Serializable {
    private String title;
    private WidgetInterface widgetInterface;

    public ManageFavouriteAddWidgetPageArgs(String title, WidgetInterface widgetInterface) {
        this.title = title;
        this.widgetInterface = widgetInterface;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public WidgetInterface getWidgetInterface() {
        return widgetInterface;
    }

    public void setWidgetInterface(WidgetInterface widgetInterface) {
        this.widgetInterface = widgetInterface;
    }

    @Override
    public String toString() {
        // The callback is shown through its own toString.
        return "ManageFavouriteAddWidgetPageArgs{" +
                "title='" + title + '\'' +
                ", widgetInterface=" + widgetInterface +
                '}';
    }
}
