/*
 * Extends BaseOutput with two extra values: a raw body string and the login workflow screen type.
 * The constructor passes its first four arguments unchanged to the BaseOutput constructor before
 * setting its own two fields.
 */
package com.obledor.android.core.model.output.loginWorkflow;

import com.obledor.android.core.features.constants.LoginWorkflowScreenType;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class LoginWorkflowOutput extends BaseOutput{

    private String body;
    private LoginWorkflowScreenType loginWorkflowScreenType;

    public LoginWorkflowOutput(ErrorObj errorObj, String status, List<ExtendedPropertie> extendedPropertieList,
                               HashMap<String, List<String>> headers, String body, LoginWorkflowScreenType loginWorkflowScreenType) {
        // The super call must come first in a Java constructor, so the inherited state is set
        // before body and screen type are assigned.
        super(errorObj, status, extendedPropertieList, headers);
        this.body = body;
        this.loginWorkflowScreenType = loginWorkflowScreenType;
    }

    public String getBody() {
        return body;
    }

    public LoginWorkflowScreenType getLoginWorkflowScreenType() {
        return loginWorkflowScreenType;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setLoginWorkflowScreenType(LoginWorkflowScreenType loginWorkflowScreenType) {
        this.loginWorkflowScreenType = loginWorkflowScreenType;
    }


    /**
     * Prints only the two fields declared in this class. It does not call super.toString, so the
     * error object, status, extended properties and headers do not appear in the text.
     */
    @Override
    public String toString() {
        return "LoginWorkflowOutput{" +
                "body='" + body + '\'' +
                ", loginWorkflowScreenType=" + loginWorkflowScreenType +
                '}';
    }
}
