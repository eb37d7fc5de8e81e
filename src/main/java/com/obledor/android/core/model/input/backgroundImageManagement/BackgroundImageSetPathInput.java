/*
 * Holds the path string of a background image for a set-path request, with the component tag,
 * extended properties and optional headers going to BaseInput.
 */
package com.obledor.android.core.model.input.backgroundImageManagement;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class BackgroundImageSetPathInput extends BaseInput {

    /**
     * Stored exactly as given; the path is not checked, normalised or tested for existence here.
     */
    private String backgroundImagePath;

    public BackgroundImageSetPathInput(Integer componentTag, List<ExtendedPropertie> extProp, String backgroundImagePath) {
        super(componentTag, extProp);
        this.backgroundImagePath = backgroundImagePath;
    }

    public BackgroundImageSetPathInput(Integer componentTag, List<ExtendedPropertie> extProp, HashMap<String, String> headers, String backgroundImagePath) {
        super(componentTag, extProp, headers);
        this.backgroundImagePath = backgroundImagePath;
    }

    public String getBackgroundImagePath() {
        return backgroundImagePath;
    }

    public void setBackgroundImagePath(String backgroundImagePath) {
        this.backgroundImagePath = backgroundImagePath;
    }

    /**
     * Quotes the path, so a null path prints as 'null' inside the quotes; BaseInput fields are
     * left out.
     */
    @Override
    public String toString() {
        return "BackgroundImageSetPathInput{"
                + "backgroundImagePath='" + backgroundImagePath + '\''
                + '}';
    }
}
