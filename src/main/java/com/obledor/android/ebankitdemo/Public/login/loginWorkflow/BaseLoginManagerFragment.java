/*
 * Contract the login workflow host exposes to other code: sending a workflow request, showing or
 * hiding loading, reading the latest output, showing an error alert and logging out.
 */
package com.obledor.android.ebankitdemo.Public.login.loginWorkflow;

import com.obledor.android.core.model.input.loginWorkflow.LoginWorkflowInput;
import com.obledor.android.core.model.output.loginWorkflow.LoginWorkflowOutput;

public interface BaseLoginManagerFragment {

    void executeRequest(LoginWorkflowInput loginWorkflowInput);

    void showLoadingView();

    void hideLoadingView();

    LoginWorkflowOutput getLoginWorkflowOutput();

    void showTopAlertErrorByErrorStatus(LoginManagerFragment.LoginErrorStatus loginErrorStatus);

    void doLogoutAndGoToLogin();
}
