/*
 * Declares the callbacks a presenter uses to report login results and mandatory-permission
 * failures to the multi-step login screen, on top of the loading calls from the base view.
 */
package com.obledor.android.core.features.views.login;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.login.ResponseLogin;

import java.util.List;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * Applies the one-execution strategy to every method here, matching the strategy each command in
 * the state class passes.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface MultiStepLoginView extends BaseView {

    void onLoginSuccess(ResponseLogin responseLogin);

    void onLoginFailed(String message, ErrorObj error);

    void onMandatoryPermissionsFailed(String message, ErrorObj error, List<String> permissions);

    void userInvalidateMandatoryPermission(String message, ErrorObj error, List<String> permissions);

}
