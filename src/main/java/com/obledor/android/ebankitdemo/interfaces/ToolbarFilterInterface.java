/*
 * Single-method callback, not serializable, asking the implementer to open a filter.
 */
package com.obledor.android.ebankitdemo.interfaces;

public interface ToolbarFilterInterface {
    void openFilter();
}
