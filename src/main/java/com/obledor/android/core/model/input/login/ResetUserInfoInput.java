/*
 * Wraps a single string value, named voicePinApiKey, together with the BaseInput tag and property
 * list. It offers only the two-argument superclass path with no HashMap overload, plus a getter
 * and a setter.
 */
package com.obledor.android.core.model.input.login;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Being deprecated, any use of this type from code that is not itself deprecated draws a compiler
 * warning.
 */
@Deprecated
public class ResetUserInfoInput extends BaseInput {

    private String voicePinApiKey;

    /**
     * This is the only constructor, so no HashMap of extended properties can be handed to the
     * superclass through this type.
     */
    public ResetUserInfoInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String voicePinApiKey) {
        super(componentTag, extendedProperties);
        this.voicePinApiKey = voicePinApiKey;
    }

    public String getVoicePinApiKey() {
        return voicePinApiKey;
    }

    public void setVoicePinApiKey(String voicePinApiKey) {
        this.voicePinApiKey = voicePinApiKey;
    }

    @Override
    public String toString() {
        return "ResetUserInfoInput{" +
                "voicePinApiKey='" + voicePinApiKey + '\'' +
                '}';
    }
}
