/*
 * Carries a single on/off state together with the component tag and extended properties passed to
 * BaseInput. Only the first constructor also passes a parameter map.
 */
package com.obledor.android.core.model.input.watchSettings;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class WatchEnabledInput extends BaseInput {

    /**
     * Primitive boolean, so it is never null. isState follows the JavaBean naming for boolean
     * getters.
     */
    private boolean state;

    public WatchEnabledInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> params, boolean state) {
        super(componentTag, extendedProperties, params);
        this.state = state;
    }

    public WatchEnabledInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, boolean state) {
        super(componentTag, extendedProperties);
        this.state = state;
    }


    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "WatchEnabledInput{" + "state=" + state + '}';
    }

}
