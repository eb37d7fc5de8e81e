/*
 * Declares the callbacks through which a presenter reports the outcome of fetching security
 * configurations, and mandatory-permission failures, to its screen; loading calls come from the
 * base view.
 */
package com.obledor.android.core.features.views.login;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.login.ResponseSecurityConfigurations;

import java.util.List;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * Marks every method with the one-execution strategy, so each result is delivered a single time.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface SecurityConfigurationsView extends BaseView {
    void onGetSecurityConfigurationsSuccess(ResponseSecurityConfigurations responseSecurityConfigurations);

    void onGetSecurityConfigurationsFailed(String message, ErrorObj error);

    void onMandatoryPermissionsFailed(String message, ErrorObj error, List<String> permissions);

}
