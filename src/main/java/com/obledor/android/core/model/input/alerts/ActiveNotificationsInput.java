/*
 * Holds the alert source type for a request about active notifications, alongside the component
 * tag, extended properties and, with the second constructor, headers that go to BaseInput.
 */
package com.obledor.android.core.model.input.alerts;

import com.obledor.android.core.features.constants.AlertSourceType;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class ActiveNotificationsInput extends BaseInput {

    private AlertSourceType sourceType;

    public ActiveNotificationsInput(Integer componentTag, List<ExtendedPropertie> extProp, AlertSourceType sourceType) {
        super(componentTag, extProp);
        this.sourceType = sourceType;
    }

    /**
     * Same as the shorter constructor but also hands the headers map to BaseInput; sourceType is
     * not checked and may be null.
     */
    public ActiveNotificationsInput(Integer componentTag, List<ExtendedPropertie> extProp, HashMap<String, String> headers, AlertSourceType sourceType) {
        super(componentTag, extProp, headers);
        this.sourceType = sourceType;
    }

    public AlertSourceType getSourceType() {
        return sourceType;
    }

    public void setSourceType(AlertSourceType sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * Shows sourceType only, so an unset value gives ActiveNotificationsInput{sourceType=null}.
     */
    @Override
    public String toString() {
        return "ActiveNotificationsInput{"
                + "sourceType=" + sourceType
                + '}';
    }
}
