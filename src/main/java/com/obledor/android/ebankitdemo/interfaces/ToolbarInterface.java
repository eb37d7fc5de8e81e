/*
 * Toolbar callback: one method pushes new page configs, and the other toggles navigation
 * visibility with a flag.
 */
package com.obledor.android.ebankitdemo.interfaces;

import com.obledor.android.ebankitdemo.objects.ToolbarPageConfigs;

public interface ToolbarInterface {
    void onToolbarResourcesUpdate(ToolbarPageConfigs toolbarPageConfigs);

    void onToolbarNavigationUpdate(boolean isHidden);
}
