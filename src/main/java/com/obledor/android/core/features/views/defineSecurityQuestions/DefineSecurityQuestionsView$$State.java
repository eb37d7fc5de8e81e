/*
 * Relays presenter calls for the security question setup screen to its attached views through the
 * Moxy command queue. Two requests report back here, fetching the group of recovery questions and
 * submitting the chosen ones, each with a success and a failure method, plus the loading toggles.
 * Every method builds a command carrying its arguments and queues it with beforeApply. If no view
 * is attached it returns, leaving the command to be replayed once on the next attach; otherwise it
 * calls each view and then removes the command with afterApply.
 */
package com.obledor.android.core.features.views.defineSecurityQuestions;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.defineSecurityQuestions.DefineSecurityQuestionsOutput;
import com.obledor.android.core.model.output.defineSecurityQuestions.RecoverQuestionGroupOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DefineSecurityQuestionsView$$State extends MvpViewState<DefineSecurityQuestionsView> implements DefineSecurityQuestionsView
{

    @Override
    public void showLoading()
    {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        // Must run before hasNotView so that a loading call made while detached still reaches the
        // screen once it reattaches.
        viewCommands.beforeApply(showLoadingCommand);

        if (hasNotView())
        {
            return;
        }

        // views holds every attached view; each one gets the call directly here rather than
        // through the command's apply.
        for (DefineSecurityQuestionsView view : views)
        {
            view.showLoading();
        }

        // Dropping the command after delivery keeps a later attach from showing the spinner again.
        viewCommands.afterApply(showLoadingCommand);
    }

    public class ShowLoadingCommand extends ViewCommand<DefineSecurityQuestionsView>
    {
        public ShowLoadingCommand()
        {
            // The tag is the method name; OneExecutionStateStrategy keeps the command only until
            // it has run once.
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DefineSecurityQuestionsView mvpView)
        {
            mvpView.showLoading();
        }
    }

    @Override
    public void hideLoading()
    {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        viewCommands.beforeApply(hideLoadingCommand);

        // With no view, the hide command stays queued behind any pending show command, so on
        // reattach they replay in the order the calls were made.
        if (hasNotView())
        {
            return;
        }

        for (DefineSecurityQuestionsView view : views)
        {
            view.hideLoading();
        }

        viewCommands.afterApply(hideLoadingCommand);
    }

    public class HideLoadingCommand extends ViewCommand<DefineSecurityQuestionsView>
    {
        public HideLoadingCommand()
        {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DefineSecurityQuestionsView mvpView)
        {
            mvpView.hideLoading();
        }
    }

    @Override
    public void onGetRecoverQuestionsGroupSuccess(RecoverQuestionGroupOutput output)
    {
        // The fetched question group is captured in the command so that a screen attaching later
        // still receives it.
        OnGetRecoverQuestionsGroupSuccessCommand onGetRecoverQuestionsGroupSuccessCommand = new OnGetRecoverQuestionsGroupSuccessCommand(output);
        viewCommands.beforeApply(onGetRecoverQuestionsGroupSuccessCommand);

        if (hasNotView())
        {
            return;
        }

        for (DefineSecurityQuestionsView view : views)
        {
            view.onGetRecoverQuestionsGroupSuccess(output);
        }

        viewCommands.afterApply(onGetRecoverQuestionsGroupSuccessCommand);
    }

    public class OnGetRecoverQuestionsGroupSuccessCommand extends ViewCommand<DefineSecurityQuestionsView>
    {
        /**
         * Held for replay: apply passes this same object to whichever view attaches next.
         */
        public final RecoverQuestionGroupOutput response;

        public OnGetRecoverQuestionsGroupSuccessCommand(RecoverQuestionGroupOutput response)
        {
            super("onGetRecoverQuestionsGroupSuccess", OneExecutionStateStrategy.class);

            this.response = response;
        }

        @Override
        public void apply(DefineSecurityQuestionsView mvpView)
        {
            mvpView.onGetRecoverQuestionsGroupSuccess(response);
        }
    }

    @Override
    public void onGetRecoverQuestionsGroupFailed(String errorMessage, ErrorObj errorObj)
    {
        // Both the message and the error object are stored; a failure raised while detached is
        // shown once after reattach, not on every reattach.
        OnGetRecoverQuestionsGroupFailedCommand onGetRecoverQuestionsGroupFailedCommand = new OnGetRecoverQuestionsGroupFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(onGetRecoverQuestionsGroupFailedCommand);

        if (hasNotView())
        {
            return;
        }

        for (DefineSecurityQuestionsView view : views)
        {
            view.onGetRecoverQuestionsGroupFailed(errorMessage, errorObj);
        }

        viewCommands.afterApply(onGetRecoverQuestionsGroupFailedCommand);
    }

    public class OnGetRecoverQuestionsGroupFailedCommand extends ViewCommand<DefineSecurityQuestionsView>
    {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnGetRecoverQuestionsGroupFailedCommand(String errorMessage, ErrorObj errorObj)
        {
            super("onGetRecoverQuestionsGroupFailed", OneExecutionStateStrategy.class);

            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(DefineSecurityQuestionsView mvpView)
        {
            // Arguments are passed in the order the interface declares them, message first.
            mvpView.onGetRecoverQuestionsGroupFailed(errorMessage, errorObj);
        }
    }

    @Override
    public void onDefineRecoverQuestionsSuccess(DefineSecurityQuestionsOutput output)
    {
        // Reports the outcome of submitting the chosen questions, separate from the earlier group
        // fetch; it is queued and delivered the same way.
        OnDefineRecoverQuestionsSuccessCommand onDefineRecoverQuestionsSuccessCommand = new OnDefineRecoverQuestionsSuccessCommand(output);
        viewCommands.beforeApply(onDefineRecoverQuestionsSuccessCommand);

        if (hasNotView())
        {
            return;
        }

        for (DefineSecurityQuestionsView view : views)
        {
            view.onDefineRecoverQuestionsSuccess(output);
        }

        viewCommands.afterApply(onDefineRecoverQuestionsSuccessCommand);
    }

    public class OnDefineRecoverQuestionsSuccessCommand extends ViewCommand<DefineSecurityQuestionsView>
    {
        /**
         * Held until apply delivers it to a view, either immediately or on the next attach.
         */
        public final DefineSecurityQuestionsOutput response;

        public OnDefineRecoverQuestionsSuccessCommand(DefineSecurityQuestionsOutput response)
        {
            super("onDefineRecoverQuestionsSuccess", OneExecutionStateStrategy.class);

            this.response = response;
        }

        @Override
        public void apply(DefineSecurityQuestionsView mvpView)
        {
            mvpView.onDefineRecoverQuestionsSuccess(response);
        }
    }

    @Override
    public void onDefineRecoverQuestionsFailed(String errorMessage, ErrorObj errorObj)
    {
        // A failed submission follows the same queue-then-deliver order, so the error is not lost
        // if the screen is detached when it arrives.
        OnDefineRecoverQuestionsFailedCommand onDefineRecoverQuestionsFailedCommand = new OnDefineRecoverQuestionsFailedCommand(errorMessage, errorObj);
        viewCommands.beforeApply(onDefineRecoverQuestionsFailedCommand);

        if (hasNotView())
        {
            return;
        }

        for (DefineSecurityQuestionsView view : views)
        {
            view.onDefineRecoverQuestionsFailed(errorMessage, errorObj);
        }

        // Only reached when at least one view took the call; removing the command then prevents a
        // duplicate error on the next attach.
        viewCommands.afterApply(onDefineRecoverQuestionsFailedCommand);
    }

    public class OnDefineRecoverQuestionsFailedCommand extends ViewCommand<DefineSecurityQuestionsView>
    {
        public final String errorMessage;
        public final ErrorObj errorObj;

        public OnDefineRecoverQuestionsFailedCommand(String errorMessage, ErrorObj errorObj)
        {
            super("onDefineRecoverQuestionsFailed", OneExecutionStateStrategy.class);

            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        @Override
        public void apply(DefineSecurityQuestionsView mvpView)
        {
            mvpView.onDefineRecoverQuestionsFailed(errorMessage, errorObj);
        }
    }
}
