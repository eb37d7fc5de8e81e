/*
 * Declares the callbacks a presenter uses to report the result of fetching a user's login
 * questions, and mandatory-permission failures, to the screen; loading calls come from the base
 * view.
 */
package com.obledor.android.core.features.views.login;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.login.ResponseUserLoginQuestions;

import java.util.List;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * Every method here uses the one-execution strategy.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface UserLoginQuestionsView extends BaseView {

    void onGetUserLoginQuestionsSuccess(ResponseUserLoginQuestions responseUserLoginQuestions);

    void onGetUserLoginQuestionsFailed(String message, ErrorObj error);

    void onMandatoryPermissionsFailed(String message, ErrorObj error, List<String> permissions);

}
