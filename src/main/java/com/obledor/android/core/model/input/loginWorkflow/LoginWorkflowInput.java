/*
 * Pairs a body string with a LoginWorkflowScreenType for one login workflow screen, on top of
 * BaseInput's values. The single constructor takes all five values and stores them as given, so
 * any of them may be null.
 */
package com.obledor.android.core.model.input.loginWorkflow;

import com.obledor.android.core.features.constants.LoginWorkflowScreenType;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class LoginWorkflowInput extends BaseInput {
    private String body;
    private LoginWorkflowScreenType type;

    public LoginWorkflowInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> parameters, String body, LoginWorkflowScreenType type) {
        super(componentTag, extendedProperties, parameters);
        this.body = body;
        this.type = type;
    }

    public String getBody() {
        return body;
    }

    public LoginWorkflowScreenType getType() {
        return type;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setType(LoginWorkflowScreenType type) {
        this.type = type;
    }

    /**
     * Prints body and type only; BaseInput's values are left out.
     */
    @Override
    public String toString() {
        return "LoginWorkflowInput{" +
                "body='" + body + '\'' +
                ", type=" + type +
                '}';
    }
}
