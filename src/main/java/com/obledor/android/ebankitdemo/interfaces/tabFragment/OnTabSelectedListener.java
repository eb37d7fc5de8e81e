/*
 * Serializable tab callback that reports the selected tab by its integer id.
 */
package com.obledor.android.ebankitdemo.interfaces.tabFragment;

import java.io.Serializable;

public interface OnTabSelectedListener extends Serializable {
    void onTabSelected(int tabId);
}
