/*
 * Carries a single user alias string next to the BaseInput tag and property list. It has the same
 * shape as the security-question status input: two constructors, one of which also forwards a
 * HashMap, plus a getter and a setter.
 */
package com.obledor.android.core.model.input.login;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class UserLoginQuestionsInput extends BaseInput {


    private String userAlias;

    /**
     * No validation is done on the alias, so null is stored and returned as is.
     */
    public UserLoginQuestionsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String userAlias) {
        super(componentTag, extendedProperties);
        this.userAlias = userAlias;
    }

    public UserLoginQuestionsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> extendedPropertiesHashMap, String userAlias) {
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
        // Only userAlias is printed; the base tag and properties are omitted.
        return "UserLoginQuestionsInput{" +
                "userAlias='" + userAlias + '\'' +
                '}';
    }
}
