/*
 * Carries the request for reading consents: the base component tag, extended properties and
 * headers, plus a defaultArea string with a getter and setter. There is a single constructor, so
 * headers are always passed to the base.
 */
package com.obledor.android.core.model.input.consents;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class GetConsentsInput extends BaseInput {
    private String defaultArea;

    public GetConsentsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> headers, String defaultArea) {
        super(componentTag, extendedProperties, headers);
        this.defaultArea = defaultArea;
    }

    public String getDefaultArea() {
        return defaultArea;
    }

    public void setDefaultArea(String defaultArea) {
        this.defaultArea = defaultArea;
    }

    @Override
    public String toString() {
        // Shows only defaultArea; base values are not printed.
        return "GetConsentsInput{" +
                "defaultArea='" + defaultArea + '\'' +
                '}';
    }
}
