/*
 * Sits between a presenter and any attached ConnectToBankView screens. Every call is wrapped in a
 * command object, offered to the command queue, delivered straight to each attached view, and then
 * handed back to the queue. Each command is tagged with OneExecutionStateStrategy, which under
 * Moxy queues it on beforeApply and removes it on afterApply. A call made while no view is
 * attached therefore stays queued until a view attaches, is replayed once, and is then dropped.
 * The command classes hold the call's arguments so that a replay can repeat the exact call.
 */
package com.obledor.android.core.features.views.openBanking;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.generic.GenericOutput;
import com.obledor.android.core.model.output.openBanking.GetConsentStatusOutput;
import com.obledor.android.core.model.output.openBanking.GetUrlOpenBankingOutput;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Implements the view interface itself, so a presenter calls it just as it would call a real
 * screen. The views set, the viewCommands queue and hasNotView all come from MvpViewState.
 */
public class ConnectToBankView$$State extends MvpViewState<com.obledor.android.core.features.views.openBanking.ConnectToBankView> implements com.obledor.android.core.features.views.openBanking.ConnectToBankView {
    /**
     * Replays hideLoading, which the interface gets through BaseView. It has no arguments, so the
     * tag string alone identifies the call.
     */
    public class HideLoadingCommand extends ViewCommand<com.obledor.android.core.features.views.openBanking.ConnectToBankView> {
        public HideLoadingCommand() {
            // The tag names the view method, and the strategy class decides how long the command
            // stays queued. Every command in this class uses the same one-execution strategy.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        public void apply(com.obledor.android.core.features.views.openBanking.ConnectToBankView mvpView) {
            mvpView.hideLoading();
        }
    }

    /**
     * Holds both failure arguments so that a replay passes the same pair. The outer method's
     * errorCode argument is stored here in the field named errorMessage.
     */
    public class OnGetUrlOpenBankingFailedCommand extends ViewCommand<com.obledor.android.core.features.views.openBanking.ConnectToBankView> {
        public final String errorMessage;
        public final ErrorObj errorObj;
        public OnGetUrlOpenBankingFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetUrlOpenBankingFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        public void apply(com.obledor.android.core.features.views.openBanking.ConnectToBankView mvpView) {
            mvpView.onGetUrlOpenBankingFailed(this.errorMessage, this.errorObj);
        }
    }

    /**
     * Stores the output reference it was given, and apply hands that same reference to the view. A
     * replay therefore delivers the object as it is at replay time.
     */
    public class OnGetUrlOpenBankingSuccessCommand extends ViewCommand<com.obledor.android.core.features.views.openBanking.ConnectToBankView> {
        public final GetUrlOpenBankingOutput getUrlOpenBankingOutput;
        public OnGetUrlOpenBankingSuccessCommand(GetUrlOpenBankingOutput getUrlOpenBankingOutput) {
            super("onGetUrlOpenBankingSuccess", OneExecutionStateStrategy.class);
            this.getUrlOpenBankingOutput = getUrlOpenBankingOutput;
        }

        public void apply(com.obledor.android.core.features.views.openBanking.ConnectToBankView mvpView) {
            mvpView.onGetUrlOpenBankingSuccess(this.getUrlOpenBankingOutput);
        }
    }

    /**
     * Same shape as the other failure commands: the error string and ErrorObj are kept for replay
     * of onGetConsentStatusFailed.
     */
    public class OnGetConsentStatusFailedCommand extends ViewCommand<com.obledor.android.core.features.views.openBanking.ConnectToBankView> {
        public final String errorMessage;
        public final ErrorObj errorObj;
        public OnGetConsentStatusFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onGetConsentStatusFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        public void apply(com.obledor.android.core.features.views.openBanking.ConnectToBankView mvpView) {
            mvpView.onGetConsentStatusFailed(this.errorMessage, this.errorObj);
        }
    }

    /**
     * Keeps the consent-status response so that a view attaching later still receives it once.
     */
    public class OnGetConsentStatusSuccessCommand extends ViewCommand<com.obledor.android.core.features.views.openBanking.ConnectToBankView> {
        public final GetConsentStatusOutput response;
        public OnGetConsentStatusSuccessCommand(GetConsentStatusOutput response) {
            super("onGetConsentStatusSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        public void apply(com.obledor.android.core.features.views.openBanking.ConnectToBankView mvpView) {
            mvpView.onGetConsentStatusSuccess(this.response);
        }
    }

