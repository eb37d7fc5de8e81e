package com.obledor.android.core.model.input.widgets;

import com.obledor.android.core.model.input.watchSettings.WatchEnabledInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * One on/off state of a widget group; same shape as WatchEnabledInput.
 */
public class WidgetsEnabledInput extends WatchEnabledInput {

    /**
     * Passes every argument to WatchEnabledInput unchanged; the separate type is the only
     * difference.
     */
    public WidgetsEnabledInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, boolean state) {
        super(componentTag, extendedProperties, state);
    }
}
