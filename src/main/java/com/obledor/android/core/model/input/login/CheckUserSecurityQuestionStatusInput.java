/*
 * Carries a single user alias string alongside the data that BaseInput takes from the tag and
 * property list. Either constructor may be used, with or without the extra HashMap for the
 * superclass, and a setter can change the alias afterwards.
 */
package com.obledor.android.core.model.input.login;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class CheckUserSecurityQuestionStatusInput extends BaseInput {

    private String userAlias;

    /**
     * The alias is stored unchecked, so null or empty values pass through to getUserAlias.
     */
    public CheckUserSecurityQuestionStatusInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String userAlias) {
        super(componentTag, extendedProperties);
        this.userAlias = userAlias;
    }

    public CheckUserSecurityQuestionStatusInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> extendedPropertiesHashMap, String userAlias) {
        super(componentTag, extendedProperties, extendedPropertiesHashMap);
        this.userAlias = userAlias;
    }

    public String getUserAlias() {
        return userAlias;
    }

    public void setUserAlias(String userAlias) {
        this.userAlias = userAlias;
    }

    @Override
    public String toString() {
        // Only userAlias is printed; the superclass state is left out.
        return "CheckUserSecurityQuestionStatusInput{" +
                "userAlias='" + userAlias + '\'' +
                '}';
    }
}