    /**
     * Keeps the error pair for a deferred onInsertUserConsentFailed.
     */
    public class OnInsertUserConsentFailedCommand extends ViewCommand<com.obledor.android.core.features.views.openBanking.ConnectToBankView> {
        public final String errorMessage;
        public final ErrorObj errorObj;
        public OnInsertUserConsentFailedCommand(String errorMessage, ErrorObj errorObj) {
            super("onInsertUserConsentFailed", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
            this.errorObj = errorObj;
        }

        public void apply(com.obledor.android.core.features.views.openBanking.ConnectToBankView mvpView) {
            mvpView.onInsertUserConsentFailed(this.errorMessage, this.errorObj);
        }
    }

    /**
     * Keeps the GenericOutput from a successful consent insert so that it can be delivered once to
     * a view that attaches later.
     */
    public class OnInsertUserConsentSuccessCommand extends ViewCommand<com.obledor.android.core.features.views.openBanking.ConnectToBankView> {
        public final GenericOutput response;
        public OnInsertUserConsentSuccessCommand(GenericOutput response) {
            super("onInsertUserConsentSuccess", OneExecutionStateStrategy.class);
            this.response = response;
        }

        public void apply(com.obledor.android.core.features.views.openBanking.ConnectToBankView mvpView) {
            mvpView.onInsertUserConsentSuccess(this.response);
        }
    }

    /**
     * Replays showLoading from BaseView. With one-execution semantics, a view that attaches later
     * sees only the calls still queued, not a history of them.
     */
    public class ShowLoadingCommand extends ViewCommand<com.obledor.android.core.features.views.openBanking.ConnectToBankView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        public void apply(com.obledor.android.core.features.views.openBanking.ConnectToBankView mvpView) {
            mvpView.showLoading();
        }
    }

    /**
     * Builds the command before touching any view so that the queue sees it first. If hasNotView
     * reports nothing attached, the method returns with the command still queued. Otherwise it
     * calls every attached view directly and only then releases the command through afterApply.
     */
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        // Must come before the loop, because under OneExecutionStateStrategy this step queues the
        // command. Without it, a call made while detached would be lost.
        this.viewCommands.beforeApply(hideLoadingCommand);
        if (hasNotView()) {
            return;
        } else {
            // Calls the views directly rather than through the command's apply. The queue uses
            // apply only when it replays the command.
            for (com.obledor.android.core.features.views.openBanking.ConnectToBankView hideLoading : this.views) {
                hideLoading.hideLoading();
            }
            // Reached only after every attached view has run the call. Removing the one-execution
            // command here means a later reattach does not show the call a second time.
            this.viewCommands.afterApply(hideLoadingCommand);
            return;
        }
    }

    /**
     * Follows the hideLoading pattern: the argument pair goes into the command for replay and also
     * straight to each attached view. If this is called with a code and an ErrorObj while
     * detached, the pair waits in the queue and reaches the screen when it attaches.
     */
    public void onGetUrlOpenBankingFailed(String errorCode, ErrorObj errorObj) {
        OnGetUrlOpenBankingFailedCommand onGetUrlOpenBankingFailedCommand = new OnGetUrlOpenBankingFailedCommand(errorCode, errorObj);
        this.viewCommands.beforeApply(onGetUrlOpenBankingFailedCommand);
        if (hasNotView()) {
            return;
        } else {
            for (com.obledor.android.core.features.views.openBanking.ConnectToBankView onGetUrlOpenBankingFailed : this.views) {
                onGetUrlOpenBankingFailed.onGetUrlOpenBankingFailed(errorCode, errorObj);
            }
            this.viewCommands.afterApply(onGetUrlOpenBankingFailedCommand);
            return;
        }
    }

