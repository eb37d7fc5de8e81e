/*
 * Serializable callback to refresh the widget list or to close the widget.
 */
package com.obledor.android.ebankitdemo.interfaces;

import java.io.Serializable;

public interface ManageWidgetInterface extends Serializable {

    void updateWidgetList();

    void closeWidget();

}
