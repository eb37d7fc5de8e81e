/*
 * Forwards a presenter's results for loading the user's login questions, plus mandatory-permission
 * failures and loading toggles, to the attached views of that screen. Each method wraps its
 * arguments in a command and registers it with the inherited viewCommands queue. It returns if no
 * view is attached; otherwise it calls every view in the inherited views set, then reports the
 * command as applied. Under the one-execution strategy the queue therefore holds a command only
 * while it waits for a view, and apply replays it once when one attaches.
 */
package com.obledor.android.core.features.views.login;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.login.ResponseUserLoginQuestions;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Serves as the view for the presenter, absorbing calls while no screen is attached.
 */
public class UserLoginQuestionsView$$State extends MvpViewState<com.obledor.android.core.features.views.login.UserLoginQuestionsView> implements com.obledor.android.core.features.views.login.UserLoginQuestionsView {

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand
                = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        if (hasNotView()) return;

        for (UserLoginQuestionsView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public void onGetUserLoginQuestionsFailed(String operationId, ErrorObj error) {
        OnGetUserLoginQuestionsFailedCommand onGetUserLoginQuestionsFailedCommand
                = new OnGetUserLoginQuestionsFailedCommand(operationId, error);
        // Registering before the view check is what keeps a failure reported while detached from
        // being lost.
        viewCommands.beforeApply(onGetUserLoginQuestionsFailedCommand);

        // Returning here skips afterApply, so the failure stays queued until a view attaches.
        if (hasNotView()) return;

        for (UserLoginQuestionsView view : views) {
            view.onGetUserLoginQuestionsFailed(operationId, error);
        }

        viewCommands.afterApply(onGetUserLoginQuestionsFailedCommand);
    }

    @Override
    public void onGetUserLoginQuestionsSuccess(ResponseUserLoginQuestions responseUserLoginQuestions) {
        OnGetUserLoginQuestionsSuccessCommand onGetUserLoginQuestionsSuccessCommand
                = new OnGetUserLoginQuestionsSuccessCommand(responseUserLoginQuestions);
        // Same pattern for success: the response is held in the command in case no view is present
        // yet.
        viewCommands.beforeApply(onGetUserLoginQuestionsSuccessCommand);

        if (hasNotView()) return;

        for (UserLoginQuestionsView view : views) {
            // Live delivery passes the caller's response straight to each view; the command only
            // keeps it for replay.
            view.onGetUserLoginQuestionsSuccess(responseUserLoginQuestions);
        }

        // Removes the delivered command so a view attaching later does not get the success a
        // second time.
        viewCommands.afterApply(onGetUserLoginQuestionsSuccessCommand);
    }

    @Override
    public void onMandatoryPermissionsFailed(String operationId, ErrorObj error, List<String> permissions) {
        OnMandatoryPermissionsFailedCommand onMandatoryPermissionsFailedCommand
                = new OnMandatoryPermissionsFailedCommand(operationId, error, permissions);
        // The permissions list enters the command by reference, so edits to it before replay reach
        // the view.
        viewCommands.beforeApply(onMandatoryPermissionsFailedCommand);

        if (hasNotView()) return;

        for (UserLoginQuestionsView view : views) {
            view.onMandatoryPermissionsFailed(operationId, error, permissions);
        }

        viewCommands.afterApply(onMandatoryPermissionsFailedCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand
                = new ShowLoadingCommand();
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView()) return;

        for (UserLoginQuestionsView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(showLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<com.obledor.android.core.features.views.login.UserLoginQuestionsView> {
        /**
         * No arguments to keep; replay just calls hideLoading.
         */
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(UserLoginQuestionsView mvpView) {
            mvpView.hideLoading();
        }
    }

    public class OnGetUserLoginQuestionsFailedCommand extends ViewCommand<com.obledor.android.core.features.views.login.UserLoginQuestionsView> {
        /**
         * The state method's operationId argument lands here and is passed back to the view as its
         * message argument.
         */
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetUserLoginQuestionsFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetUserLoginQuestionsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(UserLoginQuestionsView mvpView) {
            mvpView.onGetUserLoginQuestionsFailed(errorMessage, errorObj);
        }
    }

    public class OnGetUserLoginQuestionsSuccessCommand extends ViewCommand<com.obledor.android.core.features.views.login.UserLoginQuestionsView> {
        /**
         * Held until replay so a success reported while detached still reaches the screen.
         */
        public final ResponseUserLoginQuestions response;

        public OnGetUserLoginQuestionsSuccessCommand(ResponseUserLoginQuestions response) {
            super("onGetUserLoginQuestionsSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        @Override
        public void apply(UserLoginQuestionsView mvpView) {
            mvpView.onGetUserLoginQuestionsSuccess(response);
        }
    }

    public class OnMandatoryPermissionsFailedCommand extends ViewCommand<com.obledor.android.core.features.views.login.UserLoginQuestionsView> {
        public final String errorMessage;
        public final ErrorObj errorObj;
        public final List<String> deniedPermissions;

        public OnMandatoryPermissionsFailedCommand(String errorMessage, ErrorObj errorObj, List<String> deniedPermissions) {
            super("onMandatoryPermissionsFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
            this.deniedPermissions = deniedPermissions;
        }

        @Override
        public void apply(UserLoginQuestionsView mvpView) {
            // Replays the stored failure details, including the denied permissions list, on a
            // newly attached view.
            mvpView.onMandatoryPermissionsFailed(errorMessage, errorObj, deniedPermissions);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<com.obledor.android.core.features.views.login.UserLoginQuestionsView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(UserLoginQuestionsView mvpView) {
            mvpView.showLoading();
        }
    }
}