    /**
     * Delivers the URL output through the same queue-then-deliver sequence. A success and a
     * failure for the same request are separate commands, so both can be queued if both are
     * called.
     */
    public void onGetUrlOpenBankingSuccess(GetUrlOpenBankingOutput getUrlOpenBankingOutput) {
        OnGetUrlOpenBankingSuccessCommand onGetUrlOpenBankingSuccessCommand = new OnGetUrlOpenBankingSuccessCommand(getUrlOpenBankingOutput);
        this.viewCommands.beforeApply(onGetUrlOpenBankingSuccessCommand);
        if (hasNotView()) {
            return;
        } else {
            for (com.obledor.android.core.features.views.openBanking.ConnectToBankView onGetUrlOpenBankingSuccess : this.views) {
                onGetUrlOpenBankingSuccess.onGetUrlOpenBankingSuccess(getUrlOpenBankingOutput);
            }
            this.viewCommands.afterApply(onGetUrlOpenBankingSuccessCommand);
            return;
        }
    }

    /**
     * Queues the consent-status failure and fans it out to attached views.
     */
    public void onGetConsentStatusFailed(String errorCode, ErrorObj errorObj) {
        OnGetConsentStatusFailedCommand onGetConsentStatusFailedCommand = new OnGetConsentStatusFailedCommand(errorCode, errorObj);
        this.viewCommands.beforeApply(onGetConsentStatusFailedCommand);
        if (hasNotView()) {
            return;
        } else {
            for (com.obledor.android.core.features.views.openBanking.ConnectToBankView onGetConsentStatusFailed : this.views) {
                onGetConsentStatusFailed.onGetConsentStatusFailed(errorCode, errorObj);
            }
            this.viewCommands.afterApply(onGetConsentStatusFailedCommand);
            return;
        }
    }

    /**
     * Queues the consent-status response, then passes it to each attached view and releases it.
     */
    public void onGetConsentStatusSuccess(GetConsentStatusOutput response) {
        OnGetConsentStatusSuccessCommand onGetConsentStatusSuccessCommand = new OnGetConsentStatusSuccessCommand(response);
        this.viewCommands.beforeApply(onGetConsentStatusSuccessCommand);
        if (hasNotView()) {
            return;
        } else {
            for (com.obledor.android.core.features.views.openBanking.ConnectToBankView onGetConsentStatusSuccess : this.views) {
                onGetConsentStatusSuccess.onGetConsentStatusSuccess(response);
            }
            this.viewCommands.afterApply(onGetConsentStatusSuccessCommand);
            return;
        }
    }

    /**
     * Same sequence for a failed consent insert. The early return keeps the command queued for
     * replay.
     */
    public void onInsertUserConsentFailed(String errorCode, ErrorObj errorObj) {
        OnInsertUserConsentFailedCommand onInsertUserConsentFailedCommand = new OnInsertUserConsentFailedCommand(errorCode, errorObj);
        this.viewCommands.beforeApply(onInsertUserConsentFailedCommand);
        if (hasNotView()) {
            return;
        } else {
            for (com.obledor.android.core.features.views.openBanking.ConnectToBankView onInsertUserConsentFailed : this.views) {
                onInsertUserConsentFailed.onInsertUserConsentFailed(errorCode, errorObj);
            }
            this.viewCommands.afterApply(onInsertUserConsentFailedCommand);
            return;
        }
    }

    /**
     * Same sequence for a successful consent insert.
     */
    public void onInsertUserConsentSuccess(GenericOutput response) {
        OnInsertUserConsentSuccessCommand onInsertUserConsentSuccessCommand = new OnInsertUserConsentSuccessCommand(response);
        this.viewCommands.beforeApply(onInsertUserConsentSuccessCommand);
        if (hasNotView()) {
            return;
        } else {
            for (com.obledor.android.core.features.views.openBanking.ConnectToBankView onInsertUserConsentSuccess : this.views) {
                onInsertUserConsentSuccess.onInsertUserConsentSuccess(response);
            }
            this.viewCommands.afterApply(onInsertUserConsentSuccessCommand);
            return;
        }
    }

    /**
     * Queues showLoading before delivering it. A matching hideLoading is a separate command, so
     * each is delivered once in the order called.
     */
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) {
            return;
        } else {
            for (com.obledor.android.core.features.views.openBanking.ConnectToBankView showLoading : this.views) {
                showLoading.showLoading();
            }
            this.viewCommands.afterApply(showLoadingCommand);
            return;
        }
    }
}
