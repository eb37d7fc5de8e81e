/*
 * Holds the arguments for a product widget page: a title, the WidgetInterface callback through
 * which the page reports changes, and the PreLoginWidgets entry held as originalWidget. Every
 * field can be replaced through its setter after construction. As the class is Serializable, the
 * callback and the widget entry must also be serializable whenever these args are serialized.
 */
package com.obledor.android.ebankitdemo.Private.settings.widgets;

import com.obledor.android.core.model.network.objects.widgets.PreLoginWidgets;

import java.io.Serializable;

public class ManageProductWidgetPageArgs  implements Serializable {
    private String title;
    private WidgetInterface widgetInterface;
    /**
     * The constructor stores the PreLoginWidgets entry as passed; this class neither copies nor
     * checks it.
     */
    private PreLoginWidgets originalWidget;

    public ManageProductWidgetPageArgs(String title, WidgetInterface widgetInterface, PreLoginWidgets originalWidget) {
        this.title = title;
        this.widgetInterface = widgetInterface;
        this.originalWidget = originalWidget;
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

    public PreLoginWidgets getOriginalWidget() {
        return originalWidget;
    }

    public void setOriginalWidget(PreLoginWidgets originalWidget) {
        this.originalWidget = originalWidget;
    }

    @Override
    public String toString() {
        // The callback and the widget entry are shown through their own toString methods.
        return "ManageProductWidgetPageArgs{" +
                "title='" + title + '\'' +
                ", widgetInterface=" + widgetInterface +
                ", originalWidget=" + originalWidget +
                '}';
    }
}
