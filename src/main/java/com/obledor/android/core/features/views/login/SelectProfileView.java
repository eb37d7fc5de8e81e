/*
 * Declares the success and failure callbacks a presenter uses to report a profile selection to its
 * screen, alongside the base view's loading calls.
 */
package com.obledor.android.core.features.views.login;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.login.ResponseSelectProfile;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * One-execution strategy: each result reaches the screen once.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface SelectProfileView extends BaseView {
    void onSelectProfileSuccess(ResponseSelectProfile responseSelectProfile);

    void onSelectProfileFailed(String message, ErrorObj error);

}
